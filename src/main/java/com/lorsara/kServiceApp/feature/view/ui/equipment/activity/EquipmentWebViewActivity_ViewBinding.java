/*
 * Binds EquipmentWebViewActivity's webview and progressBar fields by id from a source view and
 * nulls them on unbind. Both views are required: if either id is missing from the layout, binding
 * fails at once.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;

public class EquipmentWebViewActivity_ViewBinding implements Unbinder {
    private EquipmentWebViewActivity target;

    @UiThread
    public EquipmentWebViewActivity_ViewBinding(EquipmentWebViewActivity target) {
        // The one-argument form searches the activity's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentWebViewActivity_ViewBinding(EquipmentWebViewActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        this.target = null;

        target.webview = null;
        target.progressBar = null;
    }
}
