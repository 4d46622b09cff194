/*
 * A tag group that shows one orange-bordered, single-line TextView per string and wraps tags onto
 * new rows. setTextViews replaces all children. onMeasure and onLayout walk the visible children
 * with the same spacing and the same wrap test, so the rows that were measured are the rows that
 * get placed. The three clear methods all just remove every child.
 */
package com.lorsara.lib_ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签组：每个字符串一个带边框的小标签，放不下时换行。
 */
public class MultipleTextViewGroup extends ViewGroup {

    private static final int TAG_COLOR = Color.parseColor("#FF8A00");

    private final int spacing;
    private final int tagPaddingH;
    private final int tagPaddingV;

    public MultipleTextViewGroup(Context context) {
        this(context, null);
    }

    public MultipleTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Spacing between tags and rows, and tag padding, are 6dp, 6dp horizontal and 2dp
        // vertical, rounded to whole pixels.
        spacing = (int) (6 * density + 0.5f);
        tagPaddingH = (int) (6 * density + 0.5f);
        tagPaddingV = (int) (2 * density + 0.5f);
    }

    /**
     * Shows one tag per text in place of the tags shown before (list rows are reused, and most
     * callers clear only when there are no tags).
     */
    public void setTextViews(List<String> texts) {
        removeAllViews();
        // The list must not be null. An empty list leaves the group empty, since all views were
        // removed first.
        for (String text : texts) {
            TextView tag = new TextView(getContext());
            tag.setText(text);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tag.setTextColor(TAG_COLOR);
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine(true);
            tag.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
            GradientDrawable border = new GradientDrawable();
            // Radius is twice the vertical padding and stroke is half of it, at least 1px, e.g.
            // density 3 gives padding 6, radius 12 and stroke 3.
            border.setCornerRadius(tagPaddingV * 2);
            border.setStroke(Math.max(1, tagPaddingV / 2), TAG_COLOR);
            tag.setBackground(border);
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Removes every tag.
     */
    public void clearTextViews() {
        removeAllViews();
    }

    public void clear() {
        clearTextViews();
    }

    public void clearTags() {
        clearTextViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width nothing ever wraps, and all tags go on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each tag is measured against the group's own specs minus its padding, so a tag is at
            // most as wide as the space inside the group.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag moves to a new row only if the current row already has one, so a tag wider
            // than maxWidth sits alone on its row. For example, with maxWidth 300, spacing 12 and
            // a row of 250, a 60px tag gives 322 > 300 and wraps.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last row never triggers a wrap, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x already includes the trailing spacing, so x + w > maxRight is the same test as
        // lineWidth + spacing + w > maxWidth in onMeasure whenever the final width equals the
        // measured spec width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
