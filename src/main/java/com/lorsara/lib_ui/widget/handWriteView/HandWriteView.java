/*
 * A signature pad that draws ink into an offscreen bitmap on a white background and shows that
 * bitmap in onDraw. Touch points go into a sliding window of four. Each full window yields one
 * cubic segment, from the second point to the third, which StrokeBezier turns into a stroke drawn
 * as a row of filled dots whose size comes from the segment. save optionally crops the white
 * margin, compresses to JPEG, and can write Base64 text instead of raw bytes.
 */
package com.lorsara.lib_ui.widget.handWriteView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.motion.Point3F;
import app.motion.StrokeBezier;
import app.motion.TimedPoint;

/**
 * 手写签名板：笔画宽度随书写速度变化（快则细，慢则粗），可保存为 JPEG。
 */
public class HandWriteView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<TimedPoint> points = new ArrayList<>();
    private final StrokeBezier bezier = new StrokeBezier();
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean hasContent;

    public HandWriteView(Context context) {
        this(context, null);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        float density = getResources().getDisplayMetrics().density;
        // Stroke widths are whole pixels at least 1 and 2, e.g. density 3 gives a range of 4 to
        // 12.
        bezier.setWidthRange(Math.max(1, (int) (1.5f * density)), Math.max(2, (int) (4 * density)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old bitmap. On a real resize, the old ink is copied onto a fresh
        // white bitmap at the top-left, so writing survives but is cut off if the view shrinks.
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.WHITE);
            if (old != null) {
                bitmapCanvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed while disabled or before the first non-zero size has created
        // the bitmap.
        if (!isEnabled() || bitmapCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This keeps a scrolling parent from taking over the moves of a stroke.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                points.clear();
                // The start is added twice, so the first window has p0 equal to p1 and the first
                // segment begins exactly at the touch-down point.
                addPoint(new TimedPoint(x, y));
                addPoint(new TimedPoint(x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(x, y));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Because every full window drops its oldest point, the list holds at most three
                // points between events. Fewer than three means no move arrived after the down, so
                // the touch draws one 3dp dot at the lift point.
                if (points.size() < 3) {
                    // A tap: one dot.
                    bitmapCanvas.drawCircle(x, y, 3 * getResources().getDisplayMetrics().density, paint);
                    hasContent = true;
                } else {
                    // Adding the end twice pushes the last segments through to the lift point.
                    addPoint(new TimedPoint(x, y));
                    addPoint(new TimedPoint(x, y));
                }
                points.clear();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * Every four points make one cubic segment from the second to the third point.
     */
    private void addPoint(TimedPoint point) {
        points.add(point);
        if (points.size() < 4) {
            return;
        }
        TimedPoint p0 = points.get(0);
        TimedPoint p1 = points.get(1);
        TimedPoint p2 = points.get(2);
        TimedPoint p3 = points.get(3);
        // Catmull-Rom to Bezier conversion: c1 = p1 + (p2 - p0)/6, c2 = p2 - (p3 - p1)/6. For
        // example p0(0,0), p1(6,0), p2(12,6), p3(18,6) give c1(8,1) and c2(10,5).
        TimedPoint c1 = new TimedPoint(p1.x + (p2.x - p0.x) / 6f, p1.y + (p2.y - p0.y) / 6f);
        TimedPoint c2 = new TimedPoint(p2.x - (p3.x - p1.x) / 6f, p2.y - (p3.y - p1.y) / 6f);
        c1.time = p1.time;
        c2.time = p2.time;
        drawSegment(bezier.addPoint(p1, c1, c2, p2));
        // Dropping the oldest point slides the window, so each later point adds exactly one
        // segment.
        points.remove(0);
    }

    private void drawSegment(StrokeBezier segment) {
        // The step count is about the segment length in pixels, at least 1, which puts the dots
        // about a pixel apart; the loop draws steps + 1 dots, both ends included.
        int steps = Math.max(1, (int) Math.ceil(segment.getLength()));
        for (int i = 0; i <= steps; i++) {
            Point3F p = segment.pointAt(i / (float) steps);
            // z is used as the stroke diameter, so the radius is half of it, never below 0.5px.
            bitmapCanvas.drawCircle(p.x, p.y, Math.max(0.5f, p.z / 2f), paint);
        }
        hasContent = true;
    }

    public boolean hasContent() {
        return hasContent;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Clearing paints the bitmap white again but keeps its size, and resets hasContent.
     */
    public void clear() {
        points.clear();
        hasContent = false;
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(Color.WHITE);
        }
        invalidate();
    }

    /**
     * Writes the signature as a JPEG.
     *
     * @param path       the file to write
     * @param clearBlank crop the white margins around the writing
     * @param blank      pixels of margin kept around the writing when cropping
     * @param isEncode   write the JPEG bytes Base64-encoded
     */
    public void save(String path, boolean clearBlank, int blank, boolean isEncode) throws IOException {
        if (bitmap == null) {
            throw new IOException("nothing drawn");
        }
        // Cropping makes a new bitmap; without it the full view-sized bitmap is written.
        Bitmap result = clearBlank ? cropBlank(bitmap, blank) : bitmap;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // JPEG has no alpha, so the white background written in onSizeChanged is what shows behind
        // the ink.
        result.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] data = bytes.toByteArray();
        if (isEncode) {
            data = Base64.encode(data, Base64.NO_WRAP);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        // The stream is closed even if the write throws, and the IOException still reaches the
        // caller.
        try {
            out.write(data);
            out.flush();
        } finally {
            out.close();
        }
    }

    private Bitmap cropBlank(Bitmap source, int blank) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Any pixel that is not exactly white counts as ink, so the faint edges of
                // anti-aliased dots widen the box.
                if (pixels[y * width + x] != Color.WHITE) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // With no ink at all, the whole bitmap is returned uncropped.
        if (right < 0) {
            return source;
        }
        // The margin is clamped to the bitmap, e.g. ink at x 100 to 300 with blank 20 in a
        // 320px-wide bitmap gives left 80, right 319 and width 240.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }
}
