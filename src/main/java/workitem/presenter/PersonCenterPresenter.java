/*
 * Loads person-center data from PersonDataService and passes the resulting PersonCenterEntity to
 * the view, or the failure message to showError.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PersonCenterEntity;
import com.lorsara.kServiceApp.feature.modle.service.PersonDataService;

import javax.inject.Inject;

import app.contract.PersonCenterContract;

public class PersonCenterPresenter extends BasePresenter<PersonCenterContract.View2> implements PersonCenterContract.Presenter {

    private PersonDataService personDataService;

    @Inject
    public PersonCenterPresenter(PersonDataService dataService) {
        this.personDataService = dataService;
    }


    @Override
    public void loadPersonData() {
        // No schedulers are applied here, so the callbacks run on whichever thread the service's
        // stream emits on. The view's bindLifecycle transformer is applied before subscribing.
        personDataService.getPersonData().compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber(){
                    @Override
                    public void onSuccess(Object o) {
                        // The payload is cast without a null check, so a null result reaches
                        // showPersonData as null, and a payload of another type throws
                        // ClassCastException.
                        showPersonData((PersonCenterEntity)o);
                    }

                    public void showPersonData(PersonCenterEntity entity) {
                        getView2().showPersonData(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }.setShowLaoding(true,getView2().getContext2())));
    }
}
