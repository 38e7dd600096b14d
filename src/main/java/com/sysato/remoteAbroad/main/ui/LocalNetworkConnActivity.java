/*
 * Shows the first step of local-network pairing for one product, chosen by the "productKey" intent
 * extra: a device name, an optional animated picture and three hint strings. Next opens
 * LocalNetworkConnDeviceActivity for a result. An OK result from that step closes this screen with
 * OK as well, so both steps unwind together to whoever started this one. The underlined link opens
 * TutorialActivity.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityLocalNetworConnBinding;
import com.sysato.remoteAbroad.model.ProductKey;

public class LocalNetworkConnActivity extends BaseActivity<ActivityLocalNetworConnBinding> {
    /**
     * Set from the intent extra on each initEvents call; it alone selects which texts and GIF are
     * shown.
     */
    private String productKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_networ_conn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        productKey = getIntent().getStringExtra("productKey");
        binding.title.vLin.setVisibility(View.GONE);
        // Four keys share the first group's hints. Of them only DDP4 and DDP4_PRO load a GIF, so
        // the other two keep whatever image the layout gives ivDeviceBg. Keys outside both groups
        // leave the name and hints at their layout defaults.
        if (productKey.equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(productKey) || ProductKey.DDP4.key.equals(productKey) || ProductKey.DDP4_PRO.key.equals(productKey)) {
            if (ProductKey.DDP4.key.equals(productKey)) {
                binding.tvName.setText("DD P4");

                Glide.with(this)
                        .asGif()
                        .load(R.drawable.lan_ddp4)
                        .into(binding.ivDeviceBg);
            } else if (ProductKey.DDP4_PRO.key.equals(productKey)) {
                binding.tvName.setText("DD P4 Pro");

                Glide.with(this)
                        .asGif()
                        .load(R.drawable.lan_f4_pro)
                        .into(binding.ivDeviceBg);
            } else {
                binding.tvName.setText("F4 Pro");
            }
            binding.tvHint1.setText(getString(R.string.local_f4_1));
            binding.tvHint2.setText(getString(R.string.local_f4_2));
            binding.tvHint3.setText(getString(R.string.local_f4_3));
        } else if (ProductKey.CHINA_X1_PRO_MOULD.key.equals(productKey) || ProductKey.X1_PRO_MOULD.key.equals(productKey) || ProductKey.DDP1_PRO.key.equals(productKey)) {
            if (ProductKey.DDP1_PRO.key.equals(productKey)) {
                binding.tvName.setText("DD P1 Pro");
                Glide.with(this)
                        .asGif()
                        .load(R.drawable.lan_ddp1_pro)
                        .into(binding.ivDeviceBg);
            } else {
                binding.tvName.setText("X1 Pro 2");
            }
            binding.tvHint1.setText(getString(R.string.local_f4_1));
            binding.tvHint2.setText(getString(R.string.local_ddp1_2));
            binding.tvHint3.setText(getString(R.string.local_ddp1_3));
        }


        // setFlags replaces every paint flag with the underline flag, which also clears
        // anti-aliasing, so the next line turns it back on.
        binding.tvFlashing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvFlashing.getPaint().setAntiAlias(true);

        binding.tvNext.setOnClickListener(v -> {
            // Request code 369 is never checked in onActivityResult; any result from a child is
            // handled the same way.
            startActivityForResult(new Intent(LocalNetworkConnActivity.this, LocalNetworkConnDeviceActivity.class), 369);
        });

        binding.tvFlashing.setOnClickListener(v -> {
            startActivity(TutorialActivity.class);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK propagates. Leaving the device step any other way keeps this screen open
        // so the user can try again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
