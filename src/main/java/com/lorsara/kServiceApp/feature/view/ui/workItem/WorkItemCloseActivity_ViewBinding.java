/*
 * Binds WorkItemCloseActivity's title, description and reason views by id and routes the confirm
 * button's clicks to closeTask. unbind clears the three fields and detaches the click listener,
 * and may run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class WorkItemCloseActivity_ViewBinding implements Unbinder {
  private WorkItemCloseActivity target;

  /**
   * The confirm view is kept only so that unbind can remove its listener.
   */
  private View confirmView;

  @UiThread
  public WorkItemCloseActivity_ViewBinding(WorkItemCloseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkItemCloseActivity_ViewBinding(final WorkItemCloseActivity target, View source) {
    this.target = target;

    View view;
    target.title = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_title, "field 'title'", ItemAllTextView.class);
    target.taskDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_describe, "field 'taskDescribe'", ItemAllTextView.class);
    target.closeReason = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itw_describle, "field 'closeReason'", ItemTextWriteDescribePhotoView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.btn_confirm, "method 'closeTask'");
    confirmView = view;
    // Clicks go through ClickCallback.doClick to closeTask; the button itself is not stored on the
    // activity.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clicked) {
        target.closeTask();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkItemCloseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.taskDescribe = null;
    target.closeReason = null;

    // Removing the listener drops the button's reference to the activity, which the anonymous
    // callback holds through target.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
