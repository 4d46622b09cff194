/*
 * Connects an ItemAddressPhotoView to its child views: the constructor finds the title, address
 * and photo grid by id in the source view and writes them into the target's fields. The
 * one-argument constructor searches the target itself. unbind clears those fields and drops the
 * target, and works only once; a second call finds target null and throws IllegalStateException.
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

public class ItemAddressPhotoView_ViewBinding implements Unbinder {
  private ItemAddressPhotoView target;

  @UiThread
  public ItemAddressPhotoView_ViewBinding(ItemAddressPhotoView target) {
    this(target, target);
  }

  @UiThread
  public ItemAddressPhotoView_ViewBinding(ItemAddressPhotoView target, View source) {
    this.target = target;

    target.textViewTitle = ButterKnifeUtils.findRequiredView(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewAddress = ButterKnifeUtils.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
    target.gvPhoto = ButterKnifeUtils.findRequiredView(source, R.id.gv_photo, "field 'gvPhoto'", ShowAllGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAddressPhotoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.textViewTitle = null;
    target.textViewAddress = null;
    target.gvPhoto = null;
  }
}
