/*
 * Runs two independent requests on WorkItemDataService for a work item status screen. One loads a
 * check task's detail by order task id, with the task type in a parameter map. The other submits
 * an audit whose state is fixed at 1. Both are bound to the view's lifecycle, and each reports
 * success or the error message through a ResponseSubscriber wrapping a LoadingSubscriber. Neither
 * request depends on the other, so they can be called in any order.
 */
package app.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import checktask.WorkItemStatusContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WorkItemPresenter extends BasePresenter<WorkItemStatusContract.WorkItemStatusView> implements WorkItemStatusContract.WorkItemStatusPresenter {
    private WorkItemDataService workItemDataService;

    @Inject
    public WorkItemPresenter(WorkItemDataService workItemDataService) {
        this.workItemDataService = workItemDataService;
    }

    @Override
    public void requestWorkItemDetail(String orderTaskId, String type) {
        // The map holds a single entry keyed "tasktype"; for example, type "2" yields
        // {tasktype=2}, which is sent along with orderTaskId.
        Map<String, Object> map = new HashMap<>();
        map.put("tasktype", type);
        workItemDataService.getCheckTaskDatailData(orderTaskId, map).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemDetailDataEntity>() {
            @Override
            public void onSuccess(WorkItemDetailDataEntity workItemDetailDataEntity) {
                handleResult(workItemDetailDataEntity);
            }

            private void handleResult(WorkItemDetailDataEntity data) {
                // There is no null check here, unlike the other presenters in this document, so a
                // null detail still reaches showWorkItemDetail.
                getView().showWorkItemDetail(data);
            }

            @Override
            public void onFail(NetError e) {
                super.onFail(e);
                getView().showError(e.getMessage());
            }
        }));
    }

    @Override
    public void requestWorkItemStatus(String orderTaskId) {
        // Only auditState is set, to 1, and requestWorkItemStatus takes no state argument, so
        // every call sends that same state.
        AuditBody body = new AuditBody();
        body.setAuditState(1);
        workItemDataService.auditTaskOperate(orderTaskId, body).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                handleResult(s);
            }

            private void handleResult(String s) {
                // The returned string is forwarded as-is, including when it is null.
                getView().showSuccess(s);
            }

            @Override
            public void onFail(NetError e) {
                // Base failure handling runs first, then the view shows the error message.
                super.onFail(e);
                getView().showError(e.getMessage());
            }
        }));
    }
}
