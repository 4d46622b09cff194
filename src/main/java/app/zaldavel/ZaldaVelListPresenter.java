/*
 * Requests one page of tasks from ZaldaVelService with origintype fixed at "1" and hands the
 * returned entity to the view's showEquipmentItem. The call is bound to the view's lifecycle
 * through bindLifecycle(), and errors go to LoadingSubscriber's default onFail.
 */
package app.zaldavel;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.workorder.EquipmentItemScanContract;

public class ZaldaVelListPresenter extends BasePresenter<EquipmentItemScanContract.View2> implements
        EquipmentItemScanContract.Presenter {


    /**
     * Assigned once by the injected constructor and used by every fetch.
     */
    private ZaldaVelService taskService;

    @Inject
    public ZaldaVelListPresenter(ZaldaVelService cfetchService) {
        taskService = cfetchService;
    }

    @Override
    public void fetchEquipmentItem(String status, int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        // Fixed origin type for this list; MaintenanceTaskListPresenter sends "2" and
        // PatrolTaskListPresenter "3" to the same getTaskList call.
        params.put("origintype", "1");
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");
        // A view must be attached, since bindLifecycle() is read from it before subscribing.
        taskService.getTaskList(params).compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity object) {
                        handleEquipmentItem(object);
                    }

                    @Override
                    public void onFail(NetError e) {
                        // Adds nothing, so the error is handled by the base class alone.
                        super.onFail(e);
                    }

                    public void handleEquipmentItem(ZaldaVelItemDataEntity object) {
                        getView2().showEquipmentItem(object);
                    }
                }));
    }
}
