/*
 * Opens the picture preview and the local video player with hand-built intents and drives them
 * without a camera. Both screens are checked for what they give back when the user deletes. The
 * preview test walks a three-picture list down to empty. The video test registers a clip duration
 * with ShadowMediaPlayer, fires the surface callbacks by hand and idles the main looper past the
 * clip's end.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The camera-free media screens, opened with the extras the media grids put: the picture preview
 * and the video player, each handing back what the user deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /**
     * A mutable list, since the preview receives it as data_key; only the preview test uses it.
     */
    private static final ArrayList<String> PICTURES = new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg", "/p/c.jpg"));

    @Test
    public void thePreviewDeletesTheShownPictureAndClosesWithEveryDeletedOne() {
        PreviewPictureActivity screen = Robolectric.buildActivity(PreviewPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreviewPictureActivity.class).putExtra("is_show_delect", true)
                        .putExtra("data_key", PICTURES).putExtra("curr_position", 1)).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_image);
        TextView indicator = screen.findViewById(R.id.tv_indicator);
        // curr_position 1 is the second picture, so the indicator reads position 2 of 3 through
        // the formatted resource.
        assertEquals(screen.getString(R.string.viewpager_indicator, 2, 3), indicator.getText().toString());
        View delete = screen.findViewById(R.id.rl_perview);
        delete.performClick();
        // Idling lets the pager apply the adapter change before its count and position are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getCount());
        // Deleting b at position 1 leaves [a, c] and moves the pager to item 0.
        assertEquals(0, pager.getCurrentItem());
        assertFalse(screen.isFinishing());

        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting the last picture finishes the screen at once, so no idle is needed before the
        // check.
        delete.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Deletions are returned in the order they happened: b at position 1, then a at 0, then c,
        // the only one left.
        assertEquals(Arrays.asList("/p/b.jpg", "/p/a.jpg", "/p/c.jpg"),
                shadowOf(screen).getResultIntent().getStringArrayListExtra("data_key"));
    }

    @Test
    public void theVideoPlaysToItsEndAndIsHandedBackWhenDeleted() {
        // MediaInfo gives the clip a 15300 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v/clip.mp4"), new ShadowMediaPlayer.MediaInfo(15300, 0));
        LocalVideoPlayActivity screen = Robolectric.buildActivity(LocalVideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalVideoPlayActivity.class).putExtra("video", "/v/clip.mp4")
                        .putExtra("cut_video_path", "/v/clip.jpg").putExtra("is_show_delect", true)).setup().get();
        // Robolectric creates no real surface, so each registered callback gets surfaceCreated by
        // hand so that playback can attach.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) screen.findViewById(R.id.play_surfaceV)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceCreated(surface);
        }
        screen.findViewById(R.id.imageView_play).performClick();
        // Idling 16 seconds runs past the 15.3 s clip, and the time label shows whole seconds,
        // 00:00:15.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("00:00:15", ((TextView) screen.findViewById(R.id.textView_time)).getText().toString());

        screen.findViewById(R.id.textView_delete).performClick();
        assertTrue(screen.isFinishing());
        // The delete hands back result code 819, and the cut_video_path extra names the clip's
        // thumbnail.
        assertEquals(819, shadowOf(screen).getResultCode());
        assertEquals("/v/clip.jpg", shadowOf(screen).getResultIntent().getStringExtra("cut_video_path"));
    }
}
