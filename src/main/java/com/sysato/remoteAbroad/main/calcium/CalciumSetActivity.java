/*
 * Drives a device settings screen for one device: it shows the name and a flow speed, asks the
 * device for its parameters, and offers calibration, renaming, firmware update, factory reset,
 * removal, a serial number page and a QR code page. Each resume runs initEvents, which calls
 * getData. getData reads the shared device info and then takes one of two paths. On the UDP path
 * it sends the parameter query straight to the device and listens for the reply. On the cloud path
 * it also fetches firmware versions over HTTPS and sends the same query through commParams.
 * Replies with command 0x04 or 0x05 arrive in originalData, which fills in the firmware version
 * and QR code or ends the screen after a reset.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.FragmentSetBinding;
import com.sysato.remoteAbroad.main.elf.EifCalibrationActivity;
import com.sysato.remoteAbroad.main.set.SetNameActivity;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateContentActivity;
import com.sysato.remoteAbroad.main.ui.QRCodeActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the UDP raw-data listener, so the device's replies to the commands sent here are
 * passed to originalData.
 */
public class CalciumSetActivity extends BaseActivity<FragmentSetBinding> implements UDPServer.OriginalDataListener{


    /**
     * Device info read from MyApplication on each getData call; the product key, nick name and
     * iotId used by every request come from here.
     */
    private DeviceInfoBean bean;
    private Context mContext;
    /**
     * Motor rpm, first taken from the "rpm" extra (0 if absent) and then replaced by calibration
     * results.
     */
    private float rpm;
    /**
     * Flow speed in ml/min as shown on screen; for ELF product keys it is derived from rpm,
     * otherwise it comes from the "speed" extra.
     */
    private float speed;
    /**
     * Set to true only by getDeviceVersion when the device is older than the offered firmware; the
     * update row does nothing until then.
     */
    private boolean isCheck;
    private String version;
    /**
     * Update description from the firmware query, passed on to the update screen.
     */
    private String desc;
    /**
     * One dialog instance shared by the remove and reset actions; each action sets its title, text
     * and both listeners again before showing it.
     */
    private CommonDialog dialog;
    private UDPServer udpServer;
    /**
     * Device QR value decoded from a parameter reply; it stays 0 until such a reply has been
     * parsed.
     */
    private long qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity under its simple class name with the base class's activity
        // tracking.
        addActivity(CalciumSetActivity.class.getSimpleName(), this);
        mContext = this;
        rpm = getIntent().getFloatExtra("rpm", 0);
        udpServer = UDPServer.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initEvents runs on every resume, not just once, so the listeners are set again and the
        // device data is fetched again each time the screen returns.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.settings));
        binding.ivDevice.setBackgroundResource(R.drawable.icon_fx_stp);

