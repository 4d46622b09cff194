/*
 * Connects an ItemEditTextView to its tag text, edit field and tag container by id, writing them
 * into the target's fields; the one-argument constructor searches the target itself. unbind nulls
 * the three fields and the target, and a second call throws IllegalStateException because target
 * is already null.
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

public class ItemEditTextView_ViewBinding implements Unbinder {
  private ItemEditTextView target;

  @UiThread
  public ItemEditTextView_ViewBinding(ItemEditTextView target) {
    this(target, target);
  }

  @UiThread
  public ItemEditTextView_ViewBinding(ItemEditTextView target, View source) {
    // Stored first so that unbind can later clear this target's fields.
    this.target = target;

    target.textViewTag = ButterKnifeUtils.findRequiredView(source, R.id.textView_tag, "field 'textViewTag'", TextView.class);
    target.editeTextContent = ButterKnifeUtils.findRequiredView(source, R.id.editeText_content, "field 'editeTextContent'", EditText.class);
    target.linearLayout_tag = ButterKnifeUtils.findRequiredView(source, R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemEditTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTag = null;
    target.editeTextContent = null;
    target.linearLayout_tag = null;
  }
}
