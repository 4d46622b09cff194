/*
 * Draws a round loading indicator: a white disc, a black disc just inside it, and a white pie
 * slice from the top whose sweep shows progress. setProgress and setProgressRatio set the sweep
 * and redraw once. SpinAnimation grows the sweep from 0 to 360 degrees over two seconds, then
 * calls start again, so it repeats until stop clears it. When animating is false, a smaller black
 * disc covers the middle of the slice.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class LodingCircleView extends View {
    private Paint outerPaint, innerPaint, arcPaint;
    private SpinAnimation animation;
    private float startAngle = -90, sweepAngle = 0;
    private int strokeWidth = 0;
    private boolean animating = false;
    private int duration = 2000;

    public LodingCircleView(Context context) {
        super(context);
        init();
    }

    public LodingCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LodingCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    //dp与px的转换
    public int dpToPx(Context context, float dp){
        final float scale=context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
        return (int) (dp*scale+0.5f);
    }


    private void init() {
        animation = new SpinAnimation();
        animation.setDuration(duration);
        strokeWidth =dpToPx(getContext(), 3);

        //画圆形(外)paint
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setStyle(Paint.Style.FILL);
        outerPaint.setColor(Color.WHITE);

        //画圆形(中)paint
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setColor(Color.BLACK);

        //画扇形（内）paint
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.WHITE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre and radii come from the measured width only, so the figure sits in a width-sized
        // square at the top left. With width 60 and strokeWidth 6, the white disc has radius 30
        // and the black one 27. The slice fills the rect from 6 to 54, a radius of 24.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth() / 2, outerPaint);
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth() / 2 - strokeWidth / 2, innerPaint);
        canvas.drawArc(new RectF(strokeWidth, strokeWidth, getMeasuredWidth() - (strokeWidth), getMeasuredWidth() - (strokeWidth)),
                startAngle, sweepAngle, true, arcPaint);

        if (!animating) {
            // In that example this black disc has radius 18, leaving only a band of the slice
            // between radius 18 and 24.
            canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredWidth() / 2, getMeasuredWidth() / 2 - strokeWidth * 2, innerPaint);
        }
    }

    public void start(boolean animating) {
        this.animating = animating;
        if (animation != null) {
            clearAnimation();
        }
        startAnimation(animation);
    }

    public void stop() {
        if (animation != null) {
            clearAnimation();
        }
    }

    public void setProgress(int progress, boolean animating) {
        this.animating = animating;
        // 0.000036 is 360 / 10,000,000, so progress 5,000,000 gives a 180-degree sweep. A running
        // SpinAnimation overwrites it on its next frame.
        sweepAngle = (float) ((double) (progress) * 0.000036);
        invalidate();
    }

    public void setProgressRatio(double ratio, boolean animating) {
        this.animating = animating;
        sweepAngle = (float) (ratio * 360.0);
        invalidate();
    }

    private class SpinAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Each cycle ends by calling start() instead of drawing the full circle, so the sweep
            // returns to 0 and the spin loops.
            if (interpolatedTime < 1.0f) {
                sweepAngle = interpolatedTime * 360;
                invalidate();
            } else {
                LodingCircleView.this.start(animating);
            }
        }

    }
}
