/*
 * Connects AlreadySendFragment's two tab container fields to views in the inflated layout and
 * clears them again on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.base.FragmentInsideMultiView;
import com.lorsara.kServiceApp.feature.view.widget.base.FragmentInsideView;

import binding.ButterKnifeUtils;

public class AlreadySendFragment_ViewBinding implements Unbinder {
  private AlreadySendFragment target;

  @UiThread
  public AlreadySendFragment_ViewBinding(AlreadySendFragment target, View source) {
    this.target = target;

    // Each view is found by its id in source and cast to its field's type.
    target.fragmentInsideTwoView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_inside_two_view, "field 'fragmentInsideTwoView'", FragmentInsideMultiView.class);
    target.fragmentInsideView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.fragment_inside_view, "field 'fragmentInsideView'", FragmentInsideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works only once: after the first call target is null, so a second call throws
    // IllegalStateException; the fragment's fields are nulled so destroyed views are not kept.
    AlreadySendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentInsideTwoView = null;
    target.fragmentInsideView = null;
  }
}
