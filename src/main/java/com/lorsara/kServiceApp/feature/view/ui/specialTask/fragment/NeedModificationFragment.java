/*
 * Shows a paged list of work items fetched through SpecialTaskPresenter, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. initViews reads the data key and task type from the
 * arguments, wires the listeners, builds the adapter over the entities list and requests the first
 * page. Results arrive through showAssignList, which appends rows and advances pageIndex, or
 * through showError. The refreshing flag decides whether a result replaces or extends the list. An
 * ItemListEvent reloads from page zero only in the instance whose data key is "unqualified".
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

import app.contract.WorkItemAssignListContract;
import app.di.ComponentFactory;
import app.lookup.TaskStatusNames;
import display.ScreenUtil;
import divider.DividerDecoration;
import annotation.BindEventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import workitem.presenter.SpecialTaskPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class NeedModificationFragment extends XDaggerFragment<SpecialTaskPresenter> implements WorkItemAssignListContract.View2 {

    /**
     * Read from the arguments in initViews and sent with every loadAssignList call; dataKey also
     * gates onMessageEvent.
     */
    private String dataKey;
    private String taskType;

    /**
     * The adapter holds this same list object, so rows change by mutating entities and calling
     * notifyDataSetChanged.
     */
    private EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean> adapter;
    private List<WorkItemDataEntity.EntitiesBean> entities = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * pageIndex is the next page to request, starting at 0 and raised after each non-empty page;
     * refreshing marks that the pending result must replace the list instead of extending it.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private boolean refreshing;

    /**
     * The arguments are stored under "tasktype" and "data_key", the keys initViews reads back.
     */
    public static NeedModificationFragment newInstance(String taskType, String dataKey) {
        NeedModificationFragment fragment = new NeedModificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tasktype", taskType);
        bundle.putString("data_key", dataKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory
                .createActivityComponent(getFragmentModule())
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh;
    }

    @Override
    public void initViews(Bundle bundle) {
        dataKey = getArguments().getString("data_key", "");
        taskType = getArguments().getString("tasktype", "");

        // Pull-to-refresh requests page 0 with refreshing set; pageIndex is reset only when
        // showAssignList receives the result.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshing = true;
                presenter.loadAssignList(dataKey,taskType, 0, pageSize);
            }
        });
        // Load-more requests pageIndex; with 3 non-empty pages loaded it asks for page 3, and
        // after an empty page it asks for the same page again.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshing = false;
                presenter.loadAssignList(dataKey,taskType, pageIndex, pageSize);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext2(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        // The divider thickness is the common_divider_hight dimension converted from pixels to dp,
        // drawn in the common_bg color.
        recyclerview.addItemDecoration(new DividerDecoration(mContext,
                1,
                ScreenUtil.px2dp(mContext, getResources().getDimension(R.dimen.common_divider_hight)),
                getResources().getColor(R.color.common_bg)));

        // Fills each row with title, responsible employee, required time, finished time and
        // status; the layout differs from the completed tab's.
        adapter = new EmptyAwareAdapter<WorkItemDataEntity.EntitiesBean>(
                R.layout.adapter_item_need_change, entities) {
            @Override
            public void convert(ItemHolder holder, final WorkItemDataEntity.EntitiesBean bean, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                TextView tv_complete_time = (TextView) holder.getView(R.id.tv_complete_time);
                TextView tv_real_time = (TextView) holder.getView(R.id.tv_reality_time);
                ImageView iv_pastdue= (ImageView) holder.getView(R.id.iv_pastdue);
                TextView tv_status = (TextView) holder.getView(R.id.tv_task_status);
                // Both branches set visibility so a recycled row does not keep the previous item's
                // icon; iv_pastdue is shown only for show state 5.
                if (bean.getShowState()== 5){
                    iv_pastdue.setVisibility(View.VISIBLE);
                }else {
                    iv_pastdue.setVisibility(View.GONE);
                }
                tv_title.setText(getString(R.string.title) + bean.getName());
                tv_name.setText(getString(R.string.duty_people_tip) + bean.getAssignToEmployeeName());
                tv_complete_time.setText(getString(R.string.stipulate_complete_time_tip) + bean.getRequiredTime());
                tv_real_time.setText(getString(R.string.finished_time)+ bean.getFinishedTime());
                tv_status.setText(TaskStatusNames.getLabel(bean.getShowState()));
                // For show states 1 and 3 the TaskStatusNames label set just above is replaced
                // with a fixed text, so those two states look the same in this list.
                if (bean.getShowState()==1
                        ||bean.getShowState()==3){
                    tv_status.setText("整改中");
                }
                // The row's tag holds the bean so the click handler opens the item the recycled
                // row currently shows.
                holder.itemView.setTag(bean);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkItemDataEntity.EntitiesBean bean = (WorkItemDataEntity.EntitiesBean) v.getTag();
                        // Routes to "/specialtask/" plus SpecialTaskPastDueDetailActivity's simple
                        // name, passing the item id as task_id and the task item id as workitemid.
                        ARouter.getInstance()
                                .build("/specialtask/" + SpecialTaskPastDueDetailActivity.class.getSimpleName())
                                .withInt("task_id",bean.getId())
                                .withInt("workitemid",bean.getTaskItemId())
                                .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                                .navigation(NeedModificationFragment.this.getContext());
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
        // First load with pageIndex 0 and refreshing false, so the first page is appended to the
        // empty list.
        presenter.loadAssignList(dataKey,taskType, pageIndex, pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the @BindView fields from the inflated view; the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed; unbinding a second time would
        // throw.
        unbinder.unbind();
    }

    // Reloads from the first page when the item list changes, only on the unqualified tab.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent event) {
        if (dataKey.equals("unqualified")) {
            pageIndex = 0;
            refreshing = true;
            presenter.loadAssignList(dataKey,taskType, pageIndex, pageSize);
        }
    }

    @Override
    public void showAssignList(WorkItemDataEntity data) {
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

        if (data.getEntities() != null && data.getEntities().size() > 0) {
            entities.addAll(data.getEntities());
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
    }

    @Override
    public void showError(String message) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(message);
    }
}
