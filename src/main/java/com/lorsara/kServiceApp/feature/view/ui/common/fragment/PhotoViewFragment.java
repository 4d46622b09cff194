/*
 * Shows one image from a URL in a zoomable view. newInstance stores the URL in the arguments,
 * onCreate reads it, and onCreateView inflates the layout, attaches PhotoViewAttacher and starts a
 * Glide load. The progress bar hides when the load succeeds or fails, and a failure also shows a
 * toast when the fragment is attached. A tap on the photo triggers the activity's back press. Two
 * private helpers turn an EXIF orientation into degrees and rotate a bitmap by a given angle.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.lorsara.kServiceApp.R;

import java.io.IOException;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewFragment extends Fragment {
    private ImageView imageView;
    private ProgressBar loadingBar;

    private PhotoViewAttacher photoViewAttacher;

    private String url;

    /**
     * The URL travels in the arguments Bundle, so it is still available when Android recreates the
     * fragment from its saved arguments.
     */
    public static PhotoViewFragment newInstance(String url) {
        PhotoViewFragment fragment = new PhotoViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments leave url null, and that null is then passed to Glide's load.
        this.url = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo_view, container, false);
        imageView = rootView.findViewById(R.id.image);
        // The attacher wraps imageView to add pinch zoom; it must exist before the Glide callback
        // posts update to it.
        photoViewAttacher= new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @SuppressWarnings("ConstantConditions")
            @Override public void onPhotoTap(View view, float x, float y) {
                (PhotoViewFragment.this).getActivity().onBackPressed();
            }
        });
        loadingBar= rootView.findViewById(R.id.loading);
        Glide.with(getActivity())
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadingBar.setVisibility(View.GONE);
                        // Glide sets the drawable after this returns; the zoom matrix is then fitted to it.
                        imageView.post(photoViewAttacher::update);
                        // Returning false lets Glide go on to set the drawable into imageView
                        // itself.
                        return false;
                    }

                    @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadingBar.setVisibility(View.GONE);
                        if (PhotoViewFragment.this.getActivity() != null) {
                            // The toast is skipped once the fragment is detached; if Glide gives
                            // no exception, its text is null.
                            Toast.makeText(PhotoViewFragment.this.getActivity(), e != null ? e.getMessage() : null, Toast.LENGTH_SHORT).show();
                        }
                        return false;
                    }
                })                .into(imageView);
        // The spinner shows until Glide reports the load as ready or failed.
        return rootView;
    }
    /**
     * Reads the orientation tag from the file at this path and maps only the three pure rotations
     * to degrees, so ROTATE_90 gives 90. Any other orientation, a missing tag (UNDEFINED), or an
     * IOException while reading leaves the result at 0.
     */
    private int getExifRotation(String url){
        //获取图片的旋转角度角度
        ExifInterface exif;
        int rotation=0;
        try {
            exif = new ExifInterface(url);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
         }
        return rotation;
    }

    /**
     * Rotates by the given degrees about the origin through a new Matrix; with 90 degrees, a
     * 400x300 bitmap comes back as 300x400. The true flag turns on filtering while transforming.
     */
    private Bitmap rotateBitmap(Bitmap origin, int rotation) {
        //创建新的bitmap，设置好旋转角度，生成新的bitmap
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap newBM = null;
        try {
            newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // If createBitmap throws OutOfMemoryError, newBM stays null and the unrotated original is
        // returned, so callers always get a usable bitmap.
        return newBM!=null? newBM :origin;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
