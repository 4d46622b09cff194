/*
 * ButterKnife binding for SettingActivity: the constructor finds each view by id under the root
 * and assigns it to the matching field, throwing if an id is missing or has the wrong type; unbind
 * nulls those fields and works only once.
 */
package com.lorsara.kServiceApp.feature.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the decor view, so the inflated activity_setting content must already be added to
    // the refresh layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.atwaPasswordAmend = Utils.findRequiredViewAsType(source, R.id.atwa_password_amend, "field 'atwaPasswordAmend'", ItemTextWithArrowsView.class);
    target.itwaFeedback = Utils.findRequiredViewAsType(source, R.id.itwa_feedback, "field 'itwaFeedback'", ItemTextWithArrowsView.class);
    target.itwaAboutUs = Utils.findRequiredViewAsType(source, R.id.itwa_about_us, "field 'itwaAboutUs'", ItemTextWithArrowsView.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.atwaPasswordAmend = null;
    target.itwaFeedback = null;
    target.itwaAboutUs = null;
    target.btnExit = null;
  }
}
