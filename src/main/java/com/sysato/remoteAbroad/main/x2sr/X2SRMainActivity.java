/*
 * Hosts three tabs (status, exchange and settings) in R.id.tab_content, replacing the shown
 * fragment on each tab click and marking that tab's title and icon selected. Each fragment is
 * created on first use and kept in a field, so returning to a tab reuses the same instance.
 * initData always shows the status tab first, which also guarantees statusFragment exists before
 * the exchange tab reads its start time.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityX2srMainBinding;
import com.sysato.remoteAbroad.main.set.X2sChangeSetFragment;
import com.sysato.remoteAbroad.main.x2sr.fragment.X2SRExchangeFragment;
import com.sysato.remoteAbroad.main.x2sr.fragment.X2SRStatusFragment;

public class X2SRMainActivity extends BaseActivity<ActivityX2srMainBinding> {
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;
    private X2SRExchangeFragment exchangeFragment;
    private X2sChangeSetFragment setFragment;
    private X2SRStatusFragment statusFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Lets the layout draw under a transparent status bar, and the light-status-bar flag asks
        // for dark icons on it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
        // initEvents attaches the tab listeners and then calls initData to show the first tab.
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabStatus.setOnClickListener(this);
        binding.lineTabExchange.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        mFragmentManager = getSupportFragmentManager();
        // A committed transaction cannot be reused, so each tab switch begins a new one.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (statusFragment == null){
            statusFragment = X2SRStatusFragment.newInstance();
        }
        mFragmentTransaction.replace(R.id.tab_content, statusFragment);
        mFragmentTransaction.commit();
        setTabText(binding.tvTabStatusTitle, binding.tvTabExchangeTitle, binding.tvTabSetTitle);
        setTabImg(binding.ivTabStatus, binding.ivTabExchange, binding.ivTabSet);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Covers clicks that arrive before initData has stored the manager.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        switch (view.getId()){
            case R.id.line_tab_status:
                if (statusFragment == null){
                    statusFragment = X2SRStatusFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, statusFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabStatusTitle, binding.tvTabExchangeTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabStatus, binding.ivTabExchange, binding.ivTabSet);
                break;
            case R.id.line_tab_exchange:
                if (exchangeFragment == null){
                    exchangeFragment = X2SRExchangeFragment.newInstance();
                }
                Bundle bundle = new Bundle();
                // The status fragment's start time is read at click time and passed as the
                // "startTime" argument. The exchange fragment is then replaced in, so it sees the
                // value current at that moment.
                bundle.putString("startTime", statusFragment.getStartTime());
                exchangeFragment.setArguments(bundle);
                mFragmentTransaction.replace(R.id.tab_content, exchangeFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabExchangeTitle, binding.tvTabStatusTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabExchange, binding.ivTabStatus, binding.ivTabSet);
                break;
            case R.id.line_tab_set:
                if (setFragment == null){
                    setFragment = X2sChangeSetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, setFragment);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabSetTitle, binding.tvTabStatusTitle, binding.tvTabExchangeTitle);
                setTabImg(binding.ivTabSet, binding.ivTabStatus, binding.ivTabExchange);
                break;
        }
    }

    /**
     * The first argument is the active tab and is selected; the other two are cleared. Callers
     * must pass the chosen tab's view first.
     */
    private void setTabText(TextView tv1, TextView tv2, TextView tv3) {
        tv1.setSelected(true);
        tv2.setSelected(false);
        tv3.setSelected(false);
    }

    /**
     * Follows the same order rule as setTabText, so a tab's title and icon always change state
     * together.
     */
    private void setTabImg(ImageView iv1, ImageView iv2, ImageView iv3) {
        iv1.setSelected(true);
        iv2.setSelected(false);
        iv3.setSelected(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_main;
    }

}
