/*
 * Binds MyPublishTaskActivity's title bar and view pager by id under the source view, which is the
 * window's decor view for the one-argument constructor. unbind clears both fields and throws if
 * called a second time.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class MyPublishTaskActivity_ViewBinding implements Unbinder {
  private MyPublishTaskActivity target;

  @UiThread
  public MyPublishTaskActivity_ViewBinding(MyPublishTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPublishTaskActivity_ViewBinding(MyPublishTaskActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewpager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * Nulling target first is what makes a repeated call throw instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyPublishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewpager = null;
  }
}
