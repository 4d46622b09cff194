/*
 * Shows one paged list of special tasks, chosen by the dataKey argument, in a pull-to-refresh
 * RecyclerView and sends item taps to a detail screen or a completion screen. Every load goes
 * through presenter.loadAssignList with the shared pageIndex, pageSize and filterParams. Results
 * are handled in showAssignList and failures in showError. There, pageIndex and isRefreshing
 * decide whether a reply replaces or extends the entities list that the adapter draws. A refresh
 * gesture, an ItemListEvent, a filter change from SpecialTaskActivity and a result from the
 * completion screen each restart at page 0, and each reply's total is handed to updateTabCount.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskCompleteActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskNeedModificationDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.util.LabelText;

import app.di.ComponentFactory;

import app.contract.AssignListContract;

import workitem.presenter.SpecialTaskPresenterImpl;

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
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class SpecialTaskFragment extends XDaggerFragment<SpecialTaskPresenterImpl> implements SpecialTaskActivity.FilterCallback,AssignListContract.AssignListView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Draws rows straight from entities, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean> adapter;
    private List<WorkItemDataEntity.EntitiesBean> entities = new ArrayList<>();
    /**
     * The next page to request; 0 means the next reply replaces the list. It rises by one only
     * when a reply carries rows, so an empty page makes the next load-more ask for the same page
     * again.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Set true by pull-to-refresh, a filter change or a completion result, and set false by
     * load-more. While it is true, showAssignList clears entities before adding.
     */
    private boolean isRefreshing;
    private String dataKey;
    private String taskType;
    private String keyword="";
    /**
     * Read from the arguments and only forwarded to SpecialTaskCompleteActivity as an extra.
     */
    private long pageNumber;
    /**
     * The current filter, refilled from the activity in onFilterChanged and sent with every later
     * load. It starts empty, so the first loads carry no filter entries.
     */
    private HashMap filterParams=new HashMap();

    /**
     * Packs the three values into the arguments bundle under the keys that initViews reads back.
     */
    public static SpecialTaskFragment newInstance(String taskType, String dataKey,long pageNumber) {
        SpecialTaskFragment specialTaskFragment = new SpecialTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tasktype", taskType);
        bundle.putString("data_key", dataKey);
        bundle.putLong("pageNumber",pageNumber);
        specialTaskFragment.setArguments(bundle);
        return specialTaskFragment;
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Builds the component from the fragment module and injects this fragment. Every load call
        // below reads presenter, so this injection must already have run.
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        pageNumber=getArguments().getLong("pageNumber");
        // The empty-string defaults keep dataKey and taskType non-null, so the equals calls and
        // the switch on dataKey do not throw when an argument is missing.
        dataKey=getArguments().getString("data_key","");
        taskType=getArguments().getString("tasktype","");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 0, and isRefreshing makes showAssignList drop the old
                // rows when the reply arrives.
                isRefreshing = true;
                pageIndex = 0;
                presenter.loadAssignList(dataKey, taskType, pageIndex, pageSize, filterParams);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more requests the page pageIndex already points to, because showAssignList
                // advanced it after the last non-empty page. Example: after pages 0 and 1 came
                // back with rows, pageIndex is 2 and this call requests page 2.
                isRefreshing = false;
                presenter.loadAssignList(dataKey, taskType, pageIndex, pageSize,filterParams);
            }
        });
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(mContext, DividerItemDecoration.VERTICAL,
                ScreenUtil.convertSize(mContext,getResources().getDimension(R.dimen.common_divider_hight)), getResources().getColor(R.color.common_bg)));
        // Each row is built from the bound item, and the adapter shares the entities list that
        // showAssignList fills.
        adapter = new EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean>(R.layout.adapter_item_await_allocation, entities) {
            @Override
            public void convert(ItemHolder holder, WorkItemDataEntity.EntitiesBean inspectionEntity, int position) {
                RelativeLayout relativeLayoutAllocation = (RelativeLayout) holder.getView(R.id.relativeLayout_allocation);
                RelativeLayout relativeLayoutComplete = (RelativeLayout) holder.getView(R.id.relativeLayout_complete);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvPublishTime = (TextView) holder.getView(R.id.tv_publish_time);
                TextView tvRequiredTime = (TextView) holder.getView(R.id.tv_required_time);
                TextView tvfinishtime = (TextView) holder.getView(R.id.tv_finish_time);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_item_click);
                TextView  tv_status= (TextView) holder.getView(R.id.tv_status);
                if (tv_status.getTag(R.id.tv_status) == null) {
                    tv_status.setTag(R.id.tv_status, tv_status.getText());
                }


                tvTitle.setText(getString(R.string.title)+ inspectionEntity.getCheckStandard());
                tvName.setText(getString(R.string.qcs_publisher)+inspectionEntity.getAssignByEmployeeName());
                tvPublishTime.setText(getString(R.string.qcs_publish_time)+inspectionEntity.getCreatedIn());
                tvRequiredTime.setText(getResources().getString(R.string.qcs_require_time)+inspectionEntity.getRequiredTime());
                if (dataKey.equals("complete")) {
                    tvfinishtime.setVisibility(View.VISIBLE);
                    tv_status.setText(LabelText.getTaskStatusText(inspectionEntity.getShowState()));
                    tvfinishtime.setText(buildTimeLabel(inspectionEntity));
                }else if (dataKey.equals("todo")&&inspectionEntity.getShowState()==3) {
                   tv_status.setText(getResources().getString(R.string.need_change));
                   tvRequiredTime.setText(getResources().getString(R.string.need_change_complete_time)+inspectionEntity.getRequiredTime());

                }else if (dataKey.equals("todo")) {
                    tv_status.setText((CharSequence) tv_status.getTag(R.id.tv_status));
                }
                linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Complete items open the need-modification detail screen by a route path
                        // built from that activity's simple class name. Every other key starts
                        // SpecialTaskCompleteActivity for a result.
                        if (dataKey.equals("complete")){
                            ARouter.getInstance().build("/specialtask/"+ SpecialTaskNeedModificationDetailActivity.class.getSimpleName())
                                    .withInt("task_id",inspectionEntity.getId())
                                    .withInt("workitemid",inspectionEntity.getTaskItemId())
                                    .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                                    .navigation(getContext());

                        }else {
                        // Request code 2 is what onActivityResult checks before reloading. The
                        // data_key extra carries the item's type, not this fragment's dataKey.
                        Intent intent = new Intent(getActivity(), SpecialTaskCompleteActivity.class);
                        intent.putExtra("task_id", inspectionEntity.getId());
                        intent.putExtra("pageNumber", pageNumber);
                        intent.putExtra("data_key",inspectionEntity.getType());
                        intent.putExtra("type","1");
                        startActivityForResult(intent, 2);}
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
        // The first load requests page 0 into the empty list. The next statement registers this
        // fragment as the activity's filter callback, so later filter changes reach
        // onFilterChanged.
        presenter.loadAssignList(dataKey,taskType,pageIndex,pageSize,filterParams);
        ((SpecialTaskActivity)getActivity()).setFilterCallback(this );
    }

    /**
     * Picks the caption and time by showState. State 7 gives the reported caption with assignTime,
     * 11 gives the dispatch caption with assignTime, and 2 or any other state gives the completion
     * caption with finishedTime. Example: showState 11 yields the dispatch_time text followed by
     * the assign time.
     */
    private String buildTimeLabel(WorkItemDataEntity.EntitiesBean entitiesBean){
        switch (entitiesBean.getShowState()){
            case 2:
                return getResources().getString(R.string.complete_time)+entitiesBean.getFinishedTime();
            case 7:
               return getResources().getString(R.string.reported_time_title)+entitiesBean.getAssignTime();
            case 11:
                return getResources().getString(R.string.dispatch_time)+entitiesBean.getAssignTime();
            default:
                return getResources().getString(R.string.complete_time)+entitiesBean.getFinishedTime();
        }
    }
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view, and keeps the returned Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);

        return mView;

    }

    @Override
    public boolean isLazyLoad() {
        return false;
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
        if (dataKey.equals("todo") || dataKey.equals("complete")) {
            pageIndex = 0;
            presenter.loadAssignList( dataKey, taskType, pageIndex, pageSize, filterParams);
        }
    }

    @Override
    public void showAssignList(WorkItemDataEntity assignList) {
        // pageIndex 0 also counts as a fresh start. This covers the first load and event reloads,
        // which do not set isRefreshing.
        if (isRefreshing||pageIndex==0) {
            entities.clear();
        }
        // Both indicators are checked because a reply may answer a refresh, a load-more or a load
        // that neither gesture started, such as the first load, an event or a filter change.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // A null or empty page leaves pageIndex unchanged, so the next load-more retries the same
        // page. The adapter is still notified, so a cleared list redraws.
        if (assignList.getEntities()!=null&&assignList.getEntities().size() > 0) {
            entities.addAll(assignList.getEntities());
            pageIndex++;
        }
        adapter.notifyDataSetChanged();

        // Passes the total from the reply to updateTabCount, which maps this list to a tab index.
        updateTabCount(assignList.getTotalRecords());
    }

    private void updateTabCount(int totalRecords){
        int type = 0;
        switch (dataKey){
            case "todo":
                type = 0;
                break;
            case "expired":
                type = 2;
                break;
            case "complete":
                type = 1;
                break;
        }
        // The completed list's total is not passed on to the activity
        if (type != 1) {
            ((SpecialTaskActivity)getActivity()).updateTopCounts(type,totalRecords);
        }

    }

    @Override
    public void showError(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(msg);
    }

    /**
     * A filter change restarts at page 0 and replaces the rows. It copies the activity's map into
     * filterParams so that later refresh and load-more calls reuse it.
     */
    @Override
    public void onFilterChanged(HashMap parentParams) {

        pageIndex=0;
        isRefreshing=true;
        filterParams.clear();
        // Only this request takes its list key from the filter map; refresh, load-more and the
        // other reloads still send dataKey. A missing type entry becomes the text "null" through
        // String.valueOf.
        filterParams.putAll(parentParams);
        // The filter's "type" entry selects which list is loaded
        presenter.loadAssignList( String.valueOf(parentParams.get("type")),taskType,pageIndex,pageSize,parentParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 0 only when the screen started with request code 2 returns result code
        // 2; any other result leaves the list as it is.
        if (requestCode == 2 && resultCode == 2) {
            pageIndex = 0;
            isRefreshing = true;
            presenter.loadAssignList( dataKey,taskType,pageIndex,pageSize,filterParams);
        }
    }
}
