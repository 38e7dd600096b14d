/*
 * Shows a swipeable sequence of 13 full-screen guide images, switching to the Chinese set when the
 * UI language starts with "zh". The close button, or a tap without movement on the last page,
 * records in preferences that the guide was seen and finishes the screen. imgs is replaced before
 * the pager adapter exists, and the adapter reads the field on every call, so the chosen set is
 * used throughout.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sysato.remoteAbroad.R;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.databinding.ActivityGuideImageBinding;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

public class GuideImageActivity extends BaseActivity<ActivityGuideImageBinding> {
    /**
     * The default image set; onCreate may replace it before initEvents builds the adapter.
     */
    private int[] imgs = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5, R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10, R.drawable.p11, R.drawable.p12, R.drawable.p13};
    private PreferenceUtils preFerence;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utils.getCurrentLanguage(this).startsWith("zh")){
            imgs = new int[]{R.drawable.p1_china, R.drawable.p2_china, R.drawable.p3_china, R.drawable.p4_china, R.drawable.p5_china, R.drawable.p6_china, R.drawable.p7_china, R.drawable.p8_china, R.drawable.p9_china, R.drawable.p10_china, R.drawable.p11_china, R.drawable.p12_china, R.drawable.p13_china};
        }
        // Preference helper used to record that the guide has been seen.
        preFerence=PreferenceUtils.getInstance(this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.viewPager.setAdapter(new MyViewPager());
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                preFerence.setGuide(true);
                finish();
            }
        });
         binding.viewPager.setOnTouchListener(new View.OnTouchListener() {

             int lastIndex = 0;
             float downX, upX;

             @Override
             public boolean onTouch(View v, MotionEvent event) {

                 int action = event.getAction();

                 switch (action) {

                     case MotionEvent.ACTION_DOWN:
                         // lastIndex is recomputed on each press as imgs.length - 1, which is 12
                         // for either set.
                         lastIndex = imgs.length - 1;
                         downX = event.getX();
                         break;

                     case MotionEvent.ACTION_UP:
                         upX = event.getX();

                         // A tap counts only if the up X exactly equals the down X; any horizontal
                         // movement is treated as a swipe and does not close the guide.
                         if (upX == downX && binding.viewPager.getCurrentItem() == lastIndex) {
                             //在最后一页点击时关闭引导
                             preFerence.setGuide(true);
                             finish();
                         }

                         break;
                 }
                 // Returning false leaves the event to the ViewPager, so swiping between pages
                 // still works.
                 return false;
             }
         });
    }

    private class MyViewPager extends PagerAdapter {
        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView whose image is stretched with FIT_XY to fill the page.
            ImageView imgView = new ImageView(GuideImageActivity.this);
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setImageResource(imgs[position]);
            container.addView(imgView);
            return imgView;
        }

        /**
         * 销毁页面
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return arg0 == arg1;
        }
    }
}
