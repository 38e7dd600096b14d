/*
 * Sets the speed of one of two pumps, chosen by the "isDis" extra. The value is entered either
 * directly as a rotation speed or, when "isFlow" is set, as a flow in ml/min that is converted to
 * a speed with the shared X2SRRatio instance. setParam checks and sends the value, and
 * originalData handles the reply. When the reply's second body byte is 1, a confirmation dialog
 * appears; confirming sends a "17" command, and the reply to that calls setParam again to resend
 * the same value. A reply to the "10" command updates the flow stored in X2SRRatio, returns
 * "isDis" to the caller and finishes.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityRmpOrFlowSetBinding;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

public class RmpOrFlowSetActivity extends BaseActivity<ActivityRmpOrFlowSetBinding> {
    private boolean isDis;
    private boolean isFlow;
    private DeviceInfoBean bean;
    private X2SRRatio ratio;
    /**
     * Speed computed from a flow entry by setParam; originalData reads it when the reply arrives,
     * so it must be set before the command goes out.
     */
    private float flowConvertRmp;
    private CommonDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        ratio = X2SRRatio.getInstance();
        isDis = getIntent().getBooleanExtra("isDis", false);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        registerListener();
        if (isDis) {
            binding.title.setTitle(getString(R.string.wc_discharge_pump));
        } else {
            binding.title.setTitle(getString(R.string.wc_salt_pump));
        }
        if (isFlow) {
            binding.setContent(getString(R.string.flow_rate) + " (ml/min)");
        } else {
            binding.setContent(getString(R.string.x2sr_rotation_speed) + "");
        }
        // Typing "." or "0" into an empty field inserts "0." instead. Once the text holds a dot
        // followed by exactly one character, any further input is dropped, so after "12.5" no more
        // keys are accepted.
        binding.etInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") || source.toString().equals("0")) {
                    if (dest.toString().length() == 0) {
                        return "0.";
                    }
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 2) {
                        return "";
                    }
                }
                return null;
            }
        }, new InputFilter.LengthFilter(8)});
        binding.title.tvRight.setOnClickListener(view -> {
            if (TextUtils.isEmpty(binding.etInput.getText())) {
                Utils.show(getString(R.string.value));
                return;
            }
            // Values at or below 0.1 are refused, so "0.1" is rejected and "0.2" goes on to
            // setParam.
            if (Float.parseFloat(binding.etInput.getText().toString())<=0.1) {
                Utils.show(getString(R.string.set_value));
                return;
            }
            setParam();
        });
    }

    private void setParam() {
        float flowUp = Float.parseFloat(binding.etInput.getText().toString());
        if (isFlow) {
            if (isDis) {
                // The flow is divided by the pump's ratio: 60 ml/min with a ratio of 0.5 gives a
                // speed of 120.
                flowConvertRmp = flowUp / ratio.getDrainSpeedRatio();
            } else {
                flowConvertRmp = flowUp / ratio.getHydrateSpeedRatio();
            }
            // A converted speed above 300 is refused and nothing is sent; 200 ml/min with a ratio
            // of 0.5 gives 400 and is rejected.
            if (flowConvertRmp > 300) {
                Utils.show(getString(R.string.value_is_large_then_) + "300");
                return;
            }
            showProgressDialog(this, 0);
            dismissDelayDialog(60000);
            // The fourth argument is "00" for the discharge pump and "01" for the other, as in the
            // direct-speed branch, and the speed follows it.
            commParams(Utils.sendData("08", "10", 5, !isDis ? "01" : "00")
                    + Utils.longToBytes4(flowConvertRmp), bean.getIotId());
        } else {
            // A directly entered speed has the same upper limit of 300.
            if (flowUp > 300) {
                Utils.show(getString(R.string.value_is_large_then_) + "300");
                return;
            }
            showProgressDialog(this, 0);
            dismissDelayDialog(60000);
            if (isDis) {
                commParams(Utils.sendData("08", "10", 5, "00") + Utils.longToBytes4(flowUp), bean.getIotId());
            } else {
                commParams(Utils.sendData("08", "10", 5, "01") + Utils.longToBytes4(flowUp), bean.getIotId());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rmp_or_flow_set;
    }

    @Override
    protected void originalData(OriginalData data) {
        dismissProgressDialog();
        // A second body byte of 1 brings up the confirmation dialog instead of treating the reply
        // as success; the dialog is created once and reused.
        if (data.getBodyBytes()[1] == 1) {
            if (mDialog == null) {
                mDialog = new CommonDialog(this);
            }
            mDialog.setInputVis(View.GONE);
            mDialog.setContentVis(View.VISIBLE);
            if (isFlow) {
                mDialog.setTitle(getString(R.string.x2sr_deleted_title));
                mDialog.setContent(getString(R.string.x2sr_deleted));
            } else {
                mDialog.setTitle(getString(R.string.x2sr_rmp_deleted_title));
                mDialog.setContent(getString(R.string.x2sr_rmp_deleted));
            }
            mDialog.show();
            mDialog.setOkText(getString(R.string.set));
            mDialog.setOnCancelListener((View.OnClickListener) view -> mDialog.dismiss());
            // Confirming sends "17" with an empty payload; its reply is caught below and re-enters
            // setParam.
            mDialog.setOnClickListener(view -> {
                commParams(Utils.sendData("08", "17", 0), bean.getIotId());
                mDialog.dismiss();
            });
        } else {
            if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x10) {
                if (isFlow) {
                    if (isDis) {
                        // The flow is rebuilt as speed times the current ratio (speed 120 with
                        // ratio 0.5 gives 60 ml/min), and the ratio is then set to that flow
                        // divided by the same speed.
                        float drainFlow = flowConvertRmp * ratio.getDrainSpeedRatio();
                        ratio.setDrainFlow(drainFlow);
                        ratio.setDrainSpeedRatio(drainFlow / flowConvertRmp);
                    } else {
                        float hydrateFlow = flowConvertRmp * ratio.getHydrateSpeedRatio();
                        ratio.setHydrateFlow(hydrateFlow);
                        ratio.setHydrateSpeedRatio(hydrateFlow / flowConvertRmp);
                    }
                } else {
                    // In the direct-speed path the input field is parsed again, so its text must
                    // not change while the command is pending.
                    float rmp = Float.parseFloat(binding.etInput.getText().toString());
                    if (isDis) {
                        float drainFlow = rmp*ratio.getDrainSpeedRatio();
                        ratio.setDrainFlow(drainFlow);
                        ratio.setDrainSpeedRatio(drainFlow/rmp);
                    } else {
                        float hydrateFlow = rmp*ratio.getHydrateSpeedRatio();
                        ratio.setHydrateFlow(hydrateFlow);
                        ratio.setHydrateSpeedRatio(hydrateFlow/rmp);
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("isDis", isDis);
                setResult(RESULT_OK, intent);
                finish();
            } else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x17) {
                setParam();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unChannel();
    }
}
