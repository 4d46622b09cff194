/*
 * Connects CityListActivity's five view fields to views in its layout by id and detaches them
 * again. Lookups start from the activity's decor view by default, and each one fails at once if
 * the view is absent or of the wrong type. unbind clears the fields and may run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import butterknife.internal.Utils;

public class CityListActivity_ViewBinding implements Unbinder {
    private CityListActivity target;

    @UiThread
    public CityListActivity_ViewBinding(CityListActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityListActivity_ViewBinding(CityListActivity target, View source) {
        this.target = target;

        target.listViewControlledCompany = Utils.findRequiredViewAsType(source, R.id.listView_controlled_company, "field 'listViewControlledCompany'", ListView.class);
        target.listViewParentCompany = Utils.findRequiredViewAsType(source, R.id.listView_parent_company, "field 'listViewParentCompany'", ListView.class);
        target.listViewEstate = Utils.findRequiredViewAsType(source, R.id.listView_estate, "field 'listViewEstate'", ListView.class);
        target.linearLayoutParentCompany = Utils.findRequiredViewAsType(source, R.id.linearLayout_parent_company, "field 'linearLayoutParentCompany'", LinearLayout.class);
        target.nodataView= Utils.findRequiredView(source, R.id.nodata_view, "field 'nodataView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CityListActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here before touching any
        // field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listViewControlledCompany = null;
        target.listViewParentCompany = null;
        target.listViewEstate = null;
        target.linearLayoutParentCompany = null;
        target.nodataView = null;
    }
}
