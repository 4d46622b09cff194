/*
 * Fills the four @BindView fields of ItemRadioSelectView by looking up each id under a source
 * view, requiring the expected widget type. unbind nulls those fields again and can be called only
 * once per binding object.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ItemRadioSelectView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private ItemRadioSelectView target;

    @UiThread
    public ItemRadioSelectView_ViewBinding(ItemRadioSelectView target) {
        // Uses the widget itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public ItemRadioSelectView_ViewBinding(ItemRadioSelectView target, View source) {
        this.target = target;

        // Each lookup receives the id, a description naming the target field and the expected
        // class.
        target.textViewTag = ButterKnifeUtils.findRequiredViewAsType(source,R.id.textView_tag, "field 'textViewTag'", TextView.class);
        target.linearLayout_tag = ButterKnifeUtils.findRequiredViewAsType(source,R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
        target.radioGroup = ButterKnifeUtils.findRequiredViewAsType(source,R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.textViewContent = ButterKnifeUtils.findRequiredViewAsType(source,R.id.textView_content, "field 'textViewContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemRadioSelectView target = this.target;
        // A second unbind on the same object throws here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the widget's references to its child views.
        target.textViewTag = null;
        target.linearLayout_tag = null;
        target.radioGroup = null;
        target.textViewContent = null;


    }
}
