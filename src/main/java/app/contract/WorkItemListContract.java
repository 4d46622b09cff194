/*
 * Declares the presenter, view and model for a paged, sorted work item list that is fetched by
 * request URL and tag. The model returns a Flowable wrapping the WorkItemDataEntity that
 * showAssignList takes.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.Map;

public interface WorkItemListContract {

    interface WorkItemListModel extends BaseModel {

        /**
         * Same name and Map<String, Object> signature as the assign-list model's getAssignList.
         */
        Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> requestMap);
    }

    interface WorkItemListPresenter extends Presenter<WorkItemListView> {
        /**
         * Unlike the assign-list presenter, this one has no extra property map argument.
         */
        void requestAssignList(String requestUrl, String requestTag, int sort, int pageSize);
    }

    interface WorkItemListView<T> extends LifecycleView {
        void showAssignList(WorkItemDataEntity workItemDataEntity);
        void showError(String string);
    }
}
