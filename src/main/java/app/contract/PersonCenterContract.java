/*
 * Declares the personal center roles. loadPersonData takes no arguments, the model returns one
 * PersonCenterEntity inside InfoResponse, and the view shows that entity or an error message.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PersonCenterEntity;

import contract.BaseModel;
import contract.LifecycleView;

public interface PersonCenterContract {
    interface View2<T> extends LifecycleView {

        void showPersonData(PersonCenterEntity entity);

        void showError(String message);
    }

    interface Presenter extends contract.Presenter<PersonCenterContract.View2> {

        void loadPersonData();
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<PersonCenterEntity>> getPersonData();

    }

}
