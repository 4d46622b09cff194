/*
 * Binds CustomerVisitActivity's title bar and view pager from a root view and nulls them on
 * unbind. The one-argument constructor searches the window's decor view. unbind throws if called a
 * second time, because the first call clears the target.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import binding.ButterKnifeUtils;

public class CustomerVisitActivity_ViewBinding implements Unbinder {
  private CustomerVisitActivity target;

  @UiThread
  public CustomerVisitActivity_ViewBinding(CustomerVisitActivity target) {
    // Both ids are searched for across the whole window, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerVisitActivity_ViewBinding(CustomerVisitActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerVisitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, which marks this binding as used up for
    // any later unbind.
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
