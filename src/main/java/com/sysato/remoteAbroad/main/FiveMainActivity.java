/*
 * Runs a four-tab screen whose content area, tab_content, shows one fragment at a time: bottle,
 * plan, manual and settings. onCreate calls initEvents, which makes the activity the click
 * listener for the four tab rows and then calls initData to show the bottle fragment first. Later
 * taps reach onClick, which puts the matching fragment into the content area and moves the
 * selected state to that tab's title and icon. Each fragment is built on its first showing and
 * kept in a field for reuse.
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
import com.sysato.remoteAbroad.databinding.ActivityFiveMainBinding;
import com.sysato.remoteAbroad.main.five.FiveBottleFragment;
import com.sysato.remoteAbroad.main.manual.FiveManualFragment;
import com.sysato.remoteAbroad.main.plan.FivePlanFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

public class FiveMainActivity extends BaseActivity<ActivityFiveMainBinding> {


    private FiveBottleFragment fiveBottleFragment;
    private FivePlanFragment fivePlanFragment;
    private FiveManualFragment fiveManualFragment;
    private SetFragment setFragment;
    private FragmentManager mFragmentManager;
    /**
     * Replaced before every switch, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate because initEvents uses binding; initData is called from
        // initEvents, so it is not repeated here.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabBottle.setOnClickListener(this);
        binding.lineTabPlan.setOnClickListener(this);
        binding.lineTabManual.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mFragmentManager = getSupportFragmentManager();
        // The manager is stored so onClick can begin its own transactions from it.
        mFragmentTransaction = mFragmentManager.beginTransaction();

        if (fiveBottleFragment == null){
            fiveBottleFragment = FiveBottleFragment.newInstance();
        }
        // The bottle fragment fills tab_content on start, and its title and icon are then marked
        // as the selected tab.
        mFragmentTransaction.replace(R.id.tab_content,fiveBottleFragment);
        mFragmentTransaction.commit();
        setTabText(binding.tvTabBottleTitle,binding.tvTabPlanTitle,binding.tvTabManualTitle,binding.tvTabSetTitle);
        setTabImg(binding.ivTabBottle,binding.ivTabPlan,binding.ivTabManual,binding.ivTabSet);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Covers a click that arrives before initData has set the manager.
        if (mFragmentManager==null){
            mFragmentManager = getSupportFragmentManager();

        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Every case follows one pattern: build the fragment if it is null, replace, commit, then
        // call both helpers with the tapped tab's views first. An id that matches no case commits
        // nothing and leaves the screen unchanged.
        switch (v.getId()){
            case R.id.line_tab_bottle:
                if (fiveBottleFragment == null){
                    fiveBottleFragment = FiveBottleFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,fiveBottleFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabBottleTitle,binding.tvTabPlanTitle,binding.tvTabManualTitle,binding.tvTabSetTitle);
                setTabImg(binding.ivTabBottle,binding.ivTabPlan,binding.ivTabManual,binding.ivTabSet);
                break;
            case R.id.line_tab_plan:
                if (fivePlanFragment == null){
                    fivePlanFragment = FivePlanFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,fivePlanFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabPlanTitle,binding.tvTabBottleTitle,binding.tvTabManualTitle,binding.tvTabSetTitle);
                setTabImg(binding.ivTabPlan,binding.ivTabBottle,binding.ivTabManual,binding.ivTabSet);
                break;
            case R.id.line_tab_manual:
                if (fiveManualFragment == null){
                    fiveManualFragment = FiveManualFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,fiveManualFragment);
                mFragmentTransaction.commit();
                // For example, tapping the manual row selects the manual title and icon and clears
                // bottle, plan and set.
                setTabText(binding.tvTabManualTitle,binding.tvTabBottleTitle,binding.tvTabPlanTitle,binding.tvTabSetTitle);
                setTabImg(binding.ivTabManual,binding.ivTabBottle,binding.ivTabPlan,binding.ivTabSet);
                break;
            case R.id.line_tab_set:
                if (setFragment == null){
                    setFragment = SetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,setFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabSetTitle,binding.tvTabBottleTitle,binding.tvTabPlanTitle,binding.tvTabManualTitle);
                setTabImg(binding.ivTabSet,binding.ivTabBottle,binding.ivTabPlan,binding.ivTabManual);
                break;
        }

    }
    /**
     * Selects the first view and deselects the rest; since callers pass the tapped tab first, only
     * that tab's title stays selected.
     */
    private void setTabText(TextView select,TextView one,TextView two,TextView three){
        select.setSelected(true);
        one.setSelected(false);
        two.setSelected(false);
        three.setSelected(false);
    }

    /**
     * Applies the same single-selection rule to the icons, in the same order as setTabText.
     */
    private void setTabImg(ImageView select,ImageView one,ImageView two,ImageView three){
        select.setSelected(true);
        one.setSelected(false);
        two.setSelected(false);
        three.setSelected(false);
    }

    /**
     * Names the layout that ActivityFiveMainBinding is generated from, which holds tab_content and
     * the four tab rows used above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_five_main;
    }
}
