/*
 * Declares the view, presenter and model roles for allocating a work item to a duty person. The
 * model's calls return RxJava Flowables of InfoResponse. A presenter bound to View2 can fetch
 * detail, media and pages of duty persons, and reports each outcome through a matching callback.
 * Detail, upload and allocation failures each have their own error callback, so the view can tell
 * them apart.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import contract.BaseModel;
import contract.LifecycleView;

public interface AllocationContract {
    interface View2<T> extends LifecycleView {

        void showWorkItemDetail(WorkItemDetailDataEntity entity);

        void showError(String message);

        /**
         * Takes wheel-picker DataListEntity items, while the model returns DutyPersonEntity pages,
         * so results must be turned into picker entries before this is called.
         */
        void showDutyOptions(ArrayList<DataListEntity> entities);

        void hideLoading();

        void showMedia(WorkItemMediaEntity pageData);

        //upload
        void showUploadedMedia(WorkItemMediaEntity pageData);

        void showAllocateSuccess(String msg);

        void showUploadError(String msg);

        void showDetailError(String msg);

        void showAllocateError(String msg);
    }

    interface Presenter extends contract.Presenter<AllocationContract.View2> {

        void loadAllocationDetail(String allocationId);

        /**
         * allocateTask and saveAllocation take the same four strings in the same order: allocation
         * id, content, user id, then user name.
         */
        void allocateTask(String allocationId, String allocationContent, String userId, String userName);

        void saveAllocation(String allocationId, String allocationContent, String userId, String userName);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemAssignData();

        io.reactivex.Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskID);


        io.reactivex.Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> map);

        /**
         * Requests one page of duty persons for a project; count is passed as a string while
         * projectId and page are ints.
         */
        io.reactivex.Flowable<InfoResponse<PageData<DutyPersonEntity>>> getDutyPerson(int projectId, String count, int page);

        /**
         * Sends all allocation bodies in one request; the raw InfoResponse declares no payload
         * type.
         */
        io.reactivex.Flowable<InfoResponse> allocationTask(List<AllocationItemBody> body);
    }

}
