/*
 * Requests one page of the special-task assignment list through SpecialTaskFragmentDataService and
 * hands the result to the view, bound to the view's lifecycle. Paging is driven entirely by the
 * caller's pageindex and pagesize; the presenter keeps no page state between calls.
 */
package workitem.presenter;

import app.contract.WorkItemAssignListContract;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskFragmentDataService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskPresenter extends BasePresenter<WorkItemAssignListContract.View2> implements WorkItemAssignListContract.Presenter {

    /**
     * Final, so it is set once at injection and never replaced.
     */
    private final SpecialTaskFragmentDataService specialTaskService;

    @Inject
    public SpecialTaskPresenter(SpecialTaskFragmentDataService specialTaskService) {
        this.specialTaskService = specialTaskService;
    }

    @Override
    public void loadAssignList(String type, String tasktype1,
                               int pageindex, int pagesize) {


        // The map holds Objects, but the page numbers are sent as strings: pageindex 3 and
        // pagesize 20 become "3" and "20". The argument tasktype1 is sent under the key tasktype.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("tasktype", tasktype1);
        params.put("pageindex", "" + pageindex);
        params.put("pagesize", "" + pagesize);

        specialTaskService.getAssignList(params).compose(getView2().bindLifecycle()).subscribe(new ResponseSubscriber(new LoadingSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // The success value is cast to WorkItemDataEntity and passed on unchanged.
                // Failures show the error's message after super.onFail.
                handleAssignList((WorkItemDataEntity) o);
            }

            public void handleAssignList(WorkItemDataEntity o) {
                getView2().showAssignList(o);
            }

            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView2().showError(error.getMessage());
            }
        }));




    }
}
