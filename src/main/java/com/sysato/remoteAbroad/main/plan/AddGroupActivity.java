/*
 * Lets the user name a sub-group and pick its daily time window, sends that to the current device,
 * and stores the updated group list once the device replies. Saving builds one hex command from a
 * type code, an add or edit code, index, groupIndex and four time bytes; in UDP mode it goes
 * through UDPServer.btEncrypt, otherwise out as the PumpSerialNumber property through the IoT
 * cloud API. originalData waits for a reply carrying the same 0x0b or 0x0c code. It then rebuilds
 * the group string with addGroup, addF4Group or editGroup, and either saves it to preferences
 * (UDP) or sends it as the groupName property through setGroup before finishing with RESULT_OK.
 * The group string in groupValue lists groups as index~<sub~#name~*sub~#name, joined by >~.
 */
package com.sysato.remoteAbroad.main.plan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityAddGroupBinding;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.SetGroup;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddGroupActivity extends BaseActivity<ActivityAddGroupBinding> implements UDPServer.OriginalDataListener {
private CommonDialog dialog;
private TimePickerDialog timeDialog;
private String groupName = "";
private String groupTime = "";
private DeviceInfoBean bean;
/**
 * Outer group index, sent as one byte in the command and matched against the leading number of
 * each >~ entry; the (byte) cast keeps only the low 8 bits, so 256 would be sent as 0.
 */
private int index;
private int groupIndex;//子编组下标
/**
 * Existing group string from the intent, or null; when null every builder returns just
 * index~<groupIndex~#groupName, e.g. 2~<5~#Pump.
 */
private String groupValue;
private boolean isEdit;
private UDPServer udpServer;
private Context mContext;
/**
 * Set by addF4Group when parsing finds a group with this index; while it stays false, a new outer
 * group is appended.
 */
private boolean f4Flag;//是否已存在当前下标的编组

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    initEvents();
}

@Override
protected void initEvents() {
    binding.rlName.setOnClickListener(this);
    binding.rlTime.setOnClickListener(this);
    binding.title.tvRight.setOnClickListener(this);
    initData();
}

@Override
protected void initData() {
    super.initData();
    bean = MyApplication.getInstance().getDeviceInfo();
    groupValue = getIntent().getStringExtra("groupValue");
    isEdit = getIntent().getBooleanExtra("isEdit",false);
    index = getIntent().getIntExtra("index",0);
    groupIndex = getIntent().getIntExtra("groupIndex",0);
    if (isEdit){

        binding.title.setTitle(getString(R.string.edit_group));
        groupName = getIntent().getStringExtra("groupName");
        binding.setName(groupName);
        groupTime = getIntent().getStringExtra("groupTime");
        binding.setTime(groupTime);
    }else {

        // A full-day default window lets a new group be saved without opening the time picker,
        // since saving needs a non-empty groupTime.
        groupTime = "00:00~23:59";
        binding.setTime("00:00~23:59");
        binding.title.setTitle(getString(R.string.add_group));
    }

    // In UDP mode this activity becomes the raw-data listener of the shared UDPServer, so device
    // replies arrive in originalData; otherwise registerListener is used instead.
    if (isUdp){
        udpServer = UDPServer.getInstance();
        udpServer.setOriginalData(this);
    }else {
        registerListener();
    }
}

