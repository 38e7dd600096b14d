/*
 * Shows an FAQ web page and a button that starts the feedback flow for the category given by the
 * "type" extra. Types 1 to 3 choose the title. Type 3 goes straight to FeedbackContentActivity
 * with the stored device cleared; every other type goes through SelectDeviceActivity. The back
 * icon and the back key step through the WebView's history before the screen closes. A RESULT_OK
 * from a child screen is passed upward and ends this screen.
 */
package com.sysato.remoteAbroad.feedback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityProblemListBinding;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

public class ProblemListActivity extends BaseActivity<ActivityProblemListBinding> {

    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        // Type defaults to 0. A value other than 1 to 3 leaves the title unset and, in onClick,
        // takes the SelectDeviceActivity branch.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            binding.title.setTitle(String.format(getString(R.string.problem), getString(R.string.device_feedback)));
        } else if (type == 2) {
            binding.title.setTitle(String.format(getString(R.string.problem), getString(R.string.network_feedback)));
        } else if (type == 3) {
            binding.title.setTitle(String.format(getString(R.string.problem), getString(R.string.qther_feedback)));
        }
        binding.title.ivBack.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_feedback) {//跳转相应的反馈界面
            if (type == 3) {//其他问题进入反馈内容界面
                // The device is cleared so that a device stored by an earlier selection is not
                // attached to an "other problem" feedback.
                MyApplication.getInstance().setDeviceInfo(null);
                Intent intent = new Intent(this, FeedbackContentActivity.class);
                intent.putExtra("problem", 3);
                intent.putExtra("type", 102);
                startActivityForResult(intent, 369);
            } else {
                // The type is handed on so the device selection screen knows the feedback
                // category.
                startActivityForResult(new Intent(this, SelectDeviceActivity.class).putExtra("type", type), 369);
            }
        } else if (v.getId() == R.id.iv_back) {
            // The back icon first walks back through pages opened inside the WebView and only
            // closes the screen when there is no history.
            if (binding.web.canGoBack()) {
                binding.web.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        WebSettings webSettings = binding.web.getSettings();
        // On KitKat and later, cached content is used before the network and images load
        // automatically; on older versions images are not loaded automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setJavaScriptEnabled(true);  //  支持js
        webSettings.setSupportZoom(true);//支持放大缩小
        webSettings.setBuiltInZoomControls(true);//允许手势缩放
        webSettings.setDisplayZoomControls(false);//不显示缩放图标
        webSettings.setUseWideViewPort(true); //  将图片调整到适合webView的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //   支持内容重新布局
        //  设置加载出来的页面的缩放模式
        webSettings.setLoadWithOverviewMode(true);
        //支持数据库
        webSettings.setDatabaseEnabled(true);//存储数据库
        webSettings.setSavePassword(true);
        // 支持sessionStorage（HTML5的一种新特征）和localStorage另一种新特征
        webSettings.setDomStorageEnabled(true);
        binding.web.setSaveEnabled(true);
        binding.web.setKeepScreenOn(true);
        // A current language of "zh" loads the Chinese FAQ page; any other language gets the
        // English page.
        if (Utils.getCurrentLanguage(this).equals("zh")) {
            binding.web.loadUrl("http://faq.example/remote/faq_total_cn.html");
        } else {
            binding.web.loadUrl("http://faq.example/remote/faq_total_en.html");
        }
        binding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//覆写shouldOverrideUrlLoading实现内部显示网页
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished feedback coming back through either child screen closes this list as well and
        // tells its caller.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed for web history in the same way as the back icon;
        // otherwise normal handling applies.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.web.canGoBack()) {
            //支持返回键
            binding.web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView's child views are removed and the WebView is destroyed when the activity is
        // destroyed.
        binding.web.removeAllViews();
        binding.web.destroy();
    }
}
