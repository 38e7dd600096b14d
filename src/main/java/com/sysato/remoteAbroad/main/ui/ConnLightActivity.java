/*
 * Lets the user pick one of two device light states for network pairing: the hotspot (SoftAP)
 * option or the router option. It then starts BeingConnActivity with the choice. The incoming
 * product key picks the hint text, the static images and the GIF animations for each option. The
 * click and checkbox handlers both write the shared isAP flag, and the Next button reads it to
 * build the provisioning configuration and the DeviceInfo. A RESULT_OK from the started activity
 * is passed back to this screen's caller, and this screen closes.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.bumptech.glide.Glide;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityConnLightBinding;
import com.sysato.remoteAbroad.model.ProductKey;

import java.util.ArrayList;

/**
 *  对灯
 */
public class ConnLightActivity extends BaseActivity<ActivityConnLightBinding> implements CompoundButton.OnCheckedChangeListener {

    /**
     * True once the hotspot option is chosen and false for the router option. It keeps its default
     * of false until the user picks one. Both onClick and onCheckedChanged write it, and only the
     * Next branch reads it.
     */
    private boolean isAP;
    private String productKey;//型号
    private String ssid;//SSID
    private String pwd;//密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.vLin.setVisibility(View.GONE);

        // These three extras are not used on this screen except for the product checks. They are
        // forwarded unchanged to BeingConnActivity when Next is pressed.
        productKey = getIntent().getStringExtra("productKey");
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");

        // The same product groups are repeated in choose(), so a key added or moved here must be
        // matched there too. The X5 keys, and any key in no group, leave the layout's default
        // texts and images in place.
        if (ProductKey.X1.key.equals(productKey) || ProductKey.CHINA_X1.key.equals(productKey)) {//X1
            binding.tvAp.setText(getString(R.string.x1_pro_blue));
            binding.tvRouter.setText(getString(R.string.x1_pro_fast));
            binding.ivAp.setBackgroundResource(R.drawable.pic_x1_pro_flash_unsel);
            binding.ivRouter.setBackgroundResource(R.drawable.pic_x1_pro_flash_unsel);
        } else if (ProductKey.CHINA_X1_PRO_MOULD.key.equals(productKey) || ProductKey.X1_PRO_MOULD.key.equals(productKey)
            || ProductKey.DDP1_PRO.key.equals(productKey)) {//X1  PRO
            binding.tvAp.setText(getString(R.string.x1_pro_blue));
            binding.tvRouter.setText(getString(R.string.x1_pro_fast));
            binding.ivAp.setBackgroundResource(R.drawable.pic_x1_pro2_flash_unsel);
            binding.ivRouter.setBackgroundResource(R.drawable.pic_x1_pro2_flash_unsel);
        } else if (productKey.equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(productKey) || ProductKey.DDP4.key.equals(productKey)
        || ProductKey.DDP4_PRO.key.equals(productKey)) {//F4 Pro
            binding.tvAp.setText(getString(R.string.the_light_slowly));
            binding.tvRouter.setText(getString(R.string.the_light_continuously));
            binding.ivAp.setBackgroundResource(R.drawable.pic_f4_pro_flash_unsel);
            binding.ivRouter.setBackgroundResource(R.drawable.pic_f4_pro_flash_unsel);
        } else if (productKey.equals(ProductKey.CHINA_FIVE_PUMP.key) || productKey.equals(ProductKey.FIVE_PUMP.key)) { //X5
            //不处理

        } else if (productKey.equals(ProductKey.X5_S.key) || productKey.equals(ProductKey.CHINA_X5_S.key)) { //X5-S
            binding.tvAp.setText(getString(R.string.x5s_yellow));
            binding.tvRouter.setText(getString(R.string.x5s_light));
            binding.ivAp.setBackgroundResource(R.drawable.pic_x5s_flash_unsel);
            binding.ivRouter.setBackgroundResource(R.drawable.pic_x5s_flash_unsel);
        } else if (productKey.equals(ProductKey.DRIP.key) || productKey.equals(ProductKey.CHINA_DRIP.key)) {//Drip Pro
            binding.tvAp.setText(getString(R.string.x1_pro_blue));
            binding.tvRouter.setText(getString(R.string.x1_pro_fast));
            binding.ivAp.setBackgroundResource(R.drawable.pic_drip_pro_flash_unsel);
            binding.ivRouter.setBackgroundResource(R.drawable.pic_drip_pro_flash_unsel);
        }