@Override
public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
        case R.id.rl_name:
            if (dialog == null) {
                dialog = new CommonDialog(this);
            }
            dialog.setTitle(getString(R.string.group_name));
            dialog.show();
            dialog.setOnInputClickListener();
            // A null input keeps the previous name but still closes the dialog.
            dialog.setInputListener(content -> {
                if (content != null) {
                    groupName = content;
                    binding.setName(content);
                }
                dialog.dismiss();
            });
            dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
            break;
        case R.id.rl_time:
            if (timeDialog == null) {
                timeDialog = new TimePickerDialog(this,true);
            }
            if (isEdit){
                // Presets the picker to the stored period, e.g. 08:00~18:30 gives start 08:00 and
                // end 18:30; new groups open at the picker's own default.
                timeDialog.setPeriod(groupTime.split("~")[0],groupTime.split("~")[1]);
            }
            timeDialog.show();

            // The picked period replaces groupTime; saving later splits it on ~ and then :, so it
            // must stay in HH:mm~HH:mm form.
            timeDialog.setUserCurrentItem(s -> {
                groupTime = s;
                binding.setTime(s);
            });

            break;
        case R.id.tv_right:
            // Saving does nothing until a name is set; groupTime is only empty if the intent
            // supplied no time.
            if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(groupTime)){
                return;
            }
            showProgressDialog(this,0);
            dismissDelayDialog(30000);
            String[] split = groupTime.split("~");
            String[] start = split[0].split(":");
            String[] end = split[1].split(":");
            // 0b marks an add and 0c an edit; originalData checks head byte 7 for the same code to
            // choose the list builder.
            String time = "0b";

            // The two X1PRO_T product keys use type 06 and every other product uses 01; the
            // add/edit code is chosen the same way in both branches.
            String type = "01";

            if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {

                if (isEdit){
                    time = "0c";
                }

                type = "06";

            } else {

                if (isEdit){

                    time = "0c";
                }

            }

            if (isUdp){
                // Worked case: index 1, groupIndex 3 and 08:30~17:45 give Utils.sendData(type,
                // time, 6, hex of 1, hex of 3) followed by the hex of bytes 8, 30, 17, 45; a
                // non-numeric hour or minute throws NumberFormatException here.
                String sub = Utils.sendData(type, time, 6, Utils.bytesToHexFun2(new byte[]{(byte) index}
                ), Utils.bytesToHexFun2(new byte[]{(byte) groupIndex})) +
                        Utils.bytesToHexFun2(new byte[]{(byte) Integer.valueOf(start[0]).intValue(),
                        (byte) Integer.valueOf(start[1]).intValue(),
                        (byte) Integer.valueOf(end[0]).intValue(),
                        (byte) Integer.valueOf(end[1]).intValue()});

                udpServer.btEncrypt(sub);

                PreferenceUtils.getInstance(mContext).setProductKey(bean.getProductKey());
            }else {

                // Cloud mode sends the same command string, set as the PumpSerialNumber property.
                addGroup("PumpSerialNumber", Utils.sendData(type, time, 6, Utils.bytesToHexFun2(new byte[]{(byte) index}
                ), Utils.bytesToHexFun2(new byte[]{(byte) groupIndex})) +
                        Utils.bytesToHexFun2(new byte[]{(byte) Integer.valueOf(start[0]).intValue(),
                        (byte) Integer.valueOf(start[1]).intValue(),
                        (byte) Integer.valueOf(end[0]).intValue(),
                        (byte) Integer.valueOf(end[1]).intValue()}));
            }

            break;

    }
}

@Override
public void originalData(OriginalData data) {
    // Only replies with 81 or 86 at head byte 5 and an add or edit code at byte 7 are handled; any
    // other packet is ignored.
    if ((data.getHeadBytes()[5] == 81 || data.getHeadBytes()[5] == 86)  && data.getHeadBytes()[7] == 0x0b){

        if (isUdp){
            dismissProgressDialog();
            // getDevice chooses between the F4 builder, which can create a missing outer group,
            // and the plain one; setGroup makes the same choice.
            if (PreferenceUtils.getInstance(mContext).getDevice()){

                PreferenceUtils.getInstance(mContext).setLocalGroupName(addF4Group());
            }else {
                PreferenceUtils.getInstance(mContext).setLocalGroupName(addGroup());
            }

            setResult(RESULT_OK);
            finish();

        }else {

            // Cloud mode builds and uploads the group string in setGroup, which also closes the
            // progress dialog and finishes on success.
            setGroup("groupName");
        }

    }else if ((data.getHeadBytes()[5] == 81 || data.getHeadBytes()[5] == 86)  && data.getHeadBytes()[7] == 0x0c){

        if (isUdp){
            dismissProgressDialog();

            groupValue = editGroup();
            PreferenceUtils.getInstance(mContext).setLocalGroupName(groupValue);
            setResult(RESULT_OK);
            finish();
        }else {

            setGroup("groupName");
        }


    }

}

