package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsara.arms.base.XDaggerFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskPastDueDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di.ComponentFactory;

import app.contract.WorkItemListContract;

import workitem.presenter.SpecialTaskPastDueFragmentPresenter;

import app.lookup.InspectionTypeNames;

import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;

import divider.DividerDecoration;

import display.ScreenUtil;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import annotation.BindEventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SpecialTaskPastDueFragment extends XDaggerFragment<SpecialTaskPastDueFragmentPresenter> implements WorkItemListContract.WorkItemListView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean> adapter;
    private List<WorkItemDataEntity.EntitiesBean> entities = new ArrayList<>();
    /**
     * The next page for load-more. A refresh ignores it and asks for page 0, and showAssignList
     * resets it before counting the returned page. Example: a refresh returns page 0 with rows,
     * leaving pageIndex at 1; a load-more then returns page 1 with rows, leaving it at 2.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Set by pull-to-refresh and item list reloads, and cleared by load-more. This flag alone
     * decides whether showAssignList replaces or appends rows.
     */
    private boolean isRefreshing;
    private String dataKey;
    private String taskType;

    /**
     * Stores the task type and list key in the arguments under the keys that initViews reads back.
     */
    public static SpecialTaskPastDueFragment newInstance(String taskType,String dataKey) {
        SpecialTaskPastDueFragment specialTaskPastDueFragment = new SpecialTaskPastDueFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tasktype", taskType);
        bundle.putString("data_key", dataKey);
        specialTaskPastDueFragment.setArguments(bundle);
        return specialTaskPastDueFragment;
    }
    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The empty-string defaults keep dataKey non-null for the equals checks in onMessageEvent.
        dataKey=getArguments().getString("data_key","");
        taskType=getArguments().getString("tasktype","");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Requests page 0 directly instead of resetting pageIndex. Because isRefreshing is
                // now true, showAssignList does the reset when the reply arrives.
                SpecialTaskPastDueFragment.this.isRefreshing = true;
                presenter.requestAssignList(dataKey, taskType, 0, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With isRefreshing false, the reply is added after the current rows, and the
                // request uses the pageIndex already advanced by the last non-empty page.
                isRefreshing = false;
                presenter.requestAssignList(dataKey, taskType, pageIndex, pageSize);
            }
        });
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(mContext, DividerItemDecoration.VERTICAL, ScreenUtil.convertSize(mContext,getResources().getDimension(R.dimen.common_divider_hight)), getResources().getColor(R.color.common_bg)));
        // Rows are built with the past-due item layout from entities, the same list that
        // showAssignList fills.
        adapter = new EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean>(R.layout.adapter_item_past_due, entities) {
            @Override
            public void convert(ItemHolder holder, WorkItemDataEntity.EntitiesBean inspectionEntity, int position) {
                Button buttonAllocation = (Button) holder.getView(R.id.button_allocation);
                Button buttonComplete = (Button) holder.getView(R.id.button_complete);
                RelativeLayout relativeLayoutAllocation = (RelativeLayout) holder.getView(R.id.relativeLayout_allocation);
                RelativeLayout relativeLayoutComplete = (RelativeLayout) holder.getView(R.id.relativeLayout_complete);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTaskType = (TextView) holder.getView(R.id.tv_task_type);
                TextView tvRequiredTime = (TextView) holder.getView(R.id.tv_required_time);
                TextView tvAssignTime = (TextView) holder.getView(R.id.tv_assign_time);
                ImageView iv_pastdue=(ImageView)holder.getView(R.id.iv_pastdue);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_item_click);

                tvTitle.setText(getString(R.string.title)+ inspectionEntity.getName());
                tvName.setText(getString(R.string.uploading_human)+inspectionEntity.getAssignByEmployeeName());
                // The type line shows a label looked up from the item's type value.
                tvTaskType.setText(getString(R.string.uploading_type)+ InspectionTypeNames.getLabel(inspectionEntity.getType()));
                tvRequiredTime.setText(getString(R.string.past_due_time)+inspectionEntity.getRequiredTime());
                tvAssignTime.setText(getString(R.string.assign_time)+inspectionEntity.getAssignTime());
                // Both action rows are hidden on every bind, so a recycled view cannot show them
                // for a past-due item.
                relativeLayoutAllocation.setVisibility(View.GONE);
                relativeLayoutComplete.setVisibility(View.GONE);
                // The tap handler reads the item from the view's tag, which each bind overwrites,
                // so a recycled row opens the item it currently shows.
                linearLayout.setTag(inspectionEntity);
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        WorkItemDataEntity.EntitiesBean entity = (WorkItemDataEntity.EntitiesBean)v.getTag();
                        // Opens the past-due detail screen by a route path made from that
                        // activity's simple class name, passing the task id and the work item id.
                        ARouter.getInstance().build("/specialtask/"+ SpecialTaskPastDueDetailActivity.class.getSimpleName())
                                .withInt("task_id",entity.getId())
                                .withInt("workitemid",entity.getTaskItemId())
                                .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                                .navigation(getContext());
                    }
                });
            }
        };

        recyclerview.setAdapter(adapter);
        // First load: pageIndex is 0, isRefreshing is false and entities is empty, so the reply is
        // appended to an empty list.
        presenter.requestAssignList(dataKey,taskType,pageIndex,pageSize);
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; unbinding a second time throws IllegalStateException from
        // the binding class.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent itemListEvent) {
        // Other list keys ignore this event. Matching keys restart from page 0 and replace their
        // rows.
        if (dataKey.equals("todo") || dataKey.equals("complete")) {
            isRefreshing = true;
            pageIndex = 0;
            presenter.requestAssignList(dataKey,taskType,pageIndex,pageSize);
        }
    }

    @Override
    public void showAssignList(WorkItemDataEntity assignList) {
        if (isRefreshing) {
            // Resetting pageIndex here lets a refresh that asked for page 0 continue with page 1
            // afterwards.
            pageIndex = 0;
            entities.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // A null or empty reply adds nothing and leaves pageIndex unchanged, so the next load-more
        // repeats the same page. After a refresh, the list stays cleared and is redrawn empty.
        if (assignList.getEntities() != null&&assignList.getEntities().size() > 0) {
            entities.addAll(assignList.getEntities());
            pageIndex++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Stops any active refresh or load-more indicator. Rows, pageIndex and isRefreshing are
        // unchanged, so the next gesture sends the same request again.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(msg);
    }
}
