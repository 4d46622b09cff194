/*
 * Loads a complaint sheet's details by repair id and sends an approval decision for the same
 * sheet. The approval carries the worksheet role, an int pass value and a refusal reason. The view
 * has separate callbacks for the details, the approval message and an int status.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ApprovalComplainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetDetailsEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface ComplaintSheetDetails {

    interface Model extends BaseModel {
        Flowable<InfoResponse<ComplainSheetDetailsEntity>> getComplaintSheetDetails(int repairId);
        /**
         * The presenter's approve takes these four arguments in the same order.
         */
        Flowable<InfoResponse<ApprovalComplainEntity>> approval(int worksheetRole,int repairId, int pass, String refuseReason);

    }

    interface View2<T> extends LifecycleView {

        void showSheetDetails(ComplainSheetDetailsEntity complainSheetDetailsEntity);

        void showMessage(String msg);

        void showApprovalResult(String message);

        void showStatus(int status);

    }

    interface Presenter extends contract.Presenter<View2> {

        void loadSheetDetails(int repairId);

        void approve(int worksheetRole,int repairId, int pass, String refuseReason);

    }
}
