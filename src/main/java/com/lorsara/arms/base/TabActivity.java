/*
 * Activity that shows fragments in a ChildViewPager under a TabLayout, using the tab_viewpager
 * layout. onCreate finds both views and starts tracking the selected tab; a subclass then calls
 * setupTabs with matching fragment and title lists to fill the pager and the tabs. setupTabMode
 * can be overridden to replace the fixed tab mode.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorsara.arms.R;
import com.lorsara.arms.widget.ChildViewPager;

import contract.Presenter;

import java.util.List;

public abstract class TabActivity<T extends Presenter> extends XDaggerActivity<T> {


    private ChildViewPager mViewPager;
    public TabLayout mTabLayout;
    private TabPagerAdapter mPagerAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * Index of the last tab the listener saw selected; 0 until a selection event arrives.
     */
    private int mCurrentPosition;

    /**
     * Needs onCreate to have run, since mViewPager and mTabLayout are found there; fragments and
     * titles must have the same length and matching indices.
     */
    public void setupTabs(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        mFragments = fragments;
        mTitles = titles;
        mPagerAdapter = new TabPagerAdapter(manager, fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setTabsFromPagerAdapter(mPagerAdapter);
        // setupWithViewPager also fills the tabs from the adapter's page titles and keeps tab and
        // page selection in step.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.tab_viewpager;
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<String> mTitles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.mFragments = fragments;
            this.mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when its FragmentManager holds no
            // fragment for that position yet.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexed by pager position, so a titles list shorter than fragments throws
            // IndexOutOfBoundsException.
            return mTitles.get(position);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (ChildViewPager) findViewById(R.id.childViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs last in onCreate, after mTabLayout has been found.
        setupTabMode();
    }

    protected void setupTabMode() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
