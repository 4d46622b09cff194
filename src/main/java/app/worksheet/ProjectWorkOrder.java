/*
 * Holds two parallel MVP contracts. Model, View2 and Presenter submit a project work approval.
 * Model2, View22 and Presenter2 load a paged list of project work orders for a token and a work
 * role. Each presenter is bound to its own view type.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkOrderEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface ProjectWorkOrder {

    interface Model extends BaseModel {
        /**
         * The reply payload inside the wrapper is a String.
         */
        Flowable<InfoResponse<String>> approval(ProjectWorkApprovalEntity projectWorkApprovalEntity);

    }
    interface Model2 extends BaseModel {

        /**
         * Token, role and page match the arguments of loadProjectWorkOrders.
         */
        Flowable<InfoResponse<ProjectWorkOrderEntity>> getProjectWorkOrderList(String token, int workRole, int page);
    }

    interface View2<T> extends LifecycleView {

        void showMessage(String msg);

        void showError(String error);
    }

    interface Presenter extends contract.Presenter<View2> {
        void submitProjectApproval(ProjectWorkApprovalEntity projectWorkApprovalEntity);
    }
    interface View22<T> extends LifecycleView {

        /**
         * The requested page number comes back with the entity.
         */
        void showProjectWorkOrders(ProjectWorkOrderEntity entity, int page);

        void showLoadError(String message);

        void showApprovalResult(String message);

        void showRemindSuccess();
    }

    interface Presenter2 extends contract.Presenter<View22> {

        void loadProjectWorkOrders(String token, int workRole, int page);

    }
}
