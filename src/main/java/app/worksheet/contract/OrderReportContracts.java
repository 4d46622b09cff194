/*
 * Defines the view, presenter and api types for submitting an order report on a worksheet.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.OrderReportBody;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

public interface OrderReportContracts {

    interface OrderReportView<T> extends LifecycleView {
        void showOrderReportSuccess();
        void showMessage(String msg);
    }

    interface OrderReportPresenter extends Presenter<OrderReportView> {
        void submitOrderReport(int id, OrderReportBody body);
    }

    interface OrderReportApi extends BaseModel {
        /**
         * Takes a type string that the presenter's submitOrderReport does not receive, so the
         * presenter implementation has to supply it; the response carries an untyped Object
         * payload.
         */
        Flowable<InfoResponse<Object>> setOrderReport(int workSheetId, String type, OrderReportBody body);
    }
}
