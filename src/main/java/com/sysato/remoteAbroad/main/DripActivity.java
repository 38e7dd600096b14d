/*
 * Hosts a four-tab screen whose content area, tab_content, shows one fragment at a time:
 * flowerpot, plan, manual and settings. onCreate calls initEvents, which makes the activity the
 * click listener for each tab row and then calls initData to show the flowerpot fragment as the
 * starting tab. Each later tap goes through onClick, which swaps the matching fragment into the
 * content area and updates which tab title and icon are selected. Each fragment is created on
 * first use and kept in a field, so later taps reuse the same instance.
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
import com.sysato.remoteAbroad.databinding.ActivityDripBinding;
import com.sysato.remoteAbroad.main.drip.FlowerpotFragment;
import com.sysato.remoteAbroad.main.manual.FlowerpotManualFragment;
import com.sysato.remoteAbroad.main.plan.FlowerPlanFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

public class DripActivity extends BaseActivity<ActivityDripBinding> {



    private FlowerPlanFragment flowerPlanFragment;
    private FlowerpotFragment flowerpotFragment;
    private FlowerpotManualFragment flowerpotManualFragment;
    private SetFragment setFragment;
    private FragmentManager mFragmentManager;
    /**
     * Holds the latest transaction; a FragmentTransaction can be committed only once, so a new one
     * is begun before each switch.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents reads binding, so it runs after super.onCreate; it also calls initData
        // itself, so no separate call is made here.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabFlower.setOnClickListener(this);
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        // Listeners are set before the first fragment is shown, so every tab responds to taps once
        // initData returns.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        if (flowerpotFragment == null){
            flowerpotFragment = FlowerpotFragment.newInstance();
        }
        // replace removes whatever fragment is in tab_content, so the flowerpot fragment becomes
        // the starting content.
        mFragmentTransaction.replace(R.id.tab_content,flowerpotFragment);
        mFragmentTransaction.commit();
        // The flowerpot title and icon are passed first, which marks them selected and clears the
        // other three tabs, matching the fragment just shown.
        setTabText(binding.tvTabFlowerTitle,binding.tvTabPlanTitle,binding.tvTabManualTitle,binding.tvTabSetTitle);
        setTabImg(binding.ivTabFlower,binding.ivTabPlan,binding.ivTabManual,binding.ivTabSet);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The manager is normally set by initData; it is fetched here only if a click arrives
        // while the field is still null.
        if (mFragmentManager==null){
            mFragmentManager = getSupportFragmentManager();

        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Each case creates its fragment if it is still null, replaces the content with it,
        // commits, then passes the tapped tab first to both selection helpers. An id that matches
        // no case leaves this transaction uncommitted and the screen unchanged.
        switch (v.getId()){
            case R.id.line_tab_flower:
                if (flowerpotFragment == null){
                    flowerpotFragment = FlowerpotFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,flowerpotFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabFlowerTitle,binding.tvTabPlanTitle,binding.tvTabManualTitle,binding.tvTabSetTitle);
                setTabImg(binding.ivTabFlower,binding.ivTabPlan,binding.ivTabManual,binding.ivTabSet);
                break;
            case R.id.line_tab_plan:
                if (flowerPlanFragment == null){
                    flowerPlanFragment = FlowerPlanFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,flowerPlanFragment);
                mFragmentTransaction.commit();
                // For example, tapping the plan row marks the plan title selected and clears the
                // flower, manual and set titles.
                setTabText(binding.tvTabPlanTitle,binding.tvTabFlowerTitle,binding.tvTabManualTitle,binding.tvTabSetTitle);
                setTabImg(binding.ivTabPlan,binding.ivTabFlower,binding.ivTabManual,binding.ivTabSet);
                break;
            case R.id.line_tab_manual:
                if (flowerpotManualFragment == null){
                    flowerpotManualFragment = FlowerpotManualFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,flowerpotManualFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabManualTitle,binding.tvTabFlowerTitle,binding.tvTabPlanTitle,binding.tvTabSetTitle);
                setTabImg(binding.ivTabManual,binding.ivTabFlower,binding.ivTabPlan,binding.ivTabSet);
                break;
            case R.id.line_tab_set:
                if (setFragment == null){
                    setFragment = SetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,setFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabSetTitle,binding.tvTabFlowerTitle,binding.tvTabPlanTitle,binding.tvTabManualTitle);
                setTabImg(binding.ivTabSet,binding.ivTabFlower,binding.ivTabPlan,binding.ivTabManual);
                break;
        }

    }
    /**
     * Marks the first view selected and clears the other three; because callers pass the tapped
     * tab first, exactly one of the four titles ends up selected.
     */
    private void setTabText(TextView select,TextView one,TextView two,TextView three){
        select.setSelected(true);
        one.setSelected(false);
        two.setSelected(false);
        three.setSelected(false);
    }

    /**
     * Follows the same rule for icons and receives the views in the same order as setTabText, so
     * each tab's text and icon states stay matched.
     */
    private void setTabImg(ImageView select,ImageView one,ImageView two,ImageView three){
        select.setSelected(true);
        one.setSelected(false);
        two.setSelected(false);
        three.setSelected(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drip;
    }


}
