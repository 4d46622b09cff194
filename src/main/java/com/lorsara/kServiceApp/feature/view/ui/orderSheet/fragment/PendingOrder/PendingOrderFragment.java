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
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.modle.event.WorkSheetItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingDetailsActivity;
import com.lorsara.lib_ui.widget.MultipleTextViewGroup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.worksheet.contract.WorkSheetSummaryContracts;
import app.di.ComponentFactory;
import display.ScreenUtil;
import divider.DividerDecoration;
import app.lookup.ReportChannelNames;
import app.lookup.ServiceAreaNames;
import app.worksheet2.PendingOrderPresenter;
import recycler.EmptyAwareAdapter;
import recycler.ItemHolder;
import annotation.BindEventBus;
import app.util.NullChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待处理tab
 */
@BindEventBus
public class PendingOrderFragment extends XDaggerFragment<PendingOrderPresenter> implements WorkSheetSummaryContracts.WorkSheetSummaryView {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * True while the awaited result is a reload from page 0, so showWorkSheets clears entities
     * before appending. False for load-more.
     */
    private boolean isRefresh;

    /**
     * The list the adapter renders. It is cleared and appended in place, so the adapter keeps the
     * same reference.
     */
    private List<WorkSheetEntity.EntitiesBean> entities = new ArrayList<>();
    private EmptyAwareAdapter<WorkSheetEntity.EntitiesBean> adapter;
    /**
     * Index of the next page to request. It grows by one only for a non-empty response. Example:
     * after pages 0 and 1 each return items, it is 2.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent with every request. It is "" when the arguments hold no "type".
     */
    private String orderType;
    /**
     * Passed unchanged to the detail screen on each row click.
     */
    private long pageNumber;


    @Override
    public void handleBundle(Bundle bundle) {
        // Injects this fragment through a component built from the fragment module, which supplies
        // the presenter.
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    /**
     * The keys "type" and "pageNumber" must match the ones initData reads.
     */
    public static PendingOrderFragment newInstance(String orderType, long pageNumber) {
        PendingOrderFragment fragment = new PendingOrderFragment();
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
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance. A missing "pageNumber" reads as 0.
        orderType = getArguments().getString("type", "");
        pageNumber = getArguments().getLong("pageNumber");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reloadFirstPage();
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps pageIndex, which showWorkSheets already advanced after the last
                // non-empty page.
                isRefresh = false;
                presenter.loadWorkSheets(orderType, pageIndex, pageSize, false);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.addItemDecoration(new DividerDecoration(mContext, LinearLayoutManager.VERTICAL, ScreenUtil.dp2px(mContext, getResources().getDimension(R.dimen.common_divider_hight)),
                getResources().getColor(R.color.common_bg)));
        // Binds each EntitiesBean to a row, prefixing each value with its label string and turning
        // the region and source codes into labels.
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
                TextView tv_status = (TextView) viewHolder.getView(R.id.textView_status);
                tvFinishTime.setVisibility(View.GONE);//完成时间隐藏
                MultipleTextViewGroup groupAutoLine = (MultipleTextViewGroup) viewHolder.getView(R.id.tv_multiauto);
                // Recycled rows may still hold the previous item's tags, so they are cleared
                // before this item's tags are set.
                groupAutoLine.clearTextViews();
                textViewTitle.setText(getString(R.string.title) + data.getName());
                tvArea.setText(getResources().getString(R.string.complaint_respective_region) + ServiceAreaNames.getLabel(data.getRangeType()));
                textViewRoomNumber.setText(getResources().getString(R.string.building_room_number) + data.getBuildingName() + data.getHouseName());
                tvEndTime.setText(getResources().getString(R.string.daily_task_publish_time) + data.getCreatedIn());
                tvResource.setText(getResources().getString(R.string.complaint_task_source) + ReportChannelNames.getLabel(data.getOriginType()));


                // Each state other than 8 hides the label, so a recycled row never keeps a stale
                // status.
                if (data.getShowState() == 8) {//延期审核
                    tv_status.setVisibility(View.VISIBLE);
                    tv_status.setText(getResources().getString(R.string.deferred_audit));
                } else {
                    tv_status.setVisibility(View.GONE);
                }
                List<String> tag = data.getTag();
                if (tag == null || tag.isEmpty()) {
                    groupAutoLine.clearTextViews();
                } else {
                    groupAutoLine.setTextViews(tag);
                }
                textViewTime.setText(getResources().getString(R.string.daily_task_require_time) + data.getRequiredTime());


                // The bound item is stored on the view so the click handler reads the item
                // currently shown in that row.
                viewHolder.itemView.setTag(data);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WorkSheetEntity.EntitiesBean entitiesBean = (WorkSheetEntity.EntitiesBean) view.getTag();
                        // deferred_audit is true exactly when the item's show state is 8, matching
                        // the label shown on the row.
                        ARouter.getInstance().build("/pendingorder/" + PendingDetailsActivity.class.getSimpleName())
                                .withInt("workitemid", entitiesBean.getWorkItemId())
                                .withInt("task_id", entitiesBean.getId())
                                .withLong("pageNumber", pageNumber)
                                .withBoolean("deferred_audit", entitiesBean.getShowState() == 8)
                                .withTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left)
                                .navigation(getContext());
                    }
                });
            }
        };

        recyclerview.setAdapter(adapter);
        // The initial load passes true as the last argument, while reloads and load-more pass
        // false.
        presenter.loadWorkSheets(orderType, pageIndex, pageSize, true);
    }

    /**
     * Shared by pull-to-refresh and the RefreshEvent handler. It marks the next result as a
     * replacement and requests page 0.
     */
    public void reloadFirstPage() {
        isRefresh = true;
        pageIndex = 0;
        presenter.loadWorkSheets(orderType, pageIndex, pageSize, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recyclerview and refreshLayout from the inflated view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Main-thread handler. Only refresh type "PendingOrderFragment" triggers a reload, and it
     * calls equals on the event's value, so that value must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        if (event.getRefreshType().equals("PendingOrderFragment")) {
            reloadFirstPage();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null and must not be touched.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WorkSheetItemListEvent event) {
        if (!NullChecker.isNull(event.getType())) {
            if ("todo".equals(event.getType())) {
                pageIndex = 0;
                isRefresh = true;
                presenter.loadWorkSheets(orderType, pageIndex, pageSize, false);

            }
        }
    }

    /**
     * Clears on reload, stops any running indicator, appends a non-empty page and advances
     * pageIndex, then notifies the adapter. Example: a load-more at index 1 returning 10 items
     * grows the list by 10 and sets pageIndex to 2.
     */
    @Override
    public void showWorkSheets(WorkSheetEntity workSheetEntity) {
        if (isRefresh) {
            entities.clear();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        if (workSheetEntity.getEntities() != null && workSheetEntity.getEntities().size() > 0) {
            entities.addAll(workSheetEntity.getEntities());
            pageIndex++;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops whichever indicator is running, leaves the list and pageIndex as they were, and shows
     * msg as a toast.
     */
    @Override
    public void showMessage(String msg) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
        ToastUtils.show(msg);
    }

}
