/*
 * Declares the roles for a paged list of project order tasks. The presenter's four arguments
 * (entity id, state, page, size) match the model call in name and order. The view receives the
 * whole PrjOrderTaskEntity or an error message.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.PrjOrderTaskEntity;

import contract.BaseModel;
import contract.LifecycleView;

public interface PrjOrderTaskContract {
    interface View2<T> extends LifecycleView {

        void showPrjOrderTasks(PrjOrderTaskEntity entity);

        void showError(String message);
    }

    interface Presenter extends contract.Presenter<PrjOrderTaskContract.View2> {

        void loadPrjOrderTasks(String entityId, int state, int page, int size);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<PrjOrderTaskEntity>> getPrjOrderTasks(String entityId, int state, int page, int size);

    }
}
