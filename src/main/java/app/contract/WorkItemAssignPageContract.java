/*
 * Declares the roles for the assignment page. loadAssignPage takes branch id, project, page and
 * size, but the model call takes a parameter map and is named getAssignList. The view receives
 * WorkItemDataEntity through showAssignPage, or an error message.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import java.util.Map;

import contract.BaseModel;
import contract.LifecycleView;

public interface WorkItemAssignPageContract {
    interface View2<T> extends LifecycleView {

        void showAssignPage(WorkItemDataEntity entity);

        void showError(String message);
    }

    interface Presenter extends contract.Presenter<WorkItemAssignPageContract.View2> {

        void loadAssignPage(String branchId, String project, int page, int size);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> params);
    }
}
