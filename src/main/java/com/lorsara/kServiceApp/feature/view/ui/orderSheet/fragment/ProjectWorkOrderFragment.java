/*
 * Shows one project work-order tab as a paged list whose row buttons depend on permissions read
 * from the local jurisdiction table. The injected presenter loads lists and sends reminders.
 * presenter2 is built by hand in onCreateView for approvals, attached to this fragment and
 * detached in onDestroy. initView reads pageNumber and then calls loadJurisdiction, which sets the
 * permission flags and names for the current type and calls onRefreshData. onRefreshData hands the
 * flags to the adapter before it requests page 0. A successful approval reported through
 * showMessage triggers another refresh.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.complain.ProjectWorkOrderAdapter;
import app.di.ComponentFactory;
import app.worksheet.ProjectWorkOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import cache.LruMemoryCache;
import com.lorsara.arms.base.XDaggerRefreshRecycleFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkOrderEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.NeedAbarbeitungActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.WorkOrderDetailActivity;

import divider.DividerDecoration;

import presenter.ProjectWorkApprovalPresenter;
import presenter.ProjectWorkOrderPresenter;

import storage.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectWorkOrderFragment extends XDaggerRefreshRecycleFragment<ProjectWorkOrderAdapter,
        ProjectWorkOrderPresenter>
        implements ProjectWorkOrder.View2, ProjectWorkOrder.View22 {

    //页码
    private int pageIndex = 0;
    //每页数量
    private int pageSize = 20;
    //不同的Tab
    private int type;
    /**
     * Read in initView; used for the jurisdiction query and passed on to the detail screen.
     */
    private long pageNumber;

    /**
     * A second presenter kept apart from the injected one, used only for approval submissions.
     */
    private ProjectWorkApprovalPresenter presenter2;

    /**
     * The adapter is built on this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<ProjectWorkOrderEntity.EntitiesBean> entities = new ArrayList<>();

    public static ProjectWorkOrderFragment newInstance(int type, long pageNumber) {
        ProjectWorkOrderFragment fragment = new ProjectWorkOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("pageNumber", pageNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is set before the view and the adapter are made; 0 when absent,
        // and getStatusCode then returns "".
        type = getArguments().getInt("type", 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new approval presenter, with its own RetrofitManager over the shared LruMemoryCache,
        // is made each time the view is created.
        presenter2 = new ProjectWorkApprovalPresenter(new ProjectWorkOrderService(new RetrofitManager(getActivity(), LruMemoryCache.getInstance())));
        presenter2.attachView(this);
        // The guard stops a second register call when the view is rebuilt for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        adapter.setEmptyView(R.layout.layout_nodata);
        // Must be set before loadJurisdiction below, which queries with it.
        pageNumber = getArguments().getLong("pageNumber");
        recyclerView.addItemDecoration(new DividerDecoration(mContext, 1, 20, getResources().getColor(R.color.common_bg)));
        loadJurisdiction();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row id, the tab type, the fixed source tag "ProjectWorkOrder", the
                // work item id, the employee id and pageNumber.
                startActivity(WorkOrderDetailActivity.createIntent(getActivity(),
                        ProjectWorkOrderFragment.this.adapter.getData().get(position).getId(),
                        type, "ProjectWorkOrder", ProjectWorkOrderFragment.this.adapter.getData().get(position).getWorkItemId(),
                        ProjectWorkOrderFragment.this.adapter.getData().get(position).getEmployeeId(), pageNumber));
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the clicked child's view id; any other id is ignored.
                switch (view.getId()) {
                    case R.id.button_complete:
                        //完成
                        startActivity(NeedAbarbeitungActivity.buildIntent(getHostContext(),
                                ProjectWorkOrderFragment.this.adapter.getData().get(position).getId()));
                        break;
                    case R.id.button_allocation:
                        // Builds an approval with audit state 1 for this row's id and sends it
                        // through presenter2 rather than the list presenter.
                        ProjectWorkApprovalEntity projectWorkApprovalEntity = new ProjectWorkApprovalEntity();
                        projectWorkApprovalEntity.setAuditState(1);
                        projectWorkApprovalEntity.setId(ProjectWorkOrderFragment.this.adapter.getData().get(position).getId());
                        presenter2.submitProjectApproval(projectWorkApprovalEntity);
                        break;
                    case R.id.btn_reminder_completion:
                        //提醒完成
                        presenter.loadProjectRemind(ProjectWorkOrderFragment.this.adapter.getData().get(position).getId(),
                                String.valueOf(ProjectWorkOrderFragment.this.adapter.getData().get(position).getWorkItemId()));
                        break;
                }
            }
        });
    }
    /**
     * All three flags start false and are only ever set to true, so a grant found once stays set
     * for this instance.
     */
    private boolean hasPermissionB = false;
    private boolean hasPermissionA = false;
    private boolean hasPermissionC = false;

    /**
     * Empty until a matching jurisdiction entry supplies its short name.
     */
    private String permissionBName = "";
    private String permissionAName = "";
    private String permissionCName = "";


    private void loadJurisdiction() {
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(getActivity()), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> entities) {
                if (entities.size() != 0) {
                    for (JurisdictionEntity entity : entities) {
                        // Which code sets which flag depends on the tab. Types 1 and 4 can set A
                        // and B, each from its own pair of codes. Types 2 and 3 set C from the
                        // same code, and type 5 sets nothing. For example, on type 2 a matching
                        // entry sets hasPermissionC to true and permissionCName to that entry's
                        // short name.
                        switch (type) {
                            case 1:
                                if (entity.getNo().equals("1080201030101")) {
                                    hasPermissionA = true;
                                    permissionAName = entity.getShortName();
                                } else if (entity.getNo().equals("1080201030102")) {
                                    hasPermissionB = true;
                                    permissionBName = entity.getShortName();
                                }
                                break;
                            case 2:
                                if (entity.getNo().equals("1080201030201")) {
                                    hasPermissionC = true;
                                    permissionCName = entity.getShortName();
                                }
                                break;
                            case 3:
                                if (entity.getNo().equals("1080201030201")) {
                                    hasPermissionC = true;
                                    permissionCName = entity.getShortName();
                                }
                                break;
                            case 4:
                                if (entity.getNo().equals("1080201030301")) {
                                    hasPermissionA = true;
                                    permissionAName = entity.getShortName();
                                } else if (entity.getNo().equals("1080201030302")) {
                                    hasPermissionB = true;
                                    permissionBName = entity.getShortName();
                                }
                                break;
                            case 5:
                                break;
                        }
                    }
                }
                // Runs after the scan even when no entries came back, so the list always loads
                // once the query answers.
                onRefreshData();
            }

            @Override
            public void refresh() {
                onRefreshData();
            }
        });
    }

    private String getStatusCode() {
        // Maps tabs 1–5 to the status codes sent with each list request; any other value returns
        // "".
        switch (type) {
            case 1:
                return "push";
            case 2:
                return "doing";
            case 3:
                return "expired";
            case 4:
                return "complete";
            case 5:
                return "closed";
        }
        return "";
    }

    @Override
    public void showProjectWorkOrders(ProjectWorkOrderEntity projectWorkOrderEntity, int totalRecord) {
        // Page 0 means a refresh, so old rows are cleared before the new page is merged in.
        if (pageIndex == 0) {
            entities.clear();
        }
        if (projectWorkOrderEntity != null && projectWorkOrderEntity.getEntities() != null) {
            entities.addAll(projectWorkOrderEntity.getEntities());
            adapter.notifyDataSetChanged();
        }
        // Moves forward even when the response had no entities.
        pageIndex++;
        // Load-more stays on while totalRecord is larger than the rows shown. For example, 30
        // total and 20 shown leaves it on.
        refreshLayout.setEnableLoadMore(totalRecord > adapter.getData().size());
        finishRefreshing();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        finishRefreshing();
    }

    @Override
    public void onRefreshData() {
        // The flags are pushed to the adapter on every refresh; the first refresh comes from
        // loadJurisdiction after the flags are set.
        adapter.setButtonState(hasPermissionB, permissionBName, hasPermissionA, permissionAName, hasPermissionC, permissionCName);
        pageIndex = 0;
        presenter.loadProjectWorkOrders(getStatusCode(), pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreData() {
        // Reuses the pageIndex advanced by the last showProjectWorkOrders.
        presenter.loadProjectWorkOrders(getStatusCode(), pageIndex, pageSize);
    }

    @Override
    public ProjectWorkOrderAdapter createAdapter() {
        return newAdapter();
    }

    public ProjectWorkOrderAdapter newAdapter() {
        // The constructor takes the context first and then type, layout and the shared list.
        return new ProjectWorkOrderAdapter(getHostContext(), type, R.layout.adapter_item_special_push, entities);
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void showRemindSuccess() {
        // Shows a fixed success string and leaves the list as it is.
        ToastUtils.show(getResources().getString(R.string.was_reminder_completion_success));
    }

    @Override
    public void showLoadError(String message) {
        ToastUtils.show(message);
        finishRefreshing();
    }

    @Override
    public void showMessage(String message) {
        // Ignores the message argument, shows the approval-success string and reloads from page 0.
        ToastUtils.show(getResources().getString(R.string.approval_successful));
        onRefreshData();
    }

    @Override
    public void showApprovalResult(String message) {
        // Only shows the given text; unlike showMessage, it does not reload the list.
        ToastUtils.show(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter2 is null when the view was never created, so it is detached only if it exists.
        if (presenter2 != null) {
            presenter2.detachView();
        }
        // Pairs with the guarded register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    // -------------------------------- @Subscribe ----------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        // Only the type 1 tab reacts, reloading for either of two refresh types; every other tab
        // ignores these events.
        if (refreshEvent.getRefreshType() == "NeedAbarbeitung" && type == 1) {
            onRefreshData();
        } else if (refreshEvent.getRefreshType() == "PROJECT_WORK_ORDER_EVENT" && type == 1) {
            onRefreshData();
        }
    }
}
