/*
 * Shows inspection tasks as two pages in a ViewPager switched by the title bar's center view. The
 * first page is a tab fragment with to-do, complete and closed lists of InspectionFragment; the
 * second is a web fragment showing the patrol page for the stored project. initData sets the right
 * title text, builds the pages and then registers for title-bar clicks, which either go back or
 * open the daily report in EAFWebActivity. updateTabNumber reaches into the first page and needs
 * tabFragment, which exists only after buildPages has run.
 */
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
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.InspectionFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.constants.ApiUrls;
import app.ui.TitleBarUtils;
import db.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :巡检
 */
public class InspectionActivity extends BaseActivity implements CommonTitleBar.TitleBarListener {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewpager;
    /**
     * Set by buildPages; it must exist before updateTabNumber is called.
     */
    private TopTabWithNumberFragment tabFragment;
    /**
     * Labels for the two ViewPager pages, in page order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();


    @Override
    public int getLayoutId2() {
        return R.layout.activity_inspection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.setRightText(this,getString(R.string.eaf_inspection_daily_report));
        initSwipeBack();
        titleBar.setListener(this);
    }


    private void initSwipeBack() {
        // The title bar's center custom view acts as the page switcher.
        TitileCustomTopView titleCustomTopView = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        tabTitles.add(getString(R.string.eaf_inspection_manual));
        tabTitles.add(getString(R.string.eaf_inspection_intelligent));
        final List<Fragment> fragments = buildPages();
        titleCustomTopView.setTitles(tabTitles, getString(R.string.eaf_inspection_manual));
        // Pages are built once and returned by position, so page i is always fragments.get(i).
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
        titleCustomTopView.setViewPager(viewpager);
        // With two pages, a limit equal to the count keeps both pages alive, so the web page is
        // not reloaded when switching back and forth.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Order matters: index 0 is the tab fragment and index 1 the web fragment, matching tabTitles.
     * Inside the tab fragment, the three lists differ only in their status argument and must stay
     * aligned with their titles.
     */
    private List<Fragment> buildPages() {
        List<Fragment> fragmentList = new ArrayList<>();
        final List<Fragment> tabFragmentList = new ArrayList<>();
        List<String> tabTitleList = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("status", "todo");
        tabFragmentList.add(InspectionFragment.newInstanceWithArgs(InspectionFragment.class, bundle));
        tabTitleList.add(getString(R.string.eaf_task_todo));

        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "complete");
        tabFragmentList.add(InspectionFragment.newInstanceWithArgs(InspectionFragment.class, bundle1));
        tabTitleList.add(getString(R.string.eaf_task_complete));

        Bundle bundle5 = new Bundle();
        bundle5.putString("status", "closed");
        tabFragmentList.add(InspectionFragment.newInstanceWithArgs(InspectionFragment.class, bundle5));
        tabTitleList.add(getString(R.string.eaf_task_closed));

        tabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), tabFragmentList, tabTitleList);
        fragmentList.add(tabFragment);

        Bundle bundle2 = new Bundle();
        // The web page url carries oneTab=1 and the project id read from shared storage under
        // propertyprojectid.
        bundle2.putString("url", ApiUrls.patrolH5Url+"?oneTab=1&projedtID="+ SpUtils.getInstance().getValue("propertyprojectid"));
        fragmentList.add(EAFWebFragment.newInstanceWithArgs(EAFWebFragment.class, bundle2));
        return fragmentList;
    }

    @Override
    public void onClicked(View v, int position, String title) {
        // Position 1 goes back; position 3 opens the daily report.
        switch (position) {
            case 1:
                onBackPressed();
                break;
            case 3:
                // The string resource is a format string whose two placeholders are filled with
                // the stored token and eaf id, in that order; the result is then prefixed with the
                // h5 host.
                EAFWebActivity.start(this,
                        ApiUrls.h5Host + String.format(getString(R.string.eaf_task_inspection_daily_report_url),
                                SpUtils.getInstance().getString("k-saas-token"),
                                SpUtils.getInstance().getString("eaf_id")));
                break;
            default:
                break;
        }
    }

    /**
     * Sets the count on the first inner tab, the to-do list.
     */
    public void updateTabNumber(int number) {
        tabFragment.setTabNumber(0, number);
    }
}
