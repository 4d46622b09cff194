/*
 * ButterKnife binder for LocalVideoPlayActivity. The constructor looks up each annotated view in
 * the given root, writes it into the activity's field, and attaches debounced click listeners to
 * the play, cancel and delete views. Every listener forwards to the single activity onClick, which
 * branches on the view id. unbind reverses all of this.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.LodingCircleView;

public class LocalVideoPlayActivity_ViewBinding implements Unbinder {
  private LocalVideoPlayActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View viewImageViewPlay;

  private View viewTextViewCancel;

  private View viewTextViewDelete;

  @UiThread
  public LocalVideoPlayActivity_ViewBinding(LocalVideoPlayActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalVideoPlayActivity_ViewBinding(final LocalVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.playSurfaceV = Utils.findRequiredViewAsType(source, R.id.play_surfaceV, "field 'playSurfaceV'", SurfaceView.class);
    // The play view is looked up once, then cast and stored both as a field and for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.imageView_play, "field 'imageViewPlay' and method 'onClick'");
    target.imageViewPlay = Utils.castView(view, R.id.imageView_play, "field 'imageViewPlay'", ImageView.class);
    viewImageViewPlay = view;
    // The debouncing listener drops further clicks until the current one has been handled, which
    // keeps a double tap from toggling play and pause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imageViewBackgroud = Utils.findRequiredViewAsType(source, R.id.imageView_backgroud, "field 'imageViewBackgroud'", ImageView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView_cancel, "field 'textViewCancel' and method 'onClick'");
    target.textViewCancel = Utils.castView(view, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    viewTextViewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_delete, "field 'textViewDelete' and method 'onClick'");
    target.textViewDelete = Utils.castView(view, R.id.textView_delete, "field 'textViewDelete'", TextView.class);
    viewTextViewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", LodingCircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalVideoPlayActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playSurfaceV = null;
    target.imageViewPlay = null;
    target.imageViewBackgroud = null;
    target.textViewTime = null;
    target.textViewCancel = null;
    target.textViewDelete = null;
    target.loadingProgress = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    viewImageViewPlay.setOnClickListener(null);
    viewImageViewPlay = null;
    viewTextViewCancel.setOnClickListener(null);
    viewTextViewCancel = null;
    viewTextViewDelete.setOnClickListener(null);
    viewTextViewDelete = null;
  }
}
