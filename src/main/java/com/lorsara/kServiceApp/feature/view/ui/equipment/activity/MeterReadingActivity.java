package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.EAFWebFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.MeterReadingFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.constants.ApiUrls;
import db.SpUtils;
import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定版抄表
 */
public class MeterReadingActivity extends BaseActivity implements CommonTitleBar.TitleBarListener {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.viewPager)
    ViewPager viewpager;

    private ArrayList<String> tabTitles = new ArrayList<>();
    private TopTabWithNumberFragment topTabFragment;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_meter_reading;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.setRightText(this, getString(R.string.eaf_meter_reading_monthly_report));
        titleBar.setListener(this);
        initSwipeBack();
    }

    @Override
    public void onClicked(View view, int action, String centerText) {
        switch (action) {
            case 1://返回
                onBackPressed();
                break;
            case 3://右侧文字
                // The URL is h5Host followed by the format resource filled with the stored token
                // first and the stored eaf_id second, so the placeholders of
                // eaf_task_meter_monthly_report_url must follow that order.
                EAFWebActivity.start(this, ApiUrls.h5Host +
                        String.format(getString(R.string.eaf_task_meter_monthly_report_url), SpUtils.getInstance().getString("k-saas-token"), SpUtils.getInstance().getString("eaf_id")));
                break;
        }
    }

    private void initSwipeBack() {

        // findViewById returns null if the center view has no titlebtn_topview, and the later
        // setTitles call would then throw a NullPointerException.
        TitileCustomTopView customView = titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        tabTitles.add(getString(R.string.eaf_meter_reading_manual));
        tabTitles.add(getString(R.string.eaf_meter_reading_intelligent));

        final List<Fragment> fragments = createFragments();

        customView.setTitles(tabTitles, getString(R.string.eaf_meter_reading_manual));
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        //绑定
        customView.setViewPager(viewpager);
        // With the limit equal to the page count, 2 here, both pages stay attached while swiping,
        // so the web page and the tab lists are not rebuilt on each switch.
        viewpager.setOffscreenPageLimit(fragments.size());
    }



    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        //手工抄表
        List<Fragment> tabFragments1 = new ArrayList<>();
        List<String> tabTitles1 = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "todo");
        tabFragments1.add(MeterReadingFragment.newInstanceWithArgs(MeterReadingFragment.class, bundle1));
        tabTitles1.add(getString(R.string.eaf_task_todo));
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "complete");
        tabFragments1.add(MeterReadingFragment.newInstanceWithArgs(MeterReadingFragment.class, bundle2));
        tabTitles1.add(getString(R.string.eaf_task_complete));
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "closed");
        tabFragments1.add(MeterReadingFragment.newInstanceWithArgs(MeterReadingFragment.class, bundle3));
        tabTitles1.add(getString(R.string.eaf_task_closed));
        // Titles are added in the same order as the fragments, so index i of each list describes
        // the same tab.
        topTabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), tabFragments1, tabTitles1);
        fragments.add(topTabFragment);

        //智能表计
        Bundle b = new Bundle();

        // For a stored propertyprojectid of 12 this gives meterH5Url followed by
        // ?oneTab=1&projedtID=12.
        b.putString("url", ApiUrls.meterH5Url + "?oneTab=1&projedtID=" + SpUtils.getInstance().getInt("propertyprojectid"));
        fragments.add(EAFWebFragment.newInstanceWithArgs(EAFWebFragment.class, b));
        return fragments;
    }

    /**
     * Forwards index with a fixed first argument of 0; topTabFragment is null until
     * createFragments has run, so calling this earlier throws a NullPointerException.
     */
    public void selectTab(int index) {
        topTabFragment.setTabNumber(0, index);
    }
}
