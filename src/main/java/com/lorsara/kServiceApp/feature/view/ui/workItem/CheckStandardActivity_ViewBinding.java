/*
 * Connects CheckStandardActivity's annotated fields and its confirm handler to views found under a
 * given root, and undoes that in unbind. The one-argument constructor uses the activity's decor
 * view as the root. The two-argument one does every lookup, each of which must find a view of the
 * declared type, and installs a debounced click listener on btn_confirm. unbind clears each field
 * and that listener and may run only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckStandardActivity_ViewBinding implements Unbinder {
  private CheckStandardActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View confirmView;

  @UiThread
  public CheckStandardActivity_ViewBinding(CheckStandardActivity target) {
    // The decor view covers the whole window, so views added to the refresh layout at runtime are
    // found as long as they are attached before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckStandardActivity_ViewBinding(final CheckStandardActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout change that drops one of these ids fails here rather than later.
    target.titleBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.itvProfession = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itv_profession, "field 'itvProfession'", ItemAllTextView.class);
    target.itvCategory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itv_category, "field 'itvCategory'", ItemAllTextView.class);
    target.ipvMedia = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ipv_standard, "field 'ipvMedia'", ItemPhotoView.class);
    target.itvWordStandard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itv_word_standard, "field 'itvWordStandard'", ItemAllTextView.class);
    target.itvChechStandard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itv_chech_standard, "field 'itvChechStandard'", ItemAllTextView.class);
    target.itvStandardCategories = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.itv_standard_categories, "field 'itvStandardCategories'", ItemAllTextView.class);
    View view;
    // btn_confirm is looked up once and used for both the field and the listener; the description
    // names both so an error message says which binding failed.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmViewClicked'");
    target.btnConfirm = butterknife.internal.Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener drops a click that follows another too closely, so one double tap
    // does not run onBtnConfirmViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnConfirmViewClicked();
      }
    });
    target.rlBtnConfrim = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_btn_confrim, "field 'rlBtnConfrim'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStandardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.itvProfession = null;
    target.itvCategory = null;
    target.ipvMedia = null;
    target.itvWordStandard = null;
    target.itvChechStandard = null;
    target.itvStandardCategories = null;
    target.btnConfirm = null;
    target.rlBtnConfrim = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
