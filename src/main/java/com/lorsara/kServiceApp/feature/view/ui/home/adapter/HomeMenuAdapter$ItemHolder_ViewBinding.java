/*
 * Binds the title TextView and inner RecyclerView of a HomeMenuAdapter.ItemHolder from its row
 * view by id, and sets both back to null when unbind is called.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import binding.ButterKnifeUtils;

public class HomeMenuAdapter$ItemHolder_ViewBinding implements Unbinder {

  private HomeMenuAdapter.ItemHolder target;

  @UiThread
  public HomeMenuAdapter$ItemHolder_ViewBinding(HomeMenuAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup finds the view with the given id inside source and returns it as the class
    // passed. The quoted text names the field.
    target.tvTitle = ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rc = ButterKnifeUtils.findRequiredView(source, R.id.rc, "field 'rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuAdapter.ItemHolder target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rc = null;
  }
}
