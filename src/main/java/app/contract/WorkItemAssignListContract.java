/*
 * Declares the roles for the assignment list. loadAssignList takes branch id, project, page and
 * size, while the model's getAssignList takes one Map<String, Object>, so the four values go into
 * that map. The view gets the full WorkItemDataEntity or an error message.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;

import java.util.Map;

import contract.BaseModel;
import contract.LifecycleView;

public interface WorkItemAssignListContract {
    interface View2<T> extends LifecycleView {

        void showAssignList(WorkItemDataEntity entity);

        void showError(String message);
    }

    interface Presenter extends contract.Presenter<WorkItemAssignListContract.View2> {

        void loadAssignList(String branchId, String project, int page, int size);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<WorkItemDataEntity>> getAssignList(Map<String, Object> params);
    }
}
