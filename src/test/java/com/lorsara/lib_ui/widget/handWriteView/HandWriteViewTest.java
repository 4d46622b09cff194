/*
 * Drives the signature pad that VisitingActionActivity opens in a dialog. Synthetic touch events
 * draw a stroke, and the confirm button closes the dialog and puts the pad's bitmap on the
 * screen's ImageView. It also writes one JPEG to external storage. The first test then fills the
 * pad's bitmap by hand and calls save with cropping, and the size of the result shows the margin
 * kept. openSignaturePad does the shared setup in the order it requires.
 */
package com.lorsara.lib_ui.widget.handWriteView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitingActionActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class HandWriteViewTest {

    /** The visit's signature: a stroke on the pad becomes the saved, cropped JPEG and the screen's picture. */
    @Test
    public void aSignatureIsSavedCroppedAndShownOnTheVisitScreen() throws Exception {
        VisitingActionActivity activity = openSignaturePad();
        ImageView signature = activity.findViewById(R.id.iv_handWrite);
        Dialog dialog = ShadowDialog.getLatestDialog();
        HandWriteView pad = dialog.findViewById(R.id.handWriteView);
        // The pad must already be laid out with a real size before the touch events are sent.
        assertTrue(pad.getWidth() > 0);
        assertFalse(pad.hasContent());

        // Every event shares the down time t, and each move is 20 ms later than the one before.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        for (int i = 1; i <= 10; i++) {
            // The moves run from (50,45) at i=1 to (140,90) at i=10, where the up event also
            // lands.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 40 + 10 * i, 40 + 5 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 140, 90, 0));
        assertTrue(pad.hasContent());
        dialog.findViewById(R.id.btn_confirm).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(pad.getBitmap(), ((BitmapDrawable) signature.getDrawable()).getBitmap());
        // Only .jpg files are counted, and the confirm step saved exactly one, which decodes as an
        // image.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));

        // saving crops to the writing, keeping the margin asked for (the test's canvas draws no
        // pixels, so the writing is set directly)
        pad.getBitmap().eraseColor(Color.WHITE);
        // The inked pixels span x 100 to 130 and y 60 to 70. With a margin of 10 the crop covers x
        // 90 to 140, which is 51 pixels, and y 50 to 80, which is 31 pixels, as checked below.
        pad.getBitmap().setPixel(100, 60, Color.BLACK);
        pad.getBitmap().setPixel(130, 70, Color.BLACK);
        File cropped = new File(activity.getCacheDir(), "sign.jpg");
        pad.save(cropped.getPath(), true, 10, false);
        Bitmap jpeg = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(51, jpeg.getWidth());
        assertEquals(31, jpeg.getHeight());
    }

    /** A quick short stroke (down, one move, up) is a signature too. */
    @Test
    public void aQuickShortStrokeIsTakenAsTheVisitSignature() throws Exception {
        VisitingActionActivity activity = openSignaturePad();
        ImageView signature = activity.findViewById(R.id.iv_handWrite);
        Dialog dialog = ShadowDialog.getLatestDialog();
        HandWriteView pad = dialog.findViewById(R.id.handWriteView);

        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        // A single move separates the down event at (40,40) from the up event at (100,60).
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 70, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 60, 0));
        dialog.findViewById(R.id.btn_confirm).performClick();

        assertFalse(dialog.isShowing());
        // The message names the failure when the screen got no drawable at all.
        assertNotNull("the visit screen shows no signature", signature.getDrawable());
        assertEquals(pad.getBitmap(), ((BitmapDrawable) signature.getDrawable()).getBitmap());
    }

    /** Opens the visit screen and taps its signature, which opens the pad. */
    private static VisitingActionActivity openSignaturePad() throws Exception {
        // The order matters: sign in before the screen is built, grant storage before the tap,
        // then idle so the dialog is showing for ShadowDialog.getLatestDialog.
        TestSession.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VisitingActionActivity activity = Robolectric.buildActivity(VisitingActionActivity.class,
                VisitingActionActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        activity.findViewById(R.id.iv_handWrite).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
