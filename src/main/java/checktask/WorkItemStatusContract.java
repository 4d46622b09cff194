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
          * status is a String here, not an int code as in the operate contract.
          */
         void updateWorkItemStatus(String taskId, String status);
         void requestWorkItemStatus(String taskId);
    }

    interface WorkItemStatusView<T> extends LifecycleView {
        void showWorkItemDetail(WorkItemDetailDataEntity workItemDetailDataEntity);
        void showError(String string);
        void showWorkItemStatus(String string);
    }

    interface WorkItemStatusModel extends BaseModel {
        /**
         * An update returns the full detail entity, which goes to showWorkItemDetail rather than
         * showWorkItemStatus.
         */
        Flowable<InfoResponse<WorkItemDetailDataEntity>> updateWorkItemStatus(String taskId, String status);
        /**
         * Reading the status returns only a String for showWorkItemStatus.
         */
        Flowable<InfoResponse<String>> getWorkItemStatus(String taskId);
    }
}
