/*
 * Declares the presenter, view and model for a work item detail screen. The screen loads the item,
 * fetches media, uploads photos from an ItemTextWriteDescribePhotoView, and audits or completes
 * the item. The model has four Flowables: the detail by task id, media by a String map, an audit
 * that carries a String payload, and a completion with an untyped InfoResponse. The view reports
 * each outcome through its own callback and has a separate submit-failure path.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface WorkItemDetailContract2 {


    interface WorkItemDetailPresenter extends Presenter<WorkItemDetailView> {
         void loadWorkItemDetail(String taskId);
         /**
          * Same parameter order as requestOtherMediaData. The results go to showMediaData and
          * showMediaList respectively.
          */
         void requestMediaData(String taskId, String operateType, String remark, String reason);
         void requestOtherMediaData(String taskId, String operateType, String remark, String reason);
         void uploadDescribePhoto(String taskId, ItemTextWriteDescribePhotoView scoreEditText, List<String> selectMedias);
         /**
          * Takes an int status and an int auditType next to the remark and media list. The model's
          * two write calls are keyed by taskId: auditTaskOperate with an AuditBody and
          * completeWorkItemData with a CompleteItemWorkBody.
          */
         void completeWorkItem(String taskId, String operateType, int status, String remark, int auditType, List<String> selectMedias);
    }

    interface WorkItemDetailView<T> extends LifecycleView {
        void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity);
        void showError(String string);
        void showMediaData(WorkItemMediaEntity workItemMediaEntity);
        void showMediaList(WorkItemMediaEntity workItemMediaEntity);
        void showAuditResult(String string);
        void showSubmitFailure(String string);
        /**
         * Named hideProgress here, while the otherwise matching complete view names it
         * hideLoading, so the two view interfaces cannot stand in for each other.
         */
        void hideProgress();
    }

    interface WorkItemDetailModel extends BaseModel {
        Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskId);
        Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> requestMap);
        /**
         * The audit payload is typed String, the same type showAuditResult takes.
         */
        Flowable<InfoResponse<String>> auditTaskOperate(String taskId, AuditBody auditBody);
        Flowable<InfoResponse> completeWorkItemData(String taskId, CompleteItemWorkBody workBody);
    }

}
