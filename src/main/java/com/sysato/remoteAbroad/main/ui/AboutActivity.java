/*
 * Shows the app version and two rows that open UserProtocolActivity; the rows differ only in the
 * integer "tutorial" extra they send.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityAboutBinding;
import com.sysato.remoteAbroad.util.Utils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding>{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.about));
        binding.tvVersion.setText(Utils.getVersion(this));
        binding.rlProtocol.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both rows launch the same activity, so the "tutorial" extra (1 for the protocol row, 100
        // for the privacy row) is all that lets it tell them apart. The switch has no default, so
        // clicks from any other view registered with this listener do nothing here.
        switch (v.getId()){
            case R.id.rl_protocol:
                startActivity(new Intent(this,UserProtocolActivity.class).putExtra("tutorial",1));
                break;

            case R.id.rl_privacy:
                startActivity(new Intent(this,UserProtocolActivity.class).putExtra("tutorial",100));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
