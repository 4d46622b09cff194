/*
 * Home screen for equipment tasks, showing completed and to-do counts with a progress bar, a
 * four-column grid of menu entries and up to three pending task items. handleBundle injects the
 * presenter, and initData then sets up the views and adapters before calling initSwipeBack, which
 * sends three presenter requests. Their results come back through showZaldaVel, showMenu and
 * showEquipmentItem, while showMessage, showError and showNotice show text as toasts. The same
 * three requests are sent again on pull-to-refresh, on onRestart and on a matching RefreshEvent.
 * Menu taps open other activities chosen by each entry's url, and the to-do header opens
 * TaskCenterActivity.
 */
package com.lorsara.kServiceApp.feature.view.ui.equipment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.MenuAdapter;
import com.lorsara.kServiceApp.feature.view.widget.progressbar.TaskProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.workorder.EquipmentMenuContract;

import app.zaldavel.ZaldaVelMenuPresenter;

import equipment.task.ZaldaVelSimpleAdapter2;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import annotation.BindEventBus;

import app.di.ComponentFactory;

import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc     设备任务 首页
 */
@BindEventBus
public class TaskIndexActivity extends XDaggerActivity<ZaldaVelMenuPresenter>
                        implements EquipmentMenuContract.View2,OnRefreshListener {

    @BindView(R.id.recyclerView_to_do_task)
    RecyclerView recyclerViewToDoTask;
    @BindView(R.id.recyclerView_task_menu)
    RecyclerView recyclerViewTaskMenu;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.taskProgressView)
    TaskProgressView taskProgressView;
    @BindView(R.id.tv_task_complete)
    TextView tvTaskComplete;
    @BindView(R.id.tv_task_todo)
    TextView tvTaskToDo;
    @BindView(R.id.ll_task_list_todo)
    LinearLayout llTaskListToDo;
    @BindView(R.id.rl_task_list_to_do)
    RelativeLayout rlTaskListToTdo;

    private ZaldaVelSimpleAdapter2 todoTaskAdapter;
    private MenuAdapter menuAdapter;
    private List<ZaldaVelItemDataEntity.ItemBean> todoItems = new ArrayList<>();
    /**
     * Filled by showMenu; the click listener indexes it by the clicked position, so it has to
     * match what menuAdapter shows in order and size.
     */
    private List<MenuEntity> menuItems = new ArrayList<>();

    @Override
    public int getLayoutId2() {
        return R.layout.activity_equipment_task_index;
    }

    /**
     * This injection sets mPresenter, and initSwipeBack dereferences it, so it must have run
     * before initData or any refresh.
     */
    @Override
    public void handleBundle(Bundle data) {
        //注入
        ComponentFactory.createActivityComponent(getActivityModule())
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,getString(R.string.eaf_index_task));

        // Pulling down calls onRefresh on this activity; load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        // Shows 0 of 0 until showZaldaVel supplies real counts.
        taskProgressView.setProgress(0,0);

        // The menu grid places four entries per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
        recyclerViewTaskMenu.setLayoutManager(gridLayoutManager);
        menuAdapter = new MenuAdapter(this,R.layout.adapter_home_menu,R.layout.adapter_home_menu_title,menuItems);
        recyclerViewTaskMenu.setAdapter(menuAdapter);

        todoTaskAdapter =new ZaldaVelSimpleAdapter2(this,R.layout.item_task_index_todo_list,todoItems);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewToDoTask.setLayoutManager(layoutManager);
        recyclerViewToDoTask.setAdapter(todoTaskAdapter);

        //  点击事件
        setupMenuClick();

        // Called last, after both adapters exist, because showMenu and showEquipmentItem notify
        // them when the results arrive.
        initSwipeBack();
    }

    // 请求首页数据
    private void initSwipeBack(){
        // Three separate requests whose results come back through showZaldaVel, showMenu and
        // showEquipmentItem.
        mPresenter.loadMenu();
        mPresenter.fetchZaldaVel("eaf");
        mPresenter.refreshTasks();
    }

    private void setupMenuClick() {
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts header rows too; openMenuEntity ignores those.
                openMenuEntity(menuItems.get(position));
            }
        });
    }

    @OnClick({R.id.rl_task_list_to_do})
    public void onClick(View view){
        // Opens the same screen as the "/eaf/worksheet" menu entry.
        if (view.getId()==R.id.rl_task_list_to_do){
            startActivity(new Intent(mActivity,TaskCenterActivity.class));
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requests all three data sets again each time the activity comes back after being
        // stopped, for example on returning from a screen it opened.
        initSwipeBack();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initSwipeBack();
    }

    @Override
    public void showZaldaVel(ZaldaVelEntity zaldaVel) {
        // Only this callback and showMessage stop the refresh indicator; the other result
        // callbacks leave it as it is.
        finishRefreshing();

        // Appending "" turns the count into text, so setText does not read the number as a
        // resource id.
        tvTaskComplete.setText(zaldaVel.getComplete()+"");
        tvTaskToDo.setText(zaldaVel.getTodo()+"");
        taskProgressView.setProgress(zaldaVel.getComplete(),zaldaVel.getComplete()+zaldaVel.getTodo());
    }

    @Override
    public void showMessage(String message) {
        finishRefreshing();
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMenu(List<MenuEntity> menuEntities) {
        // Cleared first, so a null or empty result leaves the grid empty instead of showing the
        // old menu.
        menuItems.clear();
        if (menuEntities!=null && menuEntities.size()>0){
            menuItems.addAll(menuEntities);
        }
        // The null check covers a call that arrives before initData has created the adapter.
        if (menuAdapter!=null){
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotice(String message) {
        ToastUtils.show(message);
    }

    private void openMenuEntity(MenuEntity menuEntity) {
        // Header rows open nothing.
        if (menuEntity.isHeader){
            return;
        }
        String url = menuEntity.t.getUrl();
        // isEmpty also catches a null url, which would otherwise throw in the string switch below.
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Urls not listed here match no case, so nothing opens.
        switch (url){
            case "/eaf/warning":
                startActivity(new Intent(this,AlarmActivity.class));
                break;
            case "/eaf/inspection":
                startActivity(new Intent(this,InspectionActivity.class));
                break;
            case "/eaf/meter":
                startActivity(new Intent(this,MeterReadingActivity.class));
                break;
            case "/eaf/repair":
                startActivity(new Intent(this,RepairActivity.class));
                break;
            case "/eaf/report":
                startActivity(new Intent(this,ReportMatterActivity.class));
                break;
            case "/eaf/maintenance":
                startActivity(new Intent(this,MaintenanceActivity.class));
                break;
            case "/eaf/worksheet":
                startActivity(new Intent(this,TaskCenterActivity.class));
                break;
            case "/eaf/dispatch":
                startActivity(new Intent(this,DispatchCenterActivity.class));//派遣中心
                break;
            case "/eaf/audit":
                startActivity(new Intent(this,AuditCenterActivity.class));//审核中心
                break;
        }
    }

    @Override
    public void showEquipmentItem(ZaldaVelItemDataEntity zaldaVelItemDataEntity) {

        if (zaldaVelItemDataEntity!=null && zaldaVelItemDataEntity.getEntities()!=null
                && zaldaVelItemDataEntity.getEntities().size()>0){
            llTaskListToDo.setVisibility(View.VISIBLE);
            todoItems.clear();

            // At most three items are kept: with five entities, subList(0,3) keeps entries 0 to 2;
            // with two, both are added.
            if (zaldaVelItemDataEntity.getEntities().size()>3){
                todoItems.addAll(zaldaVelItemDataEntity.getEntities().subList(0,3));
            }else {
                todoItems.addAll(zaldaVelItemDataEntity.getEntities());
            }
            todoTaskAdapter.notifyDataSetChanged();
        }else {
            llTaskListToDo.setVisibility(View.GONE);
        }
    }

    /**
     * 完成刷新
     */
    private void finishRefreshing(){
        // Checked first, so loads that were not started by pulling down leave the layout alone.
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * EventBus 使用
     * 响应在主线程 onMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only the "eaf_task_refresh" type reloads; calling equals on the literal also copes with
        // a null type.
        if ("eaf_task_refresh".equals(event.getRefreshType())){
            initSwipeBack();
        }
    }
}
