/*
 * Connects an ItemTextDrawView to its two TextViews. The constructor looks each id up in the
 * source view and stores the result in the target's field, and unbind later nulls those fields. A
 * binding can be unbound only once.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ItemTextDrawView_ViewBinding implements Unbinder {
  private ItemTextDrawView target;

  @UiThread
  public ItemTextDrawView_ViewBinding(ItemTextDrawView target) {
    // With no separate source, the widget's own children are searched.
    this(target, target);
  }

  @UiThread
  public ItemTextDrawView_ViewBinding(ItemTextDrawView target, View source) {
    this.target = target;

    target.textViewTag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_name_tag, "field 'textViewTag'", TextView.class);
    target.textViewContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_name_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTextDrawView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above.
    this.target = null;

    target.textViewTag = null;
    target.textViewContent = null;
  }
}
