/*
 * Binds ShareWebViewActivity's WebView and progress bar by view ID into its fields and clears them
 * on unbind.
 */
package com.lorsara.kServiceApp.feature.view.ui.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import binding.ButterKnifeUtils;

public class ShareWebViewActivity_ViewBinding implements Unbinder {
  private ShareWebViewActivity target;

  @UiThread
  public ShareWebViewActivity_ViewBinding(ShareWebViewActivity target) {
    // The default source is the window's decor view, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWebViewActivity_ViewBinding(ShareWebViewActivity target, View source) {
    this.target = target;

    target.webview = ButterKnifeUtils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pbWebBase = ButterKnifeUtils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'pbWebBase'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWebViewActivity target = this.target;
    // unbind works once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.pbWebBase = null;
  }
}
