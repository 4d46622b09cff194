/*
 * A progress bar that draws a grey rounded track, an orange fill in proportion to done/total, and
 * the text "done/total" at the right edge. setProgress stores clamped counts and invalidates.
 * onDraw splits the width between the bar and the text and centers both on one vertical line.
 * onMeasure asks for 200dp plus padding, and the taller of the bar and one text line.
 */
package com.lorsara.kServiceApp.feature.view.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 任务进度条：已完成数/总数，条形显示完成比例。
 */
public class TaskProgressView extends View {

    private static final int TRACK_COLOR = Color.parseColor("#E8E8E8");
    private static final int PROGRESS_COLOR = Color.parseColor("#FF8A00");
    private static final int TEXT_COLOR = Color.parseColor("#404040");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barHeight;
    private final float gap;
    private int done;
    private int total;

    public TaskProgressView(Context context) {
        this(context, null);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(8);
        gap = dp(8);
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param done  tasks completed
     * @param total all tasks (0: nothing to show as done)
     */
    public void setProgress(int done, int total) {
        // Negative counts become 0. A done above total is kept, so the text can read "5/4" while
        // the bar stays full.
        this.done = Math.max(0, done);
        this.total = Math.max(0, total);
        invalidate();
    }

    private String getProgressText() {
        return done + "/" + total;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height is whichever is taller, the 8dp bar or the text line (descent minus the negative
        // ascent), rounded up, plus vertical padding.
        int height = (int) Math.ceil(Math.max(barHeight, fm.descent - fm.ascent)) + getPaddingTop() + getPaddingBottom();
        int width = (int) dp(200) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgressText();
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The bar ends before the text and an 8dp gap, e.g. width 300px, no padding, text 40px and
        // gap 24px give right = 236.
        float right = getWidth() - getPaddingRight() - textWidth - gap;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = barHeight / 2f;
        // If the view is too narrow for any bar, only the text is drawn.
        if (right > left) {
            rect.set(left, centerY - radius, right, centerY + radius);
            barPaint.setColor(TRACK_COLOR);
            canvas.drawRoundRect(rect, radius, radius, barPaint);
            if (total > 0 && done > 0) {
                // For example done 3 and total 4 give 0.75, so the fill ends three quarters along
                // the track; done 5 and total 4 is capped at 1, a full bar.
                float ratio = Math.min(1f, done / (float) total);
                rect.right = left + (right - left) * ratio;
                barPaint.setColor(PROGRESS_COLOR);
                canvas.drawRoundRect(rect, radius, radius, barPaint);
            }
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is moved by half of (ascent + descent), which is negative, so the text's
        // visual middle sits on centerY, the same line as the bar.
        canvas.drawText(text, getWidth() - getPaddingRight() - textWidth, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
