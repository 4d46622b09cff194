/*
 * Loads one page of tasks for an EquipmentItemLookupContract view, filtered by status and tagged
 * with a fixed origin type. The values become string parameters for getTaskList, and the returned
 * entity is forwarded to the view unchanged. The request is bound to the view's lifecycle.
 * Failures are handled only by LoadingSubscriber's inherited onFail.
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

import app.workorder.EquipmentItemLookupContract;

public class TaskListPresenter extends BasePresenter<EquipmentItemLookupContract.View2>
        implements EquipmentItemLookupContract.Presenter {

    /**
     * Injected once; the sole source of task data here.
     */
    private ZaldaVelService taskService;

    @Inject
    public TaskListPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void fetchEquipmentItem(String type, int pageIndex, int pageSize) {
        // The map matches DispatchTaskPresenter's except for the added origintype entry. Every
        // request from this presenter carries origintype "6", whatever the caller passes.
        Map<String, String> params = new HashMap<>();
        params.put("status", type);
        params.put("origintype", "6");
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");
        taskService.getTaskList(params)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity data) {
                        showEquipmentItem(data);
                    }

                    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
                        // The entity reaches the view as received, with no null check.
                        getView2().showEquipmentItem(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The view receives no message; only the base subscriber's handling runs.
                        super.onFail(error);

                    }
                }));
    }
}
