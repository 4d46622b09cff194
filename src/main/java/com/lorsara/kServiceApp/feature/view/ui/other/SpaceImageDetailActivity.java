/*
 * Full-screen image viewer with a zoom transition. onCreate reads the cell's position and size,
 * loads the picture with Glide, and on the first pre-draw starts a grow animation from the cell to
 * the image's full-screen place. A tap or the back key calls close, which fades the background and
 * shrinks the image back into the cell, then finishes with no window animation. The closing flag
 * makes close run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorsara.kServiceApp.R;

/**
 * 图片详情: one picture grows from the grid cell that was tapped to the full screen, and a tap
 * shrinks it back into the cell and closes the screen. Extras from ItemPhotoView: "images" (the
 * picture's url), "position", the cell's "locationX"/"locationY" on screen and its "width"/"height".
 */
public class SpaceImageDetailActivity extends Activity {

    /**
     * Milliseconds used by the grow, shrink and background fade alike.
     */
    private static final long DURATION = 250;

    private ImageView imageView;
    private View background;
    private int locationX;
    private int locationY;
    private int cellWidth;
    private int cellHeight;
    /**
     * Set on the first close; later taps or back presses return at once, so the shrink never
     * starts twice.
     */
    private boolean closing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_space_image_detail);
        background = findViewById(R.id.view_image_detail_background);
        imageView = findViewById(R.id.iv_image_detail);

        String image = getIntent().getStringExtra("images");
        // Missing extras become 0; a zero width or height turns off the scaling in cellAnimation
        // and the shrink in close.
        locationX = getIntent().getIntExtra("locationX", 0);
        locationY = getIntent().getIntExtra("locationY", 0);
        cellWidth = getIntent().getIntExtra("width", 0);
        cellHeight = getIntent().getIntExtra("height", 0);

        Glide.with(this).load(image).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // The grow animation needs the full-screen size, known after the first layout.
        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The pre-draw callback fires before every frame, so it is removed first to start
                // the grow only once; returning true lets this frame draw.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                imageView.startAnimation(cellAnimation(true));
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (closing) {
            return;
        }
        closing = true;
        // With no measured image or no cell size there is nothing to shrink into, so the screen
        // closes at once.
        if (imageView.getWidth() == 0 || cellWidth == 0 || cellHeight == 0) {
            finishWithoutTransition();
            return;
        }
        Animation shrink = cellAnimation(false);
        shrink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is hidden in its shrunk state while finish runs.
                imageView.setVisibility(View.INVISIBLE);
                finishWithoutTransition();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The background fade runs in parallel with the shrink and for the same time.
        background.animate().alpha(0f).setDuration(DURATION).start();
        imageView.startAnimation(shrink);
    }

    private void finishWithoutTransition() {
        finish();
        // Called right after finish with 0 and 0, so no window close animation plays over the
        // shrink.
        overridePendingTransition(0, 0);
    }

    /**
     * Scales and moves the image between the cell's rectangle and its full-screen place: from the
     * cell when grow is true, back into it otherwise.
     */
    private Animation cellAnimation(boolean grow) {
        // The image's current on-screen position is the base for the offset. Example: a 200x200
        // cell at (100, 400) and an image of 1080x1920 at (0, 0) give scale about 0.185 by 0.104
        // and an offset of (100, 400).
        int[] onScreen = new int[2];
        imageView.getLocationOnScreen(onScreen);
        // The zero guards avoid division by zero before layout; the scale is 1 then.
        float scaleX = imageView.getWidth() == 0 ? 1f : (float) cellWidth / imageView.getWidth();
        float scaleY = imageView.getHeight() == 0 ? 1f : (float) cellHeight / imageView.getHeight();
        // Without a cell size only the move is animated, not the size.
        if (cellWidth == 0 || cellHeight == 0) {
            scaleX = 1f;
            scaleY = 1f;
        }
        float dx = locationX - onScreen[0];
        float dy = locationY - onScreen[1];

        AnimationSet set = new AnimationSet(true);
        // ScaleAnimation with no pivot scales about the view's top-left corner, so after the move
        // that corner lands on the cell's corner.
        set.addAnimation(grow ? new ScaleAnimation(scaleX, 1f, scaleY, 1f) : new ScaleAnimation(1f, scaleX, 1f, scaleY));
        set.addAnimation(grow ? new TranslateAnimation(dx, 0, dy, 0) : new TranslateAnimation(0, dx, 0, dy));
        set.setDuration(DURATION);
        // Fill-after keeps the end state, so the shrunk image stays in the cell instead of jumping
        // back to full size.
        set.setFillAfter(true);
        return set;
    }
}
