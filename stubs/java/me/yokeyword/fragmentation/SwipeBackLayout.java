// Stand-in for Fragmentation 1.x (me.yokeyword.fragmentation.SwipeBackLayout): only the members this app calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The swipe-back settings of a page. This stand-in follows no gesture, so the settings change
 * nothing and, since it never drags, no listener is called.
 */
public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /**
     * The edge a swipe starts from (1 is the left edge).
     */
    public void setEdgeOrientation(int orientation) {
    }

    /**
     * How far the page below follows the swiped page, as a fraction of its move.
     */
    public void setParallaxOffset(float offset) {
    }

    /**
     * The listener is dropped, not kept; the library's layout stores it and reports each drag to
     * it.
     */
    public void addSwipeListener(OnSwipeListener listener) {
    }

    public interface OnSwipeListener {
        void onDragStateChange(int state);

        void onEdgeTouch(int oritentationEdgeFlag);

        /**
         * scrollPercent runs from 0 (not moved) to 1 (swiped out).
         */
        void onDragScrolled(float scrollPercent);
    }
}
