// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.SupportFragment): only the members this app calls.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A support Fragment that knows when it is visible to the user: its activity is created and it
 * is not paused, not hidden, its user-visible hint is set (a ViewPager clears it for the pages
 * off screen) and its parent fragment, if any, is visible too. The first time it becomes visible
 * onLazyInitView runs, once; each change then calls onSupportVisible or onSupportInvisible.
 */
public class SupportFragment extends Fragment {
    /**
     * The activity this fragment is attached to. It is set on attach and kept after detach.
     */
    protected FragmentActivity _mActivity;

    private Bundle mSavedInstanceState;
    /**
     * True from onActivityCreated, and again from each onResume, until the next onPause.
     */
    private boolean mActive;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _mActivity = (FragmentActivity) activity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mActive = true;
        updateSupportVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActive = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mActive = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    /**
     * The animator of the library's own start/pop navigation, which this app does not use: a hook
     * to override, never read here.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        // Returns a new plain animator on each call; the library's SupportFragment returns a copy
        // of the animator its activity holds.
        return new FragmentAnimator();
    }

    /**
     * Runs once, the first time this fragment becomes visible, just before onSupportVisible.
     * savedInstanceState is the one onActivityCreated received.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Runs each time this fragment becomes visible to the user.
     */
    public void onSupportVisible() {
    }

    /**
     * Runs each time this fragment stops being visible to the user.
     */
    public void onSupportInvisible() {
    }

    /**
     * The back key, offered to the visible fragments before the activity gets it. Return true
     * when it has been handled here.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Offers the back key to the visible child fragments, the last added first, then to this
     * fragment. An invisible fragment does not take it.
     */
    boolean dispatchBackPressed() {
        if (!mSupportVisible) {
            return false;
        }
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (int i = children.size() - 1; i >= 0; i--) {
            Fragment child = children.get(i);
            if (child instanceof SupportFragment && ((SupportFragment) child).dispatchBackPressed()) {
                return true;
            }
        }
        return onBackPressedSupport();
    }

    private void updateSupportVisible() {
        boolean visible = mActive && isAdded() && !isHidden() && getUserVisibleHint() && isParentVisible();
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Child fragments are visible only while their parent is.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) {
            return true;
        }
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).mSupportVisible;
        }
        return !parent.isHidden() && parent.getUserVisibleHint();
    }
}
