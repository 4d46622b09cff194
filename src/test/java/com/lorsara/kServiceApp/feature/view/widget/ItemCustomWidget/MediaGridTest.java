/*
 * Drives the media grid of BrightSpotsActivity end to end. A click on a picker starts a capture
 * activity, and that activity's result is fed back through ShadowActivity.receiveResult. The grid
 * adapter's count and cells are then checked, and the commit button uploads the media, after which
 * the backend record is read. Each result must be delivered against the intent the screen actually
 * started, which is why every step first takes getNextStartedActivity. The helpers photo() and
 * cell() are shared by both tests.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.TestBackend;
import com.lorsara.kServiceApp.TestSession;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.BrightSpotsActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.PreviewPictureActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.SinglePhotoActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.TakePhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MediaGridTest {

    /**
     * A bright spot with photos: the first shot comes from TakePhotoActivity, the next from
     * SinglePhotoActivity (the first item fixed the photo mode), one is dropped in the preview, and
     * the one left is what the screen uploads and submits.
     */
    @Test
    public void photosAreAddedRemovedInThePreviewAndTheRestSubmitted() throws Exception {
        // The server returned by signIn is the one whose store is read after the submit.
        BackendServer server = TestSession.signIn();
        // Permissions are granted before the screen starts so that a click goes straight to the
        // capture activity, which the getNextStartedActivity checks expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Work item 201 is the record whose brightSpotMedias list is checked at the end.
        BrightSpotsActivity activity = Robolectric.buildActivity(BrightSpotsActivity.class,
                new Intent().putExtra("id", 201)).setup().get();
        ShadowActivity screen = shadowOf(activity);
        View takePhoto = activity.findViewById(R.id.iv_click_to_take_photo);
        GridView grid = activity.findViewById(R.id.gv_photo);
        File first = photo(activity, "first.jpg");
        File second = photo(activity, "second.jpg");

        takePhoto.performClick();
        // Running the main looper lets any work posted by the click finish before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        Intent shoot = screen.getNextStartedActivity();
        assertEquals(TakePhotoActivity.class.getName(), shoot.getComponent().getClassName());
        // Request code 11 with a "photo_path" extra is the shape of result the screen reads. After
        // the first photo the large picker hides and the grid holds the photo plus a trailing add
        // cell, two in all.
        screen.receiveResult(shoot, 11, new Intent().putExtra("photo_path", first.getPath()));
        assertEquals(View.GONE, takePhoto.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is that trailing add cell. Because a photo is already present, it opens
        // SinglePhotoActivity instead of TakePhotoActivity.
        cell(grid, 1).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = screen.getNextStartedActivity();
        assertEquals(SinglePhotoActivity.class.getName(), next.getComponent().getClassName());
        screen.receiveResult(next, 11, new Intent().putExtra("photo_path", second.getPath()));
        // The count is now two photos plus the add cell.
        assertEquals(3, grid.getAdapter().getCount());

        // A photo cell starts the preview directly, so no looper idle is needed before reading the
        // intent.
        cell(grid, 0).performClick();
        Intent preview = screen.getNextStartedActivity();
        assertEquals(PreviewPictureActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives every photo path in grid order, together with the tapped position
        // 0.
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), preview.getStringArrayListExtra("data_key"));
        assertEquals(0, preview.getIntExtra("curr_position", -1));
        // The returned "data_key" list names the photos removed in the preview. The first file is
        // deleted from disk and dropped from the grid, which leaves the second photo and the add
        // cell.
        screen.receiveResult(preview, 0, new Intent().putStringArrayListExtra("data_key",
                new ArrayList<>(Arrays.asList(first.getPath()))));
        assertFalse(first.exists());
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.editeText_content)).setText("大堂摆花整洁");
        activity.findViewById(R.id.btn_commit_confirm).performClick();
        // The commit uploads in the background; waitFor polls until the activity finishes, and
        // only then is the store read.
        TestBackend.waitFor(() -> activity.isFinishing());
        JsonArray medias = server.store().byId("qcsWorkItems", 201).getAsJsonArray("brightSpotMedias");
        assertEquals(1, medias.size());
        assertTrue(medias.get(0).getAsJsonObject().get("url").getAsString().endsWith("/second.jpg"));
        // Only the remaining photo is stored, with type 2; the video test below expects type 4 for
        // a video.
        assertEquals(2, medias.get(0).getAsJsonObject().get("type").getAsInt());
    }

    /**
     * Videos: the grid shows the thumbnail, the player gets the video, deleting in the player drops
     * both files and brings back the first picker; the screen uploads the video, not its thumbnail.
     */
    @Test
    public void videosShowTheirThumbnailAndTheVideoIsWhatIsSubmitted() throws Exception {
        BackendServer server = TestSession.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        BrightSpotsActivity activity = Robolectric.buildActivity(BrightSpotsActivity.class,
                new Intent().putExtra("id", 202)).setup().get();
        ShadowActivity screen = shadowOf(activity);
        View takePhoto = activity.findViewById(R.id.iv_click_to_take_photo);
        GridView grid = activity.findViewById(R.id.gv_photo);
        // Both files hold JPEG bytes, including the one named .mp4; this flow uses only their
        // paths and whether they exist.
        File video = photo(activity, "dropped.mp4");
        File thumb = photo(activity, "dropped.jpg");

        takePhoto.performClick();
        ShadowLooper.idleMainLooper();
        Intent shoot = screen.getNextStartedActivity();
        // A video result carries the video path under "video" and its thumbnail under
        // "cut_video_path".
        screen.receiveResult(shoot, 11, new Intent().putExtra("video", video.getPath())
                .putExtra("cut_video_path", thumb.getPath()));
        View cell = cell(grid, 0);
        // The first cell shows the thumbnail with the video marker visible, and tapping it opens
        // the player.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.imageView_video).getVisibility());
        cell.performClick();
        Intent play = screen.getNextStartedActivity();
        assertEquals(LocalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("video"));
        // Result code 819, with the player's own intent as data, deletes both the video and its
        // thumbnail and empties the grid, so the large picker shows again.
        screen.receiveResult(play, 819, play);
        assertFalse(video.exists() || thumb.exists());
        assertEquals(View.VISIBLE, takePhoto.getVisibility());

        takePhoto.performClick();
        ShadowLooper.idleMainLooper();
        shoot = screen.getNextStartedActivity();
        // With the grid empty, the picker once more starts TakePhotoActivity.
        assertEquals(TakePhotoActivity.class.getName(), shoot.getComponent().getClassName());
        screen.receiveResult(shoot, 11, new Intent().putExtra("video", photo(activity, "kept.mp4").getPath())
                .putExtra("cut_video_path", photo(activity, "kept.jpg").getPath()));
        ((EditText) activity.findViewById(R.id.editeText_content)).setText("访客登记规范");
        activity.findViewById(R.id.btn_commit_confirm).performClick();
        TestBackend.waitFor(() -> activity.isFinishing());
        JsonArray medias = server.store().byId("qcsWorkItems", 202).getAsJsonArray("brightSpotMedias");
        assertEquals(1, medias.size());
        assertTrue(medias.get(0).getAsJsonObject().get("url").getAsString().endsWith("/kept.mp4"));
        // The stored url ends in the video's name, not the thumbnail's, and the item has type 4.
        assertEquals(4, medias.get(0).getAsJsonObject().get("type").getAsInt());
    }

    /**
     * Writes a real 8x8 JPEG at quality 90 into the activity's files directory. The
     * try-with-resources block closes the stream, so the file is complete before its path is
     * handed to the screen.
     */
    private static File photo(BrightSpotsActivity activity, String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The cell the grid shows at a position, as the grid itself gets it from the adapter. */
    private static View cell(GridView grid, int position) {
        // Passing a null convertView makes the adapter build a fresh cell, complete with the click
        // listeners that getView attaches.
        return grid.getAdapter().getView(position, null, grid);
    }
}
