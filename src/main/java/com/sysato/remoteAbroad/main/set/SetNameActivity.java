/*
 * Edits one name, either a device nickname or one pump channel name, and saves it either locally
 * or through the IoT cloud API. initEvents reads the intent extras (f4pro, f4Index, f4Name,
 * device_name), which set the title and later the save path. The save button in the title bar
 * stays disabled until the text field is non-empty. On save, onClick stores locally through
 * PreferenceUtils when isUdp is set; otherwise it calls setNickName or setGroupName, whose
 * callbacks return to the main thread before touching views. Channel names are serialised by
 * setAisle, which also writes the updated list back to MyApplication.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.sysato.remoteAbroad.databinding.ActivitySetNameBinding;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetNameActivity extends BaseActivity<ActivitySetNameBinding> implements TextWatcher {

    private Context mContext;
    private String iotId;
    private DeviceInfoBean bean;
    private boolean f4pro;
    private int f4Index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Read once here, so iotId and the bean that later receives the new nickname stay the same
        // for the life of the screen.
        bean = MyApplication.getInstance().getDeviceInfo();
        iotId = bean.getIotId();
        f4pro = getIntent().getBooleanExtra("f4pro", false);
        // Defaults to 0 when absent, so a call without f4Index edits channel 1.
        f4Index = getIntent().getIntExtra("f4Index", 0);
        String f4Name = getIntent().getStringExtra("f4Name");
        if (f4Name != null){
            binding.etName.setText(f4Name);
            // Puts the cursor after the prefilled text so typing appends to it.
            binding.etName.setSelection(f4Name.length());
        }
        // A device_name extra sets the title. Otherwise a channel editor is titled with the
        // 1-based channel number (f4Index 2 gives channel 3), and a non-channel editor gets the
        // plain name title.
        if (f4pro) {
            if (getIntent().getStringExtra("device_name") != null) {
                binding.title.setTitle(getIntent().getStringExtra("device_name"));
            } else {
                binding.title.setTitle(getString(R.string.channel) + (f4Index + 1));
            }
        }else {
            binding.title.setTitle(getString(R.string.name));
        }
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_888888));
        // Starts disabled, with grey colour and no listener, because the field may be empty;
        // onTextChanged switches colour and listener together.
        binding.title.tvRight.setOnClickListener(null);
        binding.etName.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // The connectivity check also guards the local isUdp saves, so with no network
                // nothing is stored even on the local path.
                if (isNetworkConnected()) {
                    showProgressDialog(this, 0);
                    // Three cases: a channel editor with device_name saves the device nickname, a
                    // channel editor without it saves a channel name, and a non-channel editor
                    // saves the device nickname.
                    if (f4pro) {
                        if (getIntent().getStringExtra("device_name") != null) {
                            if (isUdp) {
                                PreferenceUtils.getInstance(this).setDeviceName(binding.etName.getText().toString());
                                bean.setNickName(binding.etName.getText().toString());
                                finish();
                            } else {
                                setNickName();
                            }
                        } else {
                            if (isUdp) {
                                // setAisle runs before the write in both branches, so the
                                // application's channel list already holds the new name before the
                                // local write or cloud request. The string it returns is what gets
                                // stored or sent.
                                PreferenceUtils.getInstance(this).setLocalChannelName(setAisle());
                                Utils.show(getString(R.string.success));
                                finish();
                            } else {
                                setGroupName(setAisle());
                            }
                        }
                    }else {
                        if (isUdp) {
                            PreferenceUtils.getInstance(this).setDeviceName(binding.etName.getText().toString());
                            bean.setNickName(binding.etName.getText().toString());
                            finish();
                        } else {
                            setNickName();
                        }
                    }
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            default:
                break;
        }
    }

    private void setNickName() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("iotId", iotId);
        parms.put("nickName", binding.etName.getText().toString());
        IoTRequest iotRequest = null;
        IoTRequestBuilder i = new IoTRequestBuilder().setPath("/uc/setDeviceNickName").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(parms);
        iotRequest = i.build();
        // The callback may arrive off the main thread, so each branch posts to the main-thread
        // handler before dismissing the dialog or touching views.
        new IoTAPIClientFactory().getClient().send(iotRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest iotRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(getString(R.string.no_network));
                });
            }

            @Override
            public void onResponse(IoTRequest iotRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = ioTResponse.getCode();
                    dismissProgressDialog();
                    // Only code 200 counts as success; the cached bean gets the new nickname so
                    // later reads of it show the new name.
                    if (code == 200) {
                        bean.setNickName(binding.etName.getText().toString());
                        finish();
                    } else {
                        // Errors show the localized message when the app language starts with zh,
                        // and the plain message otherwise.
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Keeps the save button enabled only while the text is non-empty, so an empty name is
        // never submitted through it.
        if (s.length() > 0){
            binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
            binding.title.tvRight.setOnClickListener(this);
        }else {
            binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_888888));
            binding.title.tvRight.setOnClickListener(null);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void setGroupName(String nameGroup){
        HashMap<String, Object> parms = new HashMap<>();
        // The request carries one item, channelName, whose value is the whole serialised list from
        // setAisle, so every channel name is rewritten in one call.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelName", nameGroup);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parms.put("iotId", iotId);
        parms.put("items", jsonObject);
        IoTRequest iotRequest = null;
        IoTRequestBuilder i = new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS).setApiVersion("1.0.2").setAuthType("iotAuth").setParams(parms);
        iotRequest = i.build();
        new IoTAPIClientFactory().getClient().send(iotRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest iotRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(getString(R.string.no_network));
                });
            }

            @Override
            public void onResponse(IoTRequest iotRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = ioTResponse.getCode();
                    dismissProgressDialog();
                    if (code == 200) {
                        Utils.show(getString(R.string.success));
                        finish();
                    } else {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the channel-name string and updates the stored list, writing each entry as
     * index~#name~> in list order. With stored [0:A, 2:B], f4Index 2 and text C, the result is
     * 0~#A~>2~#C~>. With f4Index 1, no entry matches, so 1~#C is appended after 0~#A~>2~#B~> with
     * no closing ~>, and a new entry is added to the list.
     */
    private String setAisle(){
        boolean isChange = false;
        StringBuffer sb = new StringBuffer();
        List<F4ProGroupName> groupNames = MyApplication.getInstance().getChannelName();
        // A null or empty stored list starts a new list holding only the edited channel; for
        // example, f4Index 3 and text C give 3~#C.
        if (groupNames != null && groupNames.size() > 0){
            for (int i = 0; i < groupNames.size(); i++) {
                if (groupNames.get(i).getIndex() == f4Index) {
                    sb.append(groupNames.get(i).getIndex() + "~#");
                    groupNames.get(i).setGroupName(binding.etName.getText().toString());
                    sb.append(binding.etName.getText().toString() + "~>");
                    isChange = true;
                } else {
                    sb.append(groupNames.get(i).getIndex() + "~#" + groupNames.get(i).getGroupName() + "~>");
                }
            }
            if (!isChange){
                F4ProGroupName group = new F4ProGroupName();
                sb.append(f4Index + "~#");
                sb.append(binding.etName.getText().toString());
                group.setIndex(f4Index);
                group.setGroupName(binding.etName.getText().toString());
                groupNames.add(group);
            }
        }else {
            groupNames = new ArrayList<>();
            sb.append(f4Index + "~#");
            sb.append(binding.etName.getText().toString());
            F4ProGroupName group = new F4ProGroupName();
            group.setIndex(f4Index);
            group.setGroupName(binding.etName.getText().toString());
            groupNames.add(group);
        }
        // Written back in both branches; the channel list screen reads this on its next onStart.
        MyApplication.getInstance().setChannelName(groupNames);
        return sb.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_name;
    }
}
