/*
 * Lets the user view and change the rated life of a device's pump tube and reset its usage
 * counter, over either a local UDP channel or the cloud IoT property API, depending on the
 * inherited isUdp flag. On open it sends a query for the device's product. With UDP the query goes
 * through UDPServer.btEncrypt and this activity is registered to receive replies in originalData;
 * otherwise getPumpUse posts it as the PumpSerialNumber property. Entering a life in hours, or
 * choosing reset, builds a set command in setPumpUseData that carries the life in seconds and a
 * clear flag. Reply packets update the life and usage labels on the UI thread, using the fields
 * setUsed and clear that the click handlers last wrote.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityTubeSettingBinding;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TubeSettingActivity extends BaseActivity<ActivityTubeSettingBinding> implements UDPServer.OriginalDataListener {

    private UDPServer udpServer;
    private DeviceInfoBean bean;
    private CommonDialog dialog;
    private CommonListDialog listDialog;
    /**
     * Flag sent with each set command and checked by the clear-reply branches. It is 0 after a
     * life is entered and 1 after reset is chosen, so only a reply that follows a reset zeroes the
     * usage label.
     */
    private int clear;
    /**
     * Tube life in seconds, taken from the latest query reply or from user input. It stays 0 until
     * one of those arrives; the reset handler relies on this, and it is the divisor in the 90%
     * check.
     */
    private long setUsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        udpServer = UDPServer.getInstance();
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.tube_setting));
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.rlTube.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);

        // isUdp comes from BaseActivity. The UDP path sends the query at once and registers for
        // replies, while the cloud path registers the inherited listener before getPumpUse posts
        // the query.
        if (isUdp) {
            udpServer.btEncrypt(getSendData());
            udpServer.setOriginalData(this);
        } else {
            registerListener();
            getPumpUse();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_tube:
                // The dialog is created once and reused, but its title, listeners and numeric mode
                // are set again on every tap.
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                }
                dialog.setTitle(getString(R.string.tube_life) + "(" + getString(R.string.eif_h) + ")");
                dialog.setOnInputClickListener();
                dialog.isNum(true);
                dialog.show();
                dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());
                dialog.setInputListener(s -> {
                    clear = 0;
                    if (isUdp) {
                        // The input is in hours and is sent in seconds: entering 2.5 gives 2.5 *
                        // 3600 = 9000. A non-numeric entry makes Float.valueOf throw before
                        // anything is sent.
                        udpServer.btEncrypt(setPumpUseData(Float.valueOf(s) * 3600, clear));
                    } else {
                        setPumpUse(Float.valueOf(s) * 3600, clear);
                    }
                    // setUsed and the life label are updated from the input right away, without
                    // waiting for any reply from the device.
                    setUsed = (long) (Float.parseFloat(s) * 3600);
                    binding.tvTubeLife.setText(Utils.timeBy(setUsed));
                    dialog.dismiss();
                });
                break;
            case R.id.rl_reset:
                if (listDialog == null) {
                    (listDialog = new CommonListDialog<CommonListModel>(this) {
                        @Override
                        public void getData(ViewHolder holder, Object o) {
                            TextView view = (TextView) holder.getView(R.id.tv_content);
                            CommonListModel commonListModel = (CommonListModel) o;
                            view.setText(commonListModel.str);
                            view.setTextColor(TubeSettingActivity.this.getResources().getColor(R.color.color_FF5753));
                        }
                    }).setTitle(getString(R.string.reseting));
                    List<CommonListModel> list = new ArrayList<>();
                    list.add(new CommonListModel(0, getString(R.string.eif_reset)));
                    listDialog.setData(list);
                }
                listDialog.show();
                listDialog.setOnItem(i -> {
                    // The reset resends the last life reported by the device or set here, so only
                    // the usage counter is cleared. Nothing is sent while no life is known yet.
                    if (setUsed == 0) {
                        return;
                    }
                    clear = 1;
                    if (isUdp) {
                        udpServer.btEncrypt(setPumpUseData(setUsed, clear));
                    } else {
                        setPumpUse(setUsed, clear);
                    }
                });
                break;
        }
    }

    /**
     * A P P 控 制
     *
     * @param originalData App接收数据
     */
    @Override
    public void originalData(OriginalData originalData) {
        // Header bytes 5 and 7 select the reply type. Three branches handle query replies and two
        // handle clear replies, one for each product command set. Any other packet only closes the
        // progress dialog at the end.
        if (originalData.getHeadBytes()[5] == 0x52 && originalData.getHeadBytes()[7] == 6) {//泵查询反馈
            // Views are changed inside runOnUiThread so the updates run on the main thread
            // whatever thread delivers the packet.
            runOnUiThread(() -> {
                byte[] data = originalData.getBodyBytes();
                if (data == null || data.length < 3) {
                    return;
                }
                // Byte 2 gives the record count, and each record is 12 bytes long: life at
                // i*12+4..7 and usage at i*12+8..11. With a 30-byte body, i=0 needs index 11 and
                // i=1 needs index 23, so both are read, but i=2 needs 35 and the loop stops. A
                // negative count byte reads no records. Each record overwrites setUsed and both
                // labels, so the last record read is what remains.
                int cycle = data[2];
                for (int i = 0; i < cycle && i * 12 + 11 < data.length; i++) {
                    byte[] bytes2 = new byte[4];//泵寿命
                    bytes2[0] = data[i * 12 + 4];
                    bytes2[1] = data[i * 12 + 5];
                    bytes2[2] = data[i * 12 + 6];
                    bytes2[3] = data[i * 12 + 7];
                    // The four bytes go through Utils.bytesToHexFun2 and are parsed as a base-16
                    // long. The result is passed to Utils.timeBy in the same way as the seconds
                    // value taken from user input.
                    setUsed = Long.valueOf(Utils.bytesToHexFun2(bytes2), 16);
                    binding.tvTubeLife.setText(Utils.timeBy(setUsed));

                    byte[] bytes3 = new byte[4];//使用时间
                    bytes3[0] = data[i * 12 + 8];
                    bytes3[1] = data[i * 12 + 9];
                    bytes3[2] = data[i * 12 + 10];
                    bytes3[3] = data[i * 12 + 11];
                    long used = Long.valueOf(Utils.bytesToHexFun2(bytes3), 16);
                    binding.tvTubeTime.setText(Utils.timeBy(used));
                    // Turns the bar red once usage passes 90% of life: with a life of 360000 s and
                    // usage of 330000 s, 330000/360000 ≈ 0.917 > 0.9. Multiplying by 1.0 forces
                    // double division. If setUsed is 0 and usage is above 0, the quotient is
                    // Infinity, which also turns the bar red. Nothing in this branch sets the
                    // colour back.
                    if (used > 0 && used * 1.0 / setUsed > 0.9) {
                        findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_FF5753));
                    }
                }
            });
        } else if (originalData.getHeadBytes()[5] == 0x52 && originalData.getHeadBytes()[7] == 5) {//泵清零反馈
            runOnUiThread(() -> {
                byte[] data = originalData.getBodyBytes();
                if (data == null || data.length < 1) {
                    return;
                }
                // The first body byte goes to Utils.errorCode. The labels are reset only when the
                // last command sent from this screen was a reset, and that also undoes the red
                // colour set by the 90% warning.
                Utils.errorCode(data[0]);
                if (clear == 1) {
                    binding.tvTubeTime.setText("0h");
                    findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_00AFFF));
                }
            });
        } else if (originalData.getHeadBytes()[5] == 0x55 && originalData.getHeadBytes()[7] == 7) {//泵查询反馈
            runOnUiThread(() -> {
                byte[] data = originalData.getBodyBytes();
                // Single-record layout: life at bytes 3..6 and usage at bytes 7..10, so the body
                // needs at least 11 bytes.
                if (data == null || data.length < 11) {
                    return;
                }
                byte[] bytes2 = new byte[4];//泵寿命
                bytes2[0] = data[3];
                bytes2[1] = data[4];
                bytes2[2] = data[5];
                bytes2[3] = data[6];
                setUsed = Long.valueOf(Utils.bytesToHexFun2(bytes2), 16);
                binding.tvTubeLife.setText(Utils.timeBy(setUsed));

                byte[] bytes3 = new byte[4];//使用时间
                bytes3[0] = data[7];
                bytes3[1] = data[8];
                bytes3[2] = data[9];
                bytes3[3] = data[10];
                long used = Long.valueOf(Utils.bytesToHexFun2(bytes3), 16);
                binding.tvTubeTime.setText(Utils.timeBy(used));
                if (used > 0 && used * 1.0 / setUsed > 0.9) {
                    findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_FF5753));
                }
            });
        } else if ((originalData.getHeadBytes()[5] == 0x55 || originalData.getHeadBytes()[5] == 0x56)
                && (originalData.getHeadBytes()[7] == 6 || originalData.getHeadBytes()[7] == 4)) {//泵清零反馈
            // Accepts four header combinations (0x55 or 0x56, with 6 or 4) and handles them the
            // same way as the 0x52/5 branch.
            runOnUiThread(() -> {
                byte[] data = originalData.getBodyBytes();
                if (data == null || data.length < 1) {
                    return;
                }
                Utils.errorCode(data[0]);
                if (clear == 1) {
                    binding.tvTubeTime.setText("0h");
                    findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_00AFFF));
                }
            });
        } else if (originalData.getHeadBytes()[5] == 0x56 && originalData.getHeadBytes()[7] == 3) {//泵查询反馈
            // Uses the same multi-record layout and bounds check as the 0x52/6 branch.
            runOnUiThread(() -> {
                byte[] data = originalData.getBodyBytes();
                if (data == null || data.length < 3) {
                    return;
                }
                int cycle = data[2];
                for (int i = 0; i < cycle && i * 12 + 11 < data.length; i++) {
                    byte[] bytes2 = new byte[4];//泵寿命
                    bytes2[0] = data[i * 12 + 4];
                    bytes2[1] = data[i * 12 + 5];
                    bytes2[2] = data[i * 12 + 6];
                    bytes2[3] = data[i * 12 + 7];
                    setUsed = Long.valueOf(Utils.bytesToHexFun2(bytes2), 16);
                    binding.tvTubeLife.setText(Utils.timeBy(setUsed));

                    byte[] bytes3 = new byte[4];//使用时间
                    bytes3[0] = data[i * 12 + 8];
                    bytes3[1] = data[i * 12 + 9];
                    bytes3[2] = data[i * 12 + 10];
                    bytes3[3] = data[i * 12 + 11];
                    long used = Long.valueOf(Utils.bytesToHexFun2(bytes3), 16);
                    binding.tvTubeTime.setText(Utils.timeBy(used));
                    if (used > 0 && used * 1.0 / setUsed > 0.9) {
                        findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_FF5753));
                    }
                }
            });
        }
        // Runs for every packet, matched or not, on the calling thread rather than inside
        // runOnUiThread. It is what closes the progress dialog left open after a successful cloud
        // request.
        dismissProgressDialog();
    }

    /**
     * Builds the query command for the device's product. The two ELF keys and the two X1PRO_T keys
     * each have their own codes; every other product gets the generic codes followed by one byte
     * holding the device index from MyApplication. The (byte) cast keeps only the low 8 bits, so
     * an index of 300 would be sent as 0x2C.
     */
    private String getSendData() {
        String apiCode;
        if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {//摇头花
            apiCode = Utils.sendData("05", "07", 1, "00");//泵设数据发送
        } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {//X1pro Tube
            apiCode = Utils.sendData("06", "03", 2, "01");//泵设数据发送
        } else {
            apiCode = Utils.sendData("02", "06", 2, "01") +
                    Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()});
        }
        return apiCode;
    }

    // 获取指令
    private void getPumpUse() {
        // This progress dialog stays open on a 200 response; it is closed by a failure, by a
        // non-200 code, or by the next call to originalData.
        showProgressDialog(this, 0);
        HashMap<String, Object> requestParams = new HashMap<>();
        JSONObject dataModelData = new JSONObject();
        try {
            // The query string is sent as the value of the PumpSerialNumber property through
            // /thing/properties/set, addressed to the device by its iotId.
            dataModelData.put("PumpSerialNumber", getSendData());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.put("iotId", bean.getIotId());
        requestParams.put("items", dataModelData);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestParams)   //设置属性参数
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Both callbacks post to the main thread before they touch dialogs or toasts.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getLocalizedMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                        // When the app language starts with zh, the localized message is shown;
                        // otherwise the plain message is shown.
                        if (Utils.getCurrentLanguage(TubeSettingActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    // 组装不同产品的串列号
    private String setPumpUseData(float life, int clear) {
        // Appends the life, encoded by Utils.intToBytes2, and one trailing byte for clear to the
        // product's command. Products other than ELF and X1PRO_T pass the device index as the last
        // argument of Utils.sendData, not appended after it as in getSendData.
        String code;
        if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {//摇头花
            code = Utils.sendData("05", "06", 6, "00") +
                    Utils.bytesToHexFun2(Utils.intToBytes2(life)) +
                    Utils.bytesToHexFun2(new byte[]{(byte) clear});//泵设置
        } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {//X1pro Tube
            code = Utils.sendData("06", "04", 6, "00") +
                    Utils.bytesToHexFun2(Utils.intToBytes2(life)) +
                    Utils.bytesToHexFun2(new byte[]{(byte) clear});//泵设置
        } else {
            code = Utils.sendData("02", "05", 6, Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()})) +
                    Utils.bytesToHexFun2(Utils.intToBytes2(life)) +
                    Utils.bytesToHexFun2(new byte[]{(byte) clear});//泵设置
        }
        return code;
    }

    // 设置指令
    private void setPumpUse(float life, int clear) {
        // Sends the same request as getPumpUse, but with the set command. On a non-200 reply it
        // closes the dialog with dismissDelayDialog(1000) instead of at once.
        showProgressDialog(this, 0);
        HashMap<String, Object> requestParams = new HashMap<>();
        JSONObject dataModelData = new JSONObject();
        try {
            dataModelData.put("PumpSerialNumber", setPumpUseData(life, clear));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestParams.put("iotId", bean.getIotId());
        requestParams.put("items", dataModelData);
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestParams)   //设置属性参数
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.getLocalizedMessage());
                });
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissDelayDialog(1000);
                        if (Utils.getCurrentLanguage(TubeSettingActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unChannel is inherited from BaseActivity and is called every time the activity pauses.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tube_setting;
    }
}
