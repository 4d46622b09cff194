/*
 * Submits bright-spot data for a task through CheckTaskService and reports the result to the view.
 * The request is first bound to the view's lifecycle with compose. It is then subscribed through a
 * ResponseSubscriber that wraps a LoadingSubscriber, whose callbacks forward a non-null success
 * string or the error message.
 */
package app.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.BrightSpotsEntity;
import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import checktask.BrightSpotsContract;

import javax.inject.Inject;

public class BrightSpotsPresenter extends BasePresenter<BrightSpotsContract.BrightSpotsView> implements BrightSpotsContract.BrightSpotsPresenter {
    /**
     * Supplied through the constructor; BrightSpotsPresenterFactory passes it in from a Provider.
     */
    private CheckTaskService checkTaskService;

    @Inject
    public BrightSpotsPresenter(CheckTaskService checkTaskService) {
        this.checkTaskService = checkTaskService;
    }

    @Override
    public void submitBrightSpots(String taskID, BrightSpotsEntity brightSpotsEntity) {
        // getView() is dereferenced here when the request starts, so a view must already be
        // attached.
        checkTaskService.brightSpots(taskID, brightSpotsEntity).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                handleResult(s);
            }

            private void handleResult(String s) {
                // A null success payload is dropped, and the view then gets neither a success nor
                // an error callback.
                if (s != null) getView().showSuccess(s);
            }

            @Override
            public void onFail(NetError e) {
                // Runs LoadingSubscriber's own failure handling first, then passes the error
                // message to the view.
                super.onFail(e);
                getView().showError(e.getMessage());
            }
        }));
    }
}
