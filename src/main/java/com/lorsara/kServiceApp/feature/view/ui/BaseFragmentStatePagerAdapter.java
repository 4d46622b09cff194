/*
 * Serves pages from the given list by index and counts them by the list size.
 */
package com.lorsara.kServiceApp.feature.view.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; fragments that leave the screen keep only their state.
 */
public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public BaseFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as 0 pages, so getItem, which would fail on null, is never asked for
        // one.
        return fragments == null ? 0 : fragments.size();
    }
}