/* 添加编组
     * @param key
     * @param value
     */
    private void addGroup(String key,String value) {
    // Sends one property to the device through /thing/properties/set. Success does nothing
    // visible, leaving the progress dialog open; the next step, setGroup, is only started from
    // originalData.
    HashMap<String, Object> map = new HashMap<>();
    JSONObject data = new JSONObject();
    try {
        data.put(key,value);
    } catch (JSONException e) {
        e.printStackTrace();
    }
    map.put("iotId", bean.getIotId());
    map.put("items", data);
    IoTRequest request = new IoTRequestBuilder()
            .setPath("/thing/properties/set")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2")
            .setAuthType("iotAuth")
            .setParams(map)
            .build();
    // Both callbacks post to the main thread because they touch dialogs and toasts.
    new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {

        @Override
        public void onFailure(IoTRequest request, Exception e) {

            Utils.I("onFailure");
            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                dismissProgressDialog();
                Utils.show(String.valueOf(e.getLocalizedMessage()));
            });
        }

        @Override
        public void onResponse(IoTRequest request, IoTResponse response) {

            ThreadPool.MainThreadHandler.getInstance().post(() -> {

                // Errors show the localized message when the app language starts with zh and the
                // plain message otherwise.
                if (response.getCode() != 200) {

                    if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {

                        Utils.show(response.getLocalizedMsg());
                    } else {

                        Utils.show(response.getMessage());
                    }
                }


            });
        }
    });
}

/**
 * 设置编组
 * @param key
 */
private void setGroup (String key){
    // Builds the group string with the same builder choice as the UDP branch of originalData and
    // uploads it under key; only a 200 response shows success, sets RESULT_OK and closes the
    // screen.
    HashMap<String, Object> map = new HashMap<>();
    JSONObject data = new JSONObject();
    try {
        if (isEdit){
            // The edited string is kept in groupValue as well as sent.
            groupValue = editGroup();
            data.put(key,groupValue);
        }else {

            if (PreferenceUtils.getInstance(mContext).getDevice()){

                data.put(key,addF4Group());
            }else {
                data.put(key,addGroup());
            }

        }
    } catch (JSONException e) {
        e.printStackTrace();
    }
    map.put("iotId", bean.getIotId());
    map.put("items", data);
    IoTRequest request = new IoTRequestBuilder()
            .setPath("/thing/properties/set")
            .setScheme(Scheme.HTTPS)
            .setApiVersion("1.0.2")
            .setAuthType("iotAuth")
            .setParams(map)
            .build();
    new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {

        @Override
        public void onFailure(IoTRequest request, Exception e) {

            Utils.I("onFailure");
            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                dismissProgressDialog();
                Utils.show(String.valueOf(e.getLocalizedMessage()));
            });
        }

        @Override
        public void onResponse(IoTRequest request, IoTResponse response) {

            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                dismissProgressDialog();
                // On an error the activity stays open so the user can retry.
                if (response.getCode() != 200) {

                    if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {

                        Utils.show(response.getLocalizedMsg());
                    } else {

                        Utils.show(response.getMessage());
                    }

                    return;
                }

                Utils.show(getString(R.string.add_success));
                setResult(RESULT_OK);
                finish();

            });
        }
    });
}


/**
 * 编辑编组
 * @return
 */
