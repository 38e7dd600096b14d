/*
 * Hosts four tab pages (plan, manual, tank and settings) in one content container. Clicking a tab
 * row swaps the page shown there and marks that tab's title and icon as selected. Each page
 * fragment is created on first use and kept in a field, so returning to a tab reuses the same
 * instance. The plan fragment reports tank abnormalities through a callback that opens an alarm
 * dialog; its close button sends a property-set request to the IoT API, and its action button
 * jumps to the tank tab. Start-up runs onCreate, then initEvents, then initData, which shows the
 * plan tab first.
 */
package com.sysato.remoteAbroad.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.sysato.remoteAbroad.databinding.ActivityX2sMainBinding;
import com.sysato.remoteAbroad.main.manual.X2sChangeManualFragment;
import com.sysato.remoteAbroad.main.plan.X2sChangePlanFragment;
import com.sysato.remoteAbroad.main.set.X2sChangeSetFragment;
import com.sysato.remoteAbroad.main.x2s.X2sChangeTankFragment;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.AlarmDialog;

import java.util.HashMap;

/**
 * X2s主框架
 */
public class X2sMainActivity extends BaseActivity<ActivityX2sMainBinding> {
    /**
     * A new transaction is fetched before every page switch, because a transaction can be
     * committed only once.
     */
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;
    private X2sChangePlanFragment planFragment;
    private X2sChangeManualFragment manualFragment;

    private X2sChangeTankFragment tankFragment;

    private X2sChangeSetFragment setFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents calls initData itself, so the tab click listeners are attached before the
        // first page is committed.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabTank.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        //通过getSupportFragmentManager拿到Fragment管理器FragmentManager
        mFragmentManager = getSupportFragmentManager();
        //拿到事务
        mFragmentTransaction = mFragmentManager.beginTransaction();
        /**添加Fragment的方式是替换，如果已经有Fragment了就替换掉，没有就添加**/

        if (planFragment == null) {
            planFragment = X2sChangePlanFragment.newInstance();
        }
        // replace removes whatever fragment is in tab_content and leaves this one as the
        // container's page.
        mFragmentTransaction.replace(R.id.tab_content, planFragment);
        //提交事务
        mFragmentTransaction.commit();

