/*
 * Binding for ComplaintSheetActivity. The constructor looks up the title bar and the view pager in
 * the given view, or in the window's decor view by default, and assigns them to the activity's
 * fields. unbind sets those fields to null again.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class ComplaintSheetActivity_ViewBinding implements Unbinder {
  private ComplaintSheetActivity target;

  @UiThread
  public ComplaintSheetActivity_ViewBinding(ComplaintSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintSheetActivity_ViewBinding(ComplaintSheetActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintSheetActivity target = this.target;
    // The target is cleared before the fields, so unbind can run only once; later calls throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
