/*
 * Loads the leaflet list for a view. loadLeaflets sends the keyword and paging values to
 * DistributeLeafletsService. It ties the request to the view's lifecycle and wraps a
 * LoadingSubscriber in a ResponseSubscriber. A successful result goes to showLeaflets, and a
 * failure message goes to showMessage. The view must be attached before loadLeaflets is called,
 * because getView2() is read both while building the request and inside each callback.
 */
package presenter;

import app.worksheet.DistributeLeaflets;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.DistributeLeafletsEntity;
import com.lorsara.kServiceApp.feature.modle.service.DistributeLeafletsService;

import javax.inject.Inject;

/**
 * 派发传单 Presenter
 *
 */
public class DistributeLeafletsPresenter extends BasePresenter<DistributeLeaflets.View2>
        implements DistributeLeaflets.Presenter {

    private DistributeLeafletsService service;

    @Inject
    public DistributeLeafletsPresenter(DistributeLeafletsService service) {
        this.service = service;
    }

    /**
     * 加载传单列表
     */
    @Override
    public void loadLeaflets(String keyword, int page, int size) {
        // The keyword, page and size go to the service unchanged. setShowLaoding is called with
        // true and the view's context before subscribing, so the subscriber is configured before
        // any result can arrive.
        service.getDistributeLeafletsList(keyword, page, size).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<DistributeLeafletsEntity>() {
                    @Override
                    public void onSuccess(DistributeLeafletsEntity distributeLeafletsEntity) {
                        onLeafletsLoaded(distributeLeafletsEntity);
                    }

                    // The entity is handed to the view as received, with no null or empty check
                    // here.
                    public void onLeafletsLoaded(DistributeLeafletsEntity distributeLeafletsEntity) {
                        getView2().showLeaflets(distributeLeafletsEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // super.onFail runs first so the base subscriber's own failure handling
                        // happens before the view shows the error text.
                        super.onFail(error);
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
