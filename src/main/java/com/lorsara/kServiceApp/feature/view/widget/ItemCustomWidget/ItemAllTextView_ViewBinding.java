/*
 * Connects an ItemAllTextView to its child views by id: the tag text, content text and tag
 * container with a checked type, and v_weight through findOptionalView. unbind clears the four
 * fields and the target, and throws IllegalStateException if it is called again.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ItemAllTextView_ViewBinding implements Unbinder {
  private ItemAllTextView target;

  @UiThread
  public ItemAllTextView_ViewBinding(ItemAllTextView target) {
    this(target, target);
  }

  @UiThread
  public ItemAllTextView_ViewBinding(ItemAllTextView target, View source) {
    this.target = target;

    target.textViewTag = ButterKnifeUtils.findRequiredView(source, R.id.textView_tag, "field 'textViewTag'", TextView.class);
    target.textViewContent = ButterKnifeUtils.findRequiredView(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.linearLayout_tag = ButterKnifeUtils.findRequiredView(source, R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
    // The only view here found with findOptionalView and no class argument, so ItemAllTextView's
    // use of it depends on the layout providing v_weight.
    target.vWeight = ButterKnifeUtils.findOptionalView(source, R.id.v_weight, "field 'vWeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAllTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTag = null;
    target.textViewContent = null;
    target.linearLayout_tag = null;
    target.vWeight = null;
  }
}
