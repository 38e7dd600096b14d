/*
 * Shows the setup instructions for adding a device in one of two modes, chosen by the "isAP"
 * extra. In hotspot mode it tells the user which device hotspot to join, and its Next button opens
 * the system Wi-Fi settings and closes this screen. Otherwise it checks that location service is
 * on, and its Next button opens ConfirmWIFIActivity for a result. Any RESULT_OK that comes back is
 * passed on to the caller, so a finished setup flow unwinds through this screen.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.databinding.ActivityAddDeviceBinding;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

public class AddDeviceActivity extends BaseActivity<ActivityAddDeviceBinding> {
    private String productKey;
    private boolean isAP;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.vLin.setVisibility(View.GONE);

        // In hotspot mode productKey is compared with equals below, so callers that pass isAP true
        // must also pass productKey; BeingConnActivity does.
        productKey=getIntent().getStringExtra("productKey");
        isAP=getIntent().getBooleanExtra("isAP",false);
        if(isAP){
            binding.tvTitle.setText(getString(R.string.conn_wifi2));
            String ssid_name;
            // DDP4, DDP1_PRO and DDP4_PRO advertise a "DD_" hotspot; every other product uses
            // "SYSATO_". These are the same prefixes BeingConnActivity looks for in scan results.
            if(productKey.equals(ProductKey.DDP4.key)||productKey.equals(ProductKey.DDP1_PRO.key)||productKey.equals(ProductKey.DDP4_PRO.key)){
                ssid_name="DD_xxxx";
                binding.ivConnImg.setBackgroundResource(R.drawable.pic_connect_dd_wifi);
            }else{
                ssid_name="SYSATO_xxxx";
                binding.ivConnImg.setBackgroundResource(R.drawable.pic_connect_sysato_wifi);
            }
            // The hotspot name is wrapped in quotes and a red font tag, substituted into the
            // format string, and rendered by Html.fromHtml; for example, a DDP4 key shows
            // "DD_xxxx" in red.
            binding.tvConnContent.setText(Html.fromHtml(String.format(getString(R.string.ap_network_confirm),"<font color=\"#FF0000\">"+"\""+ssid_name+"\"</font>")));
            binding.vEmpty.setVisibility(View.VISIBLE);
            binding.tvNext.setText(getString(R.string.conn_set_wifi));
            binding.tvLamp.setVisibility(View.GONE);
        }else {

            // Outside hotspot mode, a disabled location service brings up a dialog whose allow
            // button tries to open the system location settings. If that activity can't be
            // started, the exception is swallowed, and the dialog is dismissed in either case.
            if(!Utils.isLocServiceEnable(AddDeviceActivity.this)){
                CommonDialog dialog=new CommonDialog(AddDeviceActivity.this);
                dialog.setTitleVis(View.GONE);
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setContent(getString(R.string.open_posit));
                dialog.setCancelText(getString(R.string.deny));
                dialog.setOkText(getString(R.string.allow));
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {

                    try {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }catch (Exception e){

                    }
                    dialog.dismiss();
                });

                dialog.show();
            }


        }

        binding.tvNext.setOnClickListener(this);
        binding.tvLamp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_next){
            if(isAP){
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                finish();
            }else {
                // Request code 369 is not checked in onActivityResult; only the result code
                // matters.
                startActivityForResult(new Intent(AddDeviceActivity.this,ConfirmWIFIActivity.class).putExtra("productKey",productKey),369);
            }
        }else if(v.getId()==R.id.tv_lamp){
            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK, whatever the request code, closes this screen and
        // reports RESULT_OK upward. A successful bind further along the chain therefore closes
        // every setup screen in turn.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }


}
