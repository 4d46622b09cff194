/*
 * Lays out every adapter item side by side in a single row and scrolls it horizontally with drag
 * and fling. fillViews builds all children from the adapter, onMeasure sums their widths into
 * contentWidth, and onLayout places them shifted left by scrollOffset; later scrolls move the
 * laid-out children directly instead of laying out again. The list takes every touch itself and
 * feeds it to a GestureDetector, whose tap handler hit-tests the children to report item clicks.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out in one row, scrolled sideways; a tap on an item reports it to the
 * OnItemClickListener. All items of the adapter are created (meant for short lists).
 */
public class HorizontialListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Pixels the content is shifted left; scrollTo and onLayout keep it between 0 and maxOffset().
     */
    private int scrollOffset;
    /**
     * Summed measured width of all children, set in onMeasure; maxOffset depends on it, so any
     * scroll before the first measure clamps to 0.
     */
    private int contentWidth;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Any change or invalidation of the data rebuilds every child; the scroll offset is kept and
     * clamped again in the next layout.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling, and returning true lets the detector see
                // the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps an enclosing scrolling parent from taking over once a drag has started.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is the previous x minus the current x, so a finger moving left gives a
                // positive value and raises the offset, and the content follows the finger.
                scrollTo(scrollOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling (negative velocityX) must raise the
                // offset; the scroller is bounded to 0..maxOffset and computeScroll drains it
                // frame by frame.
                scroller.fling(scrollOffset, 0, (int) -velocityX, 0, 0, maxOffset(), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position because fillViews adds one child per item,
                // in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Child bounds and event coordinates are both in this view's coordinates,
                    // because scrolling only shifts the children with offsetLeftAndRight.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the previous adapter so its changes no longer rebuild this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts scrolled to the start.
        scrollOffset = 0;
        fillViews();
    }

    private void fillViews() {
        // removeAllViewsInLayout and addViewInLayout avoid a layout request per child; the single
        // requestLayout at the end measures the new set once.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so views are never recycled and every item is built
                // anew on each data change.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Used only when the adapter's view brings no params; onMeasure measures every
                    // child with its own fixed specs either way.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Positions outside the created children are ignored; scrollTo clamps the resulting
        // offset.
        if (position >= 0 && position < getChildCount()) {
            scrollTo(getChildAt(position).getLeft() + scrollOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get an unlimited width, so each takes its natural size; their height is capped
        // at this view's height minus vertical padding unless the parent leaves the height
        // unspecified.
        int childHeightSpec = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        contentWidth = width;
        // Example: three 400 px children with 16 px side padding want 1232 px; under an AT_MOST
        // 1080 spec resolveSize gives 1080, and maxOffset becomes 152.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Clamped again because a remeasure or data change can shrink contentWidth below the old
        // offset.
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        int x = getPaddingLeft() - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
        }
    }

    private int maxOffset() {
        // Content plus horizontal padding minus the view width, never below 0, so content that
        // fits cannot scroll.
        return Math.max(0, contentWidth + getPaddingLeft() + getPaddingRight() - getWidth());
    }

    private void scrollTo(int offset) {
        // Children are moved by the difference instead of laid out again; dx is positive when
        // scrolling back toward the start.
        int target = Math.max(0, Math.min(offset, maxOffset()));
        int dx = scrollOffset - target;
        if (dx != 0) {
            scrollOffset = target;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(dx);
            }
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // True while a fling runs; posting another animation frame keeps it going until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX());
            postInvalidateOnAnimation();
        }
    }

    /**
     * Intercepting every event means children never receive touches; items are clicked only
     * through performItemClick in onSingleTapUp.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children are views of the adapter; the list itself handles taps and scrolling.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to the AdapterView handling only when the detector did not consume the event.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
