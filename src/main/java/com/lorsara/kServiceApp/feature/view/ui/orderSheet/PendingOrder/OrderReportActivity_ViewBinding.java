/*
 * ButterKnife view binding for OrderReportActivity. The constructor finds six views by id in the
 * given root and writes them into the activity's fields. It also gives the postpone row, the
 * person row and the confirm button click listeners that all call the activity's onClick. unbind
 * reverses this once, clearing those fields and listeners.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectStyleView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderReportActivity_ViewBinding implements Unbinder {
  private OrderReportActivity target;

  private View _view;

  private View _view2;

  private View _view3;

  @UiThread
  public OrderReportActivity_ViewBinding(OrderReportActivity target) {
    // When only the activity is given, its window decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReportActivity_ViewBinding(final OrderReportActivity target, View source) {
    this.target = target;

    // The required lookups throw if a view is missing or has another type, so the layout must
    // contain every one of these ids.
    target.isslSelectStyle = Utils.findRequiredViewAsType(source, R.id.issl_select_style, "field 'isslSelectStyle'", ItemSelectStyleView.class);
    target.itwdCompleteDescribe = Utils.findRequiredViewAsType(source, R.id.itwd_complete_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribePhotoView.class);
    target.iatvSurplusLimitNum = Utils.findRequiredViewAsType(source, R.id.iatv_surplus_limit_num, "field 'iatvSurplusLimitNum'", ItemAllTextView.class);
    _view = Utils.findRequiredView(source, R.id.iTextView_postpone_time, "field 'iTextViewPostponeTime' and method 'onClick'");
    target.iTextViewPostponeTime = Utils.castView(_view, R.id.iTextView_postpone_time, "field 'iTextViewPostponeTime'", ItemOneLineShowRightSideView.class);
    // Debouncing listeners drop a repeat click that arrives before the previous one has been
    // handled, so rapid taps collapse into one onClick call.
    _view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    _view2 = Utils.findRequiredView(source, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan' and method 'onClick'");
    target.iTextViewWorkPlan = Utils.castView(_view2, R.id.iTextView_work_plan, "field 'iTextViewWorkPlan'", ItemOneLineShowRightSideView.class);
    _view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    _view3 = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
    target.buttonConfirm = Utils.castView(_view3, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    _view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference doubles as the bound flag: a second unbind finds it null and throws.
    // Clearing the fields and detaching the listeners stops the views and the activity from
    // staying reachable through this object.
    OrderReportActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.isslSelectStyle = null;
    target.itwdCompleteDescribe = null;
    target.iatvSurplusLimitNum = null;
    target.iTextViewPostponeTime = null;
    target.iTextViewWorkPlan = null;
    target.buttonConfirm = null;

    _view.setOnClickListener(null);
    _view = null;
    _view2.setOnClickListener(null);
    _view2 = null;
    _view3.setOnClickListener(null);
    _view3 = null;
  }
}
