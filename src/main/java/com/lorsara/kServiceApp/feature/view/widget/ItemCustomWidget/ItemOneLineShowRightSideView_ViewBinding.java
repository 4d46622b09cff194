/*
 * Butter Knife binding for ItemOneLineShowRightSideView: the constructor looks up the three views
 * in source and assigns them to the target's fields, and unbind clears them again. The
 * one-argument constructor uses the widget itself as the view tree to search.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import butterknife.internal.Utils;

public class ItemOneLineShowRightSideView_ViewBinding implements Unbinder {
  private ItemOneLineShowRightSideView target;

  @UiThread
  public ItemOneLineShowRightSideView_ViewBinding(ItemOneLineShowRightSideView target) {
    this(target, target);
  }

  @UiThread
  public ItemOneLineShowRightSideView_ViewBinding(ItemOneLineShowRightSideView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.textViewTag = Utils.findRequiredViewAsType(source, R.id.textView_tag, "field 'textViewTag'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.linearLayout_tag = Utils.findRequiredViewAsType(source, R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOneLineShowRightSideView target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTag = null;
    target.textViewContent = null;
    target.linearLayout_tag = null;
  }
}
