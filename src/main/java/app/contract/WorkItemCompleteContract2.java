/*
 * Declares the presenter, view and model for completing a work item. The presenter loads the item
 * by task id, requests media through two calls that take the same four strings, and uploads photos
 * taken from an ItemTextWriteDescribePhotoView along with the selected media paths. The model
 * offers Flowables for the detail, the media and the completion.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface WorkItemCompleteContract2 {


    interface WorkItemCompletePresenter extends Presenter<WorkItemCompleteView> {
         void loadWorkItemDetail(String taskId);
         /**
          * requestOtherMediaData has this exact signature, and the view has two callbacks,
          * showMediaData and showMediaList, that both take WorkItemMediaEntity.
          */
         void requestMediaData(String taskId, String operateType, String remark, String reason);
         void requestOtherMediaData(String taskId, String operateType, String remark, String reason);
         void uploadDescribePhoto(String taskId, ItemTextWriteDescribePhotoView scoreEditText, List<String> selectMedias);
    }

    interface WorkItemCompleteView<T> extends LifecycleView {
        void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity);
        void showError(String string);
        void showMediaData(WorkItemMediaEntity workItemMediaEntity);
        void showMediaList(WorkItemMediaEntity workItemMediaEntity);
        void showAuditResult(String string);
        void showSubmitFailure(String string);
        void hideLoading();
    }

    interface WorkItemCompleteModel extends BaseModel {
        Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskId);
        /**
         * The request map is String to String, so any numeric field has to be turned into text
         * before it is placed in it.
         */
        Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> requestMap);
        /**
         * Uses a raw InfoResponse with no payload type, so any payload the completion returns is
         * only available untyped.
         */
        Flowable<InfoResponse> completeWorkItemData(String taskId, CompleteItemWorkBody workBody);
    }

}
