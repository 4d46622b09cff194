/*
 * Draws separators between RecyclerView items in a vertical or horizontal list. getItemOffsets
 * reserves dividerSize pixels after each child (below it or to its right), and onDraw paints into
 * that gap. The paint source is the theme's listDivider drawable, a chosen drawable, or a
 * solid-color Paint. The color constructor keeps the theme drawable loaded by the base
 * constructor, so both that drawable and the paint are drawn.
 */
package divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Gap thickness in pixels; it stays 2 with the two-argument constructor, whatever the theme
     * drawable's own size.
     */
    private int dividerSize = 2;
    private Paint paint;//使用paint绘制分隔线

    /**
     * Theme attribute read to get the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Holds LinearLayoutManager.VERTICAL or HORIZONTAL; the constructor rejects anything else.
     */
    private int orientation;


    public DividerDecoration(Context ctx, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // Reads the theme's listDivider; the TypedArray is recycled as soon as the drawable is
        // taken.
        final TypedArray ta = ctx.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        ta.recycle();
    }

    /**
     * 自定义分隔线颜色和高度（使用Drawable）
     */
    public DividerDecoration(Context ctx, int orientation, int dividerResId) {
        this(ctx, orientation);
        // Replaces the theme drawable, and the gap becomes its intrinsic height, which is also
        // used as the gap width in a horizontal list. A drawable with no intrinsic size reports
        // -1.
        divider = ContextCompat.getDrawable(ctx, dividerResId);
        dividerSize = divider.getIntrinsicHeight();
    }

    /**
     * 自定义分隔线颜色和高度（使用color）
     */
    public DividerDecoration(Context context, int orientation, int dividerSize,
                             int dividerColor) {
        this(context, orientation);
        // The size is used as given, in pixels; the theme drawable set by the two-argument
        // constructor stays in place and is drawn under the paint.
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // DividerItemDecoration.VERTICAL has the same value as LinearLayoutManager.VERTICAL. The
        // offset goes on the trailing edge only, so the last item also gets a gap after it.
        if (orientation == DividerItemDecoration.VERTICAL)
            outRect.set(0, 0, 0, dividerSize);
        else
            outRect.set(0, 0, dividerSize, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Drawing in onDraw puts the separators beneath the item views.
        if (orientation == DividerItemDecoration.VERTICAL)
            drawVertical(canvas, parent);
        else
            drawHorizontal(canvas, parent);
    }


    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Dividers span the parent's width between its paddings, not the child's own width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // For example, a child whose bottom is at 100 with bottom margin 8 and dividerSize 2
            // gets a divider from 108 to 110.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerSize;
            // Both sources draw when set, and the paint rectangle lands on top of the drawable.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawVertical along x: the divider starts after the right margin, is
            // dividerSize wide and spans the padded height.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }


}
