/*
 * Shows a firmware update in progress for the device held by MyApplication. It stops polling once
 * the update succeeds or fails. A CountDownTimer ticks every 2 s: each tick raises the shown
 * percentage by 2, capped at 99, and calls updateInfo to query the update's progress for that
 * device's iotId and the version passed in the intent. Responses are handled on the main thread. A
 * needConfirm flag or a SUCCEEDED status shows the success panel, a FAILED status turns that panel
 * into a failure message, and either one cancels the timer. The back button then either clears
 * activities or returns RESULT_OK to the caller.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.base.LazyLoadFragment;
import com.sysato.remoteAbroad.databinding.ActivityFirmwareUpdateBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirmwareUpdateActivity extends BaseActivity<ActivityFirmwareUpdateBinding> {

    /**
     * Shown percentage, raised by 2 per tick. After 48 ticks it reads 96. The 49th tick makes it
     * 98, which is displayed as 99, so the screen never shows 100.
     */
    int schedule;
    private DeviceInfoBean bean;
    /**
     * Set true by needConfirm or SUCCEEDED and false by FAILED; the back button reads it to choose
     * how to leave.
     */
    private boolean isSuccess;
    /**
     * Also serves as a liveness flag: onDestroy nulls it, and the response handler drops results
     * when it is null.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(FirmwareUpdateActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        // The flag is static and shared. FirmwareUpdateContentActivity passes true, and a launch
        // without the extra resets it to false.
        MyApplication.isUpdate = getIntent().getBooleanExtra("isUpdate", false);


        // A success sets both static isFinish flags true and clears activities. Without a success,
        // the flags are set false and the path depends on who launched this screen.
        binding.tvBack.setOnClickListener(v -> {

            if (isSuccess) {
                BaseFragment.isFinish = LazyLoadFragment.isFinish = true;
                clearActivity();
            } else {
                BaseFragment.isFinish = LazyLoadFragment.isFinish = false;

                // When launched from the content screen, RESULT_OK makes that screen finish itself
                // in its onActivityResult. The flag is reset first so it does not carry over to
                // the next launch.
                if (MyApplication.isUpdate) {
                    MyApplication.isUpdate = false;
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    clearActivity();
                }


            }

        });


        // Fake progress: advances every 2 s and polls the OTA state on each tick
        timer = new CountDownTimer(Integer.MAX_VALUE, 2000) {

            @Override
            public void onTick(long millisUntilFinished) {

                schedule += 2;
                if (schedule >= 98) {
                    binding.tvProgress.setText("99%");
                    binding.circleProgress.setProgress(99);
                } else {
                    binding.tvProgress.setText(schedule + "%");
                    binding.circleProgress.setProgress(schedule);

                }

                // Polling rides on the progress timer, so a new request goes out every 2 s until
                // the timer is cancelled.
                updateInfo();

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void updateInfo() {
        // With no device info no request is sent, and the percentage keeps climbing to 99.
        if (bean != null) {

            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("iotId", bean.getIotId());
            // The version comes from the intent's "version" extra, which the content screen fills
            // with the device's current version.
            requestParams.put("version", getIntent().getStringExtra("version"));


            final IoTRequest request = new IoTRequestBuilder()
                    .setPath("living/ota/progress/get")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.0")
                    .setAuthType("iotAuth")
                    .setParams(requestParams)
                    .build();
            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    // Failures are only logged; the next tick sends the request again.
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    // The callback is posted to the main thread because the handler updates views
                    // and cancels the timer.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // After onDestroy has nulled the timer, late responses are ignored instead
                        // of touching the views of a destroyed activity.
                        if (timer == null) {
                            return;
                        }
                        // Non-200 codes, null data and non-JSONObject data all fall through
                        // silently until the next poll.
                        if (ioTResponse.getCode() == 200) {
                            Object o = ioTResponse.getData();
                            if (o == null) {
                                return;
                            }

                            if (!(o instanceof JSONObject)) {
                                return;
                            }
                            try {
                                JSONObject data = (JSONObject) o;
                                Utils.E("update:" + data.toString());
                                // step and needConfirm are required. If either is missing, getInt
                                // or getBoolean throws and the catch below discards this response.
                                int step = data.getInt("step");
                                boolean needConfirm = data.getBoolean("needConfirm");
                                // needConfirm is checked before status, so a true value counts as
                                // success whatever status says.
                                if (needConfirm) {

                                    isSuccess = true;
                                    binding.lineUpdateSuccess.setVisibility(View.VISIBLE);
                                    timer.cancel();


                                } else {
                                    // A missing status, or any value other than SUCCEEDED or
                                    // FAILED, leaves the timer running and polling continues.
                                    if (data.has("status")) {
                                        String status = data.getString("status");


                                        if (status.equalsIgnoreCase("SUCCEEDED")) {

                                            isSuccess = true;
                                            binding.lineUpdateSuccess.setVisibility(View.VISIBLE);


                                            timer.cancel();

                                        } else if (status.equalsIgnoreCase("FAILED")) {
                                            // Failure reuses the success panel with a failed icon.
                                            // The step number is appended to the firmware_code
                                            // text, so step 3 ends the code line with "3". The
                                            // back button text changes, and isSuccess stays false,
                                            // so back takes the non-success path.
                                            isSuccess = false;
                                            binding.lineUpdateSuccess.setVisibility(View.VISIBLE);
                                            binding.ivUpdateDone.setBackgroundResource(R.drawable.icon_update_failed);
                                            binding.tvCode.setVisibility(View.VISIBLE);
                                            binding.tvCode.setText(getString(R.string.firmware_code) + step);
                                            binding.tvUpdate.setText(getString(R.string.firmware_update_failed));
                                            binding.tvFailedContent.setText(getString(R.string.firmware_failed));
                                            binding.tvBack.setText(getString(R.string.go_set));


                                            timer.cancel();
                                        }
                                    }
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    });


                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer both stops the ticks and tells pending response
        // handlers to do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firmware_update;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key is reported unhandled without reaching the superclass handler, leaving
        // tvBack's listener as the screen's own exit.
        return false;
    }
}
