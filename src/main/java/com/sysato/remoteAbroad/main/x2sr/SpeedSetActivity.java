/*
 * Shows the drain and hydrate pump flows held in the shared X2SRRatio instance, together with the
 * pump speeds derived from them, and opens editing, calibration and correction screens from each
 * row. Speeds are computed as flow divided by the matching speed ratio and cached in dischargeRmp
 * and saltRmp. Results come back through onActivityResult, keyed by request code: 202 for flow or
 * speed edits, 203 for calibration and 204 for correction. Each code refreshes the rows from the
 * singleton's current values.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivitySpeedSetBinding;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.util.Utils;

public class SpeedSetActivity extends BaseActivity<ActivitySpeedSetBinding> {

	/**
	 * Cached pump speeds in rpm. They are passed to the calibration screen and later multiplied by
	 * the updated ratios to redisplay flow.
	 */
	private float dischargeRmp, saltRmp;
	private X2SRRatio ratio;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initEvents();
	}

	@Override
	protected void initEvents() {
		binding.title.setTitle(getString(R.string.x2sr_speed_set));
		binding.rlDischargeFlow.setOnClickListener(this);
		binding.rlDischargeRota.setOnClickListener(this);
		binding.rlDischargeCali.setOnClickListener(this);
		binding.rlSaltFlow.setOnClickListener(this);
		binding.rlSaltRota.setOnClickListener(this);
		binding.rlSaltCali.setOnClickListener(this);
		binding.rlCorre.setOnClickListener(this);

		ratio = X2SRRatio.getInstance();
		binding.tvDischargeFlow.setText(Utils.keep2(ratio.getDrainFlow()) + "ml/min");
		// Speed is flow divided by ratio: a drain flow of 50 ml/min with a ratio of 2.5 gives 20
		// rpm.
		dischargeRmp = ratio.getDrainFlow() /ratio.getDrainSpeedRatio();
		binding.tvDischargeRmp.setText(Utils.keep2(dischargeRmp) + "rpm");
		binding.tvSaltFlow.setText(Utils.keep2(ratio.getHydrateFlow()) + "ml/min");
		saltRmp = ratio.getHydrateFlow()/ratio.getHydrateSpeedRatio();
		binding.tvSaltRmp.setText(Utils.keep2(saltRmp) + "rpm");
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.rl_discharge_flow:
			// All four flow and speed rows share request code 202. The isDis and isFlow extras
			// tell the edit screen which pump and which quantity to change.
			startActivityForResult(new Intent(this, RmpOrFlowSetActivity.class)
							.putExtra("isDis", true).putExtra("isFlow", true),
					202);
			break;
		case R.id.rl_discharge_rota:
			startActivityForResult(new Intent(this, RmpOrFlowSetActivity.class)
							.putExtra("isDis", true).putExtra("isFlow", false),
					202);
			break;
		case R.id.rl_discharge_cali:
			// Calibration receives the pump position, 0 for drain and 1 for hydrate, plus the
			// currently cached speed for that pump.
			startActivityForResult(new Intent(this,
							X2SRFlowCalibrationActivity.class)
							.putExtra("position", 0).putExtra("rmp", dischargeRmp),
					203);
			break;
		case R.id.rl_salt_flow:
			startActivityForResult(new Intent(this, RmpOrFlowSetActivity.class)
							.putExtra("isDis", false).putExtra("isFlow", true),
					202);
			break;
		case R.id.rl_salt_rota:
			startActivityForResult(new Intent(this, RmpOrFlowSetActivity.class)
							.putExtra("isDis", false).putExtra("isFlow", false),
					202);
			break;
		case R.id.rl_salt_cali:
			startActivityForResult(new Intent(this,
							X2SRFlowCalibrationActivity.class)
							.putExtra("position", 1).putExtra("rmp", saltRmp),
					203);
			break;
		case R.id.rl_corre:
			startActivityForResult(new Intent(this, X2SRCorrectionActivity.class), 204);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			if(requestCode == 202){
				// The returned intent must carry isDis. When it is absent, the default false
				// refreshes the hydrate row.
				if(data.getBooleanExtra("isDis", false)){
					binding.tvDischargeFlow.setText(Utils.keep2(ratio.getDrainFlow()) + "ml/min");
					dischargeRmp = ratio.getDrainFlow() / ratio.getDrainSpeedRatio();
					binding.tvDischargeRmp.setText(Utils.keep2(dischargeRmp) + "rpm");
				}else{
					binding.tvSaltFlow.setText(Utils.keep2(ratio.getHydrateFlow()) + "ml/min");
					saltRmp = ratio.getHydrateFlow() / ratio.getHydrateSpeedRatio();
					binding.tvSaltRmp.setText(Utils.keep2(saltRmp) + "rpm");
				}
			}else if(requestCode == 203){
				// After calibration the cached speed is kept and flow is recomputed from the
				// possibly changed ratio: 20 rpm with a new ratio of 2.0 shows 40 ml/min. Both
				// rows are refreshed because the result does not say which pump was calibrated.
				binding.tvDischargeFlow.setText(Utils.keep2(dischargeRmp * ratio.getDrainSpeedRatio()) + "ml/min");
				binding.tvSaltFlow.setText(Utils.keep2(saltRmp * ratio.getHydrateSpeedRatio()) + "ml/min");
			}else if(requestCode == 204){
				binding.tvDischargeFlow.setText(Utils.keep2(dischargeRmp * ratio.getDrainSpeedRatio()) + "ml/min");
				binding.tvSaltFlow.setText(Utils.keep2(saltRmp * ratio.getHydrateSpeedRatio()) + "ml/min");
				// A custom centred toast confirms completion, using the toast layout's message
				// view.
				View view = LayoutInflater.from(this).inflate(R.layout.toast, null);
				((TextView)view.findViewById(R.id.message)).setText(getString(R.string.x2sr_completed));
				Toast toast = new Toast(this);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.setView(view);
				toast.show();
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_speed_set;
	}

}
