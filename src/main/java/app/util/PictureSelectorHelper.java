/*
 * Opens the PictureSelector library's gallery or camera screen for still images from a caller
 * Activity. Both methods share the theme, compression, a 1:1 crop ratio and glideOverride(160,
 * 160). Both require at least one pick, cap picks at the caller's maximum, and pass the caller's
 * current list through selectionMedia. Neither returns the picked media; it arrives later in the
 * Activity's result callback.
 */
package app.util;

import android.app.Activity;

import com.lorsara.kServiceApp.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorHelper
{
    /**
     * Single picture selection
     */

    public static void openImagePicker(Activity activity, List<LocalMedia> medias, int maxSelectionCount, boolean enableCrop)
    {
        // Gallery picker with the camera entry shown in a four-column grid. Cropping follows the
        // enableCrop argument and, when on, starts at 1:1 with a free-style frame. Results come
        // back under request code 188, which onActivityResult must match.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectionCount)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(enableCrop)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(medias)
                .minimumCompressSize(100)
                .forResult(188);
    }


    /**
     * Camera capture where cropping is always on, unlike the gallery picker. Results come back
     * under request code 909, distinct from the gallery's 188, so one Activity can tell the two
     * apart.
     */
    public static void openCameraForResult(Activity activity, List<LocalMedia> medias, int maxSelectionCount)
    {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectionCount)
                .minSelectNum(1)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .freeStyleCropEnabled(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .selectionMedia(medias)
                .previewEggs(false)
                .minimumCompressSize(100)
                .forResult(909);
    }
}
