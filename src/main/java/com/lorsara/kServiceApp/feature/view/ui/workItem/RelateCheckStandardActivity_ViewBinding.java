/*
 * Binds the activity's title bar, tab layout and view pager fields to their views by id, and
 * clears them on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

public class RelateCheckStandardActivity_ViewBinding implements Unbinder {
  private RelateCheckStandardActivity target;

  @UiThread
  public RelateCheckStandardActivity_ViewBinding(RelateCheckStandardActivity target) {
    // The single-argument constructor looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelateCheckStandardActivity_ViewBinding(RelateCheckStandardActivity target, View source) {
    this.target = target;

    // Required lookups: a missing view or one of the wrong type fails here rather than leaving a
    // null field for initData.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelateCheckStandardActivity target = this.target;
    // A second unbind throws, because target is set to null during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tbTitle = null;
    target.vpContent = null;
  }
}
