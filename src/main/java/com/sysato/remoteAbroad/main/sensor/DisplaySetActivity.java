/*
 * Shows the current temperature unit symbol and lets the user change it by starting
 * TempUnitActivity for a result. The returned flag is stored in PreferenceUtils and the bound
 * symbol is refreshed. A true flag means Fahrenheit, matching the °F suffix the other screens pick
 * for true.
 */
package com.sysato.remoteAbroad.main.sensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityDsiplaySetBinding;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

public class DisplaySetActivity extends BaseActivity<ActivityDsiplaySetBinding> {
    private PreferenceUtils preFerence;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();

    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.display_set));
        binding.lineTemp.setOnClickListener(this);
        preFerence = PreferenceUtils.getInstance(this);
        binding.setTemp(Utils.getSymbol(preFerence.getTemp()));
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.line_temp:
                // Passes the current flag so the picker can mark it; 369 is the request code,
                // though onActivityResult never checks it.
                startActivityForResult(new Intent(this,TempUnitActivity.class).putExtra("temp",preFerence.getTemp()),369);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so leaving the picker with back keeps the stored unit.
        switch (resultCode){
            case RESULT_OK:
                preFerence.setTemp(data.getBooleanExtra("temp",false));
                binding.setTemp(Utils.getSymbol(preFerence.getTemp()));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dsiplay_set;
    }
}
