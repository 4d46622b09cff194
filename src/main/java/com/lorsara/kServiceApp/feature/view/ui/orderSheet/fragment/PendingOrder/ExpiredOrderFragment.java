/*
 * Shows expired work sheets as a paged, pull-to-refresh list and opens the detail screen when a
 * row is tapped. initData reads the type and page number from the arguments, wires the refresh and
 * load-more listeners, builds the adapter over the shared entities list and asks the presenter for
 * the first page. The presenter answers through showWorkSheetPage or showPageMessage. pageIndex
 * and isRefresh are shared by the listeners, the event handler and showWorkSheetPage. A reload
 * resets the index to 0 and makes the next result replace the list, while load-more appends to it.
 * An "expired" WorkSheetItemListEvent triggers the same reload.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorsara.arms.base.XDaggerFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.event.WorkSheetItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingDetailsActivity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.worksheet.contract.WorkSheetPageContracts;
import app.di.ComponentFactory;
import display.ScreenUtil;
import divider.DividerDecoration;
import app.lookup.ReportChannelNames;
import app.lookup.ServiceAreaNames;
import app.worksheet2.ExpiredOrderPresenter;
import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;
import annotation.BindEventBus;
import app.util.NullChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已过期界面
 */

@BindEventBus
public class ExpiredOrderFragment extends XDaggerFragment<ExpiredOrderPresenter> implements WorkSheetPageContracts.WorkSheetPageView {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * True while the awaited result is a reload from page 0, so showWorkSheetPage clears entities
     * before appending. False for load-more.
     */
    private boolean isRefresh;
    private boolean loaded = false;
    /**
     * The list the adapter renders. It is cleared and appended in place, never replaced, so the
     * adapter keeps pointing at the same list.
     */
    private List<WorkSheetEntity.EntitiesBean> entities = new ArrayList<>();
    private EmptyAwareAdapter<WorkSheetEntity.EntitiesBean> adapter;
    /**
     * Index of the next page to request. It advances by one only when a response carries at least
     * one entity, so after an empty page the next load-more asks for the same index again.
     * Example: two non-empty pages loaded from 0 leave it at 2.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the arguments and passed unchanged to the detail screen on each row click.
     */
    private long pageNumber;
    /**
     * Sent with every presenter request. It is "" when the arguments hold no "type".
     */
    private String orderType;


