/*
 * Declares the presenter, view and model roles for an assign-list screen. The presenter takes URL,
 * tag, sort, page size and extra properties, and the model returns an RxJava Flowable of
 * InfoResponse wrapping the WorkItemDataEntity type that showAssignList accepts.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public interface AssignListContract {

    interface AssignListModel extends BaseModel {

        Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> requestMap);
    }

    interface AssignListPresenter extends Presenter<AssignListView> {
        /**
         * propertyItem is a raw HashMap, so its key and value types are not checked here, while
         * the model's request map is typed Map<String, Object>.
         */
        void  loadAssignList(String requestUrl, String requestTag, int sort, int pageSize, HashMap propertyItem);
    }

    interface AssignListView<T> extends LifecycleView {
        void showAssignList(WorkItemDataEntity workItemDataEntity);

        void showError(String message);
    }

}
