/*
 * Binds SpecialTaskActivity's title bar and pager from a root view; when only the activity is
 * given, the root is the window's decor view. unbind clears both fields and throws if it is called
 * a second time.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import binding.ButterKnifeUtils;

public class SpecialTaskActivity_ViewBinding implements Unbinder {
    private SpecialTaskActivity target;

    /**
     * Lookup starts at the window's decor view, so the content view must be set before this runs.
     */
    @UiThread
    public SpecialTaskActivity_ViewBinding(SpecialTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialTaskActivity_ViewBinding(SpecialTaskActivity target, View source) {
        this.target = target;

        target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.viewpager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialTaskActivity target = this.target;
        // target is nulled just below, so this check makes a repeated unbind throw rather than
        // pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.viewpager = null;
    }
}