        // The first argument becomes selected and the other three are cleared, so the plan tab
        // starts highlighted.
        setTabText(binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabTankTitle, binding.tvTabSetTitle);
        setTabImg(binding.ivTabPlan, binding.ivTabManual, binding.ivTabTank, binding.ivTabSet);
        // Only the plan fragment is wired to raise the alarm dialog, and later plan-tab clicks
        // reuse this same instance.
        planFragment.setOnX2SAbnormal((alarmType, bucketIndex) -> getX2Abnormal(alarmType, bucketIndex));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Falls back to fetching the manager if a click arrives before initData has set it.
        if (mFragmentManager == null) {
            //通过getSupportFragmentManager拿到Fragment管理器FragmentManager
            mFragmentManager = getSupportFragmentManager();
        }
        //拿到事务
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Each case follows the same steps: create the page if absent, replace, commit, then pass
        // the clicked tab's title and icon first to move the highlight. Any other id matches no
        // case and leaves the new transaction uncommitted.
        switch (v.getId()) {
            case R.id.line_tab_manual://手动页面
                if (manualFragment == null) {
                    manualFragment = X2sChangeManualFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, manualFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabManualTitle, binding.tvTabPlanTitle, binding.tvTabTankTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabManual, binding.ivTabPlan, binding.ivTabTank, binding.ivTabSet);
                break;
            case R.id.line_tab_plan://计划页面
                if (planFragment == null) {
                    planFragment = X2sChangePlanFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, planFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabTankTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabPlan, binding.ivTabManual, binding.ivTabTank, binding.ivTabSet);
                break;
            case R.id.line_tab_set://设置页面
                if (setFragment == null) {
                    setFragment = X2sChangeSetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, setFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabSetTitle, binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabTankTitle);
                setTabImg(binding.ivTabSet, binding.ivTabPlan, binding.ivTabManual, binding.ivTabTank);
                break;
            case R.id.line_tab_tank://水箱页面
                if (tankFragment == null) {
                    tankFragment = X2sChangeTankFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, tankFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabTankTitle, binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabTank, binding.ivTabPlan, binding.ivTabManual, binding.ivTabSet);
                break;

        }

    }

    /**
     * Builds and shows a modal alarm for an abnormal report. Only alarmType 2 fills in the icon,
     * button text, title and message; for any other type the dialog shows whatever its own
     * defaults are. A bucketIndex of 1, 2 or 3 picks the matching filling-bucket message, and
     * other values leave the content unset.
     */
    private void getX2Abnormal(int alarmType, int bucketIndex) {

        AlarmDialog alarmDialog = new AlarmDialog(this);
        // Touches outside the dialog do not close it, so the user must use the close or the action
        // button.
        alarmDialog.setCanceledOnTouchOutside(false);
        alarmDialog.show();
        alarmDialog.setOnCloseClickListener(v -> {
            // Sends the value built by Utils.sendData("08", "25", 0) as a device property, then
            // dismisses at once without waiting for the request's result.
            common(Utils.sendData(
                    "08", "25", 0));
            alarmDialog.dismiss();
        });
        if (alarmType == 2) {
            alarmDialog.setIv_alarm(R.drawable.icon_container_alarm);
            alarmDialog.setTv_go(getString(R.string.to_solve));

            alarmDialog.setTv_title(getString(R.string.x2s_tank_alert));
            if (bucketIndex == 1) {
                alarmDialog.setTv_content(getString(R.string.x2s_filling_bucket));
            } else if (bucketIndex == 2) {
                alarmDialog.setTv_content(getString(R.string.x2s_filling_bucket2));
            } else if (bucketIndex == 3) {
                alarmDialog.setTv_content(getString(R.string.x2s_filling_bucket3));
            }

        }

        // Repeats the tank-tab switch from onClick, so the tab bar highlight moves along with the
        // page before the dialog closes.
        alarmDialog.setOnClickListener(v -> {
            if (mFragmentManager == null) {
                //通过getSupportFragmentManager拿到Fragment管理器FragmentManager
                mFragmentManager = getSupportFragmentManager();
            }
            //拿到事务
            mFragmentTransaction = mFragmentManager.beginTransaction();
            if (tankFragment == null) {
                tankFragment = X2sChangeTankFragment.newInstance();
            }
            mFragmentTransaction.replace(R.id.tab_content, tankFragment);
            mFragmentTransaction.commit();
            setTabText(binding.tvTabTankTitle, binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabSetTitle);
            setTabImg(binding.ivTabTank, binding.ivTabPlan, binding.ivTabManual, binding.ivTabSet);
            alarmDialog.dismiss();
        });
    }

    /**
     * Wraps the given string as the PumpSerialNumber property and adds the current device's iotId
     * from the application's device info. It posts these to /thing/properties/set over HTTPS with
     * iotAuth. The send is asynchronous, and a failure or a non-200 code is only logged.
     */
    private void common(String about) {
        HashMap<String, Object> items = new HashMap<>();
        JSONObject data = new JSONObject();
        try {
            data.put("PumpSerialNumber", about);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        items.put("items", data);
        items.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        //设置请求信息
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(items)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                // Code 200 counts as success and needs no handling.
                if (response.getCode() != 200) {
                    Utils.I("onResponse code " + response.getCode() + " " + response.getLocalizedMsg());
                }
            }

        });
    }

    /**
     * Selects the first view and clears the other three, so argument order matters, not the
     * parameter names. For the settings tab, tvTabSetTitle arrives as tvTabPlanTitle and becomes
     * the selected one.
     */
    private void setTabText(TextView tvTabPlanTitle, TextView tvTabManualTitle, TextView tvTabTankTitle, TextView tvTabSetTitle) {
        tvTabPlanTitle.setSelected(true);
        tvTabManualTitle.setSelected(false);
        tvTabTankTitle.setSelected(false);
        tvTabSetTitle.setSelected(false);
    }

    /**
     * Same rule for the icons: the first one passed is selected and the other three are cleared.
     */
    private void setTabImg(ImageView ivTabPlan, ImageView ivTabManual, ImageView ivTabTank, ImageView ivTabSet) {
        ivTabPlan.setSelected(true);
        ivTabManual.setSelected(false);
        ivTabTank.setSelected(false);
        ivTabSet.setSelected(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2s_main;
    }
}
