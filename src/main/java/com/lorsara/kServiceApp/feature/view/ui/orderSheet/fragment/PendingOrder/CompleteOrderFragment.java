/*
 * Shows one paged list of work sheets in a pull-to-refresh recycler, for the "complete" tab or for
 * another tab, chosen by the type argument. initData reads the arguments, wires refresh and
 * load-more to presenter.loadWorkSheets, and starts the first load; the presenter answers through
 * showWorkSheets or showMessage. State is shared through the entities list, which the adapter
 * renders directly, and through pageIndex and the refreshing flag. Refresh paths reset pageIndex
 * to 0 and set refreshing so that the next reply replaces the list, while load-more clears
 * refreshing so that it appends. EventBus events handled on the main thread start the same kind of
 * refresh.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsara.arms.base.XDaggerFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.event.ApplyDisableEvent;
import com.lorsara.kServiceApp.feature.modle.event.WorkSheetItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingCompleteDetailsActivity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.lookup.ReportChannelNames;
import app.lookup.ServiceAreaNames;
import app.util.LabelText;
import app.util.NullChecker;
import display.ScreenUtil;
import app.di.ComponentFactory;
import app.worksheet.contract.WorkSheetListContracts;
import app.worksheet2.CompleteOrderPresenter;
import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;
import divider.DividerDecoration;

import annotation.BindEventBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CompleteOrderFragment extends XDaggerFragment<CompleteOrderPresenter> implements WorkSheetListContracts.WorkSheetListView {
       @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//可以嵌套recyclerview，使其刷新加载
    /**
     * Carried from the arguments into the detail screen's extras; paging uses pageIndex, not this
     * value.
     */
    private long pageNumber;
    /**
     * When true, the next showWorkSheets clears entities before appending. reload and both event
     * handlers set it; load-more clears it.
     */
    private boolean refreshing;
    private String type;
    /**
     * True only when type is "complete"; it selects which WorkSheetItemListEvent types cause a
     * reload.
     */
    private boolean completed = false;
    /**
     * This is the same list instance the adapter was built with, so it has to be changed in place
     * with clear and addAll, never reassigned.
     */
    private List<WorkSheetEntity.EntitiesBean> entities = new ArrayList<>();
    /**
     * Index of the next page to request. Only showWorkSheets advances it, and only when a
     * non-empty page arrives.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    EmptyAwareAdapter<WorkSheetEntity.EntitiesBean> adapter;

    Unbinder unbinder;

    /**
     * Stores the tab type and a page number in the fragment arguments; initData reads them back
     * under the same keys.
     */
    public static CompleteOrderFragment newInstance(String type, long number) {
        CompleteOrderFragment fragment = new CompleteOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putLong("pageNumber", number);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void handleBundle(Bundle arguments) {
        // presenter is used in initData and in the listeners without a null check, so this
        // injection has to have filled it first.
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }
    @Override
    public int getLayoutId() {
    return R.layout.layout_smartrefresh;
}

    @Override
    public void initData(Bundle savedInstanceState) {
        // The empty-string default means type is not null after this line, so the type.equals call
        // in convert cannot hit a null.
        type = getArguments().getString("type", "");
        pageNumber = getArguments().getLong("pageNumber");
        if ("complete".equals(type)) {
            //待审核
            completed = true;
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                CompleteOrderFragment.this.reload();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends. Clearing refreshing keeps showWorkSheets from wiping the rows
                // already shown, and pageIndex is the value left by the last non-empty reply.
                refreshing = false;
                presenter.loadWorkSheets(type, pageIndex, pageSize, false);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(mContext, 1, ScreenUtil
                .toPx(mContext, getResources().getDimension(R.dimen.common_divider_hight)), getResources().getColor(R
                .color.common_bg)));
        // convert fills one recycled row from one item; type decides what the lower half of the
        // row shows.
        adapter = new EmptyAwareAdapter<WorkSheetEntity.EntitiesBean>(R.layout.adapter_item_work_order_await_allocation, entities) {
            @Override
            public void convert(ItemHolder holder, WorkSheetEntity.EntitiesBean item, int position) {
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);//标题
                TextView tv_room_number = (TextView) holder.getView(R.id.tv_room_number);//门牌号
                TextView tv_receive_time = (TextView) holder.getView(R.id.tv_receive_time);//要求完成时间
                TextView tv_end_time = (TextView) holder.getView(R.id.tv_end_time);
                TextView tv_area = (TextView) holder.getView(R.id.tv_area);//投诉区域
                TextView tv_resource = (TextView) holder.getView(R.id.tv_resource);//来源
                TextView tv_finish_time = (TextView) holder.getView(R.id.tv_finish_time);
                TextView textView_status = (TextView) holder.getView(R.id.textView_status);//审核通过||退回
                ImageView imageView_select = (ImageView) holder.getView(R.id.imageView_select);//大图标
                TextView tv_complaint_valid = (TextView) holder.getView(R.id.tv_complaint_valid);
                MultipleTextViewGroup textViewGroup = (MultipleTextViewGroup) holder.getView(R.id.tv_multiauto);

                // Holders are reused, so tags left over from the holder's previous item are
                // removed before this item's tags are set.
                textViewGroup.clear();
                tv_title.setText(getString(R.string.title) + item.getName());
                tv_area.setText(getResources().getString(R.string.complaint_respective_region) + ServiceAreaNames.getLabel
                        (item.getRangeType()));
                tv_room_number.setText(getResources().getString(R.string.building_room_number) + item.getBuildingName()
                        + item.getHouseName());
                tv_receive_time.setText(getResources().getString(R.string.required_completion_time) + item.getRequiredTime());
                tv_resource.setText(getResources().getString(R.string.complaint_task_source) + ReportChannelNames.getLabel
                        (item.getOriginType()));
                tv_end_time.setText(getResources().getString(R.string.dispatch_publish_time) + item.getCreatedIn());
                // For "complete", the time line and the status follow the review state. Any other
                // type shows the revisit or close time and the satisfaction text, and shows the
                // complaint-valid line only when showState is 12 or 13.
                if (CompleteOrderFragment.this.type.equals("complete")) {
                    //待审核订单
                    tv_finish_time.setText(getFinishTimeText(item));
                    textView_status.setText(LabelText.getReviewStatusText(item.getShowState()));
                    textView_status.setVisibility(View.VISIBLE);
                } else {
                    //待回访
                    tv_finish_time.setText(getRevisitTimeText(item));
                    textView_status.setVisibility(View.VISIBLE);
                    textView_status.setText(LabelText.getSatisfactionText(item.getSatisfaction()));
                    tv_complaint_valid.setVisibility(item.getShowState() == 12 || item.getShowState() == 13 ?
                            View.VISIBLE : View.GONE);
                    tv_complaint_valid.setText(getResources().getString(R.string.whether_complaint_is_valid) + item.complaintValidText());
                }

                List<String> tags = item.getTag();
                if ((tags == null || tags.isEmpty())) {
                    textViewGroup.clear();
                } else {
                    textViewGroup.setTextViews(tags);
                }
                // The item is stored on the row view, so the click handler reads the item bound at
                // click time instead of a captured position.
                holder.itemView.setTag(item);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkSheetEntity.EntitiesBean entitiesBean = (WorkSheetEntity.EntitiesBean) v.getTag();
                        // The route path is built from the detail activity's simple name; the item
                        // ids, pageNumber and this tab's type are passed as extras.
                        ARouter.getInstance().build("/pendingorder/" + PendingCompleteDetailsActivity.class.getSimpleName())
                                .withInt("workitemid", entitiesBean.getWorkItemId())
                                .withLong("pageNumber", CompleteOrderFragment.this.pageNumber)
                                .withInt("task_id", entitiesBean.getId())
                                .withString("tasktype", CompleteOrderFragment.this.type)
                                .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                                .navigation(getContext());
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
        // First load. pageIndex is 0 and entities is still empty, so the reply needs no clearing
        // even though refreshing is false.
        presenter.loadWorkSheets(type, pageIndex, pageSize, true);
    }

    //关闭时间||回访时间
    private String getRevisitTimeText(WorkSheetEntity.EntitiesBean item) {
        // Example: showState 6 gives the close-time title plus getCloseTime(); any other state
        // gives the return-visit title plus getRevisitTime().
        if (item.getShowState() == 6) {
            //已关闭
            return getResources().getString(R.string.close_time) + item.getCloseTime();
        }
        return getResources().getString(R.string.return_visit_time) + item.getRevisitTime();
    }

    //完成时间||上报时间||审核时间||转发时间
    private String getFinishTimeText(WorkSheetEntity.EntitiesBean item) {
        // showState 7, 8 and 9 select the report, approval and transfer times; any other value
        // falls through to the completion time. Example: state 8 yields the audit-time title
        // followed by getApproveTime().
        switch (item.getShowState()) {
            case 7://已上报
                return mContext.getResources().getString(R.string.reported_time_title) + item.getReportTime();
            case 8://审核通过
                return mContext.getResources().getString(R.string.was_audit_time) + item.getApproveTime();
            case 9://已转发
                return mContext.getResources().getString(R.string.was_transfer_time) + item.getTransferTime();
        }
        return mContext.getResources().getString(R.string.finish_time) + item.getCompleteTime();
    }

    /**
     * Pull-to-refresh restarts at page 0 and marks the reply as a replacement for the whole list.
     */
    private void reload() {
        refreshing = true;
        pageIndex = 0;

        presenter.loadWorkSheets(type, pageIndex, pageSize, false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Views are bound to the root returned by the base class; initData uses recyclerview and
        // refreshLayout, so both must be bound first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets both bound views to null and may run only once per bind.
        unbinder.unbind();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ApplyDisableEvent event) {
        // Only the "revisited" tab reloads on this event; every other tab ignores it.
        if ("revisited".equals(this.type)) {
            pageIndex = 0;
            refreshing = true;

            presenter.loadWorkSheets(type, pageIndex, pageSize, false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkSheetItemListEvent event) {
        // If either type is missing, the event cannot be matched to this tab, so it is dropped.
        if (NullChecker.isNull(this.type)) {
            return;
        }
        if (NullChecker.isNull(event.getType())) {
            return;
        }
        // 已关闭分页过滤, 其他分页过滤
        boolean eventMatched = (completed && "complete".equals(event.getType())) ||
                (!completed && "closed".equals(event.getType()));
        // Example: the "complete" tab (completed true) reloads only on a "complete" event, and
        // every other tab reloads only on a "closed" event. All other event types are ignored.
        if (eventMatched) {
            pageIndex = 0;
            refreshing = true;
            presenter.loadWorkSheets(type, pageIndex, pageSize, false);
        }
    }


    @Override
    public void showWorkSheets(WorkSheetEntity workSheetEntity) {

        // Clearing happens before the empty check, so a refresh that returns no rows leaves the
        // list empty.
        if (refreshing) {
            entities.clear();
        }
        // Whichever spinner is running is stopped, because the reply may answer either a refresh
        // or a load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }

        // Example: two pages of 10 leave pageIndex at 2. An empty reply appends nothing and keeps
        // pageIndex, so the next load-more asks for the same page again.
        if (workSheetEntity.getEntities() != null && workSheetEntity.getEntities().size() > 0) {
            entities.addAll(workSheetEntity.getEntities());
            pageIndex++;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String message) {
        // On failure, only the spinners stop and a toast is shown. entities, pageIndex and
        // refreshing keep their values, so a refreshing flag set before the failed call still
        // makes the next reply replace the list.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.showText(message);
    }

}