        binding.rlName.setOnClickListener(this);
        binding.rlUpdate.setOnClickListener(this);
        binding.rlSetTime.setOnClickListener(this);
        binding.rlFlow.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);
        binding.tvRemove.setOnClickListener(this);
        binding.tvTimeSet.setText(getString(R.string.tube_setting));
        binding.rlSerial.setOnClickListener(this);
        binding.lineConn.setOnClickListener(this);
        // The progress dialog is shown here and closed either by a reply in originalData or by the
        // delayed dismiss in getData.
        showProgressDialog(this, 0);
        getData();
    }

    private void getData(){
        bean = MyApplication.getInstance().getDeviceInfo();
        // The nick name is shown when set, and the device name otherwise; the same fallback is
        // used for the title field and for the rename screen.
        binding.tvNickName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());
        binding.tvDeviceName.setText(bean.getNickName() != null ? bean.getNickName() : bean.getDeviceName());

        if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)){
            // Example: rpm 100 and a flow ratio of 0.5 give speed 50, shown as ml/min.
            speed = rpm*MyApplication.getInstance().getFlowRatio();
        }else {
            speed = getIntent().getFloatExtra("speed", 0);
        }

        binding.tvSpeed.setText(getString(R.string.speed_)+Utils.keep2(speed)+"ml/min");
        binding.tvSpeed.setVisibility(View.VISIBLE);
        // Asks the base class to dismiss the progress dialog with a 3000 delay, so the dialog can
        // close even when no device reply comes back.
        dismissDelayDialog(3000);

        // isUdp is inherited from the base class and picks the transport: a direct UDP link to the
        // device or the cloud API.
        if (isUdp){
            // These views hide the cloud-only features, namely the current version, the update row
            // with its divider and device removal, because the UDP path never fetches versions or
            // unbinds.
            binding.tvCurrentVersion.setVisibility(View.GONE);
            binding.rlUpdate.setVisibility(View.GONE);
            binding.v1.setVisibility(View.GONE);
            binding.tvRemove.setVisibility(View.GONE);

            // Command "04" is the parameter query; its reply is recognised in originalData by
            // header byte 7 being 0x04.
            udpServer.btEncrypt(Utils.sendData("00","04",0));
            // The listener is registered after the query is sent; it still receives the reply as
            // long as registration finishes before the reply is handled.
            udpServer.setOriginalData(this);
        }else {
            registerListener();
            getCurrentVersion();
            getDeviceVersion();

            // Sends the same "04" query through the cloud, addressed by the device's iotId.
            commParams(Utils.sendData("00","04",0),bean.getIotId());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_flow:
                Intent intent1;
                // ELF product keys calibrate with EifCalibrationActivity, and all other keys use
                // CalciumFlowCalibrationActivity. Both get the current speed and rpm, and request
                // code 1 is handled in onActivityResult.
                if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)){
                    intent1 = new Intent(mContext, EifCalibrationActivity.class);
                }else {
                    intent1 = new Intent(mContext, CalciumFlowCalibrationActivity.class);
                }
                intent1.putExtra("speed",speed);
                intent1.putExtra("rpm",rpm);
                startActivityForResult(intent1,1);
                break;
            case R.id.rl_name:
                Intent intent3 = new Intent(mContext, SetNameActivity.class);
                intent3.putExtra("f4Name", bean.getNickName() != null ?bean.getNickName() : bean.getDeviceName());
                startActivity(intent3);
                break;
            case R.id.rl_update:
                if (Utils.isNetwork(mContext)){
                    // Nothing happens with a network but no newer firmware, because isCheck stays
                    // false until getDeviceVersion finds a higher version.
                    if (isCheck){
                        // The version passed on is the text in tvUpdate, which getDeviceVersion
                        // sets to the newer firmware version; request code 101 is handled in
                        // onActivityResult.
                        startActivityForResult((new Intent(this, FirmwareUpdateContentActivity.class))
                                        .putExtra("version", binding.tvUpdate.getText().toString())
                                        .putExtra("desc", desc),
                                101);
                    }
                }else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            case R.id.rl_set_time:
                startActivity(TubeSettingActivity.class);
                break;
            case R.id.tv_remove:
                // The shared dialog is created on first use; every field is set again here because
                // the reset action may have changed it.
                if (dialog == null)dialog = new CommonDialog(mContext);
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    dialog.dismiss();
                });
                dialog.setOnClickListener(v -> {
                    showProgressDialog(this, 0);
                    // removeDevice closes the dialog and the progress on both success and failure
                    // of the unbind request.
                    removeDevice();
                });
                break;
            case R.id.rl_reset:
                // The network is checked before the dialog opens, because the reset command is
                // sent through the cloud.
                if (!Utils.isNetwork(mContext)){
                    Utils.show(getString(R.string.no_network));
                    return;
                }
                if (dialog == null)dialog = new CommonDialog(mContext);
                dialog.setTitle(getString(R.string.factory_settings_reset));
                dialog.setContent(getString(R.string.all_set_factory));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.reset));
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) v -> {
                    dialog.dismiss();
                });
                dialog.setOnClickListener(v -> {
                    showProgressDialog(this, 0);
                    // Command "05" with one data byte "00" asks for a factory reset; the reply is
                    // handled in the 0x05 branch of originalData, which clears the activities.
                    commParams(Utils.sendData("00","05",1,"00"),bean.getIotId());
                });
                break;
            case R.id.rl_serial:
                startActivity(new Intent(this, DeviceSerialNumberActivity.class));
                break;
            case R.id.line_conn:
                startActivity((new Intent(this, QRCodeActivity.class))
                        .putExtra("qrCode", qrCode));
                break;
        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        //获取全部参数
        if (originalData.getHeadBytes()[5] == (byte) 0x50 && originalData.getHeadBytes()[7] == 0x04){
            // The reply can arrive off the main thread, so the view updates are posted to the UI
            // thread.
            runOnUiThread(()->{
                byte[] bodyBytes = originalData.getBodyBytes();
                // Body byte 0 is the device's status code and is handed to Utils.errorCode before
                // anything else is read.
                Utils.errorCode(bodyBytes[0]);
                // Java bytes are signed, so a version part above 127 converts to a negative int
                // here.
                int version1 = bodyBytes[2];
                int version2 = bodyBytes[3];
                int version3 = bodyBytes[4];
                // Example: body bytes 1, 2 and 3 at positions 2 to 4 give the version text 1.2.3.
                String v = version1+"."+version2+"."+version3;
                binding.tvFirmwareVersion.setText(getString(R.string.firmware_version)+ v);
                // QR code is carried in body bytes 11..14
                if (bodyBytes.length > 14 && !isUdp){
                    byte[] qr = new byte[4];
                    qr[0] = bodyBytes[11];
                    qr[1] = bodyBytes[12];
                    qr[2] = bodyBytes[13];
                    qr[3] = bodyBytes[14];
                    // The four bytes are turned into a hex string and parsed in base 16; a Long
                    // holds any 4-byte value without sign problems, e.g. hex 0001E240 gives
                    // 123456.
                    qrCode = Long.valueOf(Utils.bytesToHexFun2(qr),16);
                    // The QR code row is shown only after a value has been decoded.
                    binding.lineConn.setVisibility(View.VISIBLE);
                }
            });

            //恢复出厂
        }else if (originalData.getHeadBytes()[5] == (byte) 0x50 && originalData.getHeadBytes()[7] == 0x05){
            byte[] bodyBytes = originalData.getBodyBytes();
            // The reset branch runs on the calling thread, unlike the parameter branch above.
            Utils.errorCode(bodyBytes[0]);
            clearActivity();
        }
        // The progress dialog is dismissed after every reply that reaches this listener, whichever
        // command it answers.
        dismissProgressDialog();
    }

    // 设备当前版本
    private void getCurrentVersion(){
        // Requests the device's thing info over HTTPS and, if a firmwareVersion key is present,
        // shows it as the current version.
        if (bean != null){
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/info/get")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // A non-200 code shows the server message, localised for Chinese locales,
                        // but the data is still read below.
                        if (ioTResponse.getCode() != 200){
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")){
                                Utils.show(ioTResponse.getLocalizedMsg());
                            }else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        }
                        Object data = ioTResponse.getData();
                        if (data == null){
                            return;
                        }
                        if (!(data instanceof JSONObject)) {
                            return;
                        }
                        JSONObject jsonObject = (JSONObject) data;

                        if (jsonObject.has("firmwareVersion")){
                            try {
                                binding.tvCurrentVersion.setText(getResources().getString(R.string.current_version)+jsonObject.getString("firmwareVersion"));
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
     * Asks the OTA service for firmware data; a response with currentVersion lower than
     * firmwareVersion marks an update as available.
     */
    private void getDeviceVersion(){
        if (bean != null){
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("living/ota/firmware/file/get")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.0")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        try {
                            Object data = ioTResponse.getData();
                            if (data == null){
                                return;
                            }
                            if (!(data instanceof JSONObject)) {
                                return;
                            }
                            JSONObject jsonObject = (JSONObject) data;
                            // The offered version is stored even when no update is needed.
                            version = jsonObject.getString("firmwareVersion");

                            // An update is offered only when currentVersion is lower than
                            // firmwareVersion, compared part by part as numbers. A missing key
                            // throws JSONException, which is caught below and leaves isCheck false.
                            if (Utils.compareVersions(jsonObject.getString("currentVersion"), version) < 0){
                                isCheck = true;
                                binding.tvUpdate.setText(version);
                                binding.tvUpdate.setTextColor(getResources().getColor(R.color.color_FF5753));
                                // desc is read last, so a missing desc throws after isCheck and
                                // the label are already set, and leaves desc as it was.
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

    /**
     * Unbinds the device from the account through the cloud API; bean must have been loaded by
     * getData.
     */
    private void removeDevice(){
        if (bean != null){
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/uc/unbindAccountAndDev")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params)
                    .build();

            new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    // On failure the dialog and progress are closed, and the screen stays open
                    // with a no-network message.
                    Utils.I("onFailure");
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dialog.dismiss();
                        dismissProgressDialog();
                        Utils.show(getString(R.string.no_network));
                    });
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (ioTResponse.getCode() != 200){
                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")){
                                Utils.show(ioTResponse.getLocalizedMsg());
                            }else {
                                Utils.show(ioTResponse.getMessage());
                            }
                        }
                        // Whatever the response code, the dialog closes and clearActivity runs
                        // after any error message is shown.
                        dialog.dismiss();
                        dismissProgressDialog();
                        clearActivity();
                    });
                }
            });
        }
    }

    /**
     * Sends a property update whose items hold a groupName field. On success it closes the
     * progress and finishes; on a non-200 code it only shows the message and leaves the progress
     * dialog open.
     */
    private void setGroup(){
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            jsonObject.put("groupName","");
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        params.put("iotId",bean.getIotId());
        params.put("items",jsonObject);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200){
                        if (Utils.getCurrentLanguage(mContext).startsWith("zh")){
                            Utils.show(ioTResponse.getLocalizedMsg());
                        }else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    dismissProgressDialog();
                    finish();
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only calibration results, request 1 with result code 1, are applied; they are handled
        // after a 200 ms delay on a new Handler.
        if (requestCode == 1 && resultCode == 1){
            new Handler().postDelayed(()->{
                if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)){
                    // ratio defaults to 0 when the extra is missing, so for a positive speed
                    // speed/ratio is infinite and rpm is capped at 450.
                    float ratio = data.getFloatExtra("ratio", 0);
                    // rpm is capped at 450. For example, speed 100 with ratio 0.2 gives 500, so
                    // the label shows 90 and rpm becomes 450. With ratio 0.25 the result is 400,
                    // the speed stays 100 and rpm becomes 400.
                    if (speed/ratio > 450){
                        binding.tvSpeed.setText(getString(R.string.speed_)+Utils.keep2(450 * ratio) +"ml/min");
                        rpm = 450;
                    }else {
                        binding.tvSpeed.setText(getString(R.string.speed_)+Utils.keep2(speed) +"ml/min");
                        rpm = speed/ratio;
                    }
                }else {
                    // The returned speed is kept in the field and in the intent, so later
                    // resumes and calibrations use it.
                    speed = data.getFloatExtra("speed", 0);
                    getIntent().putExtra("speed", speed);
                    binding.tvSpeed.setText(getString(R.string.speed_)+Utils.keep2(speed)+"ml/min");
                    // For non-ELF keys the calibration screen returns both speed and rpm directly,
                    // so neither is derived here.
                    rpm = data.getFloatExtra("rpm", 0);
                }
            },200);
        }else if (requestCode == 101 && BaseFragment.isFinish){
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unChannel runs on every pause, and onResume goes through initEvents and getData again,
        // so each time the screen comes back the setup is done anew.
        unChannel();
    }

}