        // The two rows and Next go through onClick, and the checkboxes go through
        // onCheckedChanged. Both paths set the same state, so tapping a row or its checkbox has
        // the same result.
        binding.lineAp.setOnClickListener(this);
        binding.lineRouter.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);

        binding.cbAp.setOnCheckedChangeListener(this);
        binding.cbRouter.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.line_ap:
                // The row selection and both checkboxes are set together so that exactly one
                // option looks chosen. The setChecked calls here fire onCheckedChanged, which
                // ignores them because the boxes are not being pressed.
                binding.lineAp.setSelected(true);
                binding.lineRouter.setSelected(false);
                binding.cbAp.setChecked(true);
                binding.cbRouter.setChecked(false);
                binding.tvNext.setEnabled(true);

                isAP = true;
                choose(true);
                break;
            case R.id.line_router:
                binding.lineAp.setSelected(false);
                binding.lineRouter.setSelected(true);
                binding.cbAp.setChecked(false);
                binding.cbRouter.setChecked(true);
                binding.tvNext.setEnabled(true);

                isAP = false;
                choose(false);
                break;
            case R.id.tv_next:
                // Example: hotspot mode with the DDP4 key gives the prefix list ["DD_"], a null
                // product key, protocol "2.0", the SoftAP link type and an isAP extra of true.
                // Router mode with the F4_PRO key only copies that key into deviceInfo, adds no
                // isAP extra and does not touch ProvisionConfigCenter.
                Intent intent = new Intent(ConnLightActivity.this, BeingConnActivity.class);
                DeviceInfo deviceInfo = new DeviceInfo();
                // SoftAP mode: the device opens its own hotspot and the phone scans for it by SSID
                // prefix. The prefix list always holds exactly one entry: "DD_" for the DDP4,
                // DDP4_PRO and DDP1_PRO keys, otherwise "SYSATO_".
                if (isAP) {//热点
                    ProvisionConfigParams params = new ProvisionConfigParams();
                    params.deviceApPrefixList = new ArrayList<>();
                    if (productKey.equals(ProductKey.DDP4.key)
                        || productKey.equals(ProductKey.DDP4_PRO.key)
                            || productKey.equals(ProductKey.DDP1_PRO.key)) {//ddp产品id前缀
                        params.deviceApPrefixList.add("DD_");
                    } else {
                        params.deviceApPrefixList.add("SYSATO_");
                    }
                    params.ignoreSoftAPRecoverWiFi = true;
                    ProvisionConfigCenter.getInstance().setProvisionConfiguration(params);
                    deviceInfo.productKey = null;//null表示sdk不做产品过滤，把所有产品以前缀的热点都扫描出来
                    deviceInfo.protocolVersion = "2.0";
                    deviceInfo.linkType = "ForceAliLinkTypeSoftAP";
                    intent.putExtra("isAP", true);
                }else{
                    deviceInfo.productKey = productKey;
                }
                intent.putExtra("productKey", productKey);
                intent.putExtra("ssid", ssid);
                intent.putExtra("pwd", pwd);
                // The DeviceInfo goes to the AddDeviceBiz singleton rather than into the intent.
                // It is registered before the activity starts, so it is already in place when
                // BeingConnActivity opens.
                AddDeviceBiz.getInstance().setDevice(deviceInfo);
                // The request code 369 is not compared in onActivityResult, so any RESULT_OK
                // coming back closes this screen.
                startActivityForResult(intent, 369);
                break;
        }
    }

    /**
     * With b true, the hotspot image gets its GIF and the router image is reset to the product's
     * static picture; with b false it is the other way round. Loading a new image into the same
     * ImageView replaces the earlier Glide request, which stops the previous GIF. X5 keys and
     * unmatched keys load nothing.
     */
    private void choose(boolean b) {
        if (ProductKey.X1.key.equals(productKey) || ProductKey.CHINA_X1.key.equals(productKey)) {//X1
            if (b) {
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.x1_pro_ap_light).into(binding.ivAp);
                Glide.with(this)
                        .load(R.drawable.pic_x1_pro_flash_unsel)
                        .into(binding.ivRouter);
            } else {
                Glide.with(this)
                        .load(R.drawable.pic_x1_pro_flash_unsel)
                        .into(binding.ivAp);
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.x1_pro_router_light).into(binding.ivRouter);
            }
        } else if (ProductKey.CHINA_X1_PRO_MOULD.key.equals(productKey) || ProductKey.X1_PRO_MOULD.key.equals(productKey)
            || ProductKey.DDP1_PRO.key.equals(productKey)) { //X1  PRO
            if (b) {
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.x1_pro2_ap_light).into(binding.ivAp);
                Glide.with(this)
                        .load(R.drawable.pic_x1_pro2_flash_unsel)
                        .into(binding.ivRouter);
            } else {
                Glide.with(this)
                        .load(R.drawable.pic_x1_pro2_flash_unsel)
                        .into(binding.ivAp);
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.x1_pro2_router_light).into(binding.ivRouter);
            }
        } else if (productKey.equals(ProductKey.F4_PRO.key)  || ProductKey.CHINA_F4_PRO.key.equals(productKey) || ProductKey.DDP4.key.equals(productKey)
        || ProductKey.DDP4_PRO.key.equals(productKey)) {//F4 Pro
            if (b) {
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.f4_pro_light_ap).into(binding.ivAp);
                Glide.with(this)
                        .load(R.drawable.pic_f4_pro_flash_unsel)
                        .into(binding.ivRouter);
            } else {
                Glide.with(this)
                        .load(R.drawable.pic_f4_pro_flash_unsel)
                        .into(binding.ivAp);
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.f4_pro_light).into(binding.ivRouter);
            }
        } else if (productKey.equals(ProductKey.CHINA_FIVE_PUMP.key) || productKey.equals(ProductKey.FIVE_PUMP.key)) { //X5
            //不处理
        } else if (productKey.equals(ProductKey.X5_S.key) || productKey.equals(ProductKey.CHINA_X5_S.key)) {//X5S

            if (b) {
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.x5s_ap_light).into(binding.ivAp);
                Glide.with(this)
                        .load(R.drawable.pic_x5s_flash_unsel)
                        .into(binding.ivRouter);
            } else {
                Glide.with(this)
                        .load(R.drawable.pic_x5s_flash_unsel)
                        .into(binding.ivAp);
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.x5s_router_light).into(binding.ivRouter);
            }

        } else if (productKey.equals(ProductKey.DRIP.key) || productKey.equals(ProductKey.CHINA_DRIP.key)) {//DripPro
            if (b) {
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.drip_pro_ap_light).into(binding.ivAp);
                Glide.with(this)
                        .load(R.drawable.pic_drip_pro_flash_unsel)
                        .into(binding.ivRouter);
            } else {
                Glide.with(this)
                        .load(R.drawable.pic_drip_pro_flash_unsel)
                        .into(binding.ivAp);
                Glide.with(ConnLightActivity.this).asGif()
                        .load(R.drawable.drip_pro_router_light).into(binding.ivRouter);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing RESULT_OK on and finishing unwinds the pairing screens after a successful
        // connection. Any other result leaves this screen open so the user can choose again.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Example: the user taps an already checked cbAp. It becomes unchecked while pressed, and
        // the case below checks it again, so a box cannot be cleared by tapping it. The follow-up
        // setChecked calls return here early because they are not pressed.
        if (!compoundButton.isPressed()) { //手动被点击的时候才触发
            return;
        }
        switch (compoundButton.getId()) {
            case R.id.cb_ap:
                binding.lineAp.setSelected(true);
                binding.lineRouter.setSelected(false);
                binding.cbAp.setChecked(true);
                binding.cbRouter.setChecked(false);
                binding.tvNext.setEnabled(true);

                isAP = true;
                choose(true);
                break;
            case R.id.cb_router:
                binding.lineAp.setSelected(false);
                binding.lineRouter.setSelected(true);
                binding.cbAp.setChecked(false);
                binding.cbRouter.setChecked(true);
                binding.tvNext.setEnabled(true);

                isAP = false;
                choose(false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conn_light;
    }
}
