/*
 * Loads one page of the special-task assign list and shows it. loadAssignList merges fixed paging
 * and type fields with caller-supplied filters, sends them through the data service and the view's
 * bindLifecycle transformer, and routes the entity to showAssignList or the failure message to
 * showError. The view must be available both when the call is made and when it completes.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskFragmentDataService;

import app.contract.AssignListContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskPresenterImpl extends BasePresenter<AssignListContract.AssignListView>
        implements AssignListContract.AssignListPresenter {

    private final SpecialTaskFragmentDataService dataService;

    @Inject
    public SpecialTaskPresenterImpl(SpecialTaskFragmentDataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadAssignList(String type, String tasktype, int pageIndex, int pageSize, HashMap params) {
        // Page numbers are sent as strings, for example pageIndex 1 becomes "1".
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("tasktype", tasktype);
        map.put("pageindex", pageIndex + "");
        map.put("pagesize", pageSize + "");
        // Caller filters are merged last, so a key such as "pageindex" in params overrides the
        // value set above. A null params map throws here, because HashMap.putAll does not accept
        // null.
        map.putAll(params);
        dataService.getAssignList(map)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemDataEntity>() {

                    @Override
                    public void onSuccess(WorkItemDataEntity result) {
                        handleAssignList(result);
                    }

                    private void handleAssignList(WorkItemDataEntity entity) {
                        getView().showAssignList(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }
}
