package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.DispatchedFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.DispatchingFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TopTabWithNumberFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import java.util.ArrayList;
import java.util.List;

import app.ui.TitleBarUtils;

/**
 * 工单调度中心
 */
public class DispatchCenterActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewpager;

    /**
     * Titles are appended and never cleared, so running initTabs twice would leave four titles
     * here.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TopTabWithNumberFragment tabFragment;

    /**
     * 绑定布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_center;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        initTabs();
    }

    private void initTabs() {
        //初始化顶部标题
        TitileCustomTopView titlebtnTopview = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        tabTitles.add(getString(R.string.eaf_task_dispatch_center_todo));
        tabTitles.add(getString(R.string.eaf_task_dispatch_center_complete));
        final List<Fragment> fragments = createFragments();
        titlebtnTopview.setTitles(tabTitles, getString(R.string.eaf_task_dispatch_center_todo));
        // getItem hands back the instances already built rather than new ones, so page 0 is the
        // DispatchingFragment and page 1 is the nested tab fragment.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int id) {
                Fragment fragment = fragments.get(id);
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        titlebtnTopview.setViewPager(viewpager);
        // With the limit equal to the page count of 2, neither page is dropped once it has been
        // created.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // bundleMine stays empty, so DispatchingFragment receives no "status" argument.
        Bundle bundleMine = new Bundle();
        fragmentList.add(DispatchingFragment.newInstanceWithArgs(DispatchingFragment.class, bundleMine));

        List fragmentList2 = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "todo");
        fragmentList2.add(DispatchedFragment.newInstanceWithArgs(DispatchedFragment.class, bundle1));
        titles.add(getString(R.string.eaf_task_todo));
        Bundle bundle2 = new Bundle();
        bundle2.putString("status", "complete");
        fragmentList2.add(DispatchedFragment.newInstanceWithArgs(DispatchedFragment.class, bundle2));
        titles.add(getString(R.string.eaf_task_complete));
        Bundle bundle3 = new Bundle();
        bundle3.putString("status", "closed");
        fragmentList2.add(DispatchedFragment.newInstanceWithArgs(DispatchedFragment.class, bundle3));
        titles.add(getString(R.string.eaf_task_closed));
        // The nested tabs get the activity's fragment manager, the same one that backs the outer
        // pager.
        tabFragment = new TopTabWithNumberFragment().setAdapterData(getSupportFragmentManager(), fragmentList2, titles);
        fragmentList.add(tabFragment);
        return fragmentList;
    }

    /**
     * Writes to nested tab 0. tabFragment is null before initView has built the tabs, so an
     * earlier call throws.
     */
    public void setTabNumber(int size) {
        tabFragment.setTabNumber(0,size);
    }
}
