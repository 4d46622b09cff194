/*
 * Loads work order details by worksheet id and accepts an approval to submit. Like the order
 * details contract, the model yields an OrderDetailsEntity while the view receives a
 * WorkSheetDetailEntity, so the presenter converts between them.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.OrderDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface WorkOrderDetails {

    interface Model extends BaseModel {
        Flowable<InfoResponse<OrderDetailsEntity>> getWorkOrderDetails(int worksheetId);
    }

    interface View2<T> extends LifecycleView {

        void showWorkOrderDetail(WorkSheetDetailEntity detail);

        void showMessage(String msg);

        void showError(String error);

        void showDone();

    }

    interface Presenter extends contract.Presenter<View2> {
        void loadWorkOrderDetails(int worksheetId);
        
        /**
         * The model here has no method taking a ProjectWorkApprovalEntity.
         */
        void submitWorkOrderApproval(ProjectWorkApprovalEntity approval);
    }
}