private String editGroup (){

    // Renames the sub in the matching group, or appends it if absent. Example: groupValue
    // 1~<0~#A~*2~#B>~3~<1~#C, index 1, groupIndex 2, name X gives 1~<0~#A~*2~#X>~3~<1~#C; with
    // groupIndex 5 instead it gives 1~<0~#A~*2~#B~*5~#X>~3~<1~#C. Entries without ~< are dropped.
    if (groupValue == null){

        return index + "~<" + groupIndex + "~#" + groupName;
    }else {
        boolean wasEdit = isEdit;
        String[] split = groupValue.split(">~");
        List<SetGroup> list = new ArrayList<>();

        for (String s:split) {

            if (!TextUtils.isEmpty(s)){
                SetGroup group = new SetGroup();
                String[] split1 = s.split("~<");

                if (split1.length > 1){

                    group.setIndex(Integer.valueOf(split1[0]));
                    // The asterisk is escaped because split takes a regex, where * is a
                    // quantifier.
                    String[] split2 = split1[1].split("~\\*");
                    List<SetGroup.SetGroupSub> list1 = new ArrayList<>();

                    for (String s1 :split2) {

                        String[] split3 = s1.split("~#");
                        SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();

                        if (group.getIndex() == index){
                            // Integer.valueOf gives an Integer, which is unboxed against the int,
                            // so == compares values here.
                            if (Integer.valueOf(split3[0]) == groupIndex){
                                sub.setGroupIndex(groupIndex);
                                sub.setGroupName(groupName);
                                // isEdit doubles as a not-yet-placed flag here. Clearing it stops
                                // the append below from adding the sub a second time; it is
                                // restored before this method returns.
                                isEdit = false;
                            }else {
                                sub.setGroupIndex(Integer.valueOf(split3[0]));
                                sub.setGroupName(split3[1]);
                            }


                        }else {
                            sub.setGroupIndex(Integer.valueOf(split3[0]));
                            sub.setGroupName(split3[1]);
                        }

                        list1.add(sub);

                    }

                    // isEdit is still true here only when no sub in this group matched groupIndex,
                    // so the new sub goes to the end of the group.
                    if (group.getIndex() == index){

                        if (isEdit){
                            isEdit = false;
                            SetGroup.SetGroupSub subs = new SetGroup.SetGroupSub();
                            subs.setGroupIndex(groupIndex);
                            subs.setGroupName(groupName);

                            list1.add(subs);
                        }

                    }

                    group.setSubs(list1);

                    list.add(group);
                }



            }
        }

        StringBuffer sub = new StringBuffer();
        for (SetGroup item :list) {

            sub.append(item.getIndex() + "~<");
            for (int i = 0; i < item.getSubs().size() ; i++) {

                sub.append(item.getSubs().get(i).getGroupIndex() + "~#");

                if (i == item.getSubs().size() - 1){
                    sub.append(item.getSubs().get(i).getGroupName());
                }else {

                    sub.append(item.getSubs().get(i).getGroupName() + "~*");
                }

            }
            sub.append(">~");
        }

        isEdit = wasEdit;
        // Drops the >~ appended after the last group.
        return sub.substring(0,sub.length() - 2);
    }


}

    /**
     * 添加编组
     * @return
     */
private String addGroup (){

    // Puts the new sub first in the group whose index matches, with the existing subs after it
    // unchanged. Example: 1~<0~#A>~3~<1~#C with index 3, groupIndex 4, name N gives
    // 1~<0~#A>~3~<4~#N~*1~#C. No check is made for an existing sub with the same groupIndex.
    if (groupValue == null){

        return index + "~<" + groupIndex + "~#" + groupName;
    }else {
        String[] split = groupValue.split(">~");
        List<SetGroup> list = new ArrayList<>();

        for (String s:split) {

            if (!TextUtils.isEmpty(s)){
                SetGroup group = new SetGroup();
                String[] split1 = s.split("~<");

                if (split1.length > 1){

                    group.setIndex(Integer.valueOf(split1[0]));
                    String[] split2 = split1[1].split("~\\*");
                    List<SetGroup.SetGroupSub> list1 = new ArrayList<>();

                    if (group.getIndex() == index){
                        SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                        sub.setGroupIndex(groupIndex);
                        sub.setGroupName(groupName);
                        list1.add(sub);
                    }

                    for (String s1 :split2) {

                            // Unlike addF4Group, this expects every sub to carry a ~# name part.
                            String[] split3 = s1.split("~#");
                        SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                        sub.setGroupIndex(Integer.valueOf(split3[0]));
                        sub.setGroupName(split3[1]);
                        list1.add(sub);
                    }

                    group.setSubs(list1);
                    list.add(group);
                }

            }
        }

        StringBuffer sub = new StringBuffer();
        for (SetGroup item :list) {

            sub.append(item.getIndex() + "~<");
            for (int i = 0; i < item.getSubs().size() ; i++) {

                sub.append(item.getSubs().get(i).getGroupIndex() + "~#");

                if (i == item.getSubs().size() - 1){
                    sub.append(item.getSubs().get(i).getGroupName());
                }else {

                    sub.append(item.getSubs().get(i).getGroupName() + "~*");
                }

            }
            sub.append(">~");
        }

        // Drops the >~ appended after the last group.
        return sub.substring(0,sub.length() - 2);
    }
}

