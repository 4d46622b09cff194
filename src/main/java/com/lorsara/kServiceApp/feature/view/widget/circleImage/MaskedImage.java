/*
 * An image view that shows its drawable only where a subclass-supplied mask bitmap has alpha.
 * onDraw draws the image into an offscreen layer and then paints the mask over it with DST_IN,
 * which keeps each image pixel scaled by the mask's alpha. The mask is built lazily on the first
 * draw and dropped when the size changes, so createMask is called again at the new size.
 */
package com.lorsara.kServiceApp.feature.view.widget.circleImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that shows its drawable only where the mask from createMask() is opaque.
 */
public abstract class MaskedImage extends AppCompatImageView {

    /**
     * With DST_IN, the image (destination) keeps its color and is multiplied by the mask's
     * (source) alpha, so fully transparent mask pixels erase the image.
     */
    private static final PorterDuffXfermode MASK_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap mask;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract Bitmap createMask();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping the mask makes the next onDraw call createMask again, so the mask always
        // matches the current width and height.
        mask = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Returning early on a 0x0 view also keeps createMask from being asked for a zero-size
        // mask.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (mask == null) {
            mask = createMask();
        }
        // The layer keeps DST_IN working on the image pixels only; without it the mask would also
        // cut into whatever was drawn behind this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        paint.setXfermode(MASK_MODE);
        canvas.drawBitmap(mask, 0, 0, paint);
        // The xfermode is cleared so the shared paint is plain again before the next draw.
        paint.setXfermode(null);
        canvas.restoreToCount(layer);
    }
}
