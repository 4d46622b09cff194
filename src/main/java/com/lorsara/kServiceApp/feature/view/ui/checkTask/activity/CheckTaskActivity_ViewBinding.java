/*
 * Connects CheckTaskActivity's title bar and view pager fields to their views by id, and clears
 * them on unbind. There are no click handlers to wire.
 */
package com.lorsara.kServiceApp.feature.view.ui.checkTask.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

public class CheckTaskActivity_ViewBinding implements Unbinder {
  private CheckTaskActivity target;

  @UiThread
  public CheckTaskActivity_ViewBinding(CheckTaskActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTaskActivity_ViewBinding(CheckTaskActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails immediately with an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckTaskActivity target = this.target;
    // Unbinding twice throws, so unbind must happen exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
