/*
 * Supplies the shape mask for a MaskedImage: an anti-aliased, opaque black oval that fills the
 * view's whole bounds on an otherwise transparent bitmap. A square view yields a circle and a
 * wider view an ellipse.
 */
package com.lorsara.kServiceApp.feature.view.widget.circleImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

    public CircularImage(Context context) {
        super(context);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Bitmap createMask() {
        // The mask is sized to the current view, so the view must already be laid out, because
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0xff000000);

        float w = getWidth(), h = getHeight();
        c.drawOval(new RectF(0, 0, w, h), p);
        return bitmap;
    }
}
