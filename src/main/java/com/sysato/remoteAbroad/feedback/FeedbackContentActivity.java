/*
 * A form that submits a new feedback entry. initEvents reads the "problem" and "type" extras and
 * the current device from MyApplication, fills the name and serial-number fields according to
 * problem, and pre-fills the contact field from the login info. Tapping the title's right-hand
 * button checks that the content is not blank, and feedback() then builds a parameter map and
 * posts it to /feedback/add. Success sets RESULT_OK and finishes. For problem 3 an extra row opens
 * SelectDeviceActivity, and a RESULT_OK from it re-reads the device from MyApplication.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityFeedbackContentBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackContentActivity extends BaseActivity<ActivityFeedbackContentBinding> {
    /**
     * Chooses the layout: 1 shows the product name, 2 adds the serial number, and 3 shows the
     * others label with the device picker row; other values leave these fields unset.
     */
    private int problem;
    /**
     * The value 102 is sent as type 3 with the other_ques topic; any other value is sent as given
     * with an empty topic.
     */
    private int type;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // The device is read from the application object here and again after a device is picked.
        bean = MyApplication.getInstance().getDeviceInfo();
        problem = getIntent().getIntExtra("problem", 0);
        type = getIntent().getIntExtra("type", 0);
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setText(getString(R.string.content_submit));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this);
        binding.title.setTitle(getString(R.string.question_feedback));
        binding.rlOptional.setOnClickListener(this);
        if (problem == 1) {
            binding.setName(bean.getProductName());
        } else if (problem == 2) {
            binding.setIsSn(true);
            binding.setSn(bean.getDeviceName());
            binding.setName(bean.getProductName());
        } else if (problem == 3) {
            binding.setName(getString(R.string.others));
            binding.vLine.setVisibility(View.GONE);
            binding.rlOptional.setVisibility(View.VISIBLE);
        }
        // getUserNick returns null when the user is not logged in.
        binding.etContact.setText(getUserNick());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every view other than rl_optional, including the title's submit button, goes to the
        // submit branch.
        if (v.getId() == R.id.rl_optional) {
            Intent intent = new Intent(this, SelectDeviceActivity.class)
                    .putExtra("optional", true);
            startActivityForResult(intent, 369);

        } else {
            // Text that is only whitespace is rejected, but accepted text is sent untrimmed.
            if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())) {
                Utils.show(getString(R.string.feed_empty));
                return;
            }
            feedback();
        }
    }

    /**
     * Fallback order: nickname (unless it is the literal "null"), then phone, then email, then a
     * fixed placeholder text. Returns "" when logged in with no user info, and null when not
     * logged in.
     */
    private String getUserNick() {
        if (LoginBusiness.isLogin()) {
            UserInfo userInfo = LoginBusiness.getUserInfo();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.userNick) && !userInfo.userNick.equals("null")) {
                    return userInfo.userNick;
                } else if (!TextUtils.isEmpty(userInfo.userPhone)) {
                    return userInfo.userPhone;
                } else if (!TextUtils.isEmpty(userInfo.userEmail)) {
                    return userInfo.userEmail;
                } else {
                    return "未获取到用户名";
                }
            } else {
                return "";
            }
        } else {
            return null;
        }
    }

    private void feedback() {
        final Map<String, Object> map = new HashMap<>();
        // For type 102, device fields come from bean only when it exists and its status is not
        // -999. Otherwise a fixed product key and device name pair is used, chosen by whether the
        // language code starts with "zh".
        if (type == 102) {
            if (bean != null && bean.getStatus() != -999) {
                map.put("productKey", bean.getProductKey());
                map.put("deviceName", bean.getDeviceName());
                map.put("nickName", bean.getDeviceName());
            } else {
                if(Utils.getCurrentLanguage(this).startsWith("zh")){
                    map.put("productKey", "a1ZjrirZdTQ");
                    map.put("deviceName", "x4_pro_zh_17");
                }else {
                    map.put("productKey", "a2D452rH2y7");
                    map.put("deviceName", "HMREiUkoFZNkav1cpZyL");
                }
            }
        } else {
            // Every type other than 102 reads the device fields, including iotId, from bean.
            map.put("iotId", bean.getIotId());
            map.put("productKey", bean.getProductKey());
            map.put("deviceName", bean.getDeviceName());
            map.put("nickName", bean.getDeviceName());
        }

        map.put("mobileSystem", "Android " + Build.VERSION.RELEASE);
        map.put("appVersion", Utils.getVersion(this));
        if (type == 102) {
            map.put("type", 3);
            map.put("topic", getString(R.string.other_ques));
        } else {
            map.put("type", type);
            map.put("topic", "");
        }
        // The content is sent exactly as typed, together with the contact field's current text.
        map.put("content", binding.etContent.getText().toString());
        map.put("mobileModel", android.os.Build.MODEL);
        map.put("contact", binding.etContact.getText().toString());

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/feedback/add")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.3")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // The failure is shown on the main thread using the localized message, or toString
                // when there is none.
                ThreadPool.MainThreadHandler.getInstance().post(() -> Utils.show(
                        e.getLocalizedMessage() != null ? e.getLocalizedMessage() : e.toString()));
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        // Languages starting with "zh" show the localized message and others show
                        // the plain one; the form stays open so the user can resend.
                        if (Utils.getCurrentLanguage(FeedbackContentActivity.this).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                        return;
                    }
                    setResult(RESULT_OK);
                    finish();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 369 refreshes the device; the new product name is shown in
        // tvDevice and used by the next submit.
        if (requestCode == 369 && resultCode == RESULT_OK) {
            bean = MyApplication.getInstance().getDeviceInfo();
            binding.tvDevice.setText(bean.getProductName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_content;
    }
}
