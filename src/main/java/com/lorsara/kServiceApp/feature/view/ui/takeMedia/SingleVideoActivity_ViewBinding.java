/*
 * Connects SingleVideoActivity's view fields to their layout views, routes clicks from four of
 * them to the activity's onClick, and undoes all of it in unbind. The one-argument constructor
 * binds against the window's decor view, and the two-argument one does the work against any given
 * root. Each clickable view is also kept in a private field so that unbind can detach its listener
 * after the target's fields are cleared. unbind can run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.camera.SingleVideoPreview;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class SingleVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already cleared.
   */
  private SingleVideoActivity target;

  @UiThread
  public SingleVideoActivity_ViewBinding(SingleVideoActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleVideoActivity_ViewBinding(final SingleVideoActivity target, View source) {
    this.target = target;

    View view;
    // The ids and fields match the activity's @BindView annotations; the class argument is the
    // type the found view is cast to.
    target.mSurfaceView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SingleVideoPreview.class);
    target.linearLayoutBottomContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.linearLayout_bottom_content, "field 'linearLayoutBottomContent'", RelativeLayout.class);
    target.imageViewCameraLight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.imageView_camera_light, "field 'imageViewCameraLight'", RelativeLayout.class);
    // Clickable views are looked up once, cast for the field, and kept for unbind.
    view = ButterKnifeUtils.findRequiredView(source, R.id.relativeLayout_rotate, "field 'relativeLayoutRotate' and method 'onClick'");
    target.relativeLayoutRotate = ButterKnifeUtils.castView(view, R.id.relativeLayout_rotate, "field 'relativeLayoutRotate'", RelativeLayout.class);
    this.rotateView = view;
    // Passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewPhoto = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_photo, "field 'textViewPhoto'", TextView.class);
    target.textViewVideo = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_video, "field 'textViewVideo'", TextView.class);
    target.viewBackgroudTop = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_camera_top, "field 'viewBackgroudTop'", RelativeLayout.class);
    target.layoutCameraBottom = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_camera_bottom, "field 'layoutCameraBottom'", LinearLayout.class);
    target.layoutCameraMiddle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.layout_camera_middle, "field 'layoutCameraMiddle'", LinearLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.imageView_shoot, "field 'imageViewShoot' and method 'onClick'");
    target.imageViewShoot = ButterKnifeUtils.castView(view, R.id.imageView_shoot, "field 'imageViewShoot'", ImageView.class);
    this.shootView = view;
    // The shoot button drives the record, stop, play and pause cycle through the same onClick.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_camera_cancel, "field 'textViewCancel' and method 'onClick'");
    target.textViewCancel = ButterKnifeUtils.castView(view, R.id.textView_camera_cancel, "field 'textViewCancel'", TextView.class);
    this.cancelView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.textView_user_photo, "field 'textViewUserPhoto' and method 'onClick'");
    target.textViewUserPhoto = ButterKnifeUtils.castView(view, R.id.textView_user_photo, "field 'textViewUserPhoto'", TextView.class);
    this.userPhotoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleVideoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mSurfaceView = null;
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

    // Listeners are removed from the stored views so the anonymous callbacks no longer hold the
    // target.
    rotateView.setOnClickListener(null);
    rotateView = null;
    shootView.setOnClickListener(null);
    shootView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
  }

  /**
   * Kept only so unbind can detach listeners; the relativeLayout_rotate click reaches onClick, but
   * its case there does nothing.
   */
  private View rotateView;
  private View shootView;
  private View cancelView;
  private View userPhotoView;
}
