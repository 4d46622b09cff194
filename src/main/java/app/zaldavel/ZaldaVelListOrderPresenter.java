/*
 * Fetches one page of tasks with origintype "4" from ZaldaVelService and shows the returned
 * ZaldaVelItemDataEntity in the bound view. The request is composed with the view's lifecycle
 * transformer and handled by ResponseSubscriber wrapping a LoadingSubscriber.
 */
package app.zaldavel;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;

import app.workorder.EquipmentItemMaintainContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ZaldaVelListOrderPresenter extends BasePresenter<EquipmentItemMaintainContract.View2>
        implements EquipmentItemMaintainContract.Presenter {

    private ZaldaVelService taskService;

    @Inject
    public ZaldaVelListOrderPresenter(ZaldaVelService taskService) {
        this.taskService = taskService;
    }

    @Override
    public void fetchEquipmentItem(String state, int pageIndex, int pageSize) {

        // Paging arguments are sent as decimal strings, for example pageIndex 0 and pageSize 10
        // become "0" and "10"; state is passed through as given.
        Map<String, String> map = new HashMap<>();
        map.put("status", state);
        map.put("origintype", "4");
        map.put("pageindex", pageIndex + "");
        map.put("pagesize", "" + pageSize);

        taskService.getTaskList(map)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ZaldaVelItemDataEntity>() {
                    @Override
                    public void onSuccess(ZaldaVelItemDataEntity entity) {
                        getView2().showEquipmentItem(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Failures get only LoadingSubscriber's handling; this presenter shows
                        // nothing more on the view.
                        super.onFail(error);
                    }
                }));
    }
}
