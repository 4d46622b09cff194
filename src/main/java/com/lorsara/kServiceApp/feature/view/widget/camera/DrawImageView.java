/*
 * Produces a watermarked copy of a photo: setImage stores the bitmap, freezes the current
 * orientation mode and composes resultBitmap at once, which is shown and returned by
 * getDrawBitmap. compose rotates the canvas so the text lands in the lower left of the photo as it
 * will be viewed, sizing the text from the frame's shorter side. drawHandler runs on the main
 * thread, composes only when nothing is composed yet, then sends MSG_DRAWN to the handler given to
 * setDrawHandle. Several methods are plain aliases of others.
 */
package com.lorsara.kServiceApp.feature.view.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Shows the photo just taken with a watermark (user name and time) in its lower left corner, as
 * the photo will be seen once turned by the orientation the phone had when it was taken
 * (0 upright, 1 turned left, 2 upside down, 3 turned right).
 * Message 2 on its handler draws the finished picture and then sends message 3 to the handler
 * given with setDrawHandle.
 */
public class DrawImageView extends AppCompatImageView {

    public static final int MSG_DRAW = 2;
    public static final int MSG_DRAWN = 3;

    /**
     * Send MSG_DRAW here to have the picture drawn.
     */
    public final Handler drawHandler;
    /**
     * The same handler as drawHandler.
     */
    public final Handler handler;

    /**
     * Receives MSG_DRAWN; while null nobody is told.
     */
    private Handler drawHandle;
    private Bitmap photo;
    private Bitmap resultBitmap;
    private String userName;
    private int orientationMode;
    /**
     * Snapshot of orientationMode taken in setImage; later setOrientationMode calls do not change
     * the picture already drawn.
     */
    private int tempOrientationMode;

    public DrawImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        drawHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A result already composed by setImage is kept as is; MSG_DRAWN is sent even when
                // there is no photo.
                if (msg.what == MSG_DRAW) {
                    if (resultBitmap == null && photo != null) {
                        resultBitmap = compose();
                    }
                    if (drawHandle != null) {
                        drawHandle.sendEmptyMessage(MSG_DRAWN);
                    }
                }
            }
        };
        handler = drawHandler;
    }

    /**
     * The handler told (message 3) once the picture is drawn.
     */
    public void setDrawHandle(Handler handle) {
        this.drawHandle = handle;
    }

    /**
     * Takes the photo just shot; the orientation of the phone at this moment is kept for the
     * watermark and for getTempOritionMode.
     */
    public void setImage(Bitmap bitmap, String user) {
        photo = bitmap;
        userName = user;
        // The snapshot must come before compose, which reads tempOrientationMode.
        tempOrientationMode = orientationMode;
        // Composed at once, so a later MSG_DRAW finds resultBitmap set and only sends MSG_DRAWN.
        resultBitmap = compose();
        setImageBitmap(resultBitmap);
    }

    public void setPhoto(Bitmap bitmap, String user) {
        setImage(bitmap, user);
    }

    public Bitmap getDrawBitmap() {
        return resultBitmap;
    }

    public Bitmap getResultBitmap() {
        return getDrawBitmap();
    }

    /**
     * The phone's orientation now: 0 upright, 1 turned left, 2 upside down, 3 turned right.
     */
    public void setOrientationMode(int mode) {
        orientationMode = mode;
    }

    public void setOrientation(int mode) {
        setOrientationMode(mode);
    }

    /**
     * The orientation the phone had when the shown photo was taken.
     */
    public int getTempOritionMode() {
        return tempOrientationMode;
    }

    private Bitmap compose() {
        if (photo == null) {
            return null;
        }
        // The watermark goes onto a mutable ARGB_8888 copy, so the given photo is never drawn on.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        int w = result.getWidth();
        int h = result.getHeight();
        // Draw in the frame the photo will be seen in once turned (EXIF): 3 -> 90, 2 -> 180,
        // 1 -> 270 degrees clockwise.
        int frameWidth = w;
        int frameHeight = h;
        // Example for mode 3 with a 4000x3000 bitmap: the frame is 3000 wide and 4000 tall, and
        // frame point (x, y) lands at bitmap (y, 3000 - x), so the frame's lower left ends in the
        // bitmap's lower right.
        switch (tempOrientationMode) {
            case 3:
                canvas.translate(0, h);
                canvas.rotate(-90);
                frameWidth = h;
                frameHeight = w;
                break;
            case 2:
                canvas.translate(w, h);
                canvas.rotate(180);
                break;
            case 1:
                canvas.translate(w, 0);
                canvas.rotate(90);
                frameWidth = h;
                frameHeight = w;
                break;
            default:
                break;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text is 1/24 of the frame's shorter side, at least 12 px: 3000 / 24 = 125 px for the
        // frame above.
        paint.setTextSize(Math.max(12f, Math.min(frameWidth, frameHeight) / 24f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // 8 dp in pixels (24 px at density 3), kept from both the left and the bottom of the
        // frame.
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        String time = DateFormat.format("yyyy-MM-dd kk:mm", System.currentTimeMillis()).toString();
        float lineHeight = paint.getFontSpacing();
        // Baseline of the time; the user name goes one font spacing above it, so the time is
        // always the bottom line.
        float y = frameHeight - margin;
        canvas.drawText(time, margin, y, paint);
        if (userName != null && !userName.isEmpty()) {
            canvas.drawText(userName, margin, y - lineHeight, paint);
        }
        return result;
    }
}
