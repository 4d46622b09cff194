package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

public class TodoListActivity_ViewBinding implements Unbinder {
  private TodoListActivity target;

  @UiThread
  public TodoListActivity_ViewBinding(TodoListActivity target) {
    // Uses the activity window's decor view, so the content view must already be set for both
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodoListActivity_ViewBinding(TodoListActivity target, View source) {
    this.target = target;

    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
  }
}
