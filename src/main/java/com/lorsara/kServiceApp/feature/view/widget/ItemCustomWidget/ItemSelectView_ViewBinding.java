/*
 * Connects the seven @BindView fields of ItemSelectView to the views with matching ids under a
 * source view, giving each lookup the field's name and its expected widget class. The three radio
 * buttons are looked up like the other views, so the ids that setPosition and setOptions rely on
 * come from this lookup. unbind sets all seven fields to null and rejects a second call with
 * IllegalStateException.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ItemSelectView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; the null value is what makes a repeated unbind
     * throw.
     */
    private ItemSelectView target;

    @UiThread
    public ItemSelectView_ViewBinding(ItemSelectView target) {
        // The widget doubles as the source view to search.
        this(target, target);
    }

    @UiThread
    public ItemSelectView_ViewBinding(ItemSelectView target, View source) {
        this.target = target;

        target.textViewTag = ButterKnifeUtils.findRequiredViewAsType(source,R.id.textView_tag, "field 'textViewTag'", TextView.class);
        target.linearLayout_tag = ButterKnifeUtils.findRequiredViewAsType(source,R.id.linearLayout_tag, "field 'linearLayout_tag'", LinearLayout.class);
        target.radioGroup = ButterKnifeUtils.findRequiredViewAsType(source,R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        // The three fixed buttons are looked up individually; their ids are the ones that the
        // checked-change switch in ItemSelectView translates to 0, 1 and 2.
        target.radioPhoto = ButterKnifeUtils.findRequiredViewAsType(source,R.id.radioPhoto, "field 'radioPhoto'", RadioButton.class);
        target.radioVedio = ButterKnifeUtils.findRequiredViewAsType(source,R.id.radioVedio, "field 'radioVedio'", RadioButton.class);
        target.radioNoSelect = ButterKnifeUtils.findRequiredViewAsType(source,R.id.radioNoSelect, "field 'radioNoSelect'", RadioButton.class);
        target.textViewContent = ButterKnifeUtils.findRequiredViewAsType(source,R.id.textView_content, "field 'textViewContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemSelectView target = this.target;
        // Only the first unbind proceeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, calling any ItemSelectView method that touches these views would hit
        // null fields.
        target.textViewTag = null;
        target.linearLayout_tag = null;
        target.radioGroup = null;
        target.radioPhoto = null;
        target.radioVedio = null;
        target.radioNoSelect = null;
        target.textViewContent = null;
    }
}
