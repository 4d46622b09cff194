/*
 * Binds ListSearchDialogFragment's two buttons, search field and two lists by id from the source
 * view, and unbind sets those five fields back to null. It uses the raw ListSearchDialogFragment
 * type, so it does not depend on the adapter type arguments.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.lib_ui.widget.SearchEditText;

import binding.ButterKnifeUtils;

public class ListSearchDialogFragment_ViewBinding implements Unbinder {
  private ListSearchDialogFragment target;

  @UiThread
  public ListSearchDialogFragment_ViewBinding(ListSearchDialogFragment target, View source) {
    this.target = target;

    // Each lookup passes the field's declared class and a description of the field along with the
    // id.
    target.buttonCancel = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
    target.buttonConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    target.etSearch = ButterKnifeUtils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.lvLeft = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSearchDialogFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonConfirm = null;
    target.etSearch = null;
    target.lvLeft = null;
    target.lvRight = null;
  }
}
