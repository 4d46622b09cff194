/*
 * Fetches the detail record for one visit by id and pushes it to the bound view, or passes the
 * failure message to showMessage. The call is bound to the view's lifecycle and requests a loading
 * display with the view's context.
 */
package app.customer.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;

import app.visit.VisitedDetailsContract;

import javax.inject.Inject;

public class VisitedDetailPresenter extends BasePresenter<VisitedDetailsContract.View2>
    implements VisitedDetailsContract.Presenter {

    private CustomerVisitedService service;

    @Inject
    public VisitedDetailPresenter ( CustomerVisitedService service) {
        this.service = service;
    }

    @Override
    public void fetchVisitedDetails(int id) {
        service.geVisitedDetail(id)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<VisitedDetailsEntity>(new LoadingSubscriber<VisitedDetailsEntity>(){
                    @Override
                    public void onSuccess(VisitedDetailsEntity data) {
                        handleVisitedDetails(data);
                    }

                    // Unlike the paged presenters, this passes the entity to the view with no null
                    // check, so the view must cope with whatever onSuccess receives.
                    private void handleVisitedDetails(VisitedDetailsEntity data){
                        getView2().showVisitedDetails(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true,getView2().getContext2())));
    }
}
