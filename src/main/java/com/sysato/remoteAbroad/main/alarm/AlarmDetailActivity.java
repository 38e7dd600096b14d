/*
 * Shows the details of one alarm message, passed in the intent under "model". It marks that
 * message as read on the server and checks whether the alarm's device is offline. It then chooses
 * labels, detail text and a device query by product key or by title, and parses the alarm value
 * out of the message body. Device replies arrive later in originalData, which matches header bytes
 * 5 and 7 to fill the value rows and then closes the progress dialog. A progress dialog opened in
 * initEvents is also closed after 3000 ms by dismissDelayDialog, and onPause calls unChannel.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityAlarmDetailBinding;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.sysato.remoteAbroad.model.ProductKey.*;
import static com.sysato.remoteAbroad.util.Utils.*;

/**
 * 告警详情页
 */
public class AlarmDetailActivity extends BaseActivity<ActivityAlarmDetailBinding> {
    /**
     * Read only for the temperature unit, which is passed to tempConversion and getSymbol whenever
     * a temperature is shown.
     */
    private PreferenceUtils preFerence;
    /**
     * Set once in initEvents. originalData reads it again to compare the title when an x2sr level
     * reply arrives.
     */
    private AlarmModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents runs after the base setup in super.onCreate. It is the only place that calls
        // registerListener, so a page resumed after onPause does not register again.
        initEvents();
    }

    @Override
    protected void initEvents() {
        model = (AlarmModel) getIntent().getSerializableExtra("model");
        preFerence = PreferenceUtils.getInstance(this);
        // The dialog is closed after 3000 ms even if no device reply ever comes. A reply that
        // reaches the end of originalData closes it sooner.
        showProgressDialog(this, 0);
        // Called before any commParams request below is sent.
        registerListener();
        dismissDelayDialog(3000);

        // Shows the offline banner in two cases: the alarm's device is in the cached list with a
        // status other than 1, or it is missing from the list. For list [A status 1, B status 3]
        // and alarm device B, the loop collects A and B, matches B and breaks with the banner
        // shown. For alarm device C, it collects A and B, and the contains check shows the banner.
        // A null list leaves the banner at its layout default.
        if (MyApplication.getInstance().getDeviceInfoBeanList() != null) {
            List<String> deviceInfoBean = new ArrayList<>();
            for (DeviceInfoBean bean : MyApplication.getInstance().getDeviceInfoBeanList()) {
                deviceInfoBean.add(bean.getIotId());
                if (bean.getIotId().equals(model.getIotId()) && bean.getStatus() != 1) {
                    binding.lineOffline.setVisibility(View.VISIBLE);
                    break;
                }
            }
            // After a break the id list is incomplete, but it already holds the matched id, so
            // this check cannot hide the banner again.
            if (!deviceInfoBean.contains(model.getIotId())) {
                binding.lineOffline.setVisibility(View.VISIBLE);
            }
        }

        if (model != null) {
            // The read-marking request runs asynchronously, and nothing on this page waits for its
            // result.
            modifyMsg(model.getId());
            //瓶子容积报警
            if (model.getProductKey() != null && (model.getProductKey().equals(X1.key) || model.getProductKey().equals(CHINA_X1.key)
                    || model.getProductKey().equals(X1_PRO_MOULD.key) || model.getProductKey().equals(CHINA_X1_PRO_MOULD.key) || model.getProductKey().equals(DDP1_PRO.key)  || model.getProductKey().equals(DRIPPING.key)|| model.getProductKey().equals(CHINA_DRIPPING.key)
                    || model.getProductKey().equals(X1S.key) || model.getProductKey().equals(CHINA_X1S.key))) {
                binding.title.setTitle(model.getTitle());
                binding.tvAlert.setText(getString(R.string.alert_value));
                binding.tvTitle1.setText(getString(R.string.current_volume));
                binding.tvTitle2.setText(getString(R.string.total_volume));
                binding.lineAlarm3.setVisibility(View.GONE);
                binding.tvDetailContent.setText(getString(R.string.bottle_empty_content));
                // In every sendData call here, the third argument matches the number of payload
                // bytes: 1 for "00", 2 for "01" plus one appended byte, 0 for none. The volumes
                // are filled in when originalData gets a frame with header bytes 0x51 and 0x01.
                commParams(sendData("01", "01", 1, "00"), model.getIotId());
            } else if (model.getTitle().equals(getString(R.string.liquid_level_alarm))) { //液位报警
                binding.title.setTitle(getString(R.string.liquid_level_alarm));
                binding.tvAlert.setText(getString(R.string.status));
                binding.tvDetailContent.setText(getString(R.string.liquid_level_alarm_content));
                binding.lineAlarm1.setVisibility(View.GONE);
                binding.lineAlarm2.setVisibility(View.GONE);
                binding.lineAlarm3.setVisibility(View.GONE);
            } else if (model.getProductKey() != null && (model.getProductKey().equals(CHINA_CALCIUM.key) || model.getProductKey().equals(CALCIUM.key) || model.getProductKey().equals(ELF.key)
                    || model.getProductKey().equals(CHINA_ELF.key))) {
                //长时间未换管
                binding.title.setTitle(model.getTitle());
                binding.tvAlert.setText(getString(R.string.alert_value));
                binding.tvDetailContent.setText(getString(R.string.no_tube_time_content));
                binding.tvTitle1.setText(getString(R.string.current_life));
                binding.tvTitle2.setText(getString(R.string.tube_life));
                binding.lineAlarm3.setVisibility(View.GONE);
                // ELF variants get a one-byte payload. Calcium variants get "01" followed by one
                // zero byte converted to hex, hence the length of 2. Either reply fills current
                // life and tube life through the 0x55/0x07 or 0x52/0x06 branch of originalData.
                if (model.getProductKey().equals(ELF.key) || model.getProductKey().equals(CHINA_ELF.key)) {
                    String data = sendData("05", "07", 1, "00");
                    commParams(data, model.getIotId());
                } else {
                    byte[] bytes = new byte[1];
                    bytes[0] = 0x00;
                    String data = sendData("02", "06", 2, "01") + bytesToHexFun2(bytes);
                    commParams(data, model.getIotId());
                }
            } else if (model.getTitle().equals(getString(R.string.excessive_temperature))) {
                // Over-temperature is matched by title and sends no query, so the value rows keep
                // whatever the layout shows.
                binding.title.setTitle(getString(R.string.excessive_temperature));
                binding.tvAlert.setText(getString(R.string.alert_value));
                binding.tvDetailContent.setText(getString(R.string.excessive_temperature_content));
            } else if (model.getProductKey() != null && (model.getProductKey().equals(X2S.key) || model.getProductKey().equals(CHINA_X2S.key)||
                    model.getProductKey().equals(X2SR.key) || model.getProductKey().equals(CHINA_X2SR.key))) {
                binding.title.setTitle(model.getTitle());
                binding.tvAlert.setText(getString(R.string.status));
                binding.tvDetailContent.setText(model.getBody());
                // Only the low-water and waste-water titles query the device. Their rows show
                // "--/--" until a 0x58/0x01 reply arrives. Any other X2S or X2SR title hides all
                // value rows.
                if (model.getTitle().equals(getString(R.string.x2sr_low_water_alarm)) ||
                        model.getTitle().equals(getString(R.string.x2sr_waste_water_alarm))){
                    binding.lineAlarm3.setVisibility(View.GONE);
                    binding.tvDetailContent.setText(model.getBody());
                    binding.tvTitle1.setText(getString(R.string.real_value));
                    binding.tvTitleValue1.setText("--/--");
                    binding.tvTitle2.setText(getString(R.string.cylinder_volume));
                    binding.tvTitleValue2.setText("--/--");
                    commParams(sendData("08", "01", 0), model.getIotId());
                }else {
                    binding.lineAlarm1.setVisibility(View.GONE);
                    binding.lineAlarm2.setVisibility(View.GONE);
                    binding.lineAlarm3.setVisibility(View.GONE);
                }
            } else if (model.getProductKey() != null && (model.getProductKey().equals(X4_PRO.key) || model.getProductKey().equals(CHINA_X4_PRO.key) || model.getProductKey().equals(X4_S.key) ||
                    model.getProductKey().equals(CHINA_X4_S.key) || model.getProductKey().equals(X5_S.key) || model.getProductKey().equals(CHINA_X5_S.key) ||
                    model.getProductKey().equals(X5_PRO.key) || model.getProductKey().equals(CHINA_X5_PRO.key) || model.getProductKey().equals(DDP4_PRO.key) ||
                    model.getProductKey().equals(DDP4.key) || model.getProductKey().equals(F4_PRO.key) ||
                    model.getProductKey().equals(CHINA_F4_PRO.key))) {
                binding.title.setTitle(model.getTitle());
                binding.tvAlert.setText(getString(R.string.alert_value));
                // A title that contains neither the localized bottle word nor "Bottle" is treated
                // as a sensor temperature alarm with current, high and low rows. The reply comes
                // back as header 0x54/0x02.
                if (!model.getTitle().contains(getString(R.string.bottle)) && !model.getTitle().contains("Bottle")) {
                    binding.tvTitle1.setText(getString(R.string.current_value));
                    binding.tvTitle2.setText(getString(R.string.high_threshold));
                    binding.tvTitle3.setText(getString(R.string.low_threshold));
                    binding.tvDetailContent.setText(getString(R.string.sensor_alarm));
                    String data = sendData("04", "02", 1, "00");
                    commParams(data, model.getIotId());
                } else {
                    binding.tvTitle1.setText(getString(R.string.current_volume));
                    binding.tvTitleValue1.setText("--/--");
                    binding.tvTitle2.setText(getString(R.string.total_volume));
                    binding.tvTitleValue2.setText("--/--");
                    binding.lineAlarm3.setVisibility(View.GONE);
                    // The bottle index sent to the device is zero-based. Under process
                    // "com.sysato.remote", the first character of the title is the one-based
                    // number, so a leading '2' gives 1. Otherwise the second space-separated word
                    // is used, so "Bottle 3 empty" gives 2 and the payload "02". A one-word title
                    // leaves the index at 0.
                    int num = 0;
                    //瓶子序号从0开始
                    if (getAppProcessName(this).equals("com.sysato.remote")) {
                        num = Integer.parseInt(model.getTitle().substring(0, 1)) - 1;
                    } else if (model.getTitle().split(" ").length > 1) {
                        num = Integer.parseInt(model.getTitle().split(" ")[1]) - 1;
                    }
                    binding.tvDetailContent.setText(getString(R.string.bottle_empty_content));
                    String data = sendData("01", "01", 1, "0" + num);
                    commParams(data, model.getIotId());
                }
            }
            if (model.getProductKey() != null && (model.getProductKey().equals(X2S.key) || model.getProductKey().equals(CHINA_X2S.key)
                    || model.getProductKey().equals(X2SR.key) || model.getProductKey().equals(CHINA_X2SR.key))) {
                // A limit of -1 keeps trailing empty parts. "... 250ml" therefore splits into two
                // parts even though nothing follows "ml". The last word before the first "ml" is
                // shown through keep2, and a body without "ml" shows the x2s_alert text. A
                // non-numeric word leaves tvValue unchanged.
                String[] split = model.getBody().split("ml", -1);
                if (split.length > 1) {
                    String[] split1 = split[0].split(" ");
                    if (isNumeric(split1[split1.length - 1]))
                        binding.tvValue.setText(keep2(Float.parseFloat(split1[split1.length - 1])) + "ml");
                } else {
                    binding.tvValue.setText(getString(R.string.x2s_alert));
                }
            } else if (model.getProductKey() != null && (model.getProductKey().equals(X4_PRO.key) || model.getProductKey().equals(CHINA_X4_PRO.key)
                    || model.getProductKey().equals(X4_S.key) || model.getProductKey().equals(CHINA_X4_S.key) ||
                    model.getProductKey().equals(X5_S.key) || model.getProductKey().equals(CHINA_X5_S.key) ||
                    model.getProductKey().equals(X5_PRO.key) || model.getProductKey().equals(CHINA_X5_PRO.key))) {
                // X4 and X5 bottle alarms follow the same "ml" rule but fall back to "0.0ml".
                // Their temperature alarms split on "℃" instead and convert the last number to the
                // saved unit. For example, "... 30.5℃" converts 30.5 and appends that unit's
                // symbol.
                if (model.getTitle().contains(getString(R.string.bottle)) || model.getTitle().contains("Bottle")) {
                    String[] split = model.getBody().split("ml", -1);
                    if (split.length > 1) {
                        String[] split1 = split[0].split(" ");
                        if (isNumeric(split1[split1.length - 1]))
                            binding.tvValue.setText(keep2(Float.parseFloat(split1[split1.length - 1])) + "ml");
                    } else {
                        binding.tvValue.setText("0.0ml");
                    }
                } else {
                    String[] split = model.getBody().split("℃", -1);
                    if (split.length > 1) {
                        String[] split1 = split[0].split(" ");
                        if (isNumeric(split1[split1.length - 1])) {
                            binding.tvValue.setText(keep2(tempConversion(preFerence.getTemp(), Float.parseFloat(split1[split1.length - 1])))
                                    + getSymbol(preFerence.getTemp()));
                        }
                    } else {
                        binding.tvValue.setText("0.0℃");
                    }
                }
            } else {
                // Without a limit, trailing empty parts are dropped. "level 250ml" gives "level
                // 250", and the raw word "250" is shown with no unit. This test counts words
                // rather than looking for "ml": a two-word body with no "ml", such as "Alarm
                // triggered", shows "triggered". Only a single-word body shows x2s_normal.
                String[] split = model.getBody().split("ml");
                String[] split1 = split[0].split(" ");
                if (split1.length > 1) {
                    binding.tvValue.setText(split1[split1.length - 1]);
                } else {
                    binding.tvValue.setText(getString(R.string.x2s_normal));
                }
            }
            // A nickname takes priority. Otherwise a fixed model name is chosen by product key,
            // and a key not listed leaves tvFrom as it was. Calling key.equals(productKey) with
            // the constant first is false for a null key, so the branches without a null check do
            // not throw.
            if (model.getNickName() != null)
                binding.tvFrom.setText(getString(R.string.from) + "\"" + model.getNickName() + "\"");
            else {
                if (model.getProductKey() != null && ((X1.key.equals(model.getProductKey()) || CHINA_X1.key.equals(model.getProductKey()) || X1_PRO_MOULD.key.equals(model.getProductKey()) || CHINA_X1_PRO_MOULD.key.equals(model.getProductKey())) || DDP1_PRO.key.equals(model.getProductKey())))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X1 PRO\"");
                else if (model.getProductKey() != null && (F4_PRO.key.equals(model.getProductKey()) || CHINA_F4_PRO.key.equals(model.getProductKey())))
                    binding.tvFrom.setText(getString(R.string.from) + "\"F4 PRO\"");
                else if (DDP4_PRO.key.equals(model.getProductKey()))
                    binding.tvFrom.setText(getString(R.string.from) + "\"DDP4 PRO\"");
                else if (DDP4.key.equals(model.getProductKey()))
                    binding.tvFrom.setText(getString(R.string.from) + "\"DDP4\"");
                else if ((model.getProductKey() != null && CALCIUM.key.equals(model.getProductKey())) || CHINA_CALCIUM.key.equals(model.getProductKey()))
                    binding.tvFrom.setText(getString(R.string.from) + "\"FX-STP\"");
                else if (model.getProductKey() != null && ((X2S.key.equals(model.getProductKey())) || (CHINA_X2S.key.equals(model.getProductKey()))))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X2S\"");
                else if (model.getProductKey() != null && ((X4_PRO.key.equals(model.getProductKey())) || CHINA_X4_PRO.key.equals(model.getProductKey())))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X4 PRO\"");
                else if (model.getProductKey() != null && (model.getProductKey().equals(X4_S.key) || model.getProductKey().equals(CHINA_X4_S.key)))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X4 S\"");
                else if (model.getProductKey() != null && (model.getProductKey().equals(X5_S.key) || model.getProductKey().equals(CHINA_X5_S.key)))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X5 S\"");
                else if (model.getProductKey() != null && (model.getProductKey().equals(X5_PRO.key) || model.getProductKey().equals(CHINA_X5_PRO.key)))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X5 PRO\"");
                else if (model.getProductKey() != null && (model.getProductKey().equals(X2SR.key) || model.getProductKey().equals(CHINA_X2SR.key)))
                    binding.tvFrom.setText(getString(R.string.from) + "\"X2SR\"");
                else if (model.getProductKey() != null && (X1S.key.equals(model.getProductKey()) || CHINA_X1S.key.equals(model.getProductKey())))
                    binding.tvFrom.setText(getString(R.string.from) + "\"A1\"");
            }
            // stampToDate is expected to return a date and a time separated by one space. When the
            // date part equals getDate(), the row shows the today label followed by the time only.
            // Otherwise it shows the full formatted stamp.
            String stampToDate = stampToDate(model.getCreateTime());
            String[] split = stampToDate.split(" ");
            if (split[0].equals(getDate())) {
                binding.tvDay.setText(getString(R.string.alarm_today) + " " + split[1]);
            } else {
                binding.tvDay.setText(stampToDate(model.getCreateTime()));
            }
        }
    }

    /**
     * Sends a requestDTO of type MESSAGE with this id and isRead 1 to the message-record modify
     * path, over HTTPS with iotAuth.
     */
    private void modifyMsg(String id) { //告警信息标记为已读
        Map<String, Object> params = new HashMap<>();

        // If building the JSON throws, the stack trace is printed and the request is still sent,
        // but without requestDTO.
        try {
            JSONObject object = new JSONObject();
            object.put("type", "MESSAGE");
            object.put("id", id);
            object.put("isRead", 1);
            params.put("requestDTO", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        IoTRequest request = new IoTRequestBuilder().setPath("/message/center/record/modify")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6")
                .setAuthType("iotAuth")
                .setParams(params).build();

        // A failure is only logged, and the page shows nothing to the user either way.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (ioTResponse.getCode() == 200) {

                } else {

                }
            }
        });
    }

    @Override
    protected void originalData(OriginalData data) {
        // Byte 2 of the body is the record count. Records are 12 bytes long and start at offset 4:
        // in each record, the first four bytes are tube life and the next four are current life.
        // For record 1, tube life is bytes 16 to 19 and current life bytes 20 to 23. Every record
        // overwrites the same two views, so the last record is the one shown.
        if (data.getHeadBytes()[5] == 0x52 && data.getHeadBytes()[7] == 0x06) { //管子寿命数据上报
            byte[] bodyBytes = data.getBodyBytes();
            // A body shorter than 12 bytes returns before dismissProgressDialog, so only the
            // delayed dismiss closes the dialog.
            if (bodyBytes.length < 12) {
                return;
            } else {
                byte b = bodyBytes[2];
                // The count is a signed byte. A value above 127 reads as negative, and the loop
                // then does not run.
                for (int i = 0; i < b; i++) {
                    byte[] tubeLifeBytes = new byte[4];
                    tubeLifeBytes[0] = bodyBytes[4 + 12 * i];
                    tubeLifeBytes[1] = bodyBytes[5 + 12 * i];
                    tubeLifeBytes[2] = bodyBytes[6 + 12 * i];
                    tubeLifeBytes[3] = bodyBytes[7 + 12 * i];
                    // The four bytes, most significant first, are turned into hex text and parsed
                    // in base 16 as an unsigned value that fits in a long. For example, 00 00 0E
                    // 10 gives 3600, which timeBy then formats.
                    long aLong = Long.valueOf(bytesToHexFun2(tubeLifeBytes), 16);
                    binding.tvTitleValue2.setText(timeBy(aLong));

                    byte[] currentLifeBytes = new byte[4];
                    currentLifeBytes[0] = bodyBytes[8 + 12 * i];
                    currentLifeBytes[1] = bodyBytes[9 + 12 * i];
                    currentLifeBytes[2] = bodyBytes[10 + 12 * i];
                    currentLifeBytes[3] = bodyBytes[11 + 12 * i];
                    long aLong1 = Long.valueOf(bytesToHexFun2(currentLifeBytes), 16);
                    binding.tvTitleValue1.setText(timeBy(aLong1));
                }
            }
        } else if (data.getHeadBytes()[5] == 0x51 && data.getHeadBytes()[7] == 0x01) { //容积报警
            byte[] bytes = data.getBodyBytes();
            // Byte 0 goes to errorCode. The total volume is read from bytes 17 to 20 and the
            // current volume from bytes 21 to 24.
            errorCode(bytes[0]);
            // The keep2 text is parsed back to a float before "ml" is appended, so the shown text
            // follows Float.toString. A keep2 result of 250.50 would show as 250.5ml.
            final float v0 = Float.parseFloat(keep2(getUnsigned32(bytes[17], bytes[18], bytes[19], bytes[20])));
            binding.tvTitleValue2.setText(v0 + "ml"); // 单位ml
            float v1 = Float.parseFloat(keep2(getUnsigned32(bytes[21], bytes[22], bytes[23], bytes[24])));
            binding.tvTitleValue1.setText(v1 + "ml");
        } else if (data.getHeadBytes()[5] == 0x54 && data.getHeadBytes()[7] == 0x02) { //温度报警
            final byte[] bytes = data.getBodyBytes();
            // Current value comes from bytes 15 to 18, high threshold from bytes 7 to 10 and low
            // threshold from bytes 11 to 14. Each is converted to the saved unit and given its
            // symbol.
            binding.tvTitleValue1.setText(keep2(tempConversion(preFerence.getTemp(), getUnsigned32(bytes[15], bytes[16], bytes[17], bytes[18])))
                    + getSymbol(preFerence.getTemp())); //当前值
            binding.tvTitleValue2.setText(keep2(tempConversion(preFerence.getTemp(), getUnsigned32(bytes[7], bytes[8], bytes[9], bytes[10])))
                    + getSymbol(preFerence.getTemp())); //高阈值
            binding.tvTitleValue3.setText(keep2(tempConversion(preFerence.getTemp(), getUnsigned32(bytes[11], bytes[12], bytes[13], bytes[14])))
                    + getSymbol(preFerence.getTemp())); //低阈值
        } else if (data.getHeadBytes()[5] == 0x55 && data.getHeadBytes()[7] == 0x07) {// 长时间未换管报警
            // Same field layout as one tube-life record but without the record header: tube life
            // is bytes 3 to 6 and current life bytes 7 to 10. No length check is made here.
            final byte[] bytes = data.getBodyBytes();

            byte[] tubeLifeBytes = new byte[4];
            tubeLifeBytes[0] = bytes[3];
            tubeLifeBytes[1] = bytes[4];
            tubeLifeBytes[2] = bytes[5];
            tubeLifeBytes[3] = bytes[6];
            long aLong = Long.valueOf(bytesToHexFun2(tubeLifeBytes), 16);
            binding.tvTitleValue2.setText(timeBy(aLong));

            byte[] currentLifeBytes = new byte[4];
            currentLifeBytes[0] = bytes[7];
            currentLifeBytes[1] = bytes[8];
            currentLifeBytes[2] = bytes[9];
            currentLifeBytes[3] = bytes[10];
            long aLong1 = Long.valueOf(bytesToHexFun2(currentLifeBytes), 16);
            binding.tvTitleValue1.setText(timeBy(aLong1));
        } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x01) { //x2sr液位报警
            byte[] bodyBytes = data.getBodyBytes();
            // Bytes up to index 26 are read below, so at least 27 bytes (0x1B) are required.
            // Anything shorter returns without closing the dialog.
            if (bodyBytes.length < 27) {//返回data长度不满足0x001B字节
                return;
            } else {
                // The alarm title chooses which pair of fields is shown. Low water uses bytes 10
                // to 13 and 14 to 17, and waste water uses bytes 19 to 22 and 23 to 26. Each raw
                // value is divided by 1000, so 1500 becomes 1.5. The second field goes to the
                // real-value row and the first to the cylinder-volume row.
                if (model.getTitle().equals(getString(R.string.x2sr_low_water_alarm))){
                    float waterAlarmValue =  getUnsigned32(bodyBytes[10], bodyBytes[11], bodyBytes[12], bodyBytes[13]) / 1000F;
                    float waterValue = getUnsigned32(bodyBytes[14], bodyBytes[15], bodyBytes[16], bodyBytes[17]) / 1000F;
                    binding.tvTitleValue1.setText(keep2(waterValue));
                    binding.tvTitleValue2.setText(keep2(waterAlarmValue));
                }else if (model.getTitle().equals(getString(R.string.x2sr_waste_water_alarm))){
                    float waterAlarmValue = getUnsigned32(bodyBytes[19], bodyBytes[20], bodyBytes[21], bodyBytes[22]) / 1000F;
                    float waterValue = getUnsigned32(bodyBytes[23], bodyBytes[24], bodyBytes[25], bodyBytes[26]) / 1000F;
                    binding.tvTitleValue1.setText(keep2(waterValue));
                    binding.tvTitleValue2.setText(keep2(waterAlarmValue));
                }
            }
        }


        // Runs for every frame that does not return early, including frames that match no branch.
        dismissProgressDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called on every pause, while registration happens only once per onCreate.
        unChannel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_detail;
    }
}
