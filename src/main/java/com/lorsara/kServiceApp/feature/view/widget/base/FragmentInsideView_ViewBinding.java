/*
 * Fills FragmentInsideView's seven view fields by id and clears them on unbind. The pager and
 * three buttons are looked up with their class checked, and the three indicator views as plain
 * Views. Each lookup is required and names its field for the error. The one-argument constructor
 * searches the target itself, and the other searches a given source view.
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

public class FragmentInsideView_ViewBinding implements Unbinder {
  private FragmentInsideView target;

  @UiThread
  public FragmentInsideView_ViewBinding(FragmentInsideView target) {
    this(target, target);
  }

  @UiThread
  public FragmentInsideView_ViewBinding(FragmentInsideView target, View source) {
    this.target = target;

    target.mViewPager = ButterKnifeUtils.findRequiredViewAsType(source, R.id.inside_mViewPager, "field 'mViewPager'", ViewPager.class);
    target.viewAlreadyQualified = ButterKnifeUtils.findRequiredView(source, R.id.view_already_qualified, "field 'viewAlreadyQualified'");
    target.viewNeedChange = ButterKnifeUtils.findRequiredView(source, R.id.view_need_change, "field 'viewNeedChange'");
    target.buttonNeedChange = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_need_change, "field 'buttonNeedChange'", Button.class);
    target.buttonAlreadyQualified = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_already_qualified, "field 'buttonAlreadyQualified'", Button.class);
    target.buttonCompleted = ButterKnifeUtils.findRequiredViewAsType(source, R.id.button_completed, "field 'buttonCompleted'", Button.class);
    target.viewCompleted = ButterKnifeUtils.findRequiredView(source, R.id.view_completed, "field 'viewCompleted'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentInsideView target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the target no longer holds its views.
    target.mViewPager = null;
    target.viewAlreadyQualified = null;
    target.viewNeedChange = null;
    target.buttonNeedChange = null;
    target.buttonAlreadyQualified = null;
    target.buttonCompleted = null;
    target.viewCompleted = null;
  }
}
