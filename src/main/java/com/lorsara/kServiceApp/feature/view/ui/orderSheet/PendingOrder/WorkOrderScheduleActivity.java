/*
 * Shows a work order's progress steps in a list. The progress entries arrive as a serializable
 * list under the intent extra "progress". createAdapter wraps the list that progressList currently
 * references in a WorkSheetProgressAdapter using the item_work_order_schedule row layout.
 * handleBundle injects dependencies through ComponentFactory, initView sets the title bar and
 * reads the extra, and onCreate adds pass-through touch listeners to the recycler view. Receiving
 * any ItemListEvent on the main thread closes the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsara.arms.base.BaseRecyclerViewActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;

import app.adapter.complain.WorkSheetProgressAdapter;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import app.worksheet.contract.WorkSheetMediaContracts;

import com.chad.library.adapter.base.BaseQuickAdapter;

import annotation.BindEventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单进度界面
 */
@BindEventBus
@Route(path = "/pendingorder/WorkOrderScheduleActivity")
public class WorkOrderScheduleActivity extends BaseRecyclerViewActivity implements WorkSheetMediaContracts.WorkSheetMediaView {


  //进度
  private List<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();

  /**
   * Returns a new adapter on each call, built over whichever list object progressList references
   * at that moment.
   */
  public BaseQuickAdapter initSwipeBack() {
    return createAdapter();
  }

  @Override
  public void handleBundle(Bundle savedInstanceState) {
    // Builds an activity component from getActivityModule() and injects this activity; injected
    // fields are usable only after this call.
    ComponentFactory
            .createActivityComponent(getActivityModule())
            .inject(this);
  }


  @Override
  public int getLayoutId() {
    return R.layout.base_titlebar_recycler;
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @SuppressLint("WrongViewCast")
  @Override
  public void initView(Bundle savedInstanceState) {

    TitleBarUtils.enableBackNavigation(this);
    TitleBarUtils.setCenterText(this, getResources().getString(R.string.work_order_progress));

    // Unchecked cast of the extra. If the intent has no "progress" extra, progressList becomes
    // null. Replacing the reference does not change a list already handed to an adapter.
    progressList = (List<WorkSheetDetailEntity.ProgressBean>) getIntent().getSerializableExtra("progress");
  }

  @Override
  public void showMediaDetail(WorkSheetDetailEntity result) {

  }


  public void onClick(View v) {
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    //触摸监听器均不消费、不拦截事件
    mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the RecyclerView's own scrolling and
        // child handling still run.
        return false;
      }
    });


    // Attached after super.onCreate. Because it never intercepts, touches keep flowing to the item
    // views as usual.
    mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return false;
      }

      @Override
      public void onTouchEvent(RecyclerView rv, MotionEvent e) {
      }

      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
      }
    });


  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showShort(message);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(ItemListEvent event) {
    // Closes the screen for every ItemListEvent, whatever it carries.
    finish();
  }

  @Override
  public void showDataList(ArrayList list) {

  }


  @Override
  public void showInfo(String result) {

  }


  /**
   * 创建进度列表的适配器
   */
  public WorkSheetProgressAdapter createAdapter() {
    return new WorkSheetProgressAdapter(this, R.layout.item_work_order_schedule, progressList);
  }


}
