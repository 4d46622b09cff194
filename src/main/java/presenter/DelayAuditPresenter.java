/*
 * Sends a delay-audit body for one record id and tells the view when the request succeeds. No
 * loading dialog is set for this request, but it is still bound to the view's lifecycle. Failures
 * run the base handler and then show the message.
 */
package presenter;

import app.worksheet.DelayAudit;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.service.DelayAuditService;

import javax.inject.Inject;

public class DelayAuditPresenter extends BasePresenter<DelayAudit.View2> implements DelayAudit.Presenter {

    private final DelayAuditService delayAuditService;

    @Inject
    public DelayAuditPresenter(DelayAuditService delayAuditService) {
        this.delayAuditService = delayAuditService;
    }

    @Override
    public void delayAudit(String id, DelayAuditBody delayAuditBody) {
        delayAuditService.delayAudit(id, delayAuditBody)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The reply is cast to String, but its content is not used; the view only
                        // learns that the request succeeded.
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        getView2().showDelaySuccess();
                    }

                    @Override
                    public void onFail(NetError e) {
                        // The base handling runs before the view shows the message.
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }));
    }
}
