/*
 * Submits a work order report and tells an OrderReportView how it went. submitOrderReport passes
 * three things to OrderReportDataService: the order id, the body's own id converted to a string,
 * and the body itself. On success it calls showOrderReportSuccess; on failure it shows the error
 * text through showMessage.
 */
package app.worksheet2;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.OrderReportBody;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.OrderReportDataService;

import app.worksheet.contract.OrderReportContracts.OrderReportView;
import app.worksheet.contract.OrderReportContracts;
import javax.inject.Inject;

public class OrderReportPresenter extends BasePresenter<OrderReportView> implements OrderReportContracts.OrderReportPresenter {

    private final OrderReportDataService orderReportService;
    private AssistingPeopleService assistingPeopleService;

    @Inject
    public OrderReportPresenter(OrderReportDataService orderReportService,
                                AssistingPeopleService assistingPeopleService) {
        this.orderReportService = orderReportService;
        this.assistingPeopleService = assistingPeopleService;
    }

    @Override
    public void submitOrderReport(int orderId, OrderReportBody body) {
        // String.valueOf turns the body id into text, so an id of 42 is sent as "42". body must
        // not be null, because getId() is called on it here before the request starts.
        orderReportService.setOrderReport(orderId, String.valueOf(body.getId()),body)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<Object>(new LoadingSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showOrderReportSuccess();
                    }

                    @Override
                    public void onFail(NetError e) {
                        // The base failure handling runs first, and then the message reaches the
                        // view.
                        super.onFail(e);
                        getView().showMessage(e.getMessage());
                    }
                }));
    }
}
