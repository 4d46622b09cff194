/*
 * Declares the presenter, view and model for operating on a work item. The presenter fetches the
 * detail by task and operator id and submits a status, a reason and a list of URLs. The model
 * offers a detail fetch by tag and map, and a completion call. The view has one callback for each
 * kind of outcome.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface WorkItemOperateContract {


    interface WorkItemOperatePresenter extends Presenter<WorkItemOperateView> {
         void requestWorkItemDetail(String taskId, String operatorId);
         /**
          * The model's only other call, completeWorkItemData, takes a CompleteItemWorkBody rather
          * than these separate values.
          */
         void submitWorkItem(String taskId, int status, String auditReason, List<String> url);
    }

    interface WorkItemOperateView<T> extends LifecycleView {
        void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity);
        void showError(String string);
        void hideLoading();
        void showMediaData(WorkItemMediaEntity workItemMediaEntity);
        void showMediaList(WorkItemMediaEntity workItemMediaEntity);
        /**
         * showError and the six String callbacks from showAuditResult to showFailure each give an
         * outcome its own view method. The implementation decides which one fires.
         */
        void showAuditResult(String string);
        void showWarning(String string);
        void showCompleteResult(String string);
        void showSubmitResult(String string);
        void showSuccess(String string);
        void showFailure(String string);
    }

    interface WorkItemOperateModel extends BaseModel {
        /**
         * Takes a request tag plus an Object-valued map, unlike the other detail models that take
         * a bare task id. The presenter's taskId and operatorId reach this model call only through
         * these two arguments.
         */
        Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String requestTag, Map<String, Object> requestMap);
        Flowable<InfoResponse> completeWorkItemData(String taskId, CompleteItemWorkBody workBody);
    }

}
