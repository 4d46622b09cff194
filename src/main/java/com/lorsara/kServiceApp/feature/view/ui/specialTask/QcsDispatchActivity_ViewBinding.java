/*
 * Looks up the seven views QcsDispatchActivity declares with @BindView, assigns them to its fields
 * by view ID, and nulls them again on unbind. Each field gets the view found under its ID in the
 * source view, cast to the field's type.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binding.ButterKnifeUtils;

public class QcsDispatchActivity_ViewBinding implements Unbinder {
  private QcsDispatchActivity target;

  @UiThread
  public QcsDispatchActivity_ViewBinding(QcsDispatchActivity target) {
    // Defaults to the window's decor view, so views that initData() inflates into refreshLayout
    // are found only if this binding runs after that inflation.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QcsDispatchActivity_ViewBinding(QcsDispatchActivity target, View source) {
    this.target = target;

    target.titleBar = ButterKnifeUtils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itvQcsDispatchTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_qcs_dispatch_title, "field 'itvQcsDispatchTitle'", ItemAllTextView.class);
    target.itvDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_describe, "field 'itvDescribe'", ItemAllTextView.class);
    target.itwdMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itw_describle, "field 'itwdMedia'", ItemTextWriteDescribePhotoView.class);
    target.btnConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.itvDuty = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itv_duty, "field 'itvDuty'", ItemTextWithArrowsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcsDispatchActivity target = this.target;
    // unbind works once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's field references are cleared; the views themselves are left as they are.
    target.titleBar = null;
    target.refreshLayout = null;
    target.itvQcsDispatchTitle = null;
    target.itvDescribe = null;
    target.itwdMedia = null;
    target.btnConfirm = null;
    target.itvDuty = null;
  }
}
