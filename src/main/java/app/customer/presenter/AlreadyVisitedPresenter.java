/*
 * Loads pages of already-visited customer records from CustomerVisitedService and passes them to
 * the bound view. Both fetch methods follow one path: the service call is composed with the view's
 * bindLifecycle transformer, then subscribed through a ResponseSubscriber wrapping a
 * LoadingSubscriber. That subscriber's callbacks push the page, or the error message, back to the
 * view. The view is read through getView2() as the request starts, so it must be attached before
 * either fetch is called.
 */
package app.customer.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;

import app.visit.TobeVisitedListContract;

import javax.inject.Inject;

public class AlreadyVisitedPresenter extends BasePresenter<TobeVisitedListContract.View2>
    implements TobeVisitedListContract.Presenter {

    /**
     * Set once by the injected constructor; both fetch methods send their requests through it.
     */
    private CustomerVisitedService service;

    @Inject
    public AlreadyVisitedPresenter(CustomerVisitedService service) {
        this.service = service;
    }

    @Override
    public void fetchTobeVisitedFiltered(int pageIndex, int pageSize, int type) {
        // The extra type argument selects the three-argument service overload; this subscriber
        // gets no setShowLaoding call, unlike the one in fetchTobeVisited.
        service.getAlreadyVisited(pageIndex,pageSize,type)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<AlreadyVisitedEntity>>(new LoadingSubscriber<PageData<AlreadyVisitedEntity>>(){
                    @Override
                    public void onSuccess(PageData data) {
                        handlePage(data);
                    }

                    private void handlePage(PageData<AlreadyVisitedEntity> pageData){
                        // A null page, or a page whose entity list is null, leaves the view
                        // untouched and shows no message; an empty list is still shown.
                        if(pageData!=null&& pageData.getEntities()!=null){
                            getView2().showAlreadyVisited(pageData);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }
    @Override
    public void fetchTobeVisited(int pageIndex, int pageSize) {
        // Two-argument overload; the subscriber is set up with setShowLaoding(true, context),
        // using the view's context read when this method is called.
        service.getAlreadyVisited(pageIndex,pageSize)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<AlreadyVisitedEntity>>(new LoadingSubscriber<PageData<AlreadyVisitedEntity>>(){
                    @Override
                    public void onSuccess(PageData data) {
                       handlePage(data);
                    }

                    private void handlePage(PageData<AlreadyVisitedEntity> pageData){
                        if(pageData!=null&& pageData.getEntities()!=null){
                            getView2().showAlreadyVisited(pageData);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true,getView2().getContext2())));
    }
}
