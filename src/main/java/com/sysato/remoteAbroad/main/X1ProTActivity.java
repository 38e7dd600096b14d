/*
 * Hosts a two-tab screen with a work page and a settings page, swapping them into the tab_content
 * container as the tabs are tapped. onCreate calls initData, which shows the work fragment and
 * highlights the work tab, then initEvents wires the two tabs to onClick. Both fragments are
 * created on first use and reused on later switches.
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
import com.sysato.remoteAbroad.databinding.ActivityX1ProTBinding;
import com.sysato.remoteAbroad.main.plan.X1ProTWorkFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

public class X1ProTActivity extends BaseActivity<ActivityX1ProTBinding> {

    /**
     * Set in initData and fetched again in onClick if it is null.
     */
    private FragmentManager mFragmentManager;
    /**
     * Replaced with a fresh transaction on every switch, since each one can be committed only
     * once.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Created lazily by onClick when the settings tab is first chosen.
     */
    private SetFragment setFragment;
    /**
     * Created in initData, so it exists before any click.
     */
    private X1ProTWorkFragment workFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs first so that the work page and its highlight are in place before the tabs
        // respond to clicks.
        initData();
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Passes this as the listener without this class declaring OnClickListener, so the
        // interface comes from BaseActivity, whose onClick is overridden below.
        binding.lineTabWork.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x1_pro_t;
    }

    @Override
    protected void initData() {
        super.initData();
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (workFragment == null) {
            workFragment = X1ProTWorkFragment.newInstance();
        }
        mFragmentTransaction.replace(R.id.tab_content, workFragment);
        mFragmentTransaction.commit();
        // Unlike the tab clicks, the first highlight is set here rather than in initEvents.
        setTabText(binding.tvTabWorkTitle, binding.tvTabSetTitle);
        setTabImg(binding.ivTabWork, binding.ivTabSet);
    }

    @Override
    public void onClick(View view) {
        // Runs the base class's click handling before the tab switch.
        super.onClick(view);
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.line_tab_work:
                //工作
                if (workFragment == null) {
                    workFragment = X1ProTWorkFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content,workFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabWorkTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabWork, binding.ivTabSet);
                break;
            case R.id.line_tab_set:
                //设置
                if (setFragment == null) {
                    setFragment = SetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, setFragment);
                mFragmentTransaction.commit();
                // The first argument is the selected tab and the second is cleared, so the order
                // is swapped relative to the work case.
                setTabText(binding.tvTabSetTitle, binding.tvTabWorkTitle);
                setTabImg(binding.ivTabSet, binding.ivTabWork);
                break;
        }
    }

    /**
     * Marks tv as selected and tv2 as not, keeping exactly one of the two titles selected.
     */
    private void setTabText(TextView tv, TextView tv2) {
        tv.setSelected(true);
        tv2.setSelected(false);
    }

    /**
     * Does the same for the two tab icons.
     */
    private void setTabImg(ImageView iv, ImageView iv2) {
        iv.setSelected(true);
        iv2.setSelected(false);
    }

}
