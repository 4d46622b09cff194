/*
 * Declares the presenter, view and model for an order schedule lookup keyed by an order id string,
 * with errors reported to the view as a string.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.OrderScheduleEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

public interface OrderScheduleContract {


    interface OrderSchedulePresenter extends Presenter<OrderScheduleView> {
         void requestOrderSchedule(String orderId);
    }

    interface OrderScheduleView<T> extends LifecycleView {
        void showOrderSchedule(OrderScheduleEntity.DataBean dataBean);
        void showError(String string);
    }

    interface OrderScheduleModel extends BaseModel {
        /**
         * The Flowable wraps OrderScheduleEntity.DataBean, the same nested type showOrderSchedule
         * takes, so no type change is needed between model and view.
         */
        Flowable<InfoResponse<OrderScheduleEntity.DataBean>> getData(String orderId);
    }

}
