/*
 * Loads one page of dispatch-center tasks filtered by a status for an EquipmentItemSearchContract
 * view. The status string and the paging values become string query parameters, and the returned
 * entity goes to the view unchanged. The request follows the view's lifecycle. Errors go only to
 * LoadingSubscriber's inherited onFail.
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

import app.workorder.EquipmentItemSearchContract;

public class DispatchTaskPresenter extends BasePresenter<EquipmentItemSearchContract.View2>
        implements EquipmentItemSearchContract.Presenter {

    /**
     * Single injected dependency, shared by every fetch this presenter makes.
     */
    private ZaldaVelService taskService;

    @Inject
    public DispatchTaskPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void fetchEquipmentItem(String type, int pageIndex, int pageSize) {
        // type is stored under "status" as given. HashMap accepts null, so a null type reaches the
        // service as a null value. For example, type "1" with page 2 of size 10 gives status=1,
        // pageindex=2, pagesize=10.
        Map<String, String> params = new HashMap<>();
        params.put("status", type);
        params.put("pageindex", pageIndex + "");
        params.put("pagesize", pageSize + "");
        taskService.getDispatchCenterTaskList(params)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity data) {
                        showEquipmentItem(data);
                    }

                    public void showEquipmentItem(ZaldaVelItemDataEntity data) {
                        // Forwarded without a null check; the view must tolerate an empty
                        // response.
                        getView2().showEquipmentItem(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // No view message on failure; only the base subscriber's handling applies.
                        super.onFail(error);

                    }
                }));
    }
}
