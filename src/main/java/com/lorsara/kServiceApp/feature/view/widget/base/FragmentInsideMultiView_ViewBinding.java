/*
 * Fills FragmentInsideMultiView's five view fields by id and clears them on unbind. The pager and
 * both buttons are looked up with their class checked; the two indicator views are found as plain
 * Views. Each lookup is required and names its field for the error. The one-argument constructor
 * uses the target itself as the search root, and the other uses the given source.
 */
package com.lorsara.kServiceApp.feature.view.widget.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class FragmentInsideMultiView_ViewBinding implements Unbinder {
  private FragmentInsideMultiView target;

  @UiThread
  public FragmentInsideMultiView_ViewBinding(FragmentInsideMultiView target) {
    this(target, target);
  }

  @UiThread
  public FragmentInsideMultiView_ViewBinding(FragmentInsideMultiView target, View source) {
    this.target = target;

    target.mViewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.inside_mViewPager, "field 'mViewPager'", ViewPager.class);
    target.viewAlreadyQualified = ButterKnifeUtils.findRequiredView(source, R.id.view_already_qualified, "field 'viewAlreadyQualified'");
    target.viewNeedChange = ButterKnifeUtils.findRequiredView(source, R.id.view_need_change, "field 'viewNeedChange'");
    target.buttonNeedChange = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_need_change, "field 'buttonNeedChange'", Button.class);
    target.buttonAlreadyQualified = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_already_qualified, "field 'buttonAlreadyQualified'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInsideMultiView target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.viewAlreadyQualified = null;
    target.viewNeedChange = null;
    target.buttonNeedChange = null;
    target.buttonAlreadyQualified = null;
  }
}
