package checktask;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

/**
 * Contract for reading and changing a work item's status.
 */
public interface WorkItemStatusContract {

    interface WorkItemStatusPresenter extends Presenter<WorkItemStatusView> {
         /**
          * type is a String here: the "tasktype" sent with the detail request.
          */
         void requestWorkItemDetail(String taskId, String type);
         void requestWorkItemStatus(String taskId);
    }

    interface WorkItemStatusView<T> extends LifecycleView {
        void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity);
        void showError(String string);
        void showSuccess(String string);
    }

    interface WorkItemStatusModel extends BaseModel {
        /**
         * An update returns the full detail entity, which goes to showWorkItemDetail rather than
         * showSuccess.
         */
        Flowable<InfoResponse<WorkItemDetailDataEntity>> updateWorkItemStatus(String taskId, String status);
        /**
         * Reading the status returns only a String for showSuccess.
         */
        Flowable<InfoResponse<String>> getWorkItemStatus(String taskId);
    }
}
