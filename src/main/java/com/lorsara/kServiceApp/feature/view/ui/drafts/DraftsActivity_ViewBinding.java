/*
 * ButterKnife binding that sets DraftsActivity's titleBar to the CommonTitleBar with id title_bar,
 * by default searching the activity's decor view, and clears it again on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.drafts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import butterknife.internal.Utils;

public class DraftsActivity_ViewBinding implements Unbinder {

    private DraftsActivity target;

    @UiThread
    public DraftsActivity_ViewBinding(final DraftsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DraftsActivity_ViewBinding(final DraftsActivity activity, final View view) {
        this.target = activity;

        // findRequiredViewAsType fails when no view has this id, so the layout must contain
        // title_bar.
        activity.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final DraftsActivity target = this.target;
        // Unbinding works once: target is cleared below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.titleBar = null;
    }
}
