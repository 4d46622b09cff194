/*
 * Declares the presenter, view and model for a paged, sorted work item list. The model returns a
 * Flowable of InfoResponse wrapping the WorkItemDataEntity that showWorkItemData takes.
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

public interface WorkItemDataContract {

    interface WorkItemDataModel extends BaseModel {

        /**
         * Unlike the assign and list models, this request map is typed String to String.
         */
        Flowable<InfoResponse<WorkItemDataEntity>> getWorkItemData(Map<String, String> requestMap);
    }

    interface WorkItemDataPresenter extends Presenter<WorkItemDataView> {
        /**
         * propertyItem is a raw HashMap, while getWorkItemData takes Map<String, String>, so its
         * values must be strings by the time they enter the model's map.
         */
        void  requestWorkItemData(String requestUrl, int sort, int pageSize, HashMap propertyItem);
    }

    interface WorkItemDataView<T> extends LifecycleView {
        void showWorkItemData(WorkItemDataEntity workItemDataEntity);

        void showError(String string);
    }

}
