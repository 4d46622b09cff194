/*
 * Declares the presenter, view and model for reading a work item. The presenter loads the detail
 * by task id and requests media through two calls with the same four strings. The model returns
 * Flowables for the detail and for media built from a String map. The view has callbacks for
 * detail, media, audit, loading, completion and submit failure.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.Map;

public interface WorkItemReadContract {


    interface WorkItemReadPresenter extends Presenter<WorkItemReadView> {
         void loadWorkItemDetail(String taskId);
         /**
          * The argument order here is taskId, reason, operateType, operatorId. The detail and
          * complete contracts put operateType first, then remark and reason, so copying positional
          * arguments from those calls would swap the values.
          */
         void requestMediaData(String taskId, String reason, String operateType, String operatorId);
         void requestOtherMediaData(String taskId, String reason, String operateType, String operatorId);
    }

    interface WorkItemReadView<T> extends LifecycleView {
        void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity);
        void showMediaData(WorkItemMediaEntity workItemMediaEntity);
        void showError(String string);
        void showMediaList(WorkItemMediaEntity workItemMediaEntity);
        void showAuditResult(String string);
        /**
         * Gets the audit's success message; showCompleteResult gets its failure message.
         */
        void showWarning(String string);
        void showLoading();
        void showCompleteResult(String string);
        void showSubmitFailure(String string);
    }

    interface WorkItemReadModel extends BaseModel {
        Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskId);
        /**
         * The media request map is String to String, so every value must already be text when the
         * map is built.
         */
        Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> requestMap);
    }
}
