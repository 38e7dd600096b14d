/*
 * Shows the settings page for one connected pump device and handles taps on its rows. On each
 * resume it reads the device info held by the application, fills the name fields and sends cloud
 * requests: two version lookups, plus property-set commands that carry a hex command string under
 * PumpSerialNumber. Device replies arrive as raw frames in originalData, which picks a branch by
 * two header bytes and then updates the flow, firmware and QR-code views or closes the page.
 * Devices with an X2SR product key skip the flow query and open a speed screen instead of pump
 * calibration. Reset and removal first ask for confirmation in one shared dialog.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.X2sChangeSetFragmentBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateContentActivity;
import com.sysato.remoteAbroad.main.ui.QRCodeActivity;
import com.sysato.remoteAbroad.main.x2s.GuidePagesActivity;
import com.sysato.remoteAbroad.main.x2s.HydrationFuncActivity;
import com.sysato.remoteAbroad.main.x2s.X2sFlowCalibrationActivity;
import com.sysato.remoteAbroad.main.x2sr.SpeedSetActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class X2sChangeSetFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView. Every method that touches a view goes through it, so none of them
     * may run before onCreateView.
     */
    private X2sChangeSetFragmentBinding binding;
    /**
     * Device being configured. It is re-read from MyApplication in getData on every resume, and
     * each request method does nothing while it is null.
     */
    private DeviceInfoBean bean;
    /**
     * desc and version are set by getDeviceVersion. desc is passed to the update screen, while
     * version is stored even when no update is offered.
     */
    private String desc, version;
    /**
     * Shared by the reset and remove confirmations. It is created lazily, and title, texts and
     * listeners are set again on each use, so whichever row was tapped last decides its behaviour.
     */
    private CommonDialog dialog;
    /**
     * Becomes true only when getDeviceVersion finds a newer firmware. Until then, tapping the
     * update row does nothing.
     */
    private boolean isCheck;
    Context mContext;
    /**
     * Filled from a flow reply in originalData. flow1 and flow2 feed the speed text.
     */
    private float rmpLeft, rmpRight, flow1, flow2;
    /**
     * Stays 0 until a firmware reply longer than 14 body bytes arrives. That same reply makes the
     * connection row visible, and that row passes this value on.
     */
    private long qrCode;
    /**
     * Labels for the pump picker, left then right. A label's index becomes the "position" extra
     * for calibration, so 0 means left and 1 means right.
     */
    private List<String> flowContent;

    public static X2sChangeSetFragment newInstance() {
        return new X2sChangeSetFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field because the request callbacks and dialogs use it later, after the
        // fragment may no longer be attached.
        mContext = getActivity();
        flowContent = new ArrayList<>();
        flowContent.add(getString(R.string.x2s_left_pump2));
        flowContent.add(getString(R.string.x2s_right_pump2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_set_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a sub-screen re-reads the device info and
        // repeats every request.
        initEvents();
    }

    private void initEvents() {
        binding.title.setTitle(getString(R.string.settings));
        binding.rlName.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlSetTime.setOnClickListener(this);
        binding.rlFlow.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.rlGuide.setOnClickListener(this);
        binding.rlWater.setOnClickListener(this);
        binding.rlSerial.setOnClickListener(this);
        binding.lineConn.setOnClickListener(this);
        // Most failed requests only log, so the 3 s delayed dismiss in getData is what clears this
        // spinner when no reply arrives.
        showProgressDialog(getActivity(), 0);
        getData();
    }

    private void getData() {
        bean = MyApplication.getInstance().getDeviceInfo();
        // Falls back to the device name when no nickname is set. The next line shows the same text
        // in the header.
        binding.tvNickName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        binding.tvDeviceName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        registerListener();
        // Scheduled before any request goes out, so the spinner from initEvents closes after 3000
        // ms whether or not a reply arrives.
        dismissDelayDialog(3000);
        getCurrentVersion();
        // Both X2SR keys take this branch. It hides the X2S-only line and speed text, relabels the
        // flow row as speed setting, and sends the "04" command directly. Other keys send it
        // later, from the flow branch of originalData.
        if (bean.getProductKey().equals(ProductKey.X2SR.key) || bean.getProductKey().equals(ProductKey.CHINA_X2SR.key)) {
            binding.ivPic.setBackgroundResource(R.drawable.settings_pho_x2sr);
            binding.lineX2s.setVisibility(View.GONE);
            binding.tvSpeed.setVisibility(View.GONE);
            binding.tvFlow.setText(getString(R.string.x2sr_speed_set));
            getFirmwareVersion("04");
        } else {
            getFlow();
        }
        getDeviceVersion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_conn:
                // qrCode is only meaningful after a firmware reply has set it and shown this row.
                startActivity(new Intent(mActivity, QRCodeActivity.class).putExtra("qrCode", qrCode));
                break;
            case R.id.rl_flow:
                // The same X2SR key test as in getData decides whether this row opens the speed
                // screen or the pump picker.
                if (bean.getProductKey().equals(ProductKey.X2SR.key) || bean.getProductKey().equals(ProductKey.CHINA_X2SR.key)) {
                    startActivity(new Intent(getActivity(), SpeedSetActivity.class));
                } else {
                    // Each list row reuses the device-list item layout, with tv_content hidden and
                    // the label centred and coloured.
                    final CommonListDialog dialog = new CommonListDialog<String>(mContext) {
                        @Override
                        public void getData(ViewHolder holder, Object item) {
                            TextView view = (TextView) holder.getView(R.id.tv_device_name);
                            view.setTextColor(X2sChangeSetFragment.this.getResources().getColor(R.color.color_00AFFF));
                            view.setText((String) item);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.CENTER;
                            view.setLayoutParams(params);
                            holder.getView(R.id.tv_content).setVisibility(View.GONE);
                        }
                    };
                    dialog.setLayout(true);
                    dialog.setTitle(getString(R.string.select_pump));
                    dialog.setData(flowContent);
                    dialog.show();
                    // The listener is set after show(); the picked index is forwarded unchanged as
                    // "position".
                    dialog.setOnItem(position -> {
                        Intent intent = new Intent(mContext, X2sFlowCalibrationActivity.class);
                        intent.putExtra("position",position);
                        startActivity(intent);
                    });
                }
                break;
            case R.id.rl_guide:
                startActivity(new Intent(getActivity(), GuidePagesActivity.class).putExtra("guide", true));
                break;
            case R.id.rl_name:
                Intent intent = new Intent(getActivity(), SetNameActivity.class);
                intent.putExtra("f4Name", bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
                startActivity(intent);
                break;
            case R.id.rl_reset:
                // The network check happens before the dialog opens, so offline users get a
                // message instead of the confirmation.
                if (Utils.isNetwork(mContext)) {
                    if (dialog == null) {
                        dialog = new CommonDialog(mContext);
                    }
                    dialog.setTitle(getString(R.string.factory_settings_reset));
                    dialog.setContent(getString(R.string.all_set_factory));
                    dialog.setContentVis(View.VISIBLE);
                    dialog.setInputVis(View.GONE);
                    dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                    dialog.setOkText(getString(R.string.reset));
                    dialog.show();
                    // The cast picks which setOnCancelListener overload receives the lambda.
                    dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
                    // Confirming closes the dialog, shows a spinner and sends the "05" command.
                    // The spinner is dismissed only by that request's onFailure or by the header
                    // 0x50/0x05 branch of originalData, which also closes the page.
                    dialog.setOnClickListener(v12 -> {
                        dialog.dismiss();
                        showProgressDialog(mActivity, 0);
                        getFirmwareVersion("05");
                    });
                } else
                    Utils.show(getString(R.string.no_network));
                break;
            case R.id.rl_serial:
                startActivity(new Intent(getActivity(), DeviceSerialNumberActivity.class));
                break;
            case R.id.rl_set_time:
                startActivity(new Intent(getActivity(), SetTimesActivity.class));
                break;
            case R.id.rl_update:
                if (Utils.isNetwork(mActivity)) {
                    // Without a newer firmware the tap is ignored silently. The displayed update
                    // text becomes the version extra, and request code 101 is matched in
                    // onActivityResult.
                    if (isCheck)
                        startActivityForResult(new Intent(getActivity(), FirmwareUpdateContentActivity.class)
                                .putExtra("version", binding.tvUpdate.getText().toString()).putExtra("desc", desc), 101);
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            case R.id.rl_water:
                startActivity(new Intent(getActivity(), HydrationFuncActivity.class));
                break;
            case R.id.tv_remove:
                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v1 -> dialog.dismiss());
                // Unlike reset, the dialog stays open here; removeDevice dismisses it on either
                // outcome.
                dialog.setOnClickListener(v12 -> {
                    showProgressDialog(getActivity(), 0);
                    removeDevice();
                });
                break;
        }
    }

    @Override
    protected void originalData(OriginalData originalData) {
        // Each branch indexes into the body at fixed offsets, up to byte 20 for the flow frame, so
        // frames must be at least that long.
        byte[] bodyBytes = originalData.getBodyBytes();
        // Every frame's first body byte goes to the error-code handler before any branch runs.
        Utils.errorCode(bodyBytes[0]);
        // Header bytes 5 and 7 together choose the branch, and frames matching none are ignored
        // apart from the error check above.
        if (originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x10) {
            rmpLeft = Utils.getUnsigned32(bodyBytes[4], bodyBytes[5], bodyBytes[6], bodyBytes[7]);//转速
            rmpRight = Utils.getUnsigned32(bodyBytes[13], bodyBytes[14], bodyBytes[15], bodyBytes[16]);//转速
            flow1 = Utils.getUnsigned32(bodyBytes[8], bodyBytes[9], bodyBytes[10], bodyBytes[11]);//流量
            flow2 = Utils.getUnsigned32(bodyBytes[17], bodyBytes[18], bodyBytes[19], bodyBytes[20]);//流量
            // Only the flows are shown, each with two decimals via keep2 and a unit between the
            // two pumps.
            binding.tvSpeed.setText(String.format("%s %s %s %s %s %s", getString(R.string.x2s_left_pump), Utils.keep2(flow1),
                    "ml/min\t", getString(R.string.x2s_right_pump), Utils.keep2(flow2), "ml/min"));
            // After the flow frame the firmware command follows, so for non-X2SR devices the
            // firmware line appears only after a flow reply.
            getFirmwareVersion("04");
        } else if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x04) {
            // Each byte is written as a decimal, so body bytes 1, 2 and 7 at offsets 2 to 4 show
            // as "1.2.7".
            String firmware = bodyBytes[2] + "." + bodyBytes[3] + "." + bodyBytes[4];
            binding.tvFirmwareVersion.setText(String.format("%s %s", getString(R.string.firmware_version), firmware));
            if (bodyBytes.length > 14) {
                // Body bytes 11 to 14 are turned into hex text and parsed in base 16, so at most
                // eight hex digits fill a long.
                qrCode = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[11], bodyBytes[12], bodyBytes[13], bodyBytes[14]}), 16);
                binding.lineConn.setVisibility(View.VISIBLE);
            }
        } else if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x05) {
            Utils.errorCode(bodyBytes[0]);
            // The page closes here after the error code is shown. This branch also ends the
            // spinner started by the reset confirmation.
            dismissProgressDialog();
            mActivity.finish();
        }
    }

    private void getDeviceVersion() {
        // Asks the OTA service for the latest firmware file info for this device.
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request =new IoTRequestBuilder().setPath("living/ota/firmware/file/get").setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    // The IoT callback may arrive off the UI thread, so handling is posted to the
                    // main thread before touching views.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        try {
                            Object object = response.getData();
                            // An empty reply or data that is not a JSONObject leaves the update
                            // row unchanged.
                            if (object == null) {
                                return;
                            }
                            if (!(object instanceof JSONObject)) {
                                return;
                            }
                            JSONObject jsonObject = (JSONObject) object;
                            // getString throws when a key is missing, so the catch skips the rest.
                            // A reply without currentVersion therefore leaves isCheck false.
                            version = jsonObject.getString("firmwareVersion");
                            // Versions are compared part by part as numbers.
                            if (Utils.compareVersions(jsonObject.getString("currentVersion"), version) < 0) {
                                isCheck = true;
                                // The newer version is shown in red. Its text is what the update
                                // row later passes as the version extra.
                                binding.tvUpdate.setText(version);
                                binding.tvUpdate.setTextColor(getResources().getColor(R.color.color_FF5753));
                                desc = jsonObject.getString("desc");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }
            });
        }
    }

    private void getCurrentVersion() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            // Reads the device's cloud info; its firmwareVersion field fills the current-version
            // text.
            IoTRequest request =new IoTRequestBuilder().setPath("/thing/info/get").setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // A non-200 code shows the server message, the localized one when the app
                        // language starts with "zh". The code then still tries to read data.
                        if (response.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                                Utils.show(response.getLocalizedMsg());
                            else Utils.show(response.getMessage());
                        }
                        Object object = response.getData();
                        if (object == null) {
                            return;
                        }
                        if (!(object instanceof JSONObject)) {
                            return;
                        }
                        JSONObject jsonObject = (JSONObject) object;
                        // Without a firmwareVersion key the current-version text keeps its
                        // previous value.
                        if (jsonObject.has("firmwareVersion")) {
                            try {
                                binding.tvCurrentVersion.setText(getResources().getString(R.string.current_version) + jsonObject.getString("firmwareVersion"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Sends one device command as the PumpSerialNumber property. The command string comes from
     * Utils.sendData.
     */
    private void getFirmwareVersion(String key) {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            try {
                // "04" uses the three-argument form with 0. Any other key, such as "05" from
                // reset, uses the four-argument form with 1 and "00".
                if (key.equals("04"))
                    object.put("PumpSerialNumber", Utils.sendData("00", key, 0));
                else
                    object.put("PumpSerialNumber", Utils.sendData("00", key, 1, "00"));
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
            params.put("iotId", bean.getIotId());
            // The property map goes under "items". The device's answer comes back as a frame to
            // originalData and not in this response.
            params.put("items", object);
            IoTRequest request =new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                    // Only this failure path clears the spinner; a successful response leaves it
                    // to the 3 s delayed dismiss or to originalData.
                    ThreadPool.MainThreadHandler.getInstance().post(() -> dismissProgressDialog());
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // Success is silent; only a non-200 code shows a message, in the same
                        // language choice as the other requests.
                        if (response.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                                Utils.show(response.getLocalizedMsg());
                            else Utils.show(response.getMessage());
                        }
                    });
                }
            });
        }
    }

    private void update() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            List<String> listIot = new ArrayList<>();
            listIot.add(bean.getIotId());
            params.put("iotIds", listIot);
            IoTRequest request =new IoTRequestBuilder().setPath("living/ota/confirm").setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.0").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (response.getCode() != 200) {
                            dismissProgressDialog();
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                                Utils.show(response.getLocalizedMsg());
                            else Utils.show(response.getMessage());
                        } else {
                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    mActivity.finish();
                                }
                            };
                            handler.postDelayed(runnable, 15000);
                        }
                    });
                }
            });
        }
    }

    private void getFlow() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            // Builds the flow query: the command prefix from Utils.sendData followed by the hex
            // text of three fixed bytes.
            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
            try {
                object.put("PumpSerialNumber", Utils.sendData("08", "10", 3) + Utils.bytesToHexFun2(new byte[]{0x02, 0x00, 0x01}));
            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
            params.put("iotId", bean.getIotId());
            params.put("items", object);

            IoTRequest request =new IoTRequestBuilder().setPath("/thing/properties/set").setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    // Failures here only log, and a 200 response does nothing. The flows appear
                    // only once a device frame reaches originalData.
                    if (response.getCode() != 200) {
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                            Utils.show(response.getLocalizedMsg());
                        else Utils.show(response.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Unbinds the device from the account. The page closes on any response, including a non-200
     * code. On onFailure it closes the dialogs and shows a message, and the page stays open.
     */
    private void removeDevice() {
        if (bean != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            // Unbinds this device from the signed-in account by its iotId.
            IoTRequest request =new IoTRequestBuilder().setPath("/uc/unbindAccountAndDev").setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2").setAuthType("iotAuth").setParams(params).build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // dialog is the shared confirmation field, still open because the remove
                        // OK handler does not dismiss it.
                        dialog.dismiss();
                        dismissProgressDialog();
                        Utils.show(mContext.getString(R.string.no_network));
                    });
                }

                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (response.getCode() != 200) {
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh"))
                                Utils.show(response.getLocalizedMsg());
                            else Utils.show(response.getMessage());
                        }
                        // The dialog, spinner and host activity close regardless of the response
                        // code, once any message has been shown.
                        dialog.dismiss();
                        dismissProgressDialog();
                        mActivity.finish();
                    });
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the update screen's request code. The host closes only when isFinish is set.
        if (requestCode == 101 && isFinish) {
            mActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
