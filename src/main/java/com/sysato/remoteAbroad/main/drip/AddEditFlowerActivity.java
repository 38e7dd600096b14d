/*
 * Adds a flower entry to the device's drip list, or edits or deletes one, then writes the whole
 * list back as the "flowerModeArray" property through the IoT cloud API. The intent supplies the
 * list, the position being edited, the edit flag, the previous drip amount and the daily added
 * volume. initEvents works out the plant count of the other flowers, which the per-plant drip
 * preview divides by. Save and delete first change flowerDrips in memory, then handleData turns
 * the added entries into JSON and setDrip sends them. The screen closes only on HTTP code 200.
 * Each entry holds one of twelve slot indexes, 0 to 11.
 */
package com.sysato.remoteAbroad.main.drip;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityAddEditFlowerBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.FlowerDrip;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddEditFlowerActivity extends BaseActivity<ActivityAddEditFlowerBinding>{
    private DeviceInfoBean bean;
    private boolean edit;
    private FlowerDrip drip;
    private int index;
    private OptionsPickerView optionsPickerView1;
    private CommonDialog dialog;
    private CommonListDialog delDialog;
    /**
     * The per-plant drip amount shown in tvDrip, recomputed whenever the plant count changes.
     */
    private float singelArrow;
    /**
     * The twelve slot indexes. flowerList wraps this array through Arrays.asList, which is
     * fixed-size, so the save path copies it before removing from it.
     */
    private Integer[] flowers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    private List<Integer> flowerList;
    /**
     * Slot indexes of every entry whose isAdd is true, including the entry being edited.
     */
    private List<Integer> flowerIndex;
    private ArrayList<FlowerDrip> flowerDrips;
    /**
     * A scratch sum, reset and recomputed each time the plant-count picker opens.
     */
    private int arrows;
    private float arrow;//添加之前的滴液数
    private float daily_add;//24小时加液数
    private int flowerNum;//除当前花外其他花的株数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flowerList = Arrays.asList(flowers);
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_edit_flower;
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        edit = getIntent().getBooleanExtra("edit", false);
        flowerDrips = (ArrayList<FlowerDrip>) getIntent().getSerializableExtra("flowerDrips");
        index = getIntent().getIntExtra("index", 0);
        // The entry at the given position is read before the null check below. Its slot index is
        // what excludes it from flowerNum.
        drip = flowerDrips.get(index);
        arrow = getIntent().getFloatExtra("dropArrow", 0f);
        daily_add = getIntent().getFloatExtra("daily_add", 0f);
        if (flowerDrips != null) {
            flowerIndex = new ArrayList<>();
            for (FlowerDrip drip : flowerDrips) {
                if (drip.isAdd()) {
                    flowerIndex.add(drip.getIndex());
                    // Only added entries in other slots count. For example, slots 0 and 1 hold 2
                    // and 3 plants and the edited entry sits in slot 1, so flowerNum = 2.
                    if(drip.getIndex() != this.drip.getIndex()){
                        flowerNum += drip.getArrows();
                    }
                }
            }
        }
        if(edit){
            binding.title.setTitle(getString(R.string.drip_edit));
            binding.rlDel.setVisibility(View.VISIBLE);
            binding.tvName.setText(drip.getName());
            binding.tvArrows.setText(drip.getArrows() + "");
            if(arrow > 0){
                // The old total is split over this flower's plants. For example, arrow 6 with 3
                // plants gives 2.0 per plant.
                singelArrow = arrow / drip.getArrows();
            }
        }else {
            binding.tvName.setText(getString(R.string.flower_name2));
            binding.title.setTitle(getString(R.string.drip_add));
            binding.rlDel.setVisibility(View.GONE);
            // A new flower starts as one plant. For example, daily_add 12 and flowerNum 5 give
            // allflow 6, so the preview shows 2.0.
            int allflow = flowerNum + 1;
            if(daily_add > 0){
                singelArrow = daily_add / allflow;
            }
        }

        binding.tvDrip.setText(Utils.keep2(singelArrow) + "");

        binding.title.tvRight.setOnClickListener(this);
        binding.rlName.setOnClickListener(this);
        binding.rlArrows.setOnClickListener(this);
        binding.rlDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right://点击保存
                if (!isNetworkConnected()) {
                    Utils.show(getString(R.string.no_network));
                    return;
                }

                // Saving stops silently on an empty name or a count of 0. parseInt requires
                // tvArrows to hold digits.
                if(TextUtils.isEmpty(binding.tvName.getText()) || Integer.parseInt(binding.tvArrows.getText().toString()) == 0){
                    return;
                }
                List<Integer> list = new ArrayList<>(flowerList);
                List<Integer> tempList = new ArrayList<>(flowerIndex);
                // The free slots are 0–11 minus the used ones. If slots {0,1,3} are used, list
                // starts [2,4,…], so a new flower gets slot 2. Adding needs at least one free
                // slot.
                list.removeAll(tempList);
                if (flowerDrips != null) {
                    // A fresh object replaces the old one, so only name, plant count, slot index
                    // and the add flag are carried over.
                    FlowerDrip drip = new FlowerDrip();
                    drip.setName(binding.tvName.getText().toString());
                    drip.setArrows(Integer.parseInt(binding.tvArrows.getText().toString()));
                    if (edit) {
                        drip.setIndex(this.drip.getIndex());
                        drip.setAdd(true);
                        // Replacing at the same position keeps the entry's order in the array that
                        // is sent.
                        flowerDrips.set(index, drip);
                    } else {
                        drip.setAdd(true);
                        drip.setIndex(list.get(0));//这个是新添加index
                        flowerDrips.add(drip);
                    }
                    // The local list is already changed before the request. The activity closes
                    // only when the response code is 200.
                    setDrip(handleData());
                }
                break;
            case R.id.rl_name:
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.group_name));
                dialog.show();
                dialog.setOnInputClickListener();
                dialog.setInputListener(e -> {
                    if (e != null) {
                        binding.tvName.setText(e);
                    }
                    dialog.dismiss();
                });
                dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
                break;
            case R.id.rl_arrows:
                List<String> listx = new ArrayList<>();
                if(edit){//编辑状态
                    if (flowerDrips != null) {
                        arrows = 0;
                        for(int i = 0; i < flowerDrips.size(); i++){
                            // Only added entries in other slots count toward the plants already
                            // used.
                            if(this.drip.getIndex() != flowerDrips.get(i).getIndex()){//除开自己的其他花的数量
                                if(flowerDrips.get(i).isAdd()){
                                    arrows += flowerDrips.get(i).getArrows();
                                }
                            }
                        }
                    }

                    // The options run from 1 to 12 minus the other flowers' plants. With 5 plants
                    // used elsewhere, the choices are 1 to 7.
                    for (int i = 0; i < (this.drip != null ? 12 - arrows : 12); i++) {
                        listx.add((i + 1) + "");
                    }
                }else{//新增花
                    if (flowerDrips != null) {
                        arrows = 0;
                        for(FlowerDrip flowerDrip : flowerDrips){
                            // The new-flower path sums plant counts over every entry in the list,
                            // with no isAdd check. A total of 9 leaves choices 1 to 3, and a total
                            // of 12 or more leaves the picker empty.
                            arrows += flowerDrip.getArrows();
                        }
                        for (int i = 0; i < 12 - arrows; i++) {
                            listx.add((i + 1) + "");
                        }
                    }
                }
                // options1 is the zero-based position, so position 1 means 2 plants. The preview
                // then divides daily_add over flowerNum plus that count. For example, 10 / (3 + 2)
                // = 2.0. This runs in edit mode too, replacing the arrow-based value.
                optionsPickerView1 = new OptionsPickerBuilder(this, (options1, option2, options3, v1) -> {
                    binding.tvArrows.setText((options1 + 1) + "");
                    int allflow = flowerNum + options1 + 1;
                    if(daily_add > 0){
                        singelArrow = daily_add / allflow;
                    }
                    binding.tvDrip.setText(Utils.keep2(singelArrow) + "");
                })
                        .setLayoutRes(R.layout.pickerview_options, view -> {
                            Button cancel = view.findViewById(R.id.btnCancel);
                            cancel.setAllCaps(false);
                            cancel.setText(getString(R.string.cancel));
                            Button submit = view.findViewById(R.id.btnSubmit);
                            submit.setAllCaps(false);
                            submit.setText(getString(R.string.sure));
                            View title = view.findViewById(R.id.rv_topbar);
                            title.setBackgroundColor(getResources().getColor(R.color.white));
                            // The custom submit button calls returnData, which delivers the
                            // current selection to the listener above, and then closes the picker.
                            submit.setOnClickListener(view1 -> {
                                optionsPickerView1.returnData();
                                optionsPickerView1.dismiss();
                            });
                            cancel.setOnClickListener(view12 -> optionsPickerView1.dismiss());
                        })
                        .setContentTextSize(18)
                        .setSubCalSize(15)
                        .setTitleSize(15)
                        .setTitleColor(Color.parseColor("#555555"))
                        .setOutSideCancelable(true)
                        .setCyclic(false, false, false)
                        .setSubmitColor(Color.parseColor("#00afff"))
                        .setCancelColor(Color.parseColor("#00afff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();

                // The picker is rebuilt on every tap, so its choices reflect the current plant
                // counts.
                optionsPickerView1.setPicker(listx);
                optionsPickerView1.show();
                break;
            case R.id.rl_del:
                List<CommonListModel> delList = new ArrayList<>();
                delList.add(new CommonListModel(1, getString(R.string.delete)));
                if (delDialog == null) {
                    // The dialog is built once. getData colors its single "delete" row.
                    delDialog = new CommonListDialog<CommonListModel>(this) {
                        @Override
                        public void getData(ViewHolder holder, Object obj) { CommonListModel item = (CommonListModel) obj;
                            TextView tv_item = (TextView) holder.getView(R.id.tv_content);
                            tv_item.setText(item.str);
                            tv_item.setTextColor(AddEditFlowerActivity.this.getResources().getColor(R.color.color_FF5753));
                        }
                    };
                }
                delDialog.setTitle(String.format(getString(R.string.flower_del), binding.tvName.getText().toString()));
                delDialog.show();
                delDialog.setData(delList);
                // Tapping any row removes the entry at the given position and re-sends the
                // remaining list. The delete row is visible only in edit mode.
                delDialog.setOnItem(item -> {
                    if(flowerDrips != null){
                        flowerDrips.remove(index);//删除花
                        setDrip(handleData());
                    }
                });
                break;
        }
    }

    /**
     * 设置滴液
     */
    private void setDrip(JSONArray setArray) {
        // The body has the form {iotId, items: {flowerModeArray: [...]}}, with the array coming
        // from handleData.
        HashMap<String, Object> parms = new HashMap<>();
        JSONObject params = new JSONObject();
        try {
            params.put("flowerModeArray", setArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parms.put("iotId", bean.getIotId());
        parms.put("items", params);

        // A property-set call over HTTPS with API version 1.0.2 and iotAuth.
        IoTRequest request = new IoTRequestBuilder().setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(parms).build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A failed request is only logged, and the screen stays open.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // The response is handled on the main thread, since it dismisses the dialog, shows
                // toasts and may call finish.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = ioTResponse.getCode();
                    dismissProgressDialog();
                    if (code == 200) {
                        Utils.show(getString(R.string.success));
                        finish();
                    } else {
                        // Chinese-language devices show the localized error text, and all other
                        // languages show the plain message.
                        if (Utils.getCurrentLanguage(AddEditFlowerActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds one {name, arrows, index} object per entry whose isAdd is true, so removed or unadded
     * slots are left out. It returns null only when flowerDrips is null.
     */
    private JSONArray handleData() {
        if (flowerDrips != null) {
            JSONArray array = new JSONArray();
            try {
                for (FlowerDrip drip : flowerDrips) {
                    if(drip.isAdd()){
                        JSONObject object = new JSONObject();
                        object.put("name", drip.getName());
                        object.put("arrows", drip.getArrows());
                        object.put("index", drip.getIndex());
                        array.add(object);
                    }
                }
                return array;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
