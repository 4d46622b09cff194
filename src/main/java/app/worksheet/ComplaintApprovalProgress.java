/*
 * Fetches a complaint's approval progress by its repair id. The presenter's load call goes to the
 * model, and the entity inside the InfoResponse reaches the view through showApprovalProgress,
 * while showMessage carries text.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainApprovalProgressEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface ComplaintApprovalProgress {

    interface Model extends BaseModel {
        Flowable<InfoResponse<ComplainApprovalProgressEntity>> getComplaintApprovalProgress(int repairId);
    }

    interface View2<T> extends LifecycleView {

        void showApprovalProgress(ComplainApprovalProgressEntity complainApprovalProgressEntity);
        void showMessage(String msg);

    }

    interface Presenter extends contract.Presenter<View2> {

        void loadApprovalProgress(int repairId);

    }
}
