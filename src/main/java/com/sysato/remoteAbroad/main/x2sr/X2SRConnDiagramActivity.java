/*
 * Displays the two connection diagram images. When the current language is zh, both image
 * backgrounds are replaced with the _cn drawables; otherwise no background is set here.
 */
package com.sysato.remoteAbroad.main.x2sr;

import android.os.Bundle;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityX2srConnDiagramBinding;
import com.sysato.remoteAbroad.util.Utils;

/**
 * @desc 连接图
 */
public class X2SRConnDiagramActivity extends BaseActivity<ActivityX2srConnDiagramBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.x2sr_conn_diagram));
        // Only an exact match on zh switches the images, so any other language code leaves them
        // unchanged.
        if(Utils.getCurrentLanguage(this).equals("zh")){
            binding.ivPic.setBackgroundResource(R.drawable.x2sr_connection_pic_cn);
            binding.ivPic2.setBackgroundResource(R.drawable.x2sr_pic_tube_connection_cn);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_x2sr_conn_diagram;
    }
}
