/*
 * Draws a vertical wheel of rows with the middle row highlighted, and turns drags, flings and taps
 * into a pixel scroll offset that always comes to rest on a row. While the finger drags, touch
 * input moves scrollOffset directly. After that, settle or a Scroller fling animates it, and
 * computeScroll steps the animation each frame until onScrollFinished snaps the offset, stores the
 * selected position and notifies the listeners. onDraw places every row from scrollOffset alone,
 * so a redraw only needs the offset changed and the view invalidated. In a cyclic wheel row
 * numbers wrap around the data with floorMod; otherwise the offset is clamped between the first
 * and last row.
 */
package com.lorsara.lib_ui.widget.wheelpicker.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的列表，中间一行为选中项。数据项以 String.valueOf 显示；
 * setArrangeStatus 给每一行一个在岗状态（"1" 在岗，其他为不在岗），在名称前以圆点标出。
 */
public class WheelPicker extends View {

    /**
     * These values go to onWheelScrollStateChanged, and changeScrollState reports each one only
     * when the state actually changes.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;

    /**
     * Number of rows the measured height holds: the selected row in the middle, with two above and
     * two below.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_ON_DUTY = Color.parseColor("#2EAD5B");
    private static final int COLOR_OFF_DUTY = Color.parseColor("#CCCCCC");

    /**
     * A raw list, so any item type works; each row shows String.valueOf(item), which for a
     * DataListEntity is its name.
     */
    private List data = new ArrayList();
    /**
     * May be null or shorter than data; rows without a status get no dot.
     */
    private List<String> arrangeStatus;
    private boolean cyclic;
    /**
     * Index into data of the row that last came to rest in the middle; only setData,
     * setSelectedItemPosition and onScrollFinished change it.
     */
    private int selectedPosition;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Height of one row in pixels, 40dp rounded; with density 2.75 it is (int)(110 + 0.5) = 110.
     */
    private final int itemHeight;
    private final int dotRadius;

