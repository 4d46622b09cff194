/*
 * Declares the presenter, view and model for submitting a BrightSpotsEntity against a task id. The
 * model returns a Flowable of InfoResponse with a String payload, and the view gets a success or
 * error string.
 */
package checktask;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.BrightSpotsEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

public interface BrightSpotsContract {


    interface BrightSpotsPresenter extends Presenter<BrightSpotsView> {
        /**
         * Takes the same task id and entity pair that the model's brightSpots accepts, in the same
         * order.
         */
        void submitBrightSpots(String taskId, BrightSpotsEntity brightSpotsEntity);
    }

    interface BrightSpotsView<T> extends LifecycleView {
        void showSuccess(String string);
        void showError(String string);
    }

    interface BrightSpotsModel extends BaseModel {
        /**
         * Typed String, matching showSuccess's argument.
         */
        Flowable<InfoResponse<String>> brightSpots(String taskId, BrightSpotsEntity brightSpotsEntity);
    }

}
