/*
 * Fills LoadImageFragment's image view and progress bar from the inflated layout by their ids, and
 * unbind sets both fields back to null. The target reference is cleared first, so a second unbind
 * throws instead of running twice.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class LoadImageFragment_ViewBinding implements Unbinder {
  private LoadImageFragment target;

  /**
   * Each field is filled from the view in source that has the matching id, typed as the field's
   * class.
   */
  @UiThread
  public LoadImageFragment_ViewBinding(LoadImageFragment target, View source) {
    this.target = target;

    target.mImageView = ButterKnifeUtils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mProgressBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.loading, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadImageFragment target = this.target;
    // The target is nulled on the first unbind, so this check turns a repeat call into an
    // exception.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mImageView = null;
    target.mProgressBar = null;

  }
}
