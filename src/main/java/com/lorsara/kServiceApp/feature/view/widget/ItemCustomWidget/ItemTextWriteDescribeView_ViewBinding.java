/*
 * Fills ItemTextWriteDescribeView's three child-view fields by id and clears them again. The
 * one-argument constructor searches the target itself, and the other searches the given source.
 * Each lookup is required, checks the view's class and carries the field name for its error.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ItemTextWriteDescribeView_ViewBinding implements Unbinder {
  private ItemTextWriteDescribeView target;

  @UiThread
  public ItemTextWriteDescribeView_ViewBinding(ItemTextWriteDescribeView target) {
    this(target, target);
  }

  @UiThread
  public ItemTextWriteDescribeView_ViewBinding(ItemTextWriteDescribeView target, View source) {
    this.target = target;

    target.textViewTag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.textView_tag, "field 'textViewTag'", TextView.class);
    target.editeTextContent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.editeText_content, "field 'editeTextContent'", EditText.class);
    target.linearLayout_tag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTextWriteDescribeView target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTag = null;
    target.editeTextContent = null;
    target.linearLayout_tag = null;
  }
}
