/*
 * Contract for a single visit record: the presenter fetches it by integer id, the model returns it
 * as a Flowable of a wrapped VisitedDetailsEntity, and the view shows that entity or a message.
 */
package app.visit;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedDetailsEntity;

import contract.BaseModel;
import contract.LifecycleView;

import io.reactivex.Flowable;

public interface VisitedDetailsContract {

    interface Model extends BaseModel {
        Flowable<InfoResponse<VisitedDetailsEntity>> loadVisitedDetails(int id);
    }

    interface Presenter extends contract.Presenter<View2> {
        void fetchVisitedDetails(int id);
    }

    interface View2<T> extends LifecycleView {
        void showVisitedDetails(VisitedDetailsEntity info);
        void showMessage(String msg);
    }
}
