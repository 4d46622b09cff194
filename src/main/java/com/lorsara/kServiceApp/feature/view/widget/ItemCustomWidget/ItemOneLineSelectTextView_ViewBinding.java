/*
 * Connects an ItemOneLineSelectTextView to its seven child views by id, writing them into the
 * target's fields; the one-argument constructor searches the target itself. unbind nulls all seven
 * fields and the target, and throws IllegalStateException if the bindings were already cleared.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ItemOneLineSelectTextView_ViewBinding implements Unbinder {
  private ItemOneLineSelectTextView target;

  @UiThread
  public ItemOneLineSelectTextView_ViewBinding(ItemOneLineSelectTextView target) {
    this(target, target);
  }

  @UiThread
  public ItemOneLineSelectTextView_ViewBinding(ItemOneLineSelectTextView target, View source) {
    this.target = target;

    target.textViewTag = ButterKnifeUtils.findRequiredView(source, R.id.textView_tag, "field 'textViewTag'", TextView.class);
    target.textViewContent = ButterKnifeUtils.findRequiredView(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.linearLayout_tag = ButterKnifeUtils.findRequiredView(source, R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
    // The two spacers are the only views found with findOptionalView and no class; initViews
    // dereferences both, so the layout must supply them.
    target.vSpace1 = ButterKnifeUtils.findOptionalView(source, R.id.v_space1, "field 'vSpace1'");
    target.vSpace2 = ButterKnifeUtils.findOptionalView(source, R.id.v_space2, "field 'vSpace2'");
    target.ivArrow = ButterKnifeUtils.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llContent = ButterKnifeUtils.findRequiredView(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOneLineSelectTextView target = this.target;
    // Copying target into a local first lets the field clearing below use it after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTag = null;
    target.textViewContent = null;
    target.linearLayout_tag = null;
    target.vSpace1 = null;
    target.vSpace2 = null;
    target.ivArrow = null;
    target.llContent = null;
  }
}
