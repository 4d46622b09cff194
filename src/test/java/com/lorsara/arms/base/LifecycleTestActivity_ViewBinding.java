/*
 * A binding class with the name ButterKnife looks up for LifecycleTestActivity. Its constructor
 * notes "bind" in the page's calls and then fetches textView_message as a required TextView, which
 * throws if the view is absent. Binding before initData() has added the content would therefore
 * fail the activity's setup. unbind clears the field and the target once.
 */
package com.lorsara.arms.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.arms.R;

/**
 * Written as ButterKnife's processor writes a binding; it notes in the page when it binds.
 */
public class LifecycleTestActivity_ViewBinding implements Unbinder {
  private LifecycleTestActivity target;

  @UiThread
  public LifecycleTestActivity_ViewBinding(LifecycleTestActivity target, View source) {
    this.target = target;
    target.calls.add("bind");
    target.message = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    LifecycleTestActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.message = null;
  }
}
