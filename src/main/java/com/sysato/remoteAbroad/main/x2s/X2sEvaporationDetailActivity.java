/*
 * Screen with a fixed layout whose title is the x2s_if_attention text without its last character.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityX2sEvaporationDetailBinding;

public class X2sEvaporationDetailActivity extends BaseActivity<ActivityX2sEvaporationDetailBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Takes characters 0 to length - 1, so a 10-character text shows its first 9; the + ""
        // turns the CharSequence into a String.
        binding.title.setTitle(getText(R.string.x2s_if_attention).subSequence(0, getText(R.string.x2s_if_attention).length() - 1) + "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2s_evaporation_detail;
    }


}
