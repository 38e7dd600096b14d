/*
 * Hosts the main screen for a connected device and swaps tab fragments into the tab_content
 * container as the bottom tabs are tapped. onCreate reads the current device's info from the
 * application object, then initData shows the plan page and initEvents wires the four tabs and
 * highlights the plan tab. The product key picks which plan and manual fragments to use: one set
 * for the X1 family and another for the F4, X4, X5 and DDP4 family. Each tab fragment is created
 * once, kept in a field, and reused whenever its tab is chosen again.
 */
package com.sysato.remoteAbroad.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityMainBinding;
import com.sysato.remoteAbroad.main.manual.F4ProManualFragment;
import com.sysato.remoteAbroad.main.manual.ManualFragment;
import com.sysato.remoteAbroad.main.plan.F4ProPlanFragment;
import com.sysato.remoteAbroad.main.plan.PlanFragment;
import com.sysato.remoteAbroad.main.sensor.TempSensorFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;

/**
 * @Description: 主页Activity
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    /**
     * Set in initData; onClick fetches it again if it is still null.
     */
    private FragmentManager mFragmentManager;
    /**
     * Holds only the most recent transaction; a new one is begun for every switch, since a
     * FragmentTransaction can be committed only once.
     */
    private FragmentTransaction mFragmentTransaction;

    /**
     * Cached tab fragments: each is created on its tab's first use and later re-added by replace,
     * so the same instance comes back each time.
     */
    private PlanFragment planFragment;
    private ManualFragment manualFragment;
    private SetFragment setFragment;
    private TempSensorFragment tempSensorFragment;
    private F4ProManualFragment f4ProManual;
    private F4ProPlanFragment f4ProPlan;
    /**
     * Read in onCreate; every product-key check below depends on it and its product key being
     * non-null.
     */
    private DeviceInfoBean deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, which reads deviceInfo straight away.
        deviceInfo = MyApplication.getInstance().getDeviceInfo();
        initData();
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        binding.lineTabStatus.setOnClickListener(this);
        // The status tab is only made visible here, and only when the stored X4 status flag is
        // true; otherwise its visibility is left as the layout sets it.
        if (PreferenceUtils.getInstance(this).getX4Status()) {
            binding.lineTabStatus.setVisibility(View.VISIBLE);
        }
        // Highlights the plan tab to match the plan fragment that initData has just placed in the
        // container.
        setTabText(binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabStatusTitle, binding.tvTabSetTitle);
        setTabImg(binding.ivTabPlan, binding.ivTabManual, binding.ivTabStatus, binding.ivTabSet);
    }

    @Override
    protected void initData() {
        super.initData();
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // X1 family keys (X1, X1S, X1 Pro mould, their CHINA_ variants and DDP1_PRO) use the
        // standard PlanFragment.
        if (deviceInfo.getProductKey().equals(ProductKey.X1.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1.key) || deviceInfo.getProductKey().equals(ProductKey.X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.DDP1_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X1S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
            if (planFragment == null) {
                planFragment = PlanFragment.newInstance();
            }
            mFragmentTransaction.replace(R.id.tab_content, planFragment);
        } else {
            // F4/X4/X5/DDP4 family keys use F4ProPlanFragment; a key in neither list adds nothing,
            // so the container stays as it was.
            if (deviceInfo.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_PRO.key) ||deviceInfo.getProductKey().equals(ProductKey.DDP4_PRO.key) ||deviceInfo.getProductKey().equals(ProductKey.DDP4.key)) {
                if (f4ProPlan == null) {
                    f4ProPlan = F4ProPlanFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, f4ProPlan);
            }
        }
        // Committed even when no branch matched, in which case the transaction is empty.
        mFragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Guards against a click arriving while the manager has not been set.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        switch (view.getId()) {
            // Uses the same two key lists as initData, listed in a different order; a key added to
            // one list must also be added to the others or that device gets no plan page.
            case R.id.line_tab_plan:
                //方案
                if (deviceInfo.getProductKey().equals(ProductKey.X1.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1.key) || deviceInfo.getProductKey().equals(ProductKey.X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.DDP1_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X1S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                    if (planFragment == null) {
                        planFragment = PlanFragment.newInstance();
                    }
                    mFragmentTransaction.replace(R.id.tab_content, planFragment);
                } else {
                    if (deviceInfo.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.DDP4.key)||deviceInfo.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
                        if (f4ProPlan == null) {
                            f4ProPlan = F4ProPlanFragment.newInstance();
                        }
                        mFragmentTransaction.replace(R.id.tab_content, f4ProPlan);
                    }
                }
                mFragmentTransaction.commit();
                // The first argument is the tab to mark as selected; the other three are cleared.
                setTabText(binding.tvTabPlanTitle, binding.tvTabManualTitle, binding.tvTabStatusTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabPlan, binding.ivTabManual, binding.ivTabStatus, binding.ivTabSet);
                break;
            // Chooses ManualFragment or F4ProManualFragment from the same key groups as the plan
            // tab; for an unmatched key only the highlight moves.
            case R.id.line_tab_manual:
                //手动
                if (deviceInfo.getProductKey().equals(ProductKey.X1.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1.key) || deviceInfo.getProductKey().equals(ProductKey.X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfo.getProductKey().equals(ProductKey.DDP1_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X1S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X1S.key)) {
                    if (manualFragment == null) {
                        manualFragment = ManualFragment.newInstance();
                    }
                    mFragmentTransaction.replace(R.id.tab_content, manualFragment);
                } else {
                    if (deviceInfo.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X4_S.key) || deviceInfo.getProductKey().equals(ProductKey.X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_S.key) || deviceInfo.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.CHINA_X5_PRO.key) || deviceInfo.getProductKey().equals(ProductKey.DDP4_PRO.key) ||  deviceInfo.getProductKey().equals(ProductKey.DDP4.key)) {
                        if (f4ProManual == null) {
                            f4ProManual = F4ProManualFragment.newInstance();
                        }
                        mFragmentTransaction.replace(R.id.tab_content, f4ProManual);
                    }
                }
                mFragmentTransaction.commit();
                setTabText(binding.tvTabManualTitle, binding.tvTabPlanTitle, binding.tvTabStatusTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabManual, binding.ivTabPlan, binding.ivTabStatus, binding.ivTabSet);
                break;
            // The temperature and settings pages are the same for every product key, so no key
            // check is made.
            case R.id.line_tab_status:
                //温度参数
                if (tempSensorFragment == null) {
                    tempSensorFragment = TempSensorFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, tempSensorFragment);
                mFragmentTransaction.commit();
                // The three other tabs are passed in a different order here, which has no effect
                // because only the first argument is selected.
                setTabText(binding.tvTabStatusTitle, binding.tvTabPlanTitle, binding.tvTabSetTitle, binding.tvTabManualTitle);
                setTabImg(binding.ivTabStatus, binding.ivTabPlan, binding.ivTabSet, binding.ivTabManual);
                break;
            case R.id.line_tab_set:
                //设置
                if (setFragment == null) {
                    setFragment = SetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, setFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabSetTitle, binding.tvTabPlanTitle, binding.tvTabStatusTitle, binding.tvTabManualTitle);
                setTabImg(binding.ivTabSet, binding.ivTabPlan, binding.ivTabStatus, binding.ivTabManual);
                break;
        }
    }

    /**
     * Marks tv as selected and the other three as not selected, so exactly one tab title is in the
     * selected state after each call.
     */
    private void setTabText(TextView tv, TextView tv2, TextView tv3, TextView tv4) {
        tv.setSelected(true);
        tv2.setSelected(false);
        tv3.setSelected(false);
        tv4.setSelected(false);
    }

    /**
     * Does the same for the tab icons, so icons and titles change together.
     */
    private void setTabImg(ImageView iv, ImageView iv2, ImageView iv3, ImageView iv4) {
        iv.setSelected(true);
        iv2.setSelected(false);
        iv3.setSelected(false);
        iv4.setSelected(false);
    }

    /**
     * Layout inflated for this screen; its views are the ones reached through binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
