/*
 * Binds the views of the single-photo layout into SinglePhotoActivity's fields and routes clicks
 * on seven of them to its onClick, then undoes both in unbind. The constructor looks up each view
 * in source by id. Views that also take clicks are found with findView, cast separately, kept in a
 * field of this class and given a ClickCallback that forwards the clicked view. unbind may run
 * only once: it drops the target, nulls every bound field on the activity, then clears each kept
 * view's listener.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.camera.DrawImageView;
import com.lorsara.kServiceApp.feature.view.widget.camera.SinglePhotoPreview;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class SinglePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to reject a second call.
   */
  private SinglePhotoActivity target;

  /**
   * These seven fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View cameraLightView;

  private View rotateView;

  private View shootView;

  private View cancelView;

  private View userPhotoView;

  private View minusView;

  private View plusView;

  @UiThread
  public SinglePhotoActivity_ViewBinding(SinglePhotoActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePhotoActivity_ViewBinding(final SinglePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Views that take no clicks are looked up and cast in one step.
    target.mSurfaceView = ButterKnifeUtils.findViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SinglePhotoPreview.class);
    target.drawImageView = ButterKnifeUtils.findViewAsType(source, R.id.drawImageView, "field 'drawImageView'", DrawImageView.class);
    target.linearLayoutBottomContent = ButterKnifeUtils.findViewAsType(source, R.id.linearLayout_bottom_content, "field 'linearLayoutBottomContent'", RelativeLayout.class);
    // For clickable views the description names both the field and the onClick method; the view is
    // found first, cast for the field, and the uncast view is kept for unbinding.
    view = ButterKnifeUtils.findView(source, R.id.imageView_camera_light, "field 'imageViewCameraLight' and method 'onClick'");
    target.imageViewCameraLight = ButterKnifeUtils.castView(view, R.id.imageView_camera_light, "field 'imageViewCameraLight'", RelativeLayout.class);
    cameraLightView = view;
    // Forwards the clicked view to the activity's onClick, which switches on its id; the other six
    // clickable views are wired the same way.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.relativeLayout_rotate, "field 'relativeLayoutRotate' and method 'onClick'");
    target.relativeLayoutRotate = ButterKnifeUtils.castView(view, R.id.relativeLayout_rotate, "field 'relativeLayoutRotate'", RelativeLayout.class);
    rotateView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewPhoto = ButterKnifeUtils.findViewAsType(source, R.id.textView_photo, "field 'textViewPhoto'", TextView.class);
    target.textViewVideo = ButterKnifeUtils.findViewAsType(source, R.id.textView_video, "field 'textViewVideo'", TextView.class);
    target.viewBackgroudTop = ButterKnifeUtils.findViewAsType(source, R.id.layout_camera_top, "field 'viewBackgroudTop'", RelativeLayout.class);
    target.layoutCameraBottom = ButterKnifeUtils.findViewAsType(source, R.id.layout_camera_bottom, "field 'layoutCameraBottom'", LinearLayout.class);
    target.layoutCameraMiddle = ButterKnifeUtils.findViewAsType(source, R.id.layout_camera_middle, "field 'layoutCameraMiddle'", LinearLayout.class);
    view = ButterKnifeUtils.findView(source, R.id.imageView_shoot, "field 'imageViewShoot' and method 'onClick'");
    target.imageViewShoot = ButterKnifeUtils.castView(view, R.id.imageView_shoot, "field 'imageViewShoot'", ImageView.class);
    shootView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewTime = ButterKnifeUtils.findViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    view = ButterKnifeUtils.findView(source, R.id.textView_camera_cancel, "field 'textViewCancel' and method 'onClick'");
    target.textViewCancel = ButterKnifeUtils.castView(view, R.id.textView_camera_cancel, "field 'textViewCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.textView_user_photo, "field 'textViewUserPhoto' and method 'onClick'");
    target.textViewUserPhoto = ButterKnifeUtils.castView(view, R.id.textView_user_photo, "field 'textViewUserPhoto'", TextView.class);
    userPhotoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.seekbarZoom = ButterKnifeUtils.findViewAsType(source, R.id.seekbar_zoom, "field 'seekbarZoom'", SeekBar.class);
    view = ButterKnifeUtils.findView(source, R.id.textView_minus, "field 'textViewMinus' and method 'onClick'");
    target.textViewMinus = ButterKnifeUtils.castView(view, R.id.textView_minus, "field 'textViewMinus'", TextView.class);
    minusView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.textView_plus_sign, "field 'textViewPlusSign' and method 'onClick'");
    target.textViewPlusSign = ButterKnifeUtils.castView(view, R.id.textView_plus_sign, "field 'textViewPlusSign'", TextView.class);
    plusView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void onViewClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutSeekbar = ButterKnifeUtils.findViewAsType(source, R.id.layout_seekbar, "field 'layoutSeekbar'", LinearLayout.class);
    target.imageViewLight = ButterKnifeUtils.findViewAsType(source, R.id.imageView_light, "field 'imageViewLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before anything else, so a repeated unbind finds
    // null and throws IllegalStateException.
    SinglePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.mSurfaceView = null;
    target.drawImageView = null;
    target.linearLayoutBottomContent = null;
    target.imageViewCameraLight = null;
    target.relativeLayoutRotate = null;
    target.textViewPhoto = null;
    target.textViewVideo = null;
    target.viewBackgroudTop = null;
    target.layoutCameraBottom = null;
    target.layoutCameraMiddle = null;
    target.imageViewShoot = null;
    target.textViewTime = null;
    target.textViewCancel = null;
    target.textViewUserPhoto = null;
    target.seekbarZoom = null;
    target.textViewMinus = null;
    target.textViewPlusSign = null;
    target.layoutSeekbar = null;
    target.imageViewLight = null;

    // Each kept view loses its listener and is then dropped, so this binding keeps no reference to
    // the view tree.
    cameraLightView.setOnClickListener(null);
    cameraLightView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    shootView.setOnClickListener(null);
    shootView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
