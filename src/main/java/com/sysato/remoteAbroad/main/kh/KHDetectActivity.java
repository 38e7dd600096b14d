/*
 * Hosts four tabbed fragments in one content container and marks the tapped tab's label and icon
 * as selected. Setup shows the state fragment under the add tab. Each tab tap creates its fragment
 * on first use, keeps it in a field, and swaps it into tab_content with a fresh transaction.
 * setTabText and setTabImg take the chosen tab's view first and the other three after it, so the
 * selected state moves as a whole.
 */
package com.sysato.remoteAbroad.main.kh;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityKhDetectBinding;
import com.sysato.remoteAbroad.main.kh.fragment.KHDataFragment;
import com.sysato.remoteAbroad.main.kh.fragment.KHStateFragment;
import com.sysato.remoteAbroad.main.kh.fragment.KHTestFragment;
import com.sysato.remoteAbroad.main.set.SetFragment;

public class KHDetectActivity extends BaseActivity<ActivityKhDetectBinding> {

    private FragmentManager mFragmentManager;
    /**
     * Holds the latest transaction; a FragmentTransaction can be committed only once, so onClick
     * begins a new one on every tap instead of reusing this one.
     */
    private FragmentTransaction mFragmentTransaction;
    /**
     * Created on first use and cached, so switching back to a tab reuses the same fragment
     * instance instead of building a new one.
     */
    private KHStateFragment khState;
    private KHTestFragment khTest;
    private KHDataFragment khData;

    private SetFragment setFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.lineTabTest.setOnClickListener(this);
        binding.lineData.setOnClickListener(this);
        binding.lineTabAdd.setOnClickListener(this);
        binding.lineTabSet.setOnClickListener(this);
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (khState == null) {
            khState = KHStateFragment.newInstance();
        }
        // replace removes whatever fragment is in tab_content before adding this one, so only one
        // tab's fragment is attached at a time.
        mFragmentTransaction.replace(R.id.tab_content, khState);
        mFragmentTransaction.commit();

        setTabText(binding.tvTabAddTitle, binding.tvTabTestTitle, binding.tvTabDataTitle, binding.tvTabSetTitle);
        setTabImg(binding.ivTabAdd, binding.ivTabTest, binding.ivTabData, binding.ivTabSet);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kh_detect;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Covers a click that arrives while the manager field is still unset.
        if (mFragmentManager == null) {
            mFragmentManager = getSupportFragmentManager();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // A view id that matches no case leaves the begun transaction uncommitted, so the
        // displayed tab stays as it is.
        switch (v.getId()) {
            // The add tab shows KHStateFragment, the same instance setup displays, so tapping it
            // first reuses that instance.
            case R.id.line_tab_add:
                if (khState == null) {
                    khState = KHStateFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, khState);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabAddTitle, binding.tvTabTestTitle, binding.tvTabDataTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabAdd, binding.ivTabTest, binding.ivTabData, binding.ivTabSet);
                break;
            case R.id.line_tab_test:
                if (khTest == null) {
                    khTest = KHTestFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, khTest);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabTestTitle, binding.tvTabAddTitle, binding.tvTabDataTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabTest, binding.ivTabAdd, binding.ivTabData, binding.ivTabSet);
                break;
            case R.id.line_data:
                if (khData == null) {
                    khData = KHDataFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, khData);
                mFragmentTransaction.commit();
                setTabText(binding.tvTabDataTitle, binding.tvTabAddTitle, binding.tvTabTestTitle, binding.tvTabSetTitle);
                setTabImg(binding.ivTabData, binding.ivTabAdd, binding.ivTabTest, binding.ivTabSet);
                break;
            case R.id.line_tab_set:

                if (setFragment == null) {
                    setFragment = SetFragment.newInstance();
                }
                mFragmentTransaction.replace(R.id.tab_content, setFragment);
                mFragmentTransaction.commit();
                // The argument order differs from the other cases, but only the first view is
                // selected and the other three are cleared, so the result follows the same
                // pattern.
                setTabText(binding.tvTabSetTitle, binding.tvTabDataTitle, binding.tvTabAddTitle, binding.tvTabTestTitle);
                setTabImg(binding.ivTabSet, binding.ivTabData, binding.ivTabAdd, binding.ivTabTest);
                break;
        }
    }

    /**
     * The first argument becomes selected and the other three are cleared; passing the same four
     * views in another order moves the selection to whichever comes first.
     */
    private void setTabText(TextView td, TextView td_o, TextView td_t, TextView td_th) {
        td.setSelected(true);
        td_o.setSelected(false);
        td_t.setSelected(false);
        td_th.setSelected(false);
    }

    /**
     * Same rule as setTabText, applied to the tab icons so they stay in step with the labels.
     */
    private void setTabImg(ImageView id, ImageView id_o, ImageView id_t, ImageView id_th) {
        id.setSelected(true);
        id_o.setSelected(false);
        id_t.setSelected(false);
        id_th.setSelected(false);
    }
}
