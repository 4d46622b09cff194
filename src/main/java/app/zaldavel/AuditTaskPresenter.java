/*
 * Loads one page of audit-center tasks for an EquipmentItemByIdContract view. The page index and
 * size become string parameters for the service, and the returned entity goes to the view
 * unchanged. The request is bound to the view's lifecycle. Failures are left to
 * LoadingSubscriber's own onFail, and no message is sent to the view.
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

import app.workorder.EquipmentItemByIdContract;

public class AuditTaskPresenter extends BasePresenter<EquipmentItemByIdContract.View2>
        implements EquipmentItemByIdContract.Presenter {

    /**
     * The only dependency. It is set once by the injected constructor.
     */
    private ZaldaVelService taskService;

    @Inject
    public AuditTaskPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void fetchEquipmentItemById(int pageIndex, int pageSize) {
        // No item id is sent, only paging. For example, pageIndex 1 and pageSize 20 give
        // {"pageindex":"1","pagesize":"20"}, with lowercase keys.
        Map<String, String> params = new HashMap<>();
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");
        taskService.getAuditCenterTaskList(params)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity data) {
                        showEquipmentItem(data);
                    }

                    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
                        // The entity is passed on without a null check.
                        getView2().showEquipmentItem(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Only the inherited handling runs, so this view gets no error text of its
                        // own.
                        super.onFail(error);

                    }
                }));
    }
}
