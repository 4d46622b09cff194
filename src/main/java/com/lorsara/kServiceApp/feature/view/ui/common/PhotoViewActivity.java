/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in one intent extra, starting
 * at the index given in another. initViews builds one PhotoViewFragment per URL up front, and the
 * inner adapter serves them by position. The page indicator is formatted from a string resource
 * with a 1-based position and the total, once at startup and again on each page change. The
 * current page is saved with the instance state and, when restored, takes precedence over the
 * intent index.
 */
package com.lorsara.kServiceApp.feature.view.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.PhotoViewFragment;
import com.lorsara.kServiceApp.feature.view.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PhotoViewActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    /**
     * Public extra keys that callers use to pass the URL list and the starting index.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";


    private static final String KEY_STATE_POSITION = "STATE_POSITION";

    private HackyViewPager pager;
    private int currentIndex;
    private TextView indicator;

    /**
     * 图片的url地址
     */
    private ArrayList<String> imageUrls;

    private List<Fragment> fragments;
    private PhotoPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        setContentView(R.layout.activity_photo_view);

        // 获取传递过来的图片位置和地址
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);

        // Runs after imageUrls is read, because it builds the fragments from that list.
        initViews();

        // Registered before setCurrentItem so that a start index other than 0 triggers
        // onPageSelected. For example, index 2 of 5 URLs fills the indicator with 3 and 5.
        pager.addOnPageChangeListener(this);

        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(KEY_STATE_POSITION);
        }
        pager.setCurrentItem(currentIndex);

    }

    private void initViews() {
        fragments = new ArrayList<Fragment>();
        for (String url : imageUrls) {
            fragments.add(new PhotoViewFragment().newInstance(url));
        }

        pager = (HackyViewPager) findViewById(R.id.pager);
        adapter = new PhotoPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        indicator = (TextView) findViewById(R.id.indicator);
        // The initial text assumes page 1. It is correct when the start index is 0; for any other
        // start index the page listener replaces it.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager
                .getAdapter().getCount());
        indicator.setText(text);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_STATE_POSITION, pager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        CharSequence text = getString(R.string.viewpager_indicator,
                position + 1, pager.getAdapter().getCount());
        indicator.setText(text);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns 0 if the count is asked for before initViews has filled the list.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of creating one.
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }
}
