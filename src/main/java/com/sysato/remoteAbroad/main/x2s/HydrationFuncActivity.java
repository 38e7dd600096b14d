/*
 * Shows and controls a device's water-refill feature over a command channel, switching between a
 * refill-pump panel and an evaporation panel. Each request goes out through commParams with a
 * payload from Utils.sendData and the device's iotId. Replies arrive in originalData, which
 * dispatches on the reply header, updates the views and cached sensor values, and sometimes sends
 * the next request. Startup sends "2d"; its reply picks a mode and leads to "2c" then "23", or
 * straight to "2f". onClick later reads the cached sensor and pump values to build status popups.
 */
package com.sysato.remoteAbroad.main.x2s;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.adapter.HydrationFuncAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityHydrationFuncBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the TextWatcher for the evaporation field and, through BaseActivity, as the click
 * listener for the sensor and pump icons and the mode selector.
 */
public class HydrationFuncActivity extends BaseActivity<ActivityHydrationFuncBinding> implements TextWatcher {

    /**
     * Adapter for the two mode entries; created once in initListPopupWindow around the same list
     * object that initEvents fills.
     */
    private HydrationFuncAdapter mAdapter;
    /**
     * Created lazily on the first call to initListPopupWindow and reused for every later showing.
     */
    private ListPopupWindow listPopupWindow = null;
    /**
     * Mode labels in index order: 0 is refill pump and 1 is evaporation. The index a user taps is
     * sent as the mode byte.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Device record taken from the application; its iotId addresses every command sent from here.
     */
    private DeviceInfoBean bean;
    /**
     * Last switch state chosen or reported. The reply to "24" copies it into
     * MyApplication.checkSwitch.
     */
    private boolean isCheck;
    /**
     * Raw codes from the last "23" reply, kept so onClick can describe each sensor and the pump in
     * a popup.
     */
    private int pumpStatus, overflowSensor, hydrationSensor;
    /**
     * Holds the inverse of the reported switch byte: 0 becomes 1, 1 becomes 0, and any other value
     * becomes 1.
     */
    private int hydrationSwitch;
    /**
     * Built in a field initializer, so it is bound to the thread creating the activity. The
     * refresh worker thread posts message 1 here so the query and the view call run on that
     * thread.
     */
    private Handler mHandler = new Handler(message -> {
        if (message.what == 1) {
            // Re-queries the device with "23" and stops the pull-to-refresh spinner. The view only
            // updates when originalData handles the reply.
            commParams(Utils.sendData("08", "23", 0), bean.getIotId());
            if (binding.refresh != null) {
                binding.refresh.setRefreshing(false);
            }
        }
        return false;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has returned, so the base class setup comes first.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.tvTitle.setText(getString(R.string.x2s_refill_pump));
        bean = MyApplication.getInstance().getDeviceInfo();
        initListPopupWindow();
        // The preference becomes true once the user taps tvMore, so the hint row stays hidden on
        // later visits.
        if (PreferenceUtils.getInstance(this).getMore()) {
            findViewById(R.id.line_more).setVisibility(View.GONE);
        } else{
            findViewById(R.id.line_more).setVisibility(View.VISIBLE);
        }
        // Shows a progress dialog that dismissDelayDialog closes after 3000 ms even if no reply
        // arrives. Any reply closes it sooner through dismissProgressDialog.
        showProgressDialog(this, 0);
        dismissDelayDialog(3000);
        // registerListener is called before the first command is sent.
        registerListener();
        // Asks which mode the device is in. The reply (header byte 45, which is 0x2d) picks the
        // panel and starts the next request.
        commParams(Utils.sendData("08", "2d", 0), bean.getIotId());
        // Android also fires this listener when originalData calls setChecked and the state
        // actually changes, so a device report can send a "24" command too.
        binding.tbSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                binding.lineAlarm.setVisibility(View.VISIBLE);
                binding.lineHelp.setVisibility(View.VISIBLE);
                isCheck = true;
                // Sends "24" with a one-byte payload: hex of byte 1 to turn on, byte 0 to turn
                // off.
                commParams(Utils.sendData("08", "24", 1, Utils.bytesToHexFun2(new byte[]{(byte) 1})), bean.getIotId());
            } else {
                binding.lineAlarm.setVisibility(View.GONE);
                binding.lineHelp.setVisibility(View.GONE);
                isCheck = false;
                commParams(Utils.sendData("08", "24", 1, Utils.bytesToHexFun2(new byte[]{(byte) 0})), bean.getIotId());
            }
            showProgressDialog(this, 0);
        });
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        binding.refresh.setDistanceToTriggerSync(300);
        binding.refresh.setProgressViewEndTarget(true, 100);
        binding.refresh.setProgressViewOffset(false, 0, 100);
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The worker sleeps 3000 ms, then hands off to mHandler, so the spinner stays
                // visible for about three seconds before the re-query.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mHandler.sendEmptyMessage(1);
                    }
                }.start();
            }
        });
        // Sends "25" with no payload.
        binding.lineAlarm.setOnClickListener(view -> commParams(Utils.sendData("08", "25", 0), bean.getIotId()));
        // Added in the same order as the mode bytes, so popup index 0 sends mode 0 and index 1
        // sends mode 1.
        list.add(getString(R.string.x2s_refill_pump));
        list.add(getString(R.string.x2s_evaporation));
        binding.ivSensor1.setOnClickListener(this);
        binding.ivSensor2.setOnClickListener(this);
        binding.ivWaterPump.setOnClickListener(this);
        binding.lineSelect.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvMore.getPaint().setAntiAlias(true);
        // Replaces the listener set on tvMore a few lines above. Tapping hides the hint row and
        // saves that choice in preferences.
        binding.tvMore.setOnClickListener(view -> {
            binding.lineMore.setVisibility(View.GONE);
            PreferenceUtils.getInstance(this).setMore(true);
        });
        binding.tvAttention.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvAttention.getPaint().setAntiAlias(true);
        binding.etEvaporation.addTextChangedListener(this);
        binding.tvAttention.setOnClickListener(view -> startActivity(X2sEvaporationDetailActivity.class));
        // The value is sent as a "2e" header declaring four bytes, followed by eight hex
        // characters. A value of zero, such as "0" or "0.0", is sent literally as "00000000". Any
        // other value goes through Utils.longToBytes4. The reply with header byte 46 shows success
        // and closes the screen.
        binding.tvOk.setOnClickListener(view -> {
            String toHex = "";
            if (Float.parseFloat(binding.etEvaporation.getText().toString()) == 0) {
                toHex = "00000000";
            } else {
                toHex = Utils.longToBytes4(Float.parseFloat(binding.etEvaporation.getText().toString()));
            }
            commParams(Utils.sendData("08", "2e", 4) + toHex, bean.getIotId());
        });
    }

    /**
     * A new popup is built on every click. Each icon branch places it left of the icon: the x
     * position is the icon's screen x minus (icon width + 100). An icon at x=900 with width 60
     * gives a popup at x=740, level with the icon's top.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        View viewToast = LayoutInflater.from(this).inflate(R.layout.pop_pump_status, null, false);
        TextView tvSensorTitle = viewToast.findViewById(R.id.tv_sensor_title);
        TextView tvSensorStatus = viewToast.findViewById(R.id.tv_sensor_status);
        PopupWindow pop = new PopupWindow(viewToast);
        pop.setBackgroundDrawable(new ColorDrawable(0x33000000));
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        pop.setWidth(WRAP_CONTENT);
        pop.setHeight(WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.leftMargin = 16;
        layoutParams.rightMargin = 16;
        layoutParams.topMargin = 10;
        tvSensorTitle.setLayoutParams(layoutParams);
        tvSensorStatus.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(20);
        // White rounded background. Each branch below adds a 4-pixel stroke in the status colour;
        // a code with no matching branch leaves the status text empty and draws no stroke.
        gradientDrawable.setColor(getResources().getColor(R.color.white));
        switch (view.getId()) {
            // Overflow sensor codes: 0 is normal (blue), 1 is alert (red), 2 is lost touch
            // (orange).
            case R.id.iv_sensor1:
                tvSensorTitle.setText(getString(R.string.x2s_anti));
                int[] location = new int[2];
                binding.ivSensor1.getLocationOnScreen(location);
                if (overflowSensor == 0) {
                    tvSensorStatus.setText(getString(R.string.x2s_normal));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    gradientDrawable.setStroke(4, getResources().getColor(R.color.color_00AFFF));
                } else if (overflowSensor == 1) {
                    tvSensorStatus.setText(getString(R.string.x2s_alert));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_ff7673));
                    gradientDrawable.setStroke(4, getResources().getColor(R.color.color_ff7673));
                } else if (overflowSensor == 2) {
                    tvSensorStatus.setText(getString(R.string.x2s_lost_touch));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    gradientDrawable.setStroke(4, getResources().getColor(R.color.color_FFA200));
                }
                viewToast.setBackground(gradientDrawable);
                pop.showAtLocation(binding.ivSensor1, Gravity.NO_GRAVITY, location[0] - (binding.ivSensor1.getWidth() + 100), location[1]);
                break;
            case R.id.iv_sensor2:
                tvSensorTitle.setText(getString(R.string.x2s_liquid));
                int[] location2 = new int[2];
                binding.ivSensor2.getLocationOnScreen(location2);
                // Matches the icon rule in originalData: while the overflow sensor reads 1, the
                // second sensor is shown as normal whatever its own code is.
                if (overflowSensor == 1) {
                    tvSensorStatus.setText(getString(R.string.x2s_normal));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    gradientDrawable.setStroke(4, getResources().getColor(R.color.color_00AFFF));
                } else {
                    if (hydrationSensor == 0) {
                        tvSensorStatus.setText(getString(R.string.x2s_normal));
                        tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                        gradientDrawable.setStroke(4, getResources().getColor(R.color.color_00AFFF));
                    } else if (hydrationSensor == 1) {
                        tvSensorStatus.setText(getString(R.string.x2s_alert));
                        tvSensorStatus.setTextColor(getResources().getColor(R.color.color_ff7673));
                        gradientDrawable.setStroke(4, getResources().getColor(R.color.color_ff7673));
                    } else if (hydrationSensor == 2) {
                        tvSensorStatus.setText(getString(R.string.x2s_lost_touch));
                        tvSensorStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                        gradientDrawable.setStroke(4, getResources().getColor(R.color.color_FFA200));
                    }
                }
                viewToast.setBackground(gradientDrawable);
                pop.showAtLocation(binding.ivSensor2, Gravity.NO_GRAVITY, location2[0] - (binding.ivSensor2.getWidth() + 100), location2[1]);
                break;
            case R.id.iv_water_pump:
                tvSensorTitle.setText(getString(R.string.x2s_pump));
                int[] location3 = new int[2];
                binding.ivWaterPump.getLocationOnScreen(location3);
                // Any code other than 1 counts as pump off.
                if (pumpStatus == 1) {
                    tvSensorStatus.setText(getString(R.string.x2s_pump_on));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    gradientDrawable.setStroke(4, getResources().getColor(R.color.color_00AFFF));
                } else {
                    tvSensorStatus.setText(getString(R.string.x2s_pump_off));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    gradientDrawable.setStroke(4, getResources().getColor(R.color.color_b2b2b2));
                }
                viewToast.setBackground(gradientDrawable);
                pop.showAtLocation(binding.ivWaterPump, Gravity.NO_GRAVITY, location3[0] - (binding.ivWaterPump.getWidth() + 100), location3[1]);
                break;
            case R.id.line_select:
                showListPopupWindow(binding.lineSelect);
                break;
        }
    }

    /**
     * The null checks make repeated calls reuse the existing window and adapter.
     */
    private void initListPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(this);
        }
        if (mAdapter == null) {
            mAdapter = new HydrationFuncAdapter(this, R.layout.list_popup_window_item, list);
        }
        listPopupWindow.setAdapter(mAdapter);
        //添加item监听事件
        listPopupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            // Picking a mode updates the title at once. The panels change only when the "2c" reply
            // (header byte 44) arrives.
            binding.tvTitle.setText(list.get(i));
            mAdapter.ids(i);
            listPopupWindow.dismiss();
            showProgressDialog(this, 0);
            dismissDelayDialog(3000);
            // Sends "2c" with the tapped index as its one-byte payload.
            commParams(Utils.sendData("08", "2c", 1, Utils.bytesToHexFun2(new byte[]{(byte) i})), bean.getIotId());
        });
        //添加关闭事件
        listPopupWindow.setOnDismissListener(() -> binding.arrow.animate().setDuration(500).rotation(0).start());
    }

    /**
     * The anchor is set on every show, so the list spans the full width under the selector row.
     * setModal makes it take touches until it is dismissed.
     */
    private void showListPopupWindow(View view) {
        listPopupWindow.setAnchorView(view);//设置anchor view
        listPopupWindow.setBackgroundDrawable(null);
        listPopupWindow.setWidth(MATCH_PARENT);
        listPopupWindow.setHeight(WRAP_CONTENT);
        listPopupWindow.setModal(true);
        listPopupWindow.show();//显示popupListWindow
        binding.arrow.animate().setDuration(500).rotation(90 * 2).start();
    }

    /**
     * Dispatches on header bytes 5 and 7. Byte 5 must be 88, and byte 7 repeats a command code in
     * decimal: 35=0x23, 36=0x24, 44=0x2c, 45=0x2d, 46=0x2e, 47=0x2f. Payload fields start at body
     * index 2.
     */
    @Override
    protected void originalData(OriginalData originalData) {
        byte[] bytes = originalData.getBodyBytes();
        if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 35) {
            // Indexes 2 to 6 are read below, so a shorter body is dropped. That early return also
            // skips the dialog dismissal at the end.
            if (bytes.length < 7) {
                return;
            }
            // the device reports the switch state; the stored value is kept inverted
            hydrationSwitch = (int) bytes[2];
            if (hydrationSwitch == 0) {
                binding.tbSwitch.setChecked(false);
                hydrationSwitch = 1;
                binding.lineHelp.setVisibility(View.GONE);
            } else if(hydrationSwitch == 1){
                binding.tbSwitch.setChecked(true);
                isCheck = true;
                hydrationSwitch = 0;
                binding.lineHelp.setVisibility(View.VISIBLE);
            } else {
                hydrationSwitch = 1;
                binding.lineHelp.setVisibility(View.GONE);
            }
            String state = "";
            // Body byte 3 is the overall status, which sets the label, colours, icon and gauge
            // level: 0 gives 60, 1 gives 90, 2 gives 30. Cases 3 to 5 leave the gauge as it was,
            // and unknown codes change only the label text.
            switch (bytes[3]) {
                case 0:
                    state = getString(R.string.x2s_normal);
                    binding.wvTimeOut.setProgress(60);
                    binding.tvContent.setText(getString(R.string.abnormal_water));
                    binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cbbf));
                    binding.ivStatus.setBackgroundResource(R.drawable.icon_normal);
                    binding.tvTimeOut.setVisibility(View.GONE);
                    binding.lineCommonProblem.setVisibility(View.GONE);
                    break;
                case 1:
                    state = getString(R.string.x2s_overflow);
                    binding.wvTimeOut.setProgress(90);
                    binding.lineCommonProblem.setVisibility(View.VISIBLE);
                    binding.tvTimeOut.setVisibility(View.GONE);
                    binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvContent.setText(getString(R.string.x2s_anti_overflow));
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                    break;
                case 2:
                    state = getString(R.string.x2s_over_time);
                    binding.wvTimeOut.setProgress(30);
                    binding.tvContent.setText(getString(R.string.x2s_check_problem));
                    binding.tvContent.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.tvTimeOut.setVisibility(View.VISIBLE);
                    binding.lineCommonProblem.setVisibility(View.GONE);
                    binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                    break;
                case 3:
                    state = getString(R.string.x2s_not_touch);
                    binding.tvContent.setText(getString(R.string.x2s_check_whether));
                    binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                    binding.tvTimeOut.setVisibility(View.GONE);
                    binding.lineCommonProblem.setVisibility(View.GONE);
                    break;
                case 4:
                    state = getString(R.string.x2s_not_overflow);
                    binding.tvContent.setText(getString(R.string.x2s_overflow_sensor));
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                    binding.tvTimeOut.setVisibility(View.GONE);
                    binding.lineCommonProblem.setVisibility(View.GONE);
                    break;
                case 5:
                    state = getString(R.string.x2s_sensors_touch);
                    binding.tvContent.setText(getString(R.string.x2s_check_anti_overflow));
                    binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                    binding.tvTimeOut.setVisibility(View.GONE);
                    binding.lineCommonProblem.setVisibility(View.GONE);
                    break;
                default:
                    state = getString(R.string.x2s_over_time);
                    break;
            }
            binding.tvStatus.setText(state);
            // Only the value 1 shows the running-pump icon.
            pumpStatus = (int) bytes[4];
            if (pumpStatus == 1) {
                binding.ivWaterPump.setBackgroundResource(R.drawable.icon_pump_run);
            } else {
                binding.ivWaterPump.setBackgroundResource(R.drawable.icon_pump_not_run);
            }
            hydrationSensor = (int) bytes[5];
            overflowSensor = (int) bytes[6];
            // The second sensor's alarm icon is hidden while the overflow sensor reads 1, the same
            // rule the sensor popup uses.
            if (overflowSensor == 0) {
                binding.ivSensor1.setBackgroundResource(R.drawable.icon_normal_sensor);
            } else if (overflowSensor == 1) {
                binding.ivSensor1.setBackgroundResource(R.drawable.icon_alarm_sensor);
            } else {
                binding.ivSensor1.setBackgroundResource(R.drawable.icon_not_conn_sensor);
            }
            if (hydrationSensor == 0) {
                binding.ivSensor2.setBackgroundResource(R.drawable.icon_normal_sensor);
            } else if (hydrationSensor == 1) {
                if (overflowSensor == 1) {
                    binding.ivSensor2.setBackgroundResource(R.drawable.icon_normal_sensor);
                } else {
                    binding.ivSensor2.setBackgroundResource(R.drawable.icon_alarm_sensor);
                }
            } else {
                binding.ivSensor2.setBackgroundResource(R.drawable.icon_not_conn_sensor);
            }
            // A normal status together with an overflow alert replaces the case-0 display with the
            // other-overflow text, a 90 gauge and the common-problem row.
            if (bytes[3] == 0 && overflowSensor == 1) {
                binding.tvStatus.setText(getString(R.string.x2s_other_overflow));
                binding.wvTimeOut.setProgress(90);
                binding.lineCommonProblem.setVisibility(View.VISIBLE);
                binding.tvTimeOut.setVisibility(View.GONE);
                binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                binding.tvContent.setText(getString(R.string.x2s_other_overflow_content));
                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
            }
        } else if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 36) {
            // Takes the switch state from isCheck, not from the reply body.
            if (isCheck) {
                MyApplication.checkSwitch = 1;
            } else {
                MyApplication.checkSwitch = 0;
            }
        } else if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 44) {
            // A mode byte of 0 shows the refill panel and queries "23". Any other value shows the
            // evaporation panel and queries "2f".
            if (bytes[2] == 0) {
                binding.lineRefillPump.setVisibility(View.VISIBLE);
                binding.lineEvaporation.setVisibility(View.GONE);
                commParams(Utils.sendData("08", "23", 0), bean.getIotId());
            } else {
                binding.lineRefillPump.setVisibility(View.GONE);
                binding.lineEvaporation.setVisibility(View.VISIBLE);
                commParams(Utils.sendData("08", "2f", 0), bean.getIotId());
            }
        } else if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 45) {
            // With mode 0, the value is echoed back as a "2c" command, and its reply then sends
            // "23". Other modes skip that step and read the evaporation value with "2f" directly.
            int type = bytes[2];
            showProgressDialog(this, 0);
            dismissDelayDialog(3000);
            if (type == 0) {
                binding.lineRefillPump.setVisibility(View.VISIBLE);
                binding.lineEvaporation.setVisibility(View.GONE);
                binding.tvTitle.setText(getString(R.string.x2s_refill_pump));
                commParams(Utils.sendData("08", "2c", 1, Utils.bytesToHexFun2(new byte[]{(byte) type})), bean.getIotId());
            } else {
                binding.lineRefillPump.setVisibility(View.GONE);
                binding.lineEvaporation.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(getString(R.string.x2s_evaporation));
                commParams(Utils.sendData("08", "2f", 0), bean.getIotId());
            }
            // Keeps the adapter's selection in step with the device's reported mode.
            mAdapter.ids(type);
        } else if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 46) {
            Utils.show(getString(R.string.success));
            finish();
        } else if (originalData.getHeadBytes()[5] == 88 && originalData.getHeadBytes()[7] == 47) {
            // Joins body bytes 2 to 5 through Utils.getUnsigned32 and shows the result. setText
            // also fires onTextChanged, which enables OK when the text is not empty.
            binding.etEvaporation.setText(Utils.getUnsigned32(bytes[2], bytes[3], bytes[4], bytes[5]) + "");
        }
        // Runs after every reply except a short "23" body, including replies whose header matches
        // no branch.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unChannel is called after the base class teardown.
        unChannel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While the evaporation field is empty, the OK button is disabled; typing any character
        // enables it again.
        if (s.length() == 0) {
            binding.tvOk.setEnabled(false);
        } else {
            binding.tvOk.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hydration_func;
    }
}