    /**
     * Scroll distance in pixels; item i sits in the middle when scrollOffset == i * itemHeight.
     */
    private int scrollOffset;
    /**
     * computeScroll reads the Scroller only in SCROLLING, so every animation must set this state
     * first.
     */
    private int scrollState = SCROLL_STATE_IDLE;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minimumFlingVelocity;
    private final int maximumFlingVelocity;
    private final int touchSlop;
    private float lastTouchY;
    private float downY;
    /**
     * True once the finger has moved at least touchSlop since ACTION_DOWN; it decides whether
     * ACTION_UP means a fling or settle, or a tap.
     */
    private boolean dragged;

    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        // Keeps the divider lines at least one pixel wide on low-density screens.
        linePaint.setStrokeWidth(Math.max(1, density));
        itemHeight = (int) (40 * density + 0.5f);
        dotRadius = (int) (4 * density + 0.5f);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setData(List data) {
        // A null list becomes an empty one, so the rest of the class never checks data for null.
        this.data = data == null ? new ArrayList() : data;
        // The old selection is kept when it still fits the new data; otherwise it resets to the
        // first row. No listener is called here.
        if (selectedPosition >= this.data.size()) {
            selectedPosition = 0;
        }
        scroller.forceFinished(true);
        changeScrollState(SCROLL_STATE_IDLE);
        // Puts the selected row in the middle without animating. requestLayout follows because the
        // measured width depends on the widest text.
        scrollOffset = selectedPosition * itemHeight;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    /**
     * One status per row, in the order of the data ("1": on duty).
     */
    public void setArrangeStatus(List<String> arrangeStatus) {
        this.arrangeStatus = arrangeStatus;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            selectedPosition = 0;
        } else {
            // Clamps into range, so 10 with four items gives 3; like setData, it jumps without
            // animating and without calling the listeners.
            selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        }
        scroller.forceFinished(true);
        changeScrollState(SCROLL_STATE_IDLE);
        scrollOffset = selectedPosition * itemHeight;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the widest item text plus room for the status dot (4 * dotRadius) plus
        // padding; the height holds VISIBLE_ITEM_COUNT rows.
        int width = 0;
        for (Object item : data) {
            width = Math.max(width, (int) textPaint.measureText(String.valueOf(item)));
        }
        width += getPaddingLeft() + getPaddingRight() + 4 * dotRadius;
        int height = itemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Middle of the content area; the row centred here is the selected one, framed by the two
        // divider lines drawn next.
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int size = data.size();
        if (size == 0) {
            return;
        }
        // floorDiv keeps negative cyclic offsets correct: with itemHeight 40, an offset of -10
        // gives firstRow -1 and rowOffset 30, not row 0.
        int firstRow = Math.floorDiv(scrollOffset, itemHeight);
        int rowOffset = scrollOffset - firstRow * itemHeight;
        // With five visible rows half is 3, so the loop runs from -3 to 4 and also paints rows
        // partly scrolled into the top or bottom edge.
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shift from a row's centre to a baseline that centres the glyphs vertically; ascent is
        // negative.
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = -half; i <= half + 1; i++) {
            int row = firstRow + i;
            // A cyclic wheel wraps the row number, so row -1 with five items shows index 4; in a
            // plain wheel, rows before the first or after the last are skipped.
            int index = cyclic ? Math.floorMod(row, size) : row;
            if (index < 0 || index >= size) {
                continue;
            }
            // Example: offset 100 with itemHeight 40 gives firstRow 2 and rowOffset 20, so row 2
            // is drawn 20 px above the middle and row 3 is drawn 20 px below it.
            float itemCenterY = centerY + i * itemHeight - rowOffset;
            // A row is highlighted while its centre is less than half a row from the middle.
            boolean selected = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
            textPaint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            String text = String.valueOf(data.get(index));
            canvas.drawText(text, centerX, itemCenterY + baseline, textPaint);
            if (arrangeStatus != null && index < arrangeStatus.size()) {
                dotPaint.setColor("1".equals(arrangeStatus.get(index)) ? COLOR_ON_DUTY : COLOR_OFF_DUTY);
                // The dot sits to the left of the text, one dot diameter before the text starts,
                // and is centred on the row vertically.
                float dotX = centerX - textPaint.measureText(text) / 2f - 2 * dotRadius;
                canvas.drawCircle(dotX, itemCenterY, dotRadius, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is disabled or has no data, the wheel takes no gestures and the default
        // View handling applies.
        if (!isEnabled() || data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A finger down halts any running fling or settle animation.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                downY = lastTouchY;
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movements smaller than touchSlop may still be a tap, so they do not scroll.
                if (!dragged && Math.abs(event.getY() - downY) < touchSlop) {
                    break;
                }
                dragged = true;
                changeScrollState(SCROLL_STATE_DRAGGING);
                // Moving the finger up makes this delta positive and raises the offset, which
                // brings later rows to the middle.
                scrollWheelBy((int) (lastTouchY - event.getY()));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // Velocity in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minimumFlingVelocity) {
                        // A cyclic wheel gets bounds of half the int range so the offset
                        // arithmetic cannot overflow; a plain wheel stays between its first and
                        // last row.
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (data.size() - 1) * itemHeight;
                        // The velocity is negated because the offset grows when the finger moves
                        // up, and an upward move has a negative Y velocity.
                        scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, min, max);
                        // End the fling on a row.
                        int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        // Example: with itemHeight 40, a fling ending at 1234 becomes round(30.85)
                        // * 40 = 1240. A plain wheel's bounds are multiples of itemHeight, so
                        // rounding keeps it in range.
                        scroller.setFinalY(finalY);
                        changeScrollState(SCROLL_STATE_SCROLLING);
                        invalidate();
                    } else {
                        // Too slow for a fling, so the wheel just animates to the nearest row.
                        settle();
                    }
                } else {
                    // A tap on a row above or below the middle moves it to the middle.
                    int centerY = getHeight() / 2;
                    // Example: with a view height of 200 the centre is 100. A tap at y 170 is 70 /
                    // 40 = 1.75 rows away, which rounds to 2, so the wheel scrolls 80 px. A tap at
                    // y 110 rounds to 0 and scrolls nothing.
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    if (rows != 0) {
                        startScroll(rows * itemHeight);
                    }
                    // Every tap is reported as a click, whether or not it moved the wheel.
                    performClick();
                }
                // The tracker is released after each gesture, and a new one is obtained on the
                // next event.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to a row, so the wheel does not rest between
                // rows.
                settle();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollWheelBy(int dy) {
        scrollOffset += dy;
        if (!cyclic) {
            // A plain wheel cannot be dragged past its first or last row.
            scrollOffset = Math.max(0, Math.min(scrollOffset, (data.size() - 1) * itemHeight));
        }
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelScrolled(scrollOffset);
        }
        invalidate();
    }

