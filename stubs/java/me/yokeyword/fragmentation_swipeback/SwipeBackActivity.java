// Stand-in for Fragmentation 1.x swipe-back (me.yokeyword.fragmentation_swipeback.SwipeBackActivity): only the members this app calls.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.support.annotation.Nullable;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SwipeBackLayout;

/**
 * A SupportActivity with swipe-back settings. The layout that holds them exists from onCreate
 * on; this stand-in does not follow the swipe gesture, so the page closes only by back or
 * finish.
 */
public class SwipeBackActivity extends SupportActivity {
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is never attached to the window; the library's activity attaches its layout
        // to the window after onCreate.
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * false keeps the page from being closed by a swipe from its edge; with no gesture followed
     * here, no page is.
     */
    public void setSwipeBackEnable(boolean enable) {
    }
}
