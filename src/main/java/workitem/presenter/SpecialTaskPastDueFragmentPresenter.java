/*
 * Presenter for a past-due special-task list page: requestAssignList turns the list type, page
 * type and paging numbers into a query map, asks the data service for the list and passes the
 * result or the error message to the attached view.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDataEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskPastDueFragmentDataService;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.contract.WorkItemListContract.WorkItemListPresenter;
import app.contract.WorkItemListContract.WorkItemListView;

public class SpecialTaskPastDueFragmentPresenter extends BasePresenter<WorkItemListView> implements WorkItemListPresenter {
     private final SpecialTaskPastDueFragmentDataService dataService;

    @Inject
    public SpecialTaskPastDueFragmentPresenter(SpecialTaskPastDueFragmentDataService dataService) {
        this.dataService=dataService;
    }

    @Override
    public void requestAssignList(String type,String pageType,int page,int pageSize) {
         // A raw Map is used, so the compiler does not check key or value types; every value put
         // here is a String.
         Map keys=new HashMap<>();
         keys.put("type",type);
         keys.put("tasktype",pageType);
         // Paging integers are sent as decimal text, so page 2 with pageSize 20 becomes "2" and
         // "20"; pageType is sent under the tasktype key.
         keys.put("pageindex",""+page);
         keys.put("pagesize",""+pageSize);
         dataService.getAssignList(keys).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>(){
             @Override
             public void onSuccess(Object o) {
                  handleAssignList((WorkItemDataEntity) o);
             }
             public void handleAssignList(WorkItemDataEntity data){
                   getView().showAssignList(data);
             }
             @Override
             public void onFail(NetError error) {
                 super.onFail(error);
                 getView().showError(error.getMessage());
             }
         }));
    }
}
