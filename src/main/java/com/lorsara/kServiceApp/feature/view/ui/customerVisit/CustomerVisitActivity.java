/*
 * Shows two pages in a ViewPager, TobeVisitedFragment and VisitedFragment, with a custom top view
 * inside the title bar acting as the tab switcher. initData hides the right title button and sets
 * the two tab titles. It then builds both fragments, installs the pager adapter, and only then
 * links the top view to the pager. updateCounts lets other code push the two badge numbers into
 * that top view, so it needs initData to have set topView first.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;
import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerVisitActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private TitileCustomTopView topView;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_todo_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        // The tab switcher lives inside the title bar's center custom view, so it is fetched from
        // there and not from the activity layout.
        topView = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        titleBar.getRightImageButton().setVisibility(View.GONE);
        //顶部栏数据
        ArrayList<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.to_be_visited));
        list.add(getResources().getString(R.string.have_been_visited));
        // The titles are added in the same order as the fragments below, so title 0 matches page
        // 0.
        topView.setTitles(list, getResources().getString(R.string.to_be_visited));

        // These two instances are created once and held by the adapter closure. getItem returns
        // them by position: 0 is TobeVisitedFragment and 1 is VisitedFragment.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TobeVisitedFragment());
        fragments.add(new VisitedFragment());

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

        });
        // This runs after setAdapter, so the top view is linked to a pager that already has its
        // pages.
        topView.setViewPager(viewPager);
    }

    public void updateCounts(int first, int second) {
        topView.setBadgeNumber(first, second);
    }

}
