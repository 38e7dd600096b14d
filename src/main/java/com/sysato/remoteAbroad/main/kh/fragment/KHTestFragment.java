/*
 * Runs a device test screen in manual or automatic mode. It sends hex command strings through the
 * cloud "/thing/properties/set" API and rebuilds the screen from device replies delivered to
 * originalData. Every command goes through common, which wraps a Utils.sendData string and
 * addresses it to the iotId read in initData. workMode and workState are shared between the click
 * handlers and the reply parser. adapterPosition links a swipe-menu delete request to the reply
 * that later removes that row. Plan add, edit and delete screens report back through
 * onActivityResult under request code 368.
 */
package com.sysato.remoteAbroad.main.kh.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.KHDetectAdapter;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.KhTestFragmentBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.kh.AutoTestActivity;
import com.sysato.remoteAbroad.main.kh.KHAddPlanActivity;
import com.sysato.remoteAbroad.main.kh.KHCalibrationActivity;
import com.sysato.remoteAbroad.main.kh.KHRunPumpActivity;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.KHPlanModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class KHTestFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener {

    private KhTestFragmentBinding binding;

    public static KHTestFragment newInstance() {
        return new KHTestFragment();
    }

    /**
     * Message 1 is posted by the pull-to-refresh worker thread, so the status query and
     * setRefreshing(false) run on the handler's thread rather than on that worker. Returning false
     * leaves the message unconsumed, so the Handler's own handleMessage also runs.
     */
    Handler mHandler = new Handler(message -> {
        if (message.what == 1){
            // Same status query that resend sends.
            common(Utils.sendData("0a","03",1,"00"));
            binding.refresh.setRefreshing(false);
        }
        return false;
    });
    // 工作模式
    private int workMode;
    // 开始 停止状态
    private int workState;
    /**
     * Rows are KHPlanModel items; onItemClick, the swipe delete and onActivityResult all index
     * into mAdapter.getData() directly.
     */
    private KHDetectAdapter mAdapter;
    private DeviceInfoBean bean;
    private CommonListDialog<CommonListModel> modelListDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData is called only after inflation because it configures views through binding.
        binding = DataBindingUtil.inflate(inflater,R.layout.kh_test_fragment,container,false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // common dereferences bean for the iotId, so this must run before any command is sent.
        bean = MyApplication.getInstance().getDeviceInfo();
        // 标题
        binding.title.flBg.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.title.ivBack.setBackgroundResource(R.drawable.nav_btn_back_black);

        binding.title.setTitle(getString(R.string.test));
        binding.title.vLin.setVisibility(View.GONE);
        binding.title.ivRight.setBackgroundResource(R.drawable.test_btn_add_plan);

        binding.lineMode.setOnClickListener(this);
        binding.btnVolumeStart.setOnClickListener(this);
        binding.lineRun.setOnClickListener(this);
        binding.lineCalib.setOnClickListener(this);


        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_anim);
        binding.donutprogress.setAnimation(animation);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);// 布局管理器。
        // The swipe menu gives each row a delete action; mMenuItemClickListener sends the delete
        // command for that row.
        binding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        binding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);// 菜单点击监听。
        binding.recyclerView.setSwipeItemClickListener(this);
        mAdapter = new KHDetectAdapter(getActivity());
        binding.recyclerView.setAdapter(mAdapter);
        // 监听标题点击事件
        binding.title.ivRight.setOnClickListener(this);
        binding.title.ivRight2.setOnClickListener(this);
        // Both calls are inherited; onStart calls registerListener again when the fragment
        // returns.
        registerListener();
        startResend();

        binding.refresh.setColorSchemeColors(Color.BLUE,Color.GREEN,Color.YELLOW,Color.RED);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The 3000 ms sleep keeps the spinner visible before the query is re-sent through
                // mHandler.
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // onPause unregisters the reply listener, so it is registered again on every return.
        registerListener();
    }

    @Override
    protected void resend() {
        // Re-sends the status query, command "0a"/"03" with one "00" byte; its reply is parsed in
        // originalData.
        common(Utils.sendData("0a","03",1,"00"));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code 368 is also used by onItemClick for editing, and onActivityResult
            // handles only 368. The auto-test result under 369 is therefore ignored there.
            case R.id.iv_right:
                // 最多 24 条计划
                if (mAdapter.getData() != null && mAdapter.getData().size() >=24){
                    Utils.show(getString(R.string.plans_is_24));
                }else {
                    Intent mPlan = new Intent(getActivity(), KHAddPlanActivity.class);
                    startActivityForResult(mPlan, 368);
                }
                break;
            case R.id.iv_right2:
                // 自动测试
                Intent auto = new Intent(getActivity(), AutoTestActivity.class);
                startActivityForResult(auto,369);
                break;
            case R.id.line_mode:
                // The arrow turns 180 degrees while the dialog is open; both the dismiss listener
                // and the item callback turn it back to 0.
                binding.ivMode.animate().setDuration(500).rotation(180).start();
                // The dialog is built once and reused, so its dismiss listener, title, list and
                // item callback are reset on every open.
                if (modelListDialog == null) {
                    modelListDialog = new CommonListDialog<CommonListModel>(getActivity()) {
                        @Override
                        public void getData(ViewHolder holder, Object item) {
                            holder.setText(R.id.tv_content, ((CommonListModel) item).str);
                        }
                    };
                }
                modelListDialog.setOnDismissListener(dialog -> binding.ivMode.animate().setDuration(500).rotation(0).start());
                modelListDialog.setTitle(getString(R.string.kh_test_mode));
                modelListDialog.setTextListColor(R.color.color_40A6B3);

                List<CommonListModel> list = new ArrayList<>();
                // Exactly one entry is marked: manual unless workMode is 1.
                list.add(new CommonListModel(1, getString(R.string.kh_manual_test),workMode != 1));
                list.add(new CommonListModel(2, getString(R.string.kh_auto_test),workMode == 1));
                modelListDialog.setData(list);
                modelListDialog.show();
                // Picking a mode only changes local state and visibility; no command is sent here.
                // Position 0 means manual (workMode 0), anything else means auto (workMode 1).
                modelListDialog.setOnItem(position -> {
                    binding.ivMode.animate().setDuration(500).rotation(0).start();
                    if (position == 0){
                        workMode = 0;
                        binding.tvMode.setText(getString(R.string.manual));
                        binding.lineManual.setVisibility(View.VISIBLE);
                        binding.linePlan.setVisibility(View.GONE);
                        binding.title.ivRight.setVisibility(View.GONE);
                        binding.title.ivRight2.setVisibility(View.GONE);
                    }else {
                        workMode = 1;
                        binding.tvMode.setText(getString(R.string.kh_auto));
                        binding.lineManual.setVisibility(View.GONE);
                        binding.linePlan.setVisibility(View.VISIBLE);
                        binding.title.ivRight.setVisibility(View.VISIBLE);
                        binding.title.ivRight2.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.btn_volume_start:
                // 手动测试开关
                if (workState == 1){
                    workState = 0;
                    binding.donutprogress.setProgress(12);
                    binding.btnVolumeStart.setText(getString(R.string.kh_test));
                }else {
                    workState = 1;
                    binding.donutprogress.setProgress(0);
                    binding.btnVolumeStart.setText(getString(R.string.start));

                }
                common(Utils.sendData("0a","05",6,"00","0"+workState) + Utils.longToBytes4(0.0f));
                break;
            case R.id.line_run:
                startActivity(new Intent(getActivity(),KHRunPumpActivity.class));
                break;
            case R.id.line_calib:
                startActivity(new Intent(getActivity(), KHCalibrationActivity.class));
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // 计划详情
        Intent mPlan = new Intent(getActivity(), KHAddPlanActivity.class).putExtra("plan", (Serializable) mAdapter.getData().get(position));
        startActivityForResult(mPlan,368);
    }
    @Override
    protected void originalData(OriginalData originalData) {
        // Body byte 0 is a general status and byte 1 a secondary status; a non-zero value in
        // either is passed to the matching Utils error handler. The progress dialog is dismissed
        // for every reply, whether success or error.
        byte[] s = originalData.getBodyBytes();
        dismissProgressDialog();
        if (s[0] == 0){
            if (s[1] == 0){
                // Head byte 5 must be 90. Byte 7 equal to 1 or 20 marks a state reply, and byte 7
                // equal to 11 marks a delete confirmation (see below).
                if (originalData.getHeadBytes()[5] == 90 && (originalData.getHeadBytes()[7] == 1 || originalData.getHeadBytes()[7] == 20)){
                    // Views and fields are touched only inside runOnUiThread, so replies arriving
                    // on other threads stay off the views.
                    mActivity.runOnUiThread(() -> {
                        // State reply layout: s[2] is the mode and s[3] the run state. In auto
                        // mode s[4] is the plan count, followed by 5-byte plan records starting at
                        // s[5].
                        workMode = s[2];
                        if (workMode == 0){
                            workState = s[3];
                            binding.tvMode.setText(getString(R.string.manual));
                            binding.lineManual.setVisibility(View.VISIBLE);
                            binding.linePlan.setVisibility(View.GONE);
                            binding.title.ivRight.setVisibility(View.GONE);
                            binding.title.ivRight2.setVisibility(View.GONE);
                            if (workState == 1){
                                binding.donutprogress.setProgress(12);
                                binding.btnVolumeStart.setText(getString(R.string.kh_test));
                            }else {
                                binding.donutprogress.setProgress(0);
                                binding.btnVolumeStart.setText(getString(R.string.start));
                            }
                        }else {
                            binding.tvMode.setText(getString(R.string.kh_auto));
                            binding.lineManual.setVisibility(View.GONE);
                            binding.title.ivRight.setVisibility(View.VISIBLE);
                            binding.title.ivRight2.setVisibility(View.VISIBLE);
                            List<KHPlanModel> list = new ArrayList<>();
                            // 每条计划占 5 个字节：序号、时、分、秒、运行状态
                            for (int i = 0; i < s[4]; i++) {
                                KHPlanModel planModel = new KHPlanModel();
                                planModel.setIndex(s[5 + i*5]);
                                // Every plan gets its switch from the shared s[3], not from its
                                // own record.
                                planModel.setSwitch(s[3] == 1);
                                // Values below 10 are zero-padded. For example, hour 7 and minute
                                // 5 give "07:" + "05" = "07:05".
                                String hour = (s[6 + i*5] < 10 ? "0" + s[6+i*5] : s[6 + i*5]) + ":";
                                String min = s[7 + i*5] < 10 ? "0" + s[7+i*5] : "" + s[7 + i*5];
                                planModel.setTime( hour + min);
                                planModel.setRun(s[9 + i*5] == 1);

                                list.add(planModel);
                            }
                            // linePlan and tvAPlan are toggled as a pair: the list when there are
                            // plans, the placeholder when there are none.
                            if (list.size() > 0){
                                binding.linePlan.setVisibility(View.VISIBLE);
                                binding.tvAPlan.setVisibility(View.GONE);
                            }else {
                                binding.linePlan.setVisibility(View.GONE);
                                binding.tvAPlan.setVisibility(View.VISIBLE);
                            }
                            // The total shown is the device's s[4], not the adapter's size.
                            binding.tvPlanCount.setText(String.format(getString(R.string.kh_plan_total), s[4]));
                            mAdapter.addData(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
                if (originalData.getHeadBytes()[5] == 90 && originalData.getHeadBytes()[7] == 11){
                    // 删除计划
                    mActivity.runOnUiThread(() -> {
                        // adapterPosition must still hold the row chosen in the swipe menu. Its
                        // initial value of -1 is not a valid index for remove.
                        mAdapter.getData().remove(adapterPosition);
                        mAdapter.notifyItemRemoved(adapterPosition);
                        if (mAdapter.getData().size() > 0){
                            binding.linePlan.setVisibility(View.VISIBLE);
                            binding.tvAPlan.setVisibility(View.GONE);
                            binding.tvPlanCount.setText(String.format(getString(R.string.kh_plan_total), mAdapter.getData().size()));
                        }else {
                            binding.linePlan.setVisibility(View.GONE);
                            binding.tvAPlan.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }else {
                Utils.PHErrorCode(s[1]);
            }
        }else {
            Utils.errorCode(s[0]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results under 368 are handled, and data is read without a null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 368){
            // Three outcomes are handled. A plan with "edit" true replaces every row with the same
            // index. A plan without "edit" is added as a footer item. With no plan, the "index"
            // extra removes matching rows, and its default of -1 matches only rows whose index is
            // -1.
            KHPlanModel plan = (KHPlanModel) data.getSerializableExtra("plan");
            if (plan != null){
                if (data.getBooleanExtra("edit",false)){
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (plan.getIndex() == mAdapter.getData().get(i).getIndex()){
                            mAdapter.getData().set(i,plan);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    List<KHPlanModel> list = new ArrayList<>();
                    list.add(plan);
                    mAdapter.AddFooterItem(list);
                }
            }else {
                int index = data.getIntExtra("index", -1);
                if (mAdapter.getData() != null) {
                    Iterator<KHPlanModel> iterator = mAdapter.getData().iterator();
                    while (iterator.hasNext()) {
                        int delete = iterator.next().getIndex();
                        if (index == delete) {
                            iterator.remove();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            // After any of the three changes, the count and placeholder are recomputed from the
            // adapter's size.
            if (mAdapter.getData().size() > 0){
                binding.linePlan.setVisibility(View.VISIBLE);
                binding.tvAPlan.setVisibility(View.GONE);
                binding.tvPlanCount.setText(String.format(getString(R.string.kh_plan_total), mAdapter.getData().size()));
            }else {
                binding.linePlan.setVisibility(View.GONE);
                binding.tvAPlan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 创建菜单：注意这里的菜单原理是在Item布局后增加了菜单布局。
     * 如果不理解，就记住，它不会对Item布局有任何影响。
     */
    private final SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, position) -> {
        // 右侧添加 "删除"
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.color.color_D6676E)
                .setWidth(180)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setText(getString(R.string.delete))
                .setTextColor(Color.WHITE)
                .setTextSize(17);
        // Each row gets a single right-side delete item; mMenuItemClickListener handles its
        // clicks.
        rightMenu.addMenuItem(deleteItem);

    };
    /**
     * Row targeted by the most recent swipe delete, read back when the delete confirmation arrives
     * in originalData.
     */
    private int adapterPosition = -1;
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The position is kept in the field as well as locally, because the row is removed only
        // after the device confirms.
        int menuPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
        adapterPosition = menuBridge.getAdapterPosition();
        int position = menuPosition;
        // The dialog blocks further input until a reply reaches originalData or dismissDelayDialog
        // closes it.
        showProgressDialog(getActivity(),0);
        dismissDelayDialog(10000);
        // The plan index is cast to byte, keeping only its low 8 bits, and then converted to hex
        // as the payload of command "0a"/"0a".
        common(Utils.sendData("0a","0a",1,Utils.bytesToHex(new byte[]{(byte) mAdapter.getData().get(position).getIndex()})));
        menuBridge.closeMenu();
    };

    private void common(String s) {
        // Request params take the form {"items": {"PumpSerialNumber": s}, "iotId": ...}, sent as a
        // property write to the device.
        HashMap<String,Object> mapDataCommon=new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PumpSerialNumber",s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mapDataCommon.put("items",jsonObject);
        // 设备的 iotId
        mapDataCommon.put("iotId",bean.getIotId());
        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(mapDataCommon).build();
        // The send is asynchronous. A failure is only logged. A response with code 200 does
        // nothing here, because the device's answer arrives separately through originalData.
        new IoTAPIClientFactory().getClient().send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }
            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Any non-200 code closes the progress dialog and shows the server text: the
                    // localized message when the UI language starts with "zh", otherwise the plain
                    // message.
                    if (ioTResponse.getCode() != 200 ) {
                        dismissProgressDialog();
                        if (Utils.getCurrentLanguage(getActivity()).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }
}