/**
 * 添加F4编组
 * @return
 */
private String addF4Group (){

    // Same prepend as addGroup, but a sub with no name becomes Group, and a missing outer group is
    // created at the end.
    if (groupValue == null){

        return index + "~<" + groupIndex + "~#" + groupName;
    }else {
        String[] split = groupValue.split(">~");
        List<SetGroup> list = new ArrayList<>();

        for (String s:split) {

            if (!TextUtils.isEmpty(s)){
                SetGroup group = new SetGroup();
                String[] split1 = s.split("~<");

                if (split1.length > 1){

                    group.setIndex(Integer.valueOf(split1[0]));
                    String[] split2 = split1[1].split("~\\*");
                    List<SetGroup.SetGroupSub> list1 = new ArrayList<>();

                    if (group.getIndex() == index){
                        SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                        sub.setGroupIndex(groupIndex);
                        sub.setGroupName(groupName);
                        list1.add(sub);

                        f4Flag = true;
                    }

                    for (String s1 :split2) {

                        String[] split3 = s1.split("~#");
                        SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                        // A bare sub index such as 2 is kept with the name Group.
                        if (split3.length > 1){
                            sub.setGroupIndex(Integer.valueOf(split3[0]));
                            sub.setGroupName(split3[1]);
                        }else {

                            sub.setGroupIndex(Integer.valueOf(split3[0]));
                            sub.setGroupName("Group");
                        }


                        list1.add(sub);
                    }

                    group.setSubs(list1);
                    list.add(group);
                }

            }
        }


        // With no matching group, one group index~<groupIndex~#groupName is appended, e.g. 1~<0~#A
        // with index 4, groupIndex 0, name N becomes 1~<0~#A>~4~<0~#N. Looping over the copy lets
        // list grow inside the loop, and the break limits it to one append. Because no group
        // matched, the first group in the copy triggers the append; if parsing produced no groups,
        // nothing is added.
        if (!f4Flag){
            List<SetGroup> list2 = new ArrayList<>();
            list2.addAll(list);
            //只追加一个新编组
            for (SetGroup gp :list2) {
                SetGroup.SetGroupSub sub = new SetGroup.SetGroupSub();
                List<SetGroup.SetGroupSub> list3 = new ArrayList<>();
                SetGroup setGroup = new SetGroup();
                if (gp.getIndex() != index){
                    setGroup.setIndex(index);
                    sub.setGroupIndex(groupIndex);
                    sub.setGroupName(groupName);
                    list3.add(sub);
                    setGroup.setSubs(list3);
                    list.add(setGroup);
                    break;
                }

            }

        }


        StringBuffer sub = new StringBuffer();
        for (SetGroup item :list) {

            sub.append(item.getIndex() + "~<");
            for (int i = 0; i < item.getSubs().size() ; i++) {

                sub.append(item.getSubs().get(i).getGroupIndex() + "~#");

                if (i == item.getSubs().size() - 1){
                    sub.append(item.getSubs().get(i).getGroupName());
                }else {

                    sub.append(item.getSubs().get(i).getGroupName() + "~*");
                }

            }
            sub.append(">~");
        }



        // Drops the >~ appended after the last group.
        return sub.substring(0,sub.length() - 2);
    }
}

@Override
protected void onPause() {
    super.onPause();

    // Runs on every pause, not only when the activity finishes.
    unChannel();
}

@Override
public int getLayoutId() {
    return R.layout.activity_add_group;
}

}
