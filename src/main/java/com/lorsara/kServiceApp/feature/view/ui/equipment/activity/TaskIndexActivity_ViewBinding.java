/*
 * Connects TaskIndexActivity's annotated fields to the views in its layout and sends clicks on the
 * to-do header to its onClick. The constructor looks up each id under the given root, or under the
 * window's decor view in the one-argument form, and unbind undoes this, leaving the activity's
 * view fields null. Binding has to happen after the layout is set, because every lookup is
 * required.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.progressbar.TaskProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskIndexActivity_ViewBinding implements Unbinder {
  private TaskIndexActivity target;

  private View rlTaskListToDoView;

  @UiThread
  public TaskIndexActivity_ViewBinding(TaskIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskIndexActivity_ViewBinding(final TaskIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.taskProgressView = Utils.findRequiredViewAsType(source, R.id.taskProgressView, "field 'taskProgressView'", TaskProgressView.class);
    target.tvTaskComplete = Utils.findRequiredViewAsType(source, R.id.tv_task_complete, "field 'tvTaskComplete'", TextView.class);
    target.tvTaskToDo = Utils.findRequiredViewAsType(source, R.id.tv_task_todo, "field 'tvTaskToDo'", TextView.class);
    target.llTaskListToDo = Utils.findRequiredViewAsType(source, R.id.ll_task_list_todo, "field 'llTaskListToDo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_task_list_to_do, "field 'rlTaskListToTdo' and method 'onClick'");
    target.rlTaskListToTdo = Utils.castView(view, R.id.rl_task_list_to_do, "field 'rlTaskListToTdo'", RelativeLayout.class);
    // Kept so unbind can remove the listener after the target's own field has been cleared.
    rlTaskListToDoView = view;
    // DebouncingOnClickListener drops clicks that arrive before it resets, so a fast double tap
    // does not start TaskCenterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerViewToDoTask = Utils.findRequiredViewAsType(source, R.id.recyclerView_to_do_task, "field 'recyclerViewToDoTask'", RecyclerView.class);
    target.recyclerViewTaskMenu = Utils.findRequiredViewAsType(source, R.id.recyclerView_task_menu, "field 'recyclerViewTaskMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskIndexActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.taskProgressView = null;
    target.tvTaskComplete = null;
    target.tvTaskToDo = null;
    target.llTaskListToDo = null;
    target.rlTaskListToTdo = null;
    target.recyclerViewToDoTask = null;
    target.recyclerViewTaskMenu = null;

    rlTaskListToDoView.setOnClickListener(null);
    rlTaskListToDoView = null;
  }
}
