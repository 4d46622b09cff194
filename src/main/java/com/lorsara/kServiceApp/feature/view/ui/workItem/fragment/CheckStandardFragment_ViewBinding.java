/*
 * Finds the fragment's RecyclerView and empty-state view inside the given source view and assigns
 * them to CheckStandardFragment's fields, and clears both again on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class CheckStandardFragment_ViewBinding implements Unbinder {
  private CheckStandardFragment target;

  @UiThread
  public CheckStandardFragment_ViewBinding(CheckStandardFragment target, View source) {
    this.target = target;

    target.rv = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Bound as a plain View with no type check, since the fragment only toggles its visibility.
    target.noDataViewe = ButterKnifeUtils.findRequiredView(source, R.id.nodata_view, "field 'noDataViewe'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandardFragment target = this.target;
    // Guards against clearing twice; after this, the fragment's view fields are null until the
    // next bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.noDataViewe = null;
  }
}
