/*
 * Binds a NeedAbarbeitungActivity's describe widget, time-selection row and confirm button to its
 * fields by view id, and sends clicks on the row and the button to the activity's single
 * onClick(View). Both clickable views are kept here so that unbind can remove their listeners
 * after it has cleared the activity's fields. The constructors must run after the activity's
 * layout is set, because each required lookup throws when its id is missing from the view tree.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeNoPhotoView;

public class NeedAbarbeitungActivity_ViewBinding implements Unbinder {
  private NeedAbarbeitungActivity target;

  /**
   * Held only so unbind can detach the click listener from the time-selection row.
   */
  private View selectAbarbeitungTimeView;

  private View buttonConfirmView;

  @UiThread
  public NeedAbarbeitungActivity_ViewBinding(NeedAbarbeitungActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeedAbarbeitungActivity_ViewBinding(final NeedAbarbeitungActivity target, View source) {
    this.target = target;

    View view;
    target.itwdCompleteDescribe = Utils.findRequiredViewAsType(source, R.id.itwd_complete_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribeNoPhotoView.class);
    // The description string names both the field and the method, so a missing view reports what
    // the binding needed it for.
    view = Utils.findRequiredView(source, R.id.iols_select_abarbeitung_time, "field 'iolsSelectAbarbeitungTime' and method 'onClick'");
    target.iolsSelectAbarbeitungTime = Utils.castView(view, R.id.iols_select_abarbeitung_time, "field 'iolsSelectAbarbeitungTime'", ItemOneLineShowRightSideView.class);
    selectAbarbeitungTimeView = view;
    // The debouncing listener ignores further clicks that arrive before a pending one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedAbarbeitungActivity target = this.target;
    // A second unbind fails fast, because target and the stored views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itwdCompleteDescribe = null;
    target.iolsSelectAbarbeitungTime = null;
    target.buttonConfirm = null;

    // Listeners are removed because each anonymous listener holds the activity through the final
    // target parameter.
    selectAbarbeitungTimeView.setOnClickListener(null);
    selectAbarbeitungTimeView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