    private void settle() {
        int target = Math.round(scrollOffset / (float) itemHeight) * itemHeight;
        if (target == scrollOffset) {
            // The offset is already on a row, so no animation runs and computeScroll would never
            // finish the scroll; it is finished here instead.
            onScrollFinished();
        } else {
            startScroll(target - scrollOffset);
        }
    }

    private void startScroll(int dy) {
        int target = scrollOffset + dy;
        if (!cyclic) {
            target = Math.max(0, Math.min(target, (data.size() - 1) * itemHeight));
        }
        // Animates over 250 ms; computeScroll applies each step.
        scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 250);
        changeScrollState(SCROLL_STATE_SCROLLING);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Only animations started by this class are stepped; in other states the offset is left
        // alone.
        if (scrollState != SCROLL_STATE_SCROLLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrolled(scrollOffset);
            }
            // Asks for another frame, which calls computeScroll again until the Scroller is done.
            postInvalidate();
        } else {
            // The last frame may stop short of the target, so the exact final offset is used.
            scrollOffset = scroller.getFinalY();
            onScrollFinished();
        }
    }

    private void onScrollFinished() {
        if (data.isEmpty()) {
            changeScrollState(SCROLL_STATE_IDLE);
            return;
        }
        // Picks the nearest row. A cyclic row wraps, so row -7 with five items gives index 3, and
        // a plain wheel's row is clamped into range.
        int row = Math.round(scrollOffset / (float) itemHeight);
        int position = cyclic ? Math.floorMod(row, data.size()) : Math.max(0, Math.min(row, data.size() - 1));
        // Keep the offset small in a cyclic wheel.
        scrollOffset = position * itemHeight;
        // The state turns idle before selectedPosition is updated, so an onWheelScrollStateChanged
        // listener still sees the previous position.
        changeScrollState(SCROLL_STATE_IDLE);
        selectedPosition = position;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
        if (onWheelChangeListener != null) {
            onWheelChangeListener.onWheelSelected(position);
        }
        invalidate();
    }

    /**
     * Reports a state to the listener only when it differs from the current one.
     */
    private void changeScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            if (onWheelChangeListener != null) {
                onWheelChangeListener.onWheelScrollStateChanged(state);
            }
        }
    }

    /**
     * 选中项变化（滚动停止后）
     */
    public interface OnItemSelectedListener {
        /**
         * Called from onScrollFinished with the item at position in data.
         */
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * 滚动过程
     */
    public interface OnWheelChangeListener {
        /**
         * @param offset the scroll distance in pixels
         */
        void onWheelScrolled(int offset);

        /**
         * Called right after onItemSelected, with the same position.
         */
        void onWheelSelected(int position);

        /**
         * @param state SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SCROLLING
         */
        void onWheelScrollStateChanged(int state);
    }
}
