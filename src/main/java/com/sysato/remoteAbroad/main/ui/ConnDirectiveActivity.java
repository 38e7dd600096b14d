/*
 * Shows a step-by-step pairing guide for one device model and then hands off to BeingConnActivity
 * to provision it. The model is chosen by the "productKey" intent extra. initEvents uses the
 * extras to decide whether the screen starts in access-point (AP) mode or router mode. initDetails
 * or initAPDetails then fills in the name, the animated GIF and three hint lines for that mode.
 * The isAP field is the shared state: the title-bar toggle flips it and redraws the guide, and the
 * next button reads it to configure the device-center SDK either for a forced soft-AP link or for
 * the given product key. When the connection screen reports RESULT_OK, this screen passes
 * RESULT_OK back and closes.
 */
package com.sysato.remoteAbroad.main.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigCenter;
import com.aliyun.alink.business.devicecenter.api.config.ProvisionConfigParams;
import com.bumptech.glide.Glide;
import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityConnDirectiveBinding;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;

/**
 * Describe：连接引导
 */
public class ConnDirectiveActivity extends BaseActivity<ActivityConnDirectiveBinding> {
    /**
     * True while the AP guide is shown. onClick reads it to choose soft-AP or router provisioning
     * for tv_next, and to decide which way tv_right switches the guide.
     */
    private boolean isAP;
    /**
     * Wi-Fi name and password read from the starting intent in initEvents and copied unchanged
     * into the intent for BeingConnActivity. Either one is null if the extra was absent.
     */
    private String ssid;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents uses binding, so it is called only after super.onCreate has returned.
        initEvents();
    }

    @Override
    protected void initEvents() {
        //下划线
        binding.tvFlashing.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Paint.setFlags replaces every paint flag, so the previous line clears anti-aliasing, and
        // this call turns it back on for the underlined help link.
        binding.tvFlashing.getPaint().setAntiAlias(true);
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");
        // The six keys checked here are three models, each with a CHINA_ variant, and they get an
        // AP-only guide. This branch doesn't make tvRight visible, so no mode switch is offered.
        // The display name is set here because initAPDetails leaves tvName untouched for these
        // keys.
        if (ProductKey.X2SR.key.equals(getIntent().getStringExtra("productKey"))
                || ProductKey.CHINA_X2SR.key.equals(getIntent().getStringExtra("productKey"))
                || ProductKey.X1PRO_T.key.equals(getIntent().getStringExtra("productKey"))
                || ProductKey.CHINA_X1PRO_T.key.equals(getIntent().getStringExtra("productKey"))
                || ProductKey.X1S.key.equals(getIntent().getStringExtra("productKey"))
                || ProductKey.CHINA_X1S.key.equals(getIntent().getStringExtra("productKey"))

        ) {
            binding.title.setTitle(getString(R.string.by_ap));
            if (ProductKey.X1PRO_T.key.equals(getIntent().getStringExtra("productKey"))
                    || ProductKey.CHINA_X1PRO_T.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("X1 Pro T");

            } else if (ProductKey.X2SR.key.equals(getIntent().getStringExtra("productKey"))
                    || ProductKey.CHINA_X2SR.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("X2S R");

            } else if (ProductKey.X1S.key.equals(getIntent().getStringExtra("productKey"))
                    || ProductKey.CHINA_X1S.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("A1");

            }
            // isAP is set before any click can arrive, so tv_next will use soft-AP provisioning
            // for these keys.
            isAP = true;
            initAPDetails();

        } else if (getIntent().getBooleanExtra("joinHotspot", false)) {
            // When joinHotspot is true and the key is not AP-only, the router guide is shown with
            // no mode toggle. tv_next later calls clearActivity before starting the connection
            // screen.
            binding.title.setTitle(getString(R.string.conn_by_router));
            isAP = false;
            initDetails();
        } else {
            // Every other key starts in AP mode but shows tvRight, labelled with the router
            // option, so the user can switch. Each tap on tv_right swaps both the title and this
            // label.
            binding.title.tvRight.setVisibility(View.VISIBLE);
            binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
            initAPDetails();
            binding.title.setTitle(getString(R.string.conn_by_ap));
            binding.title.tvRight.setText(getString(R.string.by_router));
            isAP = true;


        }
        // All three views are routed to this activity's onClick. tvRight gets the listener even in
        // the branches that leave it hidden.
        binding.tvFlashing.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.title.tvRight.setOnClickListener(this);
    }

    /**
     * 入网引导
     */
    private void initDetails() {

        // Router-mode guide. The first branch whose key matches the productKey extra sets the
        // name, the language-specific GIF and the hints; most models have an ordinary key and a
        // CHINA_ key that share one branch. A key that matches no branch leaves every view as it
        // was, so after a tv_right toggle the previous mode's content stays. The Chinese GIF is
        // chosen when Utils.getCurrentLanguage starts with "zh", so a value such as "zh-CN" picks
        // the cn asset and "en" picks the English one.
        if (ProductKey.X1.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.CHINA_X1.key.equals(getIntent().getStringExtra("productKey"))) {//入网引导
            binding.tvName.setText("X1 Pro");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x1_con_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x1_con_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_x1));
            binding.tvHint2.setText(getString(R.string.connect_hint2_x1));
            binding.tvHint3.setText(getString(R.string.connect_hint3_x1));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_blue));
        } else if (ProductKey.CHINA_X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP1_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
            // DDP1_PRO has no CHINA_ key and reuses the X1_PRO_MOULD GIFs and hints. Only the
            // displayed name differs.
            if (ProductKey.DDP1_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("DD P1 Pro");
            } else {
                binding.tvName.setText("X1 Pro 2");
            }
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x1_pro2_conn_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x1_pro2_conn_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_x1_pro2));
            binding.tvHint2.setText(getString(R.string.connect_hint2_x1_pro2));
            binding.tvHint3.setText(getString(R.string.connect_hint3_x1_pro2));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_blue));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
            // DDP4 and DDP4_PRO share the F4_PRO assets and hint strings. The name check falls
            // back to the F4_PRO name for both F4_PRO keys.
            if (ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("DD P4");
            } else if (ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("DD P4 Pro");
            } else {
                binding.tvName.setText("F4 Pro");
            }
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.f4pro_router_zh).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.f4pro_router).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_f4_ddp4));
            binding.tvHint2.setText(getString(R.string.connect_hint2_f4_ddp4));
            // This branch uses the about_seconds string as the third hint instead of a
            // model-specific one.
            binding.tvHint3.setText(getString(R.string.about_seconds));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_red));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.CALCIUM.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_CALCIUM.key)) {
            binding.tvName.setText("FX-STP");

            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.calcium_china).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.calcium_english).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setText(getString(R.string.connect_hint3_fx));
            binding.tvNext.setText(getString(R.string.connect_next));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_FIVE_PUMP.key) || getIntent().getStringExtra("productKey").equals(ProductKey.FIVE_PUMP.key)) {
            // This branch loads one GIF for every language, hides the help link, and never sets
            // tvNext, so the button keeps whatever text it already had.
            binding.tvName.setText("T5");

            Glide.with(this).asGif().load(R.drawable.t5).into(binding.ivDeviceBg);
            binding.tvHint1.setText(getString(R.string.t5_conn_1));
            binding.tvHint2.setText(getString(R.string.t5_conn_2));
            binding.tvHint3.setText(getString(R.string.t5_conn_3));
            // No other branch in either guide sets tvFlashing visible again, so it stays hidden if
            // the user toggles to AP mode.
            binding.tvFlashing.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X2S.key) || getIntent().getStringExtra("productKey").equals(ProductKey.X2S.key)) {
            binding.tvName.setText("X2 S");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x2s_conn_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x2s_conn_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.x2s_conn1));
            binding.tvHint2.setText(getString(R.string.x2s_conn2));
            binding.tvHint3.setText(getString(R.string.x2s_conn3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X4_PRO.key)
                || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X4_PRO.key)
        ) {
            binding.tvName.setText("X4 Pro");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x4_pro_ch).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x4_pro_en).into(binding.ivDeviceBg);
            }
            // X4_PRO and ELF reuse the CALCIUM hint strings and button text; only the name and GIF
            // differ.
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setText(getString(R.string.connect_hint3_fx));
            binding.tvNext.setText(getString(R.string.connect_next));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X5_S.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X5_S.key)) {
            binding.tvName.setText("X5 S");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x5s_conn_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x5s_conn_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.x5s_conn1));
            binding.tvHint2.setText(getString(R.string.x5s_conn2));
            binding.tvHint3.setText(getString(R.string.x5s_conn3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow));

        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_ELF.key) || getIntent().getStringExtra("productKey").equals(ProductKey.ELF.key)) {
            binding.tvName.setText("KCS Pro");

            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.kcs_pro_ch).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.kcs_pro_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setText(getString(R.string.connect_hint3_fx));
            binding.tvNext.setText(getString(R.string.connect_next));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.DRIP.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_DRIP.key)) {
            binding.tvName.setText("Drip Pro");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.drip_pro_conn_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.drip_pro_conn_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.flower_conn1));
            binding.tvHint2.setText(getString(R.string.flower_conn2));
            binding.tvHint3.setText(getString(R.string.flower_conn3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_blue));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X1PRO_T.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X1PRO_T.key)) {
            // initEvents sends the X1PRO_T and X2SR keys to the AP guide, so this branch and the
            // X2SR one below are reached only through the tv_right toggle in onClick.
            binding.tvName.setText("X1 Pro T");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x1_pro_t_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x1_pro_t_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.x1_t_conn1));
            binding.tvHint2.setText(getString(R.string.x1_t_conn2));
            binding.tvHint3.setText(getString(R.string.x1_t_conn3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_blue));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X2SR.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X2SR.key)) {
            binding.tvName.setText("X2S R");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x2sr_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x2sr_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.x2s_conn1));
            binding.tvHint2.setText(getString(R.string.x2s_conn2));
            binding.tvHint3.setText(getString(R.string.x2s_conn3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow));
        }
    }

    /**
     * AP 入网引导
     */
    private void initAPDetails() {

        // AP-mode guide, with the same first-match branch structure as initDetails but with _ap
        // GIFs and AP hint and button strings. A key with no branch here, such as the FIVE_PUMP
        // keys, leaves the views unchanged. The first hint often reuses the router-mode string,
        // while the second and third switch to AP variants.
        if (ProductKey.X1.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.CHINA_X1.key.equals(getIntent().getStringExtra("productKey"))) {//入网引导
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x1_con_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x1_con_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvName.setText("X1 Pro");
            binding.tvHint1.setText(getString(R.string.connect_hint1_x1));
            binding.tvHint2.setText(getString(R.string.connect_hint2_x1_ap));
            binding.tvHint3.setText(getString(R.string.connect_hint3_x1_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_next2_ap));
        } else if (ProductKey.CHINA_X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.X1_PRO_MOULD.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP1_PRO.key.equals(getIntent().getStringExtra("productKey"))) {//入网引导
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x1_pro2_conn_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x1_pro2_conn_ap_en).into(binding.ivDeviceBg);
            }
            if (ProductKey.DDP1_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("DD P1 Pro");
            } else {
                binding.tvName.setText("X1 Pro 2");
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_x1_pro2));
            binding.tvHint2.setText(getString(R.string.connect_hint2_x1_pro2_ap));
            binding.tvHint3.setText(getString(R.string.connect_hint3_x1_pro2_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_next2_ap));

        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.f4_pro_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.f4_pro_ap_en).into(binding.ivDeviceBg);
            }
            if (ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("DD P4");
            } else if (ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
                binding.tvName.setText("DD P4 Pro");
            } else {
                binding.tvName.setText("F4 Pro");
            }
            binding.tvHint1.setText(getString(R.string.ap_f4_pro1));
            binding.tvHint2.setText(getString(R.string.ap_f4_pro2));
            binding.tvHint3.setText(getString(R.string.ap_f4_pro3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_red_ap));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.CALCIUM.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_CALCIUM.key)) {
            binding.tvName.setText("FX-STP");

            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.calcium_ap_china).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.calcium_ap_english).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            // CALCIUM, ELF and X4_PRO share the same AP hints and the connect_ap_next button text.
            binding.tvHint3.setText(getString(R.string.connect_hint3_fx_ap));
            binding.tvNext.setText(getString(R.string.connect_ap_next));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        }else if (getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_ELF.key) || getIntent().getStringExtra("productKey").equals(ProductKey.ELF.key)) {
            binding.tvName.setText("KCS Pro");

            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.kcs_pro_ap_ch).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.kcs_pro_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setText(getString(R.string.connect_hint3_fx_ap));
            binding.tvNext.setText(getString(R.string.connect_ap_next));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        }   else if (getIntent().getStringExtra("productKey").equals(ProductKey.X4_PRO.key)
                || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X4_PRO.key)
        ) {
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x4_pro_ap_ch).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x4_pro_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvName.setText("X4 Pro");
            binding.tvHint1.setText(getString(R.string.connect_hint1_fx));
            binding.tvHint2.setText(getString(R.string.connect_hint2_fx));
            binding.tvHint3.setText(getString(R.string.connect_hint3_fx_ap));
            binding.tvNext.setText(getString(R.string.connect_ap_next));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        }  else if (getIntent().getStringExtra("productKey").equals(ProductKey.DRIP.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_DRIP.key)) {
            binding.tvName.setText("Drip Pro");
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.drip_pro_conn_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.drip_pro_conn_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.flower_conn1));
            binding.tvHint2.setText(getString(R.string.flower_conn2_ap));
            binding.tvHint3.setText(getString(R.string.flower_conn3_ap));
            binding.tvNext.setText(getString(R.string.connect_next2_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X2S.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X2S.key)) {
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x2s_conn_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x2s_conn_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvName.setText("X2 S");
            binding.tvHint1.setText(getString(R.string.x2s_conn1));
            binding.tvHint2.setText(getString(R.string.x2s_conn2_ap));
            binding.tvHint3.setText(getString(R.string.x2s_conn3_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow2));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X5_S.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X5_S.key)) {
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x5s_conn_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x5s_conn_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvName.setText("X5 S");
            binding.tvHint1.setText(getString(R.string.x5s_conn1));
            binding.tvHint2.setText(getString(R.string.x5s_conn2_ap));
            binding.tvHint3.setText(getString(R.string.x5s_conn3_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow2));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X1PRO_T.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X1PRO_T.key)) {
            // The X1PRO_T, X2SR and X1S branches set no name. initEvents writes it before calling
            // this method, and after a toggle from router mode the name written by initDetails
            // remains.
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x1_pro_t_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x1_pro_t_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.x1_t_conn1));
            binding.tvHint2.setText(getString(R.string.x1_t_conn2_ap));
            binding.tvHint3.setText(getString(R.string.x1_t_conn3_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_next2_ap));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X2SR.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X2SR.key)) {
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.x2sr_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.x2sr_ap_en).into(binding.ivDeviceBg);
            }
            binding.tvHint1.setText(getString(R.string.x2s_conn1));
            binding.tvHint2.setText(getString(R.string.x2sr_conn2_ap));
            binding.tvHint3.setText(getString(R.string.x2s_conn3_ap));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow2));
        } else if (getIntent().getStringExtra("productKey").equals(ProductKey.X1S.key) || getIntent().getStringExtra("productKey").equals(ProductKey.CHINA_X1S.key)) {
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                Glide.with(this).asGif().load(R.drawable.a1_ap_cn).into(binding.ivDeviceBg);
            } else {
                Glide.with(this).asGif().load(R.drawable.a1_ap_en).into(binding.ivDeviceBg);
            }
            // X1S shares its first hint with X1PRO_T and has its own AP strings for the other two
            // hints.
            binding.tvHint1.setText(getString(R.string.x1_t_conn1));
            binding.tvHint2.setText(getString(R.string.a1_ap_conn2));
            binding.tvHint3.setText(getString(R.string.a1_ap_conn3));
            binding.tvFlashing.setText(getString(R.string.connect_help));
            binding.tvNext.setText(getString(R.string.connect_yellow2));
        }
    }


    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click; the view id then selects the action.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_next:
                // Builds the connection screen's intent and the DeviceInfo handed to AddDeviceBiz.
                // Which fields are filled depends on isAP at the moment of the tap.
                Intent intent = new Intent(this, BeingConnActivity.class);
                DeviceInfo deviceInfo = new DeviceInfo();
                if (isAP) {
                    //指定wifi前缀
                    ProvisionConfigParams params = new ProvisionConfigParams();
                    // A new one-element prefix list is built on each tap. DDP4, DDP4_PRO and
                    // DDP1_PRO get one prefix, and every other key gets the other, including all
                    // CHINA_ keys, since none of them is checked.
                    params.deviceApPrefixList = new ArrayList<String>();
                    if (getIntent().getStringExtra("productKey").equals(ProductKey.DDP4.key) || getIntent().getStringExtra("productKey").equals(ProductKey.DDP4_PRO.key) || getIntent().getStringExtra("productKey").equals(ProductKey.DDP1_PRO.key)) {
                        params.deviceApPrefixList.add("DD_");
                    } else {
                        params.deviceApPrefixList.add("SYSATO_");
                    }
                    //配置完网络保留手机热点
                    params.ignoreSoftAPRecoverWiFi = true;

                    // The parameters are stored on the shared ProvisionConfigCenter instance
                    // before the device info is set and before the connection screen starts.
                    ProvisionConfigCenter.getInstance().setProvisionConfiguration(params);
                    // In soft-AP mode the product key is left null, the protocol version and link
                    // type are fixed, and the connection screen is told through the isAP extra.
                    // Router mode never puts that extra.
                    deviceInfo.productKey = null;
                    deviceInfo.protocolVersion = "2.0";
                    deviceInfo.linkType = "ForceAliLinkTypeSoftAP";
                    intent.putExtra("isAP", true);
                } else {
                    // Router mode passes the real product key. If joinHotspot is set,
                    // clearActivity is also called here, before the new screen is started.
                    deviceInfo.productKey = getIntent().getStringExtra("productKey");
                    if (getIntent().getBooleanExtra("joinHotspot", false)) {
                        clearActivity();
                    }
                }
                intent.putExtra("productKey", getIntent().getStringExtra("productKey"));
                intent.putExtra("ssid", ssid);
                intent.putExtra("pwd", pwd);
                // setDevice runs before startActivityForResult, so the device description is
                // already in place when the connection screen is launched.
                AddDeviceBiz.getInstance().setDevice(deviceInfo);
                // onActivityResult does not check this request code; it reacts only to the result
                // code.
                startActivityForResult(intent, 369);
                break;
            case R.id.tv_flashing:
                // Only F4_PRO, CHINA_F4_PRO, DDP4 and DDP4_PRO open PilotLampActivity, which
                // receives the key. For other keys the help text is shown, but a tap does nothing.
                if (getIntent().getStringExtra("productKey").equals(ProductKey.F4_PRO.key) || ProductKey.CHINA_F4_PRO.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4.key.equals(getIntent().getStringExtra("productKey")) || ProductKey.DDP4_PRO.key.equals(getIntent().getStringExtra("productKey"))) {
                    Intent pilotLamp = new Intent(this, PilotLampActivity.class);
                    pilotLamp.putExtra("productKey", getIntent().getStringExtra("productKey"));
                    startActivity(pilotLamp);
                }
                break;
            case R.id.tv_right:
                // Switches mode: redraws the guide for the other mode, sets the title to that mode
                // and relabels tvRight with the mode just left. For example, starting in AP mode,
                // one tap gives the router guide, the conn_by_router title, the by_ap label and
                // isAP false; a second tap restores AP mode.
                if (isAP) {
                    initDetails();
                    binding.title.setTitle(getString(R.string.conn_by_router));
                    binding.title.tvRight.setText(getString(R.string.by_ap));
                    isAP = false;
                } else {
                    initAPDetails();
                    binding.title.setTitle(getString(R.string.conn_by_ap));
                    binding.title.tvRight.setText(getString(R.string.by_router));
                    isAP = true;

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is passed back; a cancel or any other result keeps this guide open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource returned to BaseActivity for this screen.
        return R.layout.activity_conn_directive;
    }
}
