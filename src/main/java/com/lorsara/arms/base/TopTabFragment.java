/*
 * Shows a list of child fragments as swipeable pages under a TabLayout, with one tab per page
 * titled from a parallel list. Callers pass the lists through setAdapterData before the view is
 * created. onCreateView then wraps them in a TabPagerAdapter on the child fragment manager, links
 * the tabs to the pager and records the selected tab index. Tab events are passed on to an
 * optional TabSelectedListener.
 */
package com.lorsara.arms.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsara.arms.R;
import com.lorsara.arms.widget.ChildViewPager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class TopTabFragment extends SupportFragment {
    private TabLayout tabLayout;
    private ChildViewPager viewPager;
    private TabSelectedListener tabListener;
    private List<Fragment> fragments;
    private List<String> titles;
    private TabPagerAdapter adapter;
    /**
     * Index of the last tab reported as selected; it stays 0 until the first selection event.
     */
    private int selectedPosition;


    /**
     * Stores the lists for onCreateView and returns this for chaining. It must run before the view
     * is created, because the adapter built there calls fragments.size().
     */
    public TopTabFragment setAdapterData(FragmentManager fragmentManager,
                                         List<Fragment> fragments,
                                         List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        adapter = new TabPagerAdapter(fragmentManager, fragments, titles);
        return this;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setTabListener(TabSelectedListener tabListener) {
        this.tabListener = tabListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.tab_viewpager, container,
                false);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ChildViewPager) view.findViewById(R.id.childViewPager);
        // Replaces any adapter from setAdapterData with one on the child fragment manager, so the
        // pages are nested inside this fragment.
        adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // setupWithViewPager fills the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedPosition = tab.getPosition();
                if (tabListener != null) {
                    tabListener.onSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tabListener != null) {
                    tabListener.onUnselected(tab);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tabListener != null) {
                    tabListener.onReselected(tab);
                }
            }
        });
        return view;
    }

    /**
     * Serves pages and titles by position from the two lists. titles needs at least as many
     * entries as fragments, or getPageTitle throws IndexOutOfBoundsException.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * Set through setTabListener. It may be set before or after the view exists, since each
     * callback reads the field only when it fires.
     */
    public interface TabSelectedListener {
        void onSelected(TabLayout.Tab tab);

        void onUnselected(TabLayout.Tab tab);

        void onReselected(TabLayout.Tab tab);
    }
}
