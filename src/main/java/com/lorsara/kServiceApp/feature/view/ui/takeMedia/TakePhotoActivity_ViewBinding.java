/*
 * Binds TakePhotoActivity's camera-screen views and routes their clicks. The two-argument
 * constructor fills each view field by id. Nine of those views also get a ClickCallback that
 * passes the clicked view to the activity: seven to onClick, and the photo and video tabs to
 * selcet. Those nine views are also kept in private fields, so unbind can detach their listeners
 * after it has nulled the activity's fields. The one-argument constructor uses the window's decor
 * view as the root, and a second unbind throws.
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
import com.lorsara.kServiceApp.feature.view.widget.camera.CameraPreview;
import com.lorsara.kServiceApp.feature.view.widget.camera.DrawImageView;

import binding.ClickCallback;
import binding.ButterKnifeUtils;

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  /**
   * Each clickable view is saved here so unbind can remove its listener without going through the
   * activity's fields, which unbind nulls first.
   */
  private View cameraLightView;

  private View rotateView;

  private View photoView;

  private View videoView;

  private View shootView;

  private View cancelView;

  private View userPhotoView;

  private View minusView;

  private View plusSignView;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // For an activity the search root is the window's decor view, so every id in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the typed field,
    // saved, and then given its listener.
    View view;
    target.mSurfaceView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", CameraPreview.class);
    target.drawImageView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.drawImageView, "field 'drawImageView'", DrawImageView.class);
    target.linearLayoutBottomContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.linearLayout_bottom_content, "field 'linearLayoutBottomContent'", RelativeLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.imageView_camera_light, "field 'imageViewCameraLight' and method 'onClick'");
    target.imageViewCameraLight = ButterKnifeUtils.castView(view, R.id.imageView_camera_light, "field 'imageViewCameraLight'", RelativeLayout.class);
    cameraLightView = view;
    // Seven views share target.onClick, which receives the tapped view, so it can tell them apart
    // by id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.relativeLayout_rotate, "field 'relativeLayoutRotate' and method 'onClick'");
    target.relativeLayoutRotate = ButterKnifeUtils.castView(view, R.id.relativeLayout_rotate, "field 'relativeLayoutRotate'", RelativeLayout.class);
    rotateView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_photo, "field 'textViewPhoto' and method 'selcet'");
    target.textViewPhoto = ButterKnifeUtils.castView(view, R.id.textView_photo, "field 'textViewPhoto'", TextView.class);
    photoView = view;
    // The photo and video tabs share selcet, which receives whichever tab was tapped.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.selcet(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_video, "field 'textViewVideo' and method 'selcet'");
    target.textViewVideo = ButterKnifeUtils.castView(view, R.id.textView_video, "field 'textViewVideo'", TextView.class);
    videoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.selcet(v);
      }
    });
    // These four views are bound without click listeners.
    target.viewBackgroudTop = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_camera_top, "field 'viewBackgroudTop'", RelativeLayout.class);
    target.layoutCameraBottom = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_camera_bottom, "field 'layoutCameraBottom'", LinearLayout.class);
    target.layoutCameraMiddle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_camera_middle, "field 'layoutCameraMiddle'", LinearLayout.class);
    // Kept as a plain View, since no narrower type is requested.
    target.viewBackgroud = ButterKnifeUtils.findRequiredView(source, R.id.view_backgroud, "field 'viewBackgroud'");
    view = ButterKnifeUtils.findRequiredView(source, R.id.imageView_shoot, "field 'imageViewShoot' and method 'onClick'");
    target.imageViewShoot = ButterKnifeUtils.castView(view, R.id.imageView_shoot, "field 'imageViewShoot'", ImageView.class);
    shootView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textViewTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_camera_cancel, "field 'textViewCancel' and method 'onClick'");
    target.textViewCancel = ButterKnifeUtils.castView(view, R.id.textView_camera_cancel, "field 'textViewCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_user_photo, "field 'textViewUserPhoto' and method 'onClick'");
    target.textViewUserPhoto = ButterKnifeUtils.castView(view, R.id.textView_user_photo, "field 'textViewUserPhoto'", TextView.class);
    userPhotoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The zoom seek bar is only bound here; the minus and plus views that follow are the ones with
    // click listeners.
    target.seekbarZoom = ButterKnifeUtils.findRequiredViewAsType(source, R.id.seekbar_zoom, "field 'seekbarZoom'", SeekBar.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_minus, "field 'textViewMinus' and method 'onClick'");
    target.textViewMinus = ButterKnifeUtils.castView(view, R.id.textView_minus, "field 'textViewMinus'", TextView.class);
    minusView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_plus_sign, "field 'textViewPlusSign' and method 'onClick'");
    target.textViewPlusSign = ButterKnifeUtils.castView(view, R.id.textView_plus_sign, "field 'textViewPlusSign'", TextView.class);
    plusSignView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutSeekbar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_seekbar, "field 'layoutSeekbar'", LinearLayout.class);
    target.imageViewLight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.imageView_light, "field 'imageViewLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoActivity target = this.target;
    // The first unbind nulls the target, so a repeat call fails here before touching any field.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
    target.viewBackgroud = null;
    target.imageViewShoot = null;
    target.textViewTime = null;
    target.textViewCancel = null;
    target.textViewUserPhoto = null;
    target.seekbarZoom = null;
    target.textViewMinus = null;
    target.textViewPlusSign = null;
    target.layoutSeekbar = null;
    target.imageViewLight = null;

    // The saved references are used because the activity's fields are already null. Removing each
    // listener stops a later tap from reaching the unbound activity.
    cameraLightView.setOnClickListener(null);
    cameraLightView = null;
    rotateView.setOnClickListener(null);
    rotateView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    shootView.setOnClickListener(null);
    shootView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    plusSignView.setOnClickListener(null);
    plusSignView = null;
  }
}
