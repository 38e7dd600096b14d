/*
 * Shows a document in the activity's WebView, chosen from two intent extras. "tutorial" picks the
 * document family, "type" picks between a guide and an FAQ, and the device language picks Chinese
 * or English pages. onCreate calls initEvents, which reads the extras, sets a title from the type
 * and then calls initData. initData configures the WebView, loads the page and installs a client
 * that keeps link navigation inside the view. onDestroy tears the WebView down.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityUserProtocolBinding;
import com.sysato.remoteAbroad.util.Utils;

public class UserProtocolActivity extends BaseActivity<ActivityUserProtocolBinding> {

    /**
     * Document selector read from the "tutorial" extra. It defaults to 1, the bundled user
     * agreement, and a value that matches no branch in initData loads no page at all.
     */
    private int tutorial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initEvents is called directly here and in turn calls initData, so the whole setup runs
        // once during creation.
        initEvents();
    }

    @Override
    protected void initEvents() {
        tutorial = getIntent().getIntExtra("tutorial", 1);
        // The two checks read "type" with different defaults. With no extra, the first sees -1
        // (not 0) and the second sees 0 (not 1), so neither title is set; several tutorial
        // branches in initData overwrite this title anyway.
        if(getIntent().getIntExtra("type",-1)==0){
            binding.title.setTitle(getString(R.string.useguidance));
        }else if(getIntent().getIntExtra("type",0)==1){
            binding.title.setTitle(getString(R.string.faq));
        }
        // Must come after tutorial is read above, because initData branches on that field.
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // All settings are applied before any loadUrl call below, so the first page load already
        // uses them.
        WebSettings webSettings = binding.web.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Serves a cached copy when one exists, even if stale, and goes to the network only
            // otherwise; image loading is on for these API levels and off below them.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            binding.web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // JavaScript and DOM storage are enabled for every page loaded here, whether it is a
        // bundled asset file or a remote one.
        webSettings.setJavaScriptEnabled(true);
        // Pinch zoom works through the built-in controls, but their on-screen buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // With a wide viewport and overview mode, pages open zoomed out to fit their full width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);

        webSettings.setDomStorageEnabled(true);
        binding.web.setSaveEnabled(true);
        binding.web.setKeepScreenOn(true);
        // Tutorial 1 replaces the type-based title with the agreement title and loads a page
        // bundled in the app's assets. A language value starting with "zh" picks the Chinese file:
        // "zh-CN" would match, while "en" takes the English one.
        if (tutorial == 1) {
            binding.title.setTitle(getString(R.string.user_agreement));
            if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                binding.web.loadUrl("file:///android_asset/Sysato_Remote_User_Use_Agreement_CHINESE.html");
            } else {
                binding.web.loadUrl("file:///android_asset/Sysato_Remote_User_Use_Agreement.html");
            }

        } else if (tutorial == 2) {
            // For tutorials 2 to 8, 12 and 13, a missing type defaults to 0, which picks the user
            // manual, and any other type picks the FAQ; within each, the "zh" prefix chooses the
            // Chinese page. Tutorials 2 and 3 start from a preset English manual and keep it only
            // for type 0 with a non-Chinese language.
            String url = "https://manuals.example/remote/F4_PRO/F4_PRO_USER_MANUAL_ENGLISH.html";
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X1_PRO_WIFI/X1_PRO_USER_MANUAL_CHINESE.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X1_PRO_WIFI/X1_PRO_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/F4_PRO/F4_PRO_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 3) {
            String url = "https://manuals.example/remote/F4_PRO/F4_PRO_USER_MANUAL_ENGLISH.html";
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/F4_PRO/F4_PRO_USER_MANUAL_CHINESE.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/F4_PRO/F4_PRO_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/F4_PRO/F4_PRO_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 4) {
            // url starts unassigned; each of the four inner branches sets it, which Java's
            // definite-assignment rule requires before loadUrl.
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/FX_STP_WIFI/FX_STP_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/FX_STP_WIFI/FX_STP_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 5) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X1_PRO_2/X1_PRO2_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/X1_PRO_2/X1_PRO2_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X1_PRO_2/X1_PRO2_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/X1_PRO_2/X1_PRO2_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);
        }
        else if (tutorial == 6) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X2SR/X2SR_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/X2SR/X2SR_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X2SR/X2SR_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/X2SR/X2SR_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);

        }
        else if (tutorial == 7) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X5_S/X5_S_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/X5_S/X5_S_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X5_S/X5_S_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/X5_S/X5_S_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);

        }
        else if (tutorial == 8) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X4_PRO/X4_PRO_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/X4_PRO/X4_PRO_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X4_PRO/X4_PRO_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/X4_PRO/X4_PRO_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);

        }
        else if (tutorial == 9) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/KCS_PRO2/KCS_PRO2_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/KCS_PRO2/KCS_PRO2_USER_MANUAL_CHINESE.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/KCS_PRO2/KCS_PRO_2_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/KCS_PRO2/KCS_PRO_2_FAQ_CHINESE.html";
                }
            }
            binding.web.loadUrl(url);

        }
        else if (tutorial == 10) {
            // Tutorials 10 and 11 each load a single remote page whatever the type or language.
            String url = "https://manuals.example/remote/DD_P4/DDP4_USER_MANUAL.html";
            binding.web.loadUrl(url);
        }
        else if (tutorial == 11) {
            String url = "https://manuals.example/remote/DD_P4_PRO/DDP4_PRO_USER_MANUAL.html";
            binding.web.loadUrl(url);
        }
        else if (tutorial == 12) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/DRIP_PRO/DRIP_PRO_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/DRIP_PRO/DRIP_PRO_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/DRIP_PRO/DRIP_PRO_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/DRIP_PRO/DRIP_PRO_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 13) {
            String url;
            if (getIntent().getIntExtra("type", 0) == 0) {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X1_PRO_T/X1_PRO_T_USER_MANUAL_CHINESE.html";
                }else {
                    url = "https://manuals.example/remote/X1_PRO_T/X1_PRO_T_USER_MANUAL_ENGLISH.html";
                }
            } else {
                if (Utils.getCurrentLanguage(this).startsWith("zh")) {
                    url = "https://manuals.example/remote/X1_PRO_T/X1_PRO_T_FAQ_CHINESE.html";
                } else {
                    url = "https://manuals.example/remote/X1_PRO_T/X1_PRO_T_FAQ_ENGLISH.html";
                }
            }
            binding.web.loadUrl(url);
        } else if (tutorial == 100) {
            binding.title.setTitle(getString(R.string.privacy_policy));
            // Only a language string exactly equal to "zh" selects the Chinese policy; unlike the
            // prefix checks above, a value such as "zh-CN" takes the other page.
            if (Utils.getCurrentLanguage(this).equals("zh")) {
                binding.web.loadUrl("https://manuals.example/remote/PrivacyPolicyChinese.html");
            } else {
                binding.web.loadUrl("https://manuals.example/remote/RemoteAppPrivacyPolicy.html");
            }
        }
        // Installed after the first loadUrl. Loading the URL in the same view and returning true
        // makes links the user taps open inside this WebView rather than being handed to another
        // app.
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Runs after the base class's own teardown. Child views are detached before destroy so
        // nothing stays attached to the WebView when it is released.
        super.onDestroy();
        //销毁WebView
        binding.web.removeAllViews();
        binding.web.destroy();
    }

    @Override
    public int getLayoutId() {
        // The layout backing this screen; it has to provide the title and web views that the
        // binding exposes.
        return R.layout.activity_user_protocol;
    }
}
