/*
 * Wires an EAFWebFragment to its inflated layout. The constructor looks up a WebView and a
 * ProgressBar by resource id and assigns them to the fragment's fields. unbind clears them again
 * and may run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;

public class EAFWebFragment_ViewBinding implements Unbinder {
  private EAFWebFragment target;

  @UiThread
  public EAFWebFragment_ViewBinding(EAFWebFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_base, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EAFWebFragment target = this.target;
    // A second unbind finds target already nulled by the first call and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.progressBar = null;
  }
}
