/*
 * Fills the title, tab strip and pager fields of a HomeAdapter.ViewPagerHolder from its row view,
 * and sets them back to null when unbind runs. The target reference is kept only until that first
 * unbind, which is what makes a repeat call fail.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.WrapContentHeightViewPager;
import binding.ButterKnifeUtils;

public class HomeAdapter$ViewPagerHolder_ViewBinding implements Unbinder {

  private HomeAdapter.ViewPagerHolder target;

  @UiThread
  public HomeAdapter$ViewPagerHolder_ViewBinding(HomeAdapter.ViewPagerHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view for the id and returns it typed as the class passed
    // alongside.
    target.tvTitle = ButterKnifeUtils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbTitle = ButterKnifeUtils.findRequiredView(source, R.id.tb_title, "field 'tbTitle'", TabLayout.class);
    target.vp = ButterKnifeUtils.findRequiredView(source, R.id.vp, "field 'vp'", WrapContentHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewPagerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind reaches the throw above
    // rather than touching the holder again.
    this.target = null;

    target.tvTitle = null;
    target.tbTitle = null;
    target.vp = null;
  }
}
