/*
 * Lets the user pick which bound device a feedback report is about, from the devices the signed-in
 * account is bound to plus a fixed "Other Device" entry. On creation it sets the title, reads the
 * feedback type from the launching intent and requests the account's bindings over HTTPS. The
 * reply is parsed on the main thread into deviceList, which also backs the list adapter, so a
 * tapped position indexes straight into that list. A tap either stores the chosen device in
 * MyApplication and returns, or opens a follow-up screen with request code 369. Any follow-up that
 * returns RESULT_OK makes this screen return RESULT_OK too.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.databinding.ActivitySelectDeviceBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectDeviceActivity extends BaseActivity<ActivitySelectDeviceBinding> implements AdapterView.OnItemClickListener {

    /**
     * Null until the binding request succeeds; after that it holds the server's devices followed
     * by the appended "other" entry, in the same order as the list rows.
     */
    List<DeviceInfoBean> deviceList;
    private int type;
    /**
     * Sentinel product key for the synthetic last entry; both the click handler and the icon
     * binding compare product keys against it.
     */
    String other = "other";

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.select_device));
        //选择的反馈类型
        type = getIntent().getIntExtra("type", 0);
        binding.lvFeed.setOnItemClickListener(this);
        //选择设备
        listByAccount();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that land before the device list is loaded are ignored.
        if (deviceList == null) return;
        DeviceInfoBean deviceInfo = deviceList.get(position);
        // The "other" row opens OtherDeviceActivity: with the "optional" flag it passes that flag
        // on, otherwise it sends problem 1.
        if (deviceInfo.getProductKey().equals(other)) {
            if (getIntent().getBooleanExtra("optional", false)) {
                startActivityForResult(new Intent(SelectDeviceActivity.this, OtherDeviceActivity.class).putExtra("optional", true), 369);
            } else {
                startActivityForResult(new Intent(SelectDeviceActivity.this, OtherDeviceActivity.class).putExtra("problem", 1), 369);
            }
        } else {
            // A real device is stored on the application object, so the follow-up screens read it
            // from there rather than from intent extras.
            MyApplication.getInstance().setDeviceInfo(deviceInfo);
            // In optional mode the selection is the whole result; otherwise the flow continues to
            // FeedbackContentActivity with the feedback type and problem 2.
            if (getIntent().getBooleanExtra("optional", false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                startActivityForResult(new Intent(SelectDeviceActivity.this, FeedbackContentActivity.class).putExtra("type", type).putExtra("problem", 2), 369);
            }
        }
    }

    /**
     * Sends the binding-list request with an empty parameter map; the reply is handled in the
     * callback, and a failure is only logged, so the list stays empty.
     */
    private void listByAccount() {
        Map<String, Object> parm = new HashMap<>();
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(parm)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();

        ioTAPIClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest org, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest org, IoTResponse response) {//获取直属绑定关系的数据
                // Both the parsing and the adapter setup are posted to the main thread, because
                // the adapter is attached to a view.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A non-200 code, a null payload or a payload that is not an org.json
                    // JSONObject each leave the screen unchanged, with no message to the user.
                    if (response.getCode() != 200) {
                        return;
                    }
                    Object data = response.getData();
                    if (data == null) {
                        return;
                    }
                    if (!(data instanceof JSONObject)) {
                        return;
                    }
                    try {
                        JSONObject jb = (JSONObject) data;
                        // Reads the array under "data" and maps it to beans with fastjson; a
                        // missing key or a parse error throws and ends in the catch below.
                        JSONArray jsonArray = jb.getJSONArray("data");
                        deviceList = JSON.parseArray(jsonArray.toString(), DeviceInfoBean.class);
                        // The sentinel entry is appended after the server's devices, so "Other
                        // Device" is always the last row.
                        deviceList.add(new DeviceInfoBean(other, other, "Other Device"));
                        CommonAdapter<DeviceInfoBean> adapter = new CommonAdapter<DeviceInfoBean>(SelectDeviceActivity.this, deviceList, R.layout.item_choose_feedback) {
                            @Override
                            public void setData(ViewHolder holder, Object o) {
                                DeviceInfoBean deviceInfo = (DeviceInfoBean) o;
                                // Rows for devices whose thing type is VIRTUAL get no text and no
                                // icon set here.
                                if (deviceInfo.getThingType().equalsIgnoreCase("VIRTUAL")) {
                                    //虚拟设备不用显示
                                } else {
                                    // With no nickname, the row shows "DP_" plus the first four
                                    // characters of the device name; for example "ABCDEFG" becomes
                                    // "DP_ABCD", while "ABC", being three characters long, becomes
                                    // "DP_ABC" whole.
                                    if (deviceInfo.getNickName() == null || TextUtils.isEmpty(deviceInfo.getNickName()))
                                        holder.setText(R.id.tv_device_name, "DP_" + (deviceInfo.getDeviceName().length() > 3 ? deviceInfo.getDeviceName().substring(0, 4) : deviceInfo.getDeviceName()));
                                    else
                                        holder.setText(R.id.tv_device_name, deviceInfo.getNickName());
                                    ImageView imageView = (ImageView) holder.getView(R.id.iv_device);
                                    // Picks the icon by product key, in most branches treating the
                                    // regular and CHINA_ variant of a model alike; keys that match
                                    // no branch leave the image view's background untouched.
                                    if (deviceInfo.getProductKey().equals(ProductKey.X1.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1.key)) {
                                        imageView.setBackgroundResource(R.drawable.x1_icon);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)) {
                                        imageView.setBackgroundResource(R.drawable.x1_pro2);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key) || deviceInfo.getProductKey().equals(ProductKey.X1PRO_T.key)) {
                                        imageView.setBackgroundResource(R.drawable.x1_pro_t);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
                                        imageView.setBackgroundResource(R.drawable.f4_pro);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.CALCIUM.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_CALCIUM.key) || deviceInfo.getProductKey().equals(ProductKey.ELF.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
                                        imageView.setBackgroundResource(R.drawable.icon_fx_stp);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.FIVE_PUMP.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
                                        imageView.setBackgroundResource(R.drawable.icon_t5);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X2S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X2S.key)) {
                                        imageView.setBackgroundResource(R.drawable.x2s);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) {
                                        imageView.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
                                        // no icon set for X4 S
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_S.key)) {
                                        imageView.setBackgroundResource(R.drawable.pic_add_device_x5_s);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
                                        // no icon set for X5 Pro
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.DRIP.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_DRIP.key)) {
                                        imageView.setBackgroundResource(R.drawable.home_pho_drip_pro);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.DDP4.key)) {
                                        imageView.setBackgroundResource(R.drawable.home_pho_ddp4);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.DDP1_PRO.key)) {
                                        imageView.setBackgroundResource(R.drawable.settings_pho_ddp1_pro);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X2SR.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X2SR.key)) {
                                        imageView.setBackgroundResource(R.drawable.settings_pho_x2sr);
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.KH.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_KH.key)) {
                                        // no icon set for KH
                                    } else if (deviceInfo.getProductKey().equals(ProductKey.X1S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                                        imageView.setBackgroundResource(R.drawable.settings_pho_x1_s);
                                    } else if (deviceInfo.getProductKey().equals(other)) {
                                        imageView.setBackgroundResource(R.drawable.icon_feedback_other_device);
                                    }
                                }
                            }
                        };
                        // The adapter shares deviceList itself, which keeps the row positions in
                        // line with the indexes used in onItemClick.
                        binding.lvFeed.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 369 is shared by all three launches above, so an OK from
        // OtherDeviceActivity or FeedbackContentActivity closes this screen with OK as well and
        // lets the whole chain unwind.
        if (requestCode == 369 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
