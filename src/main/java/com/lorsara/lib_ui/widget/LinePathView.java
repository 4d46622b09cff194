/*
 * Records finger strokes, such as a signature. Finished strokes are kept in an offscreen bitmap
 * that onSizeChanged creates at the view's size. The stroke under the finger lives in path until
 * ACTION_UP draws it into that bitmap. onDraw paints the bitmap first and then the live path.
 * touched records whether any move has been drawn since the last resize or clear, and the
 * TouchListener is informed on each touch event. The save methods encode only the bitmap, while
 * getBitMap captures the rendered view. The bitmap exists only after the first size change, so
 * touch handling, drawing and export depend on layout having run.
 */
package com.lorsara.lib_ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LinePathView extends View {

    /**
     * One paint is used for committing strokes, for the live path and for drawing the buffer in
     * onDraw, so width and colour changes affect all three.
     */
    private final Paint paint = new Paint();
    private final Path path = new Path();

    /**
     * Buffer that holds every committed stroke. It is replaced on each size change.
     */
    private Bitmap bitmap;
    private Canvas bufferCanvas;
    private float lastX;
    private float lastY;
    private TouchListener touchListener;
    private Context context;
    /**
     * Set by any ACTION_MOVE and reset by clear and by a resize. It is read by getTouched and by
     * the ACTION_UP report.
     */
    private boolean touched = false;
    private int paintWidth = 10;//笔触粗细
    private int penColor = Color.BLACK;//笔触颜色
    private int backColor = Color.TRANSPARENT;//画布背景色

    public LinePathView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinePathView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Applies the default width and colour to the paint. backColor is not applied here but when
     * the buffer is created.
     */
    public void init(Context context) {
        this.context = context;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(penColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A resize allocates a fresh buffer filled with backColor, so strokes drawn before it are
        // discarded and touched starts over.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bitmap);
        bufferCanvas.drawColor(backColor);
        touched = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event first reports true. ACTION_MOVE, and ACTION_UP once the pad holds a drawing,
        // follow that with false.
        if (touchListener != null) {
            touchListener.onTouchStateChanged(true);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                touched = true;
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(false);
                }
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // The finished stroke is drawn into the buffer and then reset, so onDraw does not
                // paint it a second time as a live path.
                bufferCanvas.drawPath(path, paint);
                path.reset();
                if (touchListener != null) {
                    touchListener.onTouchStateChanged(!touched);
                }
                break;
        }

        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.drawPath(path, paint);
    }

    private void touchStart(MotionEvent event) {
        // Resetting drops any stroke still left in path before the new one starts at the touch
        // point.
        path.reset();
        final float x = event.getX();
        final float y = event.getY();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
    }

    private void touchMove(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();

        final float previousX = lastX;
        final float previousY = lastY;

        // Example: with the last point at (10,10) and the touch at (20,14), dx is 10, so quadTo
        // uses (10,10) as the control point, ends at (15,12), and the last point becomes (20,14).
        // A touch at (11,11) gives dx and dy of 1 and is skipped. The last point then stays put,
        // so small moves add up until one reaches 3.
        final float dx = Math.abs(x - previousX);
        final float dy = Math.abs(y - previousY);
        // x或y方向的移动大于等于3时，生成贝塞尔绘制曲线
        if (dx >= 3 || dy >= 3) {
            // 终点取上一个点和当前点的中点
            float cX = (x + previousX) / 2;
            float cY = (y + previousY) / 2;

            // 二次贝塞尔，实现平滑曲线；previousX, previousY为操作点，cX, cY为终点
            path.quadTo(previousX, previousY, cX, cY);
            // 第二次执行时，第一次结束调用的坐标值将作为第二次调用的初始坐标值
            lastX = x;
            lastY = y;
        }
    }

    public void clear() {
        if (bufferCanvas != null) {
            touched = false;
            paint.setColor(penColor);
            // CLEAR mode makes every pixel transparent whatever backColor is. An unfinished stroke
            // in path is left untouched.
            bufferCanvas.drawColor(backColor, PorterDuff.Mode.CLEAR);
            paint.setColor(penColor);
            invalidate();
        }
    }

    public TouchListener getTouch() {
        return touchListener;
    }

    public void setTouch(TouchListener touch) {
        this.touchListener = touch;
    }

    public void saveToFile(String newfile) throws IOException {
        // Writes a PNG of the buffer without cropping.
        savePng(newfile, false, 0);
    }

    /**
     * 将图片保存到本地
     */
    public File getFile() {
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        Bitmap bitmap = this.bitmap;// 背景图片
        // Encodes the buffer as JPEG at quality 50 into temp.jpg in the external storage root,
        // replacing its contents on each call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outstr);
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(outstr.toByteArray());
            byte[] buffer = new byte[102400];
            int count = 0;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.close();
            return file;
        } catch (Exception e) {
            // Failures are only printed, and the File is returned anyway, so the caller must check
            // that it exists.
            e.printStackTrace();
        }
        return file;
    }
    /**
     * 将图片保存到本地
     */
    public File saveJpg(String path, String imgByName) {
        File appDir = new File(path);
        if (!appDir.exists()) {
            // mkdir creates only the last directory level, so the parent directories must already
            // exist.
            appDir.mkdir();
        }
        String fileName = imgByName;
        File file = new File(path, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The File is returned even when opening or writing it failed.
        return file;
    }
    public void savePng(String toFile, boolean crop, int padding) throws IOException {
        Bitmap bitmap = this.bitmap;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes the whole buffer to PNG in memory first. Any existing file at toFile is then
        // deleted and rewritten, and IOException from writing reaches the caller.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] photoBytes = baos.toByteArray();
        if (photoBytes != null) {
            File file = new File(toFile);
            if (file.exists()) {
                file.delete();
            }
            OutputStream fos = new FileOutputStream(file);
            fos.write(photoBytes);
            fos.close();
        }
    }

    public Bitmap getBitMap() {
        // Captures what the view currently renders through the drawing cache, including an
        // unfinished stroke. The save methods, by contrast, use only the buffer.
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(this.getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return bmp;
    }

    /**
     * Finds the first and last rows and columns holding a pixel different from backColor, widens
     * them by padding and clamps them to the bitmap. The right-edge scan stops before column 0.
     * Example: with w=100, h=50, ink spanning x 20..60 and y 10..30, and padding 5, the result
     * starts at (15,5) and is 50 by 30 pixels.
     */
    private Bitmap cropBitmap(Bitmap bitmap, int padding) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();

        int smallX = 0;
        int smallY = 0;
        int largeX = 0;
        int largeY = 0;

        int[] pixels = new int[w];
        boolean breakFlag = false;

        for (int y = 0; y < h; ++y) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int pixel : pixels) {
                if (pixel != backColor) {
                    smallY = y;
                    breakFlag = true;
                    break;
                }
            }
            if (breakFlag) {
                break;
            }
        }

        breakFlag = false;
        for (int y = h - 1; y >= 0; --y) {
            bitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int pixel : pixels) {
                if (pixel != backColor) {
                    largeY = y;
                    breakFlag = true;
                    break;
                }
            }
            if (breakFlag) {
                break;
            }
        }

        pixels = new int[h];
        breakFlag = false;
        for (int x = 0; x < w; ++x) {
            bitmap.getPixels(pixels, 0, 1, x, 0, 1, h);
            for (int pixel : pixels) {
                if (pixel != backColor) {
                    smallX = x;
                    breakFlag = true;
                    break;
                }
            }
            if (breakFlag) {
                break;
            }
        }

        breakFlag = false;
        for (int x = w - 1; x > 0; --x) {
            bitmap.getPixels(pixels, 0, 1, x, 0, 1, h);
            for (int pixel : pixels) {
                if (pixel != backColor) {
                    largeX = x;
                    breakFlag = true;
                    break;
                }
            }
            if (breakFlag) {
                break;
            }
        }

        // A negative padding is treated as 0.
        if (padding < 0) {
            padding = 0;
        }

        smallX -= padding;
        if (smallX <= 0) {
            smallX = 0;
        }

        smallY -= padding;
        if (smallY <= 0) {
            smallY = 0;
        }

        largeX += padding;
        if (largeX > w - 1) {
            largeX = w - 1;
        }

        largeY += padding;
        if (largeY > h - 1) {
            largeY = h - 1;
        }

        return Bitmap.createBitmap(bitmap, smallX, smallY, largeX - smallX,
                largeY - smallY);

    }

    /**
     * 设置画笔粗细
     * @param paintWidth
     */
    public void setPaintWidth(int paintWidth){
        // A width of 0 or less falls back to the default of 10.
        if(paintWidth <=0){
            paintWidth = 10;
        }
        this.paintWidth = paintWidth;
        paint.setStrokeWidth(paintWidth);
    }

    /**
     * @param color 设置画布背景色
     */
    public void setBackColor(@ColorInt int color){
        // Only read when the buffer is next created and by cropBitmap; it does not repaint the
        // current buffer.
        backColor = color;
    }

    /**
     * @param color  设置画笔颜色
     */
    public void setPenColor(int color){
        // Applies to the live stroke and to later commits; strokes already in the buffer keep
        // their colour.
        this.penColor = color;
        paint.setColor(color);
    }



    public boolean getTouched() {
        return touched;
    }

    public interface TouchListener {
        /**
         * Called from onTouchEvent, as described there.
         */
        void onTouchStateChanged(boolean isEmpty);
    }

}
