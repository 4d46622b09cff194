/*
 * Fetches one page of to-be-visited customer records and shows it on the bound view, or shows the
 * error message on failure. The request is tied to the view's lifecycle, and its subscriber asks
 * for a loading display with the view's context. A view must therefore be attached when
 * fetchTobeVisitedPage is called.
 */
package app.customer.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;

import app.visit.TobeVisitedPageContract;

import javax.inject.Inject;

public class TobeVisitedPresenter extends BasePresenter<TobeVisitedPageContract.View2>
    implements TobeVisitedPageContract.Presenter{

    private CustomerVisitedService service;

    @Inject
    public TobeVisitedPresenter(CustomerVisitedService service) {
        this.service = service;
    }

    @Override
    public void fetchTobeVisitedPage(int pageIndex, int pageSize) {
        service.getTobeVisited(pageIndex,pageSize)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<TobeVisitedEntity>>(new LoadingSubscriber<PageData<TobeVisitedEntity>>(){
                    @Override
                    public void onSuccess(PageData data) {
                        handlePage(data);
                    }

                    private void handlePage(PageData<TobeVisitedEntity> pageData){
                        // Nothing reaches the view when the page or its entity list is null; an
                        // empty list is still passed on.
                        if(pageData!=null&& pageData.getEntities()!=null){
                            getView2().showTobeVisitedPage(pageData);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Failures are reported through the view's own message display rather than
                        // a toast.
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true,getView2().getContext2())));
    }
}
