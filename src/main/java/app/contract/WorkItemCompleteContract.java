/*
 * Declares the roles for completing a work item. The presenter loads detail by task id, requests
 * media pages, and submits a description with photos and selected media. The model fetches detail
 * and media and posts a CompleteItemWorkBody for a task id. The view keeps loaded media and
 * uploaded media apart, and has separate callbacks for submit failure, completion error, upload
 * error and a closed task.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorkBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

import java.util.List;
import java.util.Map;

import contract.BaseModel;
import contract.LifecycleView;

public interface WorkItemCompleteContract {
    interface View2<T> extends LifecycleView {

        void showWorkItemDetail(WorkItemDetailDataEntity entity);

        void showError(String message);

        void hideLoading();

        void showWorkItemMedia(WorkItemMediaEntity pageData);

        // upload
        void showUploadedMedia(WorkItemMediaEntity pageData);


        void showSubmitFailure(String message);

        void showTaskClosed(String msg);

        void showCompleteError(String msg);

        void showUploadError(String msg);

    }

    interface Presenter extends contract.Presenter<WorkItemCompleteContract.View2> {

        void loadWorkItemDetail(String taskID);

        /**
         * Takes the ItemTextWriteDescribePhotoView widget itself rather than plain values, so this
         * call needs a live view object; selectedMedia is a list of strings.
         */
        void submitWorkItemDescribe(String otherDescribe, ItemTextWriteDescribePhotoView problemDescribePhotoView,
                                    List<String> selectedMedia);

        /**
         * Both load one page of the work item's media with the same four strings in the same
         * order; only the view callbacks differ.
         */
        void requestWorkItemMedia(String taskId, String originType, String pageIndex,
                                  String pageSize);

        void requestCompleteMedia(String taskId, String originType, String pageIndex,
                                  String pageSize);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskID);


        /**
         * The presenter's media requests receive taskId, originType, pageIndex and pageSize as
         * separate strings, while this call takes them as one string map.
         */
        io.reactivex.Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> map);

        /**
         * Returns a raw InfoResponse, so no payload type is declared for the completion result.
         */
        io.reactivex.Flowable<InfoResponse> completeWorkItemData(String taskID, CompleteItemWorkBody body);
    }
}
