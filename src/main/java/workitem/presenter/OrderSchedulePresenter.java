/*
 * Loads an order's schedule by code through OrderScheduleService and passes it to the view, bound
 * to the view's lifecycle. Its subscribers are typed with OrderScheduleEntity.DataBean, unlike the
 * raw subscribers in the other presenters, so onSuccess receives that type without a cast.
 */
package workitem.presenter;

import app.contract.OrderScheduleContract;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.OrderScheduleEntity;
import com.lorsara.kServiceApp.feature.modle.service.OrderScheduleService;

import javax.inject.Inject;

public class OrderSchedulePresenter extends BasePresenter<OrderScheduleContract.OrderScheduleView> implements OrderScheduleContract.OrderSchedulePresenter {


    private OrderScheduleService orderScheduleService;

    @Inject
    public OrderSchedulePresenter(OrderScheduleService orderScheduleService) {
        this.orderScheduleService = orderScheduleService;
    }

    @Override
    public void requestOrderSchedule(String code) {
        orderScheduleService.getData(code).compose(getView2().bindLifecycle()).subscribe(new ResponseSubscriber<OrderScheduleEntity.DataBean>(new LoadingSubscriber<OrderScheduleEntity.DataBean>() {
            @Override
            public void onSuccess(OrderScheduleEntity.DataBean dataBean) {
                handleSchedule(dataBean);
            }

            public void handleSchedule(OrderScheduleEntity.DataBean dataBean){
                // A result whose entities list is null is reported as the fixed no-data message
                // instead of being shown. An empty but non-null list still goes to
                // showOrderSchedule.
                if(dataBean.getEntities()!=null)
                    getView2().showOrderSchedule(dataBean);
                else{
                    getView2().showError("没有数据");
                }
            }

            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                // Network or server failures show the error's own message after the base handling
                // in super.onFail.
                getView2().showError(error.getMessage());
            }
        }));
    }
}