    /**
     * Builds the component from the fragment module and injects this fragment, which supplies the
     * presenter used by initData and the listeners.
     */
    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    /**
     * The keys "type" and "pageNumber" must match the ones initData reads back.
     */
    public static ExpiredOrderFragment newInstance(String orderType, long pageNumber) {
        ExpiredOrderFragment fragment = new ExpiredOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", orderType);
        bundle.putLong("pageNumber", pageNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smartrefresh;
    }

    @Override
    public void initData(Bundle bundle) {
        // Needs arguments as set by newInstance, because getArguments() is dereferenced directly.
        // A missing "pageNumber" reads as 0.
        pageNumber = getArguments().getLong("pageNumber");
        orderType = getArguments().getString("type", "");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Marks the result as a replacement and restarts from the first page.
                isRefresh = true;
                pageIndex = 0;
                presenter.loadWorkSheetPage(orderType, pageIndex, pageSize, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Keeps pageIndex, which showWorkSheetPage already advanced past the last
                // non-empty page.
                presenter.loadWorkSheetPage(orderType, pageIndex, pageSize, false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(
                new DividerDecoration(mContext, LinearLayoutManager.VERTICAL, ScreenUtil.dp2px(mContext, getResources().getDimension(R.dimen.common_divider_hight)),
                        getResources().getColor(R.color.common_bg)));
        // Binds each EntitiesBean to a row, prefixing each value with its label string and turning
        // the region and source codes into labels through ServiceAreaNames and ReportChannelNames.
        adapter = new EmptyAwareAdapter<WorkSheetEntity.EntitiesBean>(R.layout.adapter_item_work_order_await_allocation, entities) {
            @Override
            public void convert(ItemHolder viewHolder, WorkSheetEntity.EntitiesBean data, int position) {
                TextView textViewTitle = (TextView) viewHolder.getView(R.id.tv_title);
                TextView textViewRoomNumber = (TextView) viewHolder.getView(R.id.tv_room_number);
                TextView textViewTime = (TextView) viewHolder.getView(R.id.tv_receive_time);
                TextView tvEndTime = (TextView) viewHolder.getView(R.id.tv_end_time);
                TextView tvArea = (TextView) viewHolder.getView(R.id.tv_area);
                TextView tvResource = (TextView) viewHolder.getView(R.id.tv_resource);
                TextView tvFinishTime = (TextView) viewHolder.getView(R.id.tv_finish_time);
                MultipleTextViewGroup groupAutoLine = (MultipleTextViewGroup) viewHolder.getView(R.id.tv_multiauto);
                // Rows are recycled, so tags left over from the previously bound item are cleared
                // before this item's tags are set.
                groupAutoLine.clearTextViews();
                textViewTitle.setText(getString(R.string.title) + data.getName());
                tvArea.setText(getResources().getString(R.string.complaint_respective_region) + ServiceAreaNames.getLabel(data.getRangeType()));
                textViewRoomNumber.setText(getResources().getString(R.string.building_room_number) + data.getBuildingName() + data.getHouseName());
                textViewTime.setText(getResources().getString(R.string.required_completion_time) + data.getRequiredTime());
                tvResource.setText(getResources().getString(R.string.complaint_task_source) + ReportChannelNames.getLabel(data.getOriginType()));
                tvEndTime.setText(getResources().getString(R.string.dispatch_publish_time) + data.getCreatedIn());
                // The finish-time row is always hidden in this list.
                tvFinishTime.setVisibility(View.GONE);
                List<String> tag = data.getTag();
                if (tag == null || tag.isEmpty()) {
                    groupAutoLine.clearTextViews();
                } else {
                    groupAutoLine.setTextViews(tag);
                }
                // The bound item is kept on the view, so the click listener reads whichever item
                // the row currently shows rather than a captured one.
                viewHolder.itemView.setTag(data);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WorkSheetEntity.EntitiesBean entitiesBean = (WorkSheetEntity.EntitiesBean) view.getTag();
                        // The route path is "/pendingorder/" plus the detail activity's simple
                        // name. is_expired is always true from this list.
                        ARouter.getInstance().build("/pendingorder/" + PendingDetailsActivity.class.getSimpleName())
                                .withInt("workitemid", entitiesBean.getWorkItemId())
                                .withInt("task_id", entitiesBean.getId())
                                .withBoolean("is_expired", true)
                                .withLong("pageNumber", pageNumber)
                                .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                                .navigation(getContext());
                    }
                });
            }
        };
        recyclerview.setAdapter(adapter);
        // The first load passes true as the last argument, while refreshes, load-more and event
        // reloads pass false.
        presenter.loadWorkSheetPage(orderType, pageIndex, pageSize, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields recyclerview and refreshLayout from the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerview and refreshLayout, so nothing may touch them after this.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread. Only type "expired" reloads from page 0, and a type that
     * NullChecker flags is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkSheetItemListEvent event) {
        if (!NullChecker.isNull(event.getType())) {
            if ("expired".equals(event.getType())) {
                pageIndex = 0;
                isRefresh = true;
                presenter.loadWorkSheetPage(orderType, pageIndex, pageSize, false);
            }
        }
    }

    /**
     * Order matters: clear on reload, stop whichever indicator is running, append, then notify.
     * Example: a reload returning 10 items clears the list, adds 10 and moves pageIndex from 0 to
     * 1, so the next load-more asks for page 1. A reload returning no items leaves the list empty
     * and pageIndex at 0.
     */
    @Override
    public void showWorkSheetPage(WorkSheetEntity workSheetEntity) {
        if (isRefresh) {
            entities.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        // A null or empty page adds nothing and leaves pageIndex unchanged.
        if (workSheetEntity.getEntities() != null && workSheetEntity.getEntities().size() > 0) {
            entities.addAll(workSheetEntity.getEntities());
            pageIndex++;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops any running refresh or load-more indicator so it does not keep spinning, leaves the
     * list and pageIndex untouched, and shows msg as a toast.
     */
    @Override
    public void showPageMessage(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(msg);
    }
}
