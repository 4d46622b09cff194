/*
 * Connects BrightSpotsActivity's annotated fields and its click handler to views in its layout,
 * and undoes this on unbind. The constructor finds the describe widget and the confirm button by
 * id, stores them on the activity and routes button clicks to onClick. unbind clears those
 * references and the listener.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

public class BrightSpotsActivity_ViewBinding implements Unbinder {
  private BrightSpotsActivity target;

  private View viewCommitConfirm;

  @UiThread
  public BrightSpotsActivity_ViewBinding(BrightSpotsActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrightSpotsActivity_ViewBinding(final BrightSpotsActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: a missing or wrongly typed view fails here with an exception
    // naming the field, rather than surfacing later as a null.
    target.itwdCompleteDescribe = Utils.findRequiredViewAsType(source, R.id.itwd_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribePhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_confirm, "field 'btnCommitConfirm' and method 'onClick'");
    target.btnCommitConfirm = Utils.castView(view, R.id.btn_commit_confirm, "field 'btnCommitConfirm'", Button.class);
    // The view is kept so unbind can detach its click listener.
    viewCommitConfirm = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrightSpotsActivity target = this.target;
    // A second unbind throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itwdCompleteDescribe = null;
    target.btnCommitConfirm = null;

    viewCommitConfirm.setOnClickListener(null);
    viewCommitConfirm = null;
  }
}
