/*
 * Loads a RobWorkSheetEntity detail by worksheet id for the view. The view also has message and
 * error callbacks and a separate rob status callback.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetDetailEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface RobWorkSheetDetails {

    interface Model extends BaseModel {
        Flowable<InfoResponse<RobWorkSheetDetailEntity>> getRobWorkSheetDetail(int worksheetId);

    }

    interface View2<T> extends LifecycleView {

        void showRobWorkSheetDetail(RobWorkSheetDetailEntity robWorkSheetDetailEntity);

        void showMessage(String msg);

        void showError(String error);

        /**
         * hasServiceTask is an int rather than a boolean, so the view decides which values mean
         * what.
         */
        void showRobStatus(int hasServiceTask);
    }

    interface Presenter extends contract.Presenter<View2> {
        void loadRobWorkSheetDetail(int worksheetId);

    }
}
