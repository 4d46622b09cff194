/*
 * Connects HorizontalSelectView's title text and horizontal list fields to its child views, and
 * clears them again when unbind is called.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class HorizontalSelectView_ViewBinding implements Unbinder {
    private HorizontalSelectView target;

    @UiThread
    public HorizontalSelectView_ViewBinding(HorizontalSelectView target) {
        // The view is its own layout root, so it is passed both as the target whose fields are set
        // and as the view searched by id.
        this(target, target);
    }

    @UiThread
    public HorizontalSelectView_ViewBinding(HorizontalSelectView target, View source) {
        this.target = target;

        target.textViewTitle = ButterKnifeUtils.findRequiredView(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        target.horizontialListViewContent = ButterKnifeUtils.findRequiredView(source, R.id.horizontialListView_content, "field 'horizontialListViewContent'", HorizontialListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HorizontalSelectView target = this.target;
        // target is cleared first, so a second unbind throws IllegalStateException instead of
        // running again; after unbinding, the view's two fields are null and its setters would
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.horizontialListViewContent = null;
    }
}
