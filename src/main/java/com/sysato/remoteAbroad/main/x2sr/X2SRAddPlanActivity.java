/*
 * Adds a new timed plan or edits an existing one, depending on whether a planModel extra is
 * present, and sends the plan to the device as a hex command. The screen keeps the start time in
 * period, the exchange volume in cwVolume and the slot in index. Whenever either input changes,
 * the end time is recomputed as start seconds plus the duration X2SRRatio reports for the run mode
 * and volume. Saving and deleting send commands through commParams, and the device reply arrives
 * in originalData, which returns the plan to the caller with RESULT_OK and closes the screen.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.databinding.ActivityX2srAddPlanBinding;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.X2SRPlanModel;
import com.sysato.remoteAbroad.model.X2SRRatio;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.RxDialogSure;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 添加/编辑计划
 */
public class X2SRAddPlanActivity extends BaseActivity<ActivityX2srAddPlanBinding> {

	/**
	 * Start time as colon-separated text. Only the first two parts, hour and minute, are parsed.
	 */
	private String period = "00:00";
	private int index;
	private float cwVolume;
	private X2SRPlanModel planModel;
	private TimePickerDialog timeDialog;
	private CommonDialog mDialog;
	private CommonListDialog<CommonListModel> delDialog;
	private DeviceInfoBean bean;
	private int runMode;
	private RxDialogSure unableDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initEvents();
	}

	@Override
	protected void initEvents() {
		bean = MyApplication.getInstance().getDeviceInfo();
		planModel = (X2SRPlanModel) getIntent().getSerializableExtra("planModel");
		runMode = getIntent().getIntExtra("runMode", 0);
		binding.rlStartTime.setOnClickListener(this);
		binding.title.ivBack.setOnClickListener(this);
		binding.title.tvRight.setOnClickListener(this);
		binding.rlVolume.setOnClickListener(this);
		binding.tvDelPlan.setOnClickListener(this);
		if(planModel == null){//添加
			binding.title.setTitle(getString(R.string.add_plan));
			// A new plan takes its slot from the caller's index extra and starts at the time from
			// Utils.getTime1 with a volume of 100 ml.
			index = getIntent().getIntExtra("index", 0);
			period = Utils.getTime1();
			cwVolume = 100;
		}else{//编辑
			binding.title.setTitle(getString(R.string.edit_plan));
			binding.tvDelPlan.setVisibility(View.VISIBLE);
			index = planModel.getIndex();
			period = planModel.getTime();
			cwVolume = planModel.getMl();
			binding.tvWorkTime.setText(cwVolume + "");
		}
		binding.tvTime.setText(period);
		String[] periods = period.split(":");

		float trs = X2SRRatio.getInstance().getTime(runMode, cwVolume);

		long hour = Long.parseLong(periods[0]);
		long minute = Long.parseLong(periods[1]);
		long second = 0;
		// End time in seconds from midnight: 08:30 with a 120 s duration gives 8*3600 + 30*60 +
		// 120 = 30720.
		long endTime = (long) (hour * 3600 + minute * 60 + second + trs);
		binding.tvEndTime.setText(Utils.secToTime(endTime));
		registerListener();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.iv_back:
			// Code 999 tells the caller that the screen was left through the back button rather
			// than through a device reply.
			setResult(999);
			finish();
			break;
		case R.id.rl_start_time:
			if(timeDialog == null){
				timeDialog = new TimePickerDialog(this, false);
			}
			timeDialog.setColon(":");
			timeDialog.setCurrentIndex(period);
			timeDialog.show();
			// The lambda parameter shadows the field, so the field is written through this.period.
			timeDialog.setUserCurrentItem(period -> {
				this.period = period;
				binding.tvTime.setText(period);
				String[] periods1 = this.period.split(":");
				float trs1 = X2SRRatio.getInstance().getTime(runMode, cwVolume);

				long hour1 = Long.parseLong(periods1[0]);
				long minute1 = Long.parseLong(periods1[1]);
				long second1 = 0;
				long endTime1 = (long) (hour1 * 3600 + minute1 * 60 + second1 + trs1);
				binding.tvEndTime.setText(Utils.secToTime(endTime1));
			});
			break;
		case R.id.rl_volume:
			if(mDialog == null){
				mDialog = new CommonDialog(this);
			}
			mDialog.setTitle(getString(R.string.x2sr_exchange_volume) + " (ml)");
			mDialog.show();
			mDialog.setOnInputClickListener();
			mDialog.isNum(true);
			mDialog.setInputListener(s -> {
				binding.tvWorkTime.setText(s);
				// The typed text becomes the new volume, and the end time is recomputed with it
				// before the dialog closes.
				cwVolume = Float.parseFloat(s);
				String[] periods1 = this.period.split(":");
				float trs1 = X2SRRatio.getInstance().getTime(runMode, cwVolume);

				long hour1 = Long.parseLong(periods1[0]);
				long minute1 = Long.parseLong(periods1[1]);
				long second1 = 0;
				long endTime1 = (long) (hour1 * 3600 + minute1 * 60 + second1 + trs1);
				binding.tvEndTime.setText(Utils.secToTime(endTime1));
				mDialog.dismiss();
			});
			mDialog.setOnCancelListener((View.OnClickListener) view1 -> mDialog.dismiss());
			break;
		case R.id.tv_del_plan:
			List<CommonListModel> commonListModels = new ArrayList<>();
			commonListModels.add(new CommonListModel(1, getString(R.string.delete)));
			if(delDialog == null){
				delDialog = new CommonListDialog<CommonListModel>(this) {
					@Override
					public void getData(ViewHolder holder, Object o) {
						TextView tv = (TextView) holder.getView(R.id.tv_content);
						tv.setText(((CommonListModel)o).str);
						tv.setTextColor(X2SRAddPlanActivity.this.getResources().getColor(R.color.color_FF5753));
					}
				};
			}
			delDialog.setTitle(getString(R.string.wc_del_plan));
			delDialog.show();
			delDialog.setData(commonListModels);
			delDialog.setOnItem(item -> {
				showProgressDialog(this, 0);
				dismissDelayDialog(6000);
				// Delete sends command 09 with a one-byte payload holding the plan's slot index.
				String cmd3 = Utils.sendData("08", "09", 1, Utils.bytesToHexFun2(new byte[]{(byte) index}));
				commParams(cmd3,bean.getIotId());
			});
			break;
		case R.id.tv_right:
			if (!isNetworkConnected()) {
				Utils.show(getString(R.string.no_network));
				return;
			}
			showProgressDialog(this, 0);
			dismissDelayDialog(6000);
			String[] periods2 = period.split(":");
			if(planModel == null){//添加
				// Save sends command 07 with a 7-byte payload: slot, hour and minute as one byte
				// each, then the volume as 4 bytes. A new plan uses slot 0xff, while an edit sends
				// its existing index.
				String cmd = Utils.sendData("08", "07", 7) +
						Utils.bytesToHexFun2(new byte[]{(byte) 0xff, (byte) Long.parseLong(periods2[0]), (byte) Long.parseLong(periods2[1])}) +
						Utils.longToBytes4(cwVolume);
				commParams(cmd,bean.getIotId());
			}else{//编辑
				String cmd2 = Utils.sendData("08", "07", 7) +
						Utils.bytesToHexFun2(new byte[]{(byte) index,
								(byte) Long.parseLong(periods2[0]), (byte) Long.parseLong(periods2[1])}) +
						Utils.longToBytes4(cwVolume);
				commParams(cmd2,bean.getIotId());
			}
			break;
		}
	}

	@Override
	protected void originalData(OriginalData originalData) {
		dismissProgressDialog();
		// Any reply first closes the progress dialog. A body byte of 1 at position 1 means the
		// device refused, so an alert is shown and the screen stays open.
		if(originalData.getBodyBytes()[1] == 1){
			if(unableDialog == null){
				unableDialog = new RxDialogSure(this);
			}
			unableDialog.setTitle(getString(R.string.x2sr_unable));
			unableDialog.setContent(getString(R.string.x2sr_not_unable));
			unableDialog.show();
			unableDialog.setSureListener(view -> unableDialog.dismiss());
			return;
		}
		// Header byte 7 echoes the command: 07 confirms a save and 09 a deletion, both only when
		// header byte 5 equals 0x58.
		if(originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x07){//设置成功
			Utils.show(getString(R.string.add_success));
			planModel = new X2SRPlanModel();
			// The returned model carries the index this screen held, so for a new plan that is the
			// caller's index extra rather than the 0xff sent to the device.
			planModel.setIndex(index);
			// A two-part time such as 08:30 is stored as 08:30:00.
			if(period.split(":").length > 2){
				planModel.setTime(period);
			}else{
				planModel.setTime(period + ":00");
			}
			planModel.setTimeEnd(binding.tvEndTime.getText().toString());
			planModel.setMl(cwVolume);
			Intent intent = new Intent();
			intent.putExtra("index", index);
			intent.putExtra("planModel", planModel);
			setResult(RESULT_OK, intent);
			finish();
		}else if(originalData.getHeadBytes()[5] == 0x58 && originalData.getHeadBytes()[7] == 0x09){//删除成功
			Utils.show(getString(R.string.remove_success));
			Intent intent = new Intent();
			intent.putExtra("index", index);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unChannel();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_x2sr_add_plan;
	}

}
