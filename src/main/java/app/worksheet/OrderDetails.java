/*
 * Loads order details for a worksheet id and accepts a project work approval to submit. The view
 * has separate callbacks for detail, message, result, error, processing and finished states.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.OrderDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface OrderDetails {

    interface Model extends BaseModel {
        /**
         * Yields an OrderDetailsEntity, but the view displays a WorkSheetDetailEntity, so the
         * presenter must bridge the two types.
         */
        Flowable<InfoResponse<OrderDetailsEntity>> getOrderDetails(int worksheetId);
    }

    interface View2<T> extends LifecycleView {

        void showWorkSheetDetail(WorkSheetDetailEntity workSheetDetailEntity);

        void showMessage(String msg);

        void showResult(String message);

        void showError(String error);

        void showProcessing();

        void showFinished();

    }

    interface Presenter extends contract.Presenter<View2> {

        void loadOrderDetails(int worksheetId);

        void submitApproval(ProjectWorkApprovalEntity approval);

    }
}
