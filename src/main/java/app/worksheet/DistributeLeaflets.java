/*
 * Loads a page of leaflet distribution data for a building and batch, and hands the response
 * entity to the view.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.DistributeLeafletsEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface DistributeLeaflets {

    interface Model extends BaseModel {
        /**
         * buildingId is a String here, while batchId and pageNum are ints.
         */
        Flowable<InfoResponse<DistributeLeafletsEntity>> getDistributeLeafletsList(String buildingId, int batchId, int pageNum);
    }

    interface View2<T> extends LifecycleView {

        void showLeaflets(DistributeLeafletsEntity distributeLeafletsEntity);

        void showMessage(String msg);

    }

    interface Presenter extends contract.Presenter<View2> {

        void loadLeaflets(String buildingId, int batchId, int pageNum);

    }
}
