/*
 * Looks up the label and the grid of ItemSelectStyleView by id under a source view and assigns
 * them to its @BindView fields. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.ShowAllGridView;

import binding.ButterKnifeUtils;

public class ItemSelectStyleView_ViewBinding implements Unbinder {
    /**
     * Holds the widget until unbind; null afterwards marks the binding as cleared.
     */
    private ItemSelectStyleView target;

    @UiThread
    public ItemSelectStyleView_ViewBinding(ItemSelectStyleView target) {
        // The widget itself serves as the root for the lookups.
        this(target, target);
    }

    @UiThread
    public ItemSelectStyleView_ViewBinding(ItemSelectStyleView target, View source) {
        this.target = target;

        target.textViewTag = ButterKnifeUtils.findRequiredViewAsType(source,R.id.textView_tag, "field 'textViewTag'", TextView.class);
        // The grid must be a ShowAllGridView; the lookup is given the expected class along with
        // the id.
        target.showAllGridViewScene = ButterKnifeUtils.findRequiredViewAsType(source,R.id.myGridView_scene, "field 'showAllGridViewScene'", ShowAllGridView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ItemSelectStyleView target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTag = null;
        target.showAllGridViewScene = null;

    }
}
