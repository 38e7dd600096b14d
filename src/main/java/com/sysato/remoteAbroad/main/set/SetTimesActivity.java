/*
 * Shows the phone clock beside the device clock and lets the user push the phone time to the
 * device. initData starts two one-second loops: a CountDownTimer that refreshes sysTime from the
 * phone, and a Handler runnable that advances the last known device time in longTime. It then
 * requests the device time over UDP or the cloud channel, chosen by isUdp. Replies arrive in
 * originalData, which resets longTime from the device. A sync tap sends a set-time command; its
 * acknowledgement triggers a fresh time read, and that reply is compared with the phone time to
 * report success or failure.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivitySetTimesBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.udp.UDPServer;
import com.sysato.remoteAbroad.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SetTimesActivity extends BaseActivity<ActivitySetTimesBinding> implements UDPServer.OriginalDataListener {

    private Context mContext;
    private String sysTime = "";//系统时间
    private String strFormat = "yyyy.MM.dd HH:mm:ss";
    private long longTime = 0;
    private boolean syncTimeSuccess;

    private DeviceInfoBean deviceInfo;
    private CountDownTimer timer;
    private UDPServer udpServer;
    private SimpleDateFormat sdf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.time_setting));
        sdf = new SimpleDateFormat(strFormat);
        binding.tvSync.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        deviceInfo = MyApplication.getInstance().getDeviceInfo();
        showProgressDialog(this,0);
        dismissDelayDialog(30000);
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the timer ticks every
        // second until onDestroy cancels it; onFinish does nothing.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long l) {
                runOnUiThread(() -> {
                    sysTime = Utils.getTime();
                    // The Utils.getTime value is split at a space into date and time, and sysTime
                    // is later parsed with strFormat, so both steps rely on its format.
                    String[] date = sysTime.split(" ");
                    binding.tvDate.setText(date[0]);
                    binding.tvTime.setText(date[1]);
                });
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();

        // Starts the device clock display; until the first reply sets longTime, it counts up from
        // 0, the epoch.
        handler.postDelayed(runnable, 1000);

        if (isUdp){
            udpServer = UDPServer.getInstance();
            udpServer.btEncrypt(Utils.sendData("00", "02", 0));
            udpServer.setOriginalData(this);
        }else {
            registerListener();
            commParams(Utils.sendData("00", "02", 0), deviceInfo.getIotId());
        }
    }

    @Override
    public void originalData(OriginalData originalData) {
        // Time read reply: body bytes 2 to 7 hold year since 2000, month, day, hour, minute and
        // second, each zero-padded below 10. For example, bytes 5, 6 and 7 of 9, 5 and 30 show
        // 09:05:30.
        if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x02) {//获取时间
            runOnUiThread(() -> {
                byte[] bodyBytes = originalData.getBodyBytes();
                binding.tvFirmwareDate.setText((bodyBytes[2] + 2000) + "." + (bodyBytes[3] < 10 ? "0" + bodyBytes[3] : bodyBytes[3]) + "." + (bodyBytes[4] < 10 ? "0" + bodyBytes[4] : bodyBytes[4]));
                binding.tvFirmwareTime.setText((bodyBytes[5] < 10 ? "0" + bodyBytes[5] : bodyBytes[5]) + ":" + (bodyBytes[6] < 10 ? "0" + bodyBytes[6] : bodyBytes[6]) + ":" + (bodyBytes[7] < 10 ? "0" + bodyBytes[7] : bodyBytes[7]));
                SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
                try {
                    // The shown date and time are parsed back into longTime so the one-second
                    // runnable continues from the device value.
                    Date date = sdf.parse(binding.tvFirmwareDate.getText().toString() + " " + binding.tvFirmwareTime.getText().toString());
                    longTime = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (syncTimeSuccess) {//同步时间
                    syncTimeSuccess = false;
                    try {
                        Date date = sdf.parse(sysTime);
                        // Pending sync check: success when device and phone differ by under 10000
                        // ms, so 12:00:05 against 12:00:00 (5000 ms) passes. On success the
                        // display snaps to the phone time.
                        if (Math.abs(longTime - date.getTime()) < 10000) {
                            longTime = date.getTime();
                            Utils.show(getString(R.string.success));
                        } else {
                            Utils.show(getString(R.string.failed_sync_time));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x01 && originalData.getBodyBytes()[0] == 0x00) {
            if (isUdp) {
                udpServer.btEncrypt(Utils.sendData("00", "02", 0));
            } else {
                commParams(Utils.sendData("00", "02", 0), deviceInfo.getIotId());
            }
            syncTimeSuccess = true;
        }
        // Every reply, matched or not, passes 1000 to dismissDelayDialog.
        dismissDelayDialog(1000);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_sync) {
            // sysTime stays empty until the first timer tick; before that the no-network message
            // is shown and nothing is sent.
            if (!TextUtils.isEmpty(sysTime)) {
                showProgressDialog(this, 0);
                dismissDelayDialog(15000);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
                    Date date = sdf.parse(sysTime);
                    if (date != null) {
                        // The sent time is one second ahead of the displayed phone time, so
                        // 12:00:00 is sent as 12:00:01; the next tick overwrites sysTime again.
                        long timeMillis = date.getTime() + 1000;
                        sysTime = sdf.format(new Date(timeMillis));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (isUdp){
                    udpServer.btEncrypt(Utils.sendData("00", "01", 6) + Utils.getDateToHex(sysTime));
                }else {
                    commParams(Utils.sendData("00", "01", 6) + Utils.getDateToHex(sysTime), deviceInfo.getIotId());
                }
            } else {
                Utils.show(getString(R.string.no_network));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    private Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Rescheduling comes first so a failure while formatting does not stop the loop;
                // onDestroy removes the callback.
                handler.postDelayed(this, 1000);
                longTime += 1000;
                String[] date = sdf.format(longTime).split(" ");
                binding.tvFirmwareDate.setText(date[0]);
                binding.tvFirmwareTime.setText(date[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_times;
    }
}
