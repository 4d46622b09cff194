/*
 * Lets a presenter load a check standard by id and hand it to the view, with the model returning
 * it as a Flowable of InfoResponse. The view also has a callback that takes a whole PageData of
 * the standard's media, and a plain error callback.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CommonMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;

import contract.BaseModel;
import contract.LifecycleView;

public interface CheckStandardContract {
    interface View2<T> extends LifecycleView {

        void showCheckStandard(CheckStandardEntity checkStandardEntity);

        void showError(String message);

        void showStandardMedia(PageData<CommonMediaEntity> pageData);
    }

    interface Presenter extends contract.Presenter<CheckStandardContract.View2> {

        void loadCheckStandard(String standardID);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<CheckStandardEntity>> getCheckStandardData(String taskID);
    }
}
