/*
 * Fills PreviewImageFragment's eight view fields from the inflated layout by id and clears them
 * again on unbind. ButterKnife.bind in the fragment's onCreateView creates this binding, and
 * onDestroyView calls unbind. No click listeners are set here, because the fragment wires its own
 * buttons in initViews, so unbind only has fields to null. The target is cleared first, so a
 * second unbind throws instead of nulling the fields twice.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.HackyViewPager;

import binding.ButterKnifeUtils;

public class PreviewImageFragment_ViewBinding implements Unbinder {
  private PreviewImageFragment target;

  @UiThread
  public PreviewImageFragment_ViewBinding(PreviewImageFragment target, View source) {
    this.target = target;

    target.ivBack = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.tvIndicator = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.rlTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vpImage = ButterKnifeUtils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", HackyViewPager.class);
    target.rlPerview = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_perview, "field 'rlPerview'", RelativeLayout.class);
    target.rlAnimParent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_anim_parent, "field 'rlAnimParent'", RelativeLayout.class);
    target.tvConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.btnConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewImageFragment target = this.target;
    // After the first unbind the target is null, so a repeat call fails here.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first keeps this binding from holding the fragment after unbind.
    this.target = null;
    target.ivBack = null;
    target.tvIndicator = null;
    target.rlTitle = null;
    target.vpImage = null;
    target.rlPerview = null;
    target.rlAnimParent = null;
    target.tvConfirm = null;
    target.btnConfirm = null;

  }
}
