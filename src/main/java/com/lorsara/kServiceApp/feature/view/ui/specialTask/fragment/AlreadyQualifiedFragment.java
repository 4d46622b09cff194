/*
 * Shows a pull-to-refresh list of work items, fetched page by page, for the data key and task type
 * stored by newInstance. initData wires refresh and load-more to presenter.loadData and requests
 * the first page; showAssignList merges each result. pageIndex and refreshing link the request
 * side to the response side: refreshing decides whether a response replaces or extends the list.
 * Tapping a row opens the past-due detail screen for that item.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;
import app.contract.WorkItemAssignContract;
import divider.DividerDecoration;
import app.di.ComponentFactory;
import app.lookup.TaskStatusNames;
import workitem.presenter.AlreadyQualifiedTaskPresenter;
import annotation.BindEventBus;
import display.ScreenUtil;

@BindEventBus
public class AlreadyQualifiedFragment extends XDaggerFragment<AlreadyQualifiedTaskPresenter> implements WorkItemAssignContract.View2 {
    private EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean> adapter;
    /**
     * The adapter's backing list. It is cleared and appended in place and never reassigned, so the
     * adapter keeps seeing the same list.
     */
    private List<WorkItemDataEntity.EntitiesBean> entities = new ArrayList<>();
    private String dataKey;
    private String         taskType;
    /**
     * The next page to request, and also the count of non-empty pages merged since the last reset.
     */
    private int            pageIndex;
    private int            pageSize;
    /**
     * True while a response should replace the list (pull-to-refresh or event); false for
     * load-more, whose responses are appended.
     */
    private boolean        refreshing;
    Unbinder unbinder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Pages hold 10 items and start at page 0. For example, after two full pages pageIndex is 2,
     * and load-more asks for page 2 of size 10.
     */
    public AlreadyQualifiedFragment() {
        pageIndex = 0;
        pageSize = 10;
    }

    public static AlreadyQualifiedFragment newInstance(String taskType, String key) {
        AlreadyQualifiedFragment fragment = new AlreadyQualifiedFragment();
        Bundle                   args     = new Bundle();
        args.putString("tasktype", taskType);
        args.putString("data_key", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initInject(Bundle bundle) {
        ComponentFactory.create(getFragmentModule()).inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing keys fall back to empty strings, so dataKey is not null after this.
        dataKey = getArguments().getString("data_key", "");
        taskType = getArguments().getString("tasktype", "");

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Page 0 is requested, but pageIndex stays unchanged until the response arrives
                // and showAssignList resets it.
                refreshing = true;
                presenter.loadData(dataKey, taskType, 0, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Clears a refresh flag left over from an earlier pull, so this page is appended
                // rather than replacing the list.
                refreshing = false;
                presenter.loadData(dataKey, taskType, pageIndex, pageSize);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getAttachedContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        recyclerview.addItemDecoration(new DividerDecoration(mContext, 1,
                ScreenUtil.toPx(mContext, getResources().getDimension(R.dimen.common_divider_hight)),
                getResources().getColor(R.color.common_bg)));

        adapter = new EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean>(R.layout.adapter_item_already_allocation, entities) {
            @Override
            public void convert(ItemHolder holder, WorkItemDataEntity.EntitiesBean entitiesBean, int position) {

                final TextView  tv_title     = (TextView) holder.getView(R.id.tv_title);
                final TextView  tv_name      = (TextView) holder.getView(R.id.tv_name);
                final TextView  tv_time      = (TextView) holder.getView(R.id.tv_time);
                final ImageView iv_pastdue   = (ImageView) holder.getView(R.id.iv_pastdue);
                final TextView  tv_finished  = (TextView) holder.getView(R.id.tv_task_status);
                // The icon is set both ways because holders are reused; otherwise a recycled row
                // would keep the icon of an earlier item.
                if(entitiesBean.getShowState() == 5){
                    iv_pastdue.setVisibility(View.VISIBLE);
                }else{
                    iv_pastdue.setVisibility(View.GONE);
                }

                tv_title.setText(getString(R.string.title) + entitiesBean.getName());
                tv_name.setText(getString(R.string.duty_people_tip) + entitiesBean.getAssignToEmployeeName());
                tv_time.setText(getString(R.string.audited_time_tip) + entitiesBean.getAuditedTime());
                tv_finished.setText(TaskStatusNames.getLabel(entitiesBean.getShowState()));
                // The click listener reads the bean back from the tag, so it opens whichever item
                // the holder currently shows.
                holder.itemView.setTag(entitiesBean);
                holder.itemView.setOnClickListener(v ->
                {
                    WorkItemDataEntity.EntitiesBean item1 = (WorkItemDataEntity.EntitiesBean) v.getTag();
                    // Builds the route "/specialtask/SpecialTaskPastDueDetailActivity" from the
                    // class's simple name and passes the item's id and task item id as ints.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/specialtask/" + SpecialTaskPastDueDetailActivity.class.getSimpleName())
                            .withInt("task_id", item1.getId())
                            .withInt("workitemid", item1.getTaskItemId())
                            .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                            .navigation(AlreadyQualifiedFragment.this.getContext());
                });
            }
        };
        recyclerview.setAdapter(adapter);

        // On the first load refreshing is still false, so the first non-empty response is appended
        // to the empty list and moves pageIndex to 1.
        presenter.loadData(dataKey, taskType, pageIndex, pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear recyclerview and refreshLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent event) {
        // Only the "qualified" list reacts. The event is delivered on the main thread, and
        // pageIndex is reset here as well as in showAssignList.
        if (dataKey.equals("qualified")) {
            // reload from the first page, replacing the current list
            refreshing = true;
            pageIndex = 0;
            presenter.loadData(dataKey, taskType, pageIndex, pageSize);
        }

    }

    @Override
    public void showAssignList(WorkItemDataEntity entity) {
        // A refresh response first empties the list and restarts counting. For example, pageIndex
        // 3 becomes 0, then 1 once the new page is added.
        if (refreshing) {
            pageIndex = 0;
            entities.clear();
            adapter.notifyDataSetChanged();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // An empty or null page leaves pageIndex unchanged, so the next load-more requests the
        // same page again.
        if (entity.getEntities() != null && entity.getEntities().size() > 0) {
            entities.addAll(entity.getEntities());
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
    }

    /**
     * The list and pageIndex stay as they were, so a retried load-more asks for the same page.
     */
    @Override
    public void showError(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.showToast(msg);
    }
}
