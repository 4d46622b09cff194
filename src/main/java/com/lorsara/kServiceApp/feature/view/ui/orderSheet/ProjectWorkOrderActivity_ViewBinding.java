/*
 * Binds ProjectWorkOrderActivity's title bar and ViewPager fields to their views by id, and unbind
 * clears them again. The lookups throw if either id is missing, so binding must follow setting the
 * layout.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

public class ProjectWorkOrderActivity_ViewBinding implements Unbinder {
  private ProjectWorkOrderActivity target;

  @UiThread
  public ProjectWorkOrderActivity_ViewBinding(ProjectWorkOrderActivity target) {
    // The decor view is the search root, covering the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectWorkOrderActivity_ViewBinding(ProjectWorkOrderActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectWorkOrderActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
