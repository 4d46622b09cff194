/*
 * Binds a TaskCenterFragment's views from an inflated layout and later releases them. The
 * constructor looks up four required views into the fragment's fields and wires the download
 * button to downLoadWorkSheet; unbind clears the same fields and the listener, and may run only
 * once per binding.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  private TaskCenterFragment target;

  private View btnDownload;

  @UiThread
  public TaskCenterFragment_ViewBinding(final TaskCenterFragment target, View source) {
    this.target = target;

    // Required views, looked up in the source view and cast to their field types
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    // The button is kept in a field only so unbind can detach its listener later.
    btnDownload = Utils.findRequiredView(source, R.id.btn_download, "method 'downLoadWorkSheet'");
    // The debouncing listener drops rapid repeat clicks, so a burst of taps reaches
    // downLoadWorkSheet once.
    btnDownload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.downLoadWorkSheet(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterFragment target = this.target;
    // Nulling target below makes a second unbind throw here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.rlBottom = null;
    target.cbAll = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    btnDownload.setOnClickListener(null);
    btnDownload = null;
  }
}
