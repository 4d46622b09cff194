/*
 * Wires an OneLineTextView to its tag text, content text and tag container by looking up ids in a
 * source view, and unbind releases those three references. Unbinding twice throws
 * IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class OneLineTextView_ViewBinding implements Unbinder {
  private OneLineTextView target;

  @UiThread
  public OneLineTextView_ViewBinding(OneLineTextView target) {
    // The widget serves as its own source, so the ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public OneLineTextView_ViewBinding(OneLineTextView target, View source) {
    this.target = target;

    target.textViewTag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_tag, "field 'textViewTag'", TextView.class);
    target.textViewContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.linearLayout_tag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneLineTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the guard above catches a repeated unbind before any field is touched.
    this.target = null;

    target.textViewTag = null;
    target.textViewContent = null;
    target.linearLayout_tag = null;
  }
}
