/*
 * Hosts a set of child fragments in a paged view with a tab strip whose tabs each show a title and
 * a hidden count badge. A caller first passes the fragment and title lists through setAdapterData,
 * then onCreateView builds the pager adapter over the child fragment manager, links the tabs to
 * the pager and gives each tab a title-and-number layout. Tab selection is stored in
 * selectedPosition and forwarded to an optional TabSelectedCallback, and setTabNumber later shows
 * or hides a tab's count.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsara.arms.widget.ChildViewPager;
import com.lorsara.kServiceApp.R;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class TopTabWithNumberFragment extends SupportFragment {
    private ChildViewPager viewPager;
    private TabLayout tabLayout;

    private List<Fragment> fragments;
    private List<String> titles;
    private TabNumberPagerAdapter adapter;
    private int selectedPosition;

    /**
     * Stores the lists that onCreateView reads; both must be set before the view is created, and
     * titles needs an entry for every fragment. Returns this for chaining.
     */
    public TopTabWithNumberFragment setAdapterData(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
        adapter = new TabNumberPagerAdapter(fm, fragments, titles);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.tab_viewpager, container, false);
        tabLayout = (TabLayout) root.findViewById(R.id.tabs);
        viewPager = (ChildViewPager) root.findViewById(R.id.childViewPager);

        // The view always uses an adapter on getChildFragmentManager, so the pages are child
        // fragments of this one whatever manager setAdapterData received.
        adapter = new TabNumberPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, which is why the
        // custom views are attached only after this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Kept so getSelectedPosition can answer without asking the TabLayout; the
                // callback is null-checked because setting it is optional.
                selectedPosition = tab.getPosition();
                if (null != tabSelectedCallback) {
                    tabSelectedCallback.onTabSelected2(selectedPosition);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_equipment_custom_tab, null);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView number = (TextView) view.findViewById(R.id.number);
                title.setGravity(Gravity.CENTER);
                title.setText(titles.get(i));
                // Counts start hidden; setTabNumber reveals them.
                number.setVisibility(View.GONE);
                tab.setCustomView(view);
            }
        }

        return root;
    }

    public interface TabSelectedCallback {
        void onTabSelected2(int position);
    }

    private TabSelectedCallback tabSelectedCallback;

    public void setOnTabSelectedCallback(TabSelectedCallback callback) {
        tabSelectedCallback = callback;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    class TabNumberPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public TabNumberPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
     * Works only after onCreateView, once tabLayout and the custom views exist, and only for a
     * valid index. A positive num shows its text, e.g. 3 shows "3"; zero or below hides the badge
     * and empties it.
     */
    public void setTabNumber(int index, int num) {
        TextView textView = (TextView) tabLayout.getTabAt(index).getCustomView().findViewById(R.id.number);
        if (num > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num + "");
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }
    }
}
