/*
 * Drives the allocation screen of a special task. It loads the work item detail, loads media pages
 * for two different view slots, loads duty persons grouped by department for the picker, and posts
 * allocations. Each request goes through the injected data service and the view's bindLifecycle
 * transformer. The view is read when the request is built and again in every callback.
 * allocateTask and saveAllocation send the same media query and differ only in which view methods
 * get the result and the error. The duty-person and allocation callbacks leave out the base
 * failure handling that the other methods call.
 */
package workitem.presenter;

import android.support.annotation.NonNull;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.BaseResponse;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AllocationItemBody;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import app.contract.AllocationContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SpecialTaskDetailPresenterImpl extends BasePresenter<AllocationContract.View2>
        implements AllocationContract.Presenter {
    private final SpecialTaskDetailDataService dataService;

    @Inject
    public SpecialTaskDetailPresenterImpl(SpecialTaskDetailDataService dataService) {
        this.dataService = dataService;
    }

    @Override
    public void loadAllocationDetail(String workitemId) {
        // The id is passed to the data service as given, without conversion.
        dataService.getWorkItemDatailData(workitemId)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemDetailDataEntity>() {

                    @Override
                    public void onSuccess(WorkItemDetailDataEntity result) {
                        handleDetail(result);
                    }

                    private void handleDetail(WorkItemDetailDataEntity entity) {
                        getView().showWorkItemDetail(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void allocateTask(String workitemid, String origintype, String pageIndex, String pageSize) {
        // Despite the method name, this builds a media page query; nothing is allocated. The
        // result goes to showMedia.
        Map<String, String> params = new HashMap<>();
        params.put("workitemid", workitemid);
        params.put("origintype", origintype);
        params.put("pagesize", pageSize);
        params.put("pageindex", pageIndex);

        dataService.getWorkItemDetailMediaData(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemMediaEntity>() {

                    @Override
                    public void onSuccess(WorkItemMediaEntity result) {
                        handleMedia(result);
                    }

                    private void handleMedia(WorkItemMediaEntity mediaEntity) {
                        getView().showMedia(mediaEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    @Override
    public void saveAllocation(String workitemid, String origintype, String pageIndex, String pageSize) {
        // Sends the same media query as allocateTask; the result goes to showUploadedMedia and
        // failures go to showUploadError.
        Map<String, String> params = new HashMap<>();
        params.put("workitemid", workitemid);
        params.put("origintype", origintype);
        params.put("pagesize", pageSize);
        params.put("pageindex", pageIndex);

        dataService.getWorkItemDetailMediaData(params)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkItemMediaEntity>() {

                    @Override
                    public void onSuccess(WorkItemMediaEntity result) {
                        handleUploadedMedia(result);
                    }

                    private void handleUploadedMedia(WorkItemMediaEntity mediaEntity) {
                        getView().showUploadedMedia(mediaEntity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showUploadError(error.getMessage());
                    }
                }));
    }

    public void loadDutyPersons(int currentpageindex, String keyWord, int workItemId) {
        // Only this page of duty persons is loaded; a later call with another page index replaces
        // the options through showDutyOptions rather than adding to them.
        dataService.getDutyPerson(currentpageindex, keyWord, workItemId)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<DutyPersonEntity>>() {

                    @Override
                    public void onSuccess(PageData<DutyPersonEntity> result) {
                        handleDutyPage(result);
                    }

                    private void handleDutyPage(PageData<DutyPersonEntity> entity) {
                        List<DutyPersonEntity> dutyPersons = entity.getEntities();
                        // An empty or missing page leaves the view unchanged, so options shown
                        // earlier stay on screen.
                        if (dutyPersons == null || dutyPersons.size() == 0) return;

                        ArrayList<DataListEntity> assignList = groupDutyPersons(dutyPersons);

                        getView().showDutyOptions(assignList);
                    }

                    // Failures are ignored completely: the base handler is not called and the view
                    // is not told.
                    @Override
                    public void onFail(NetError error) {
                    }
                }));
    }

    // Groups duty persons by the last segment of their department name.
    @NonNull
    private ArrayList<DataListEntity> groupDutyPersons(List<DutyPersonEntity> dutyPersons) {
        // Keyed by the last department segment, so departments whose full names end in the same
        // segment are merged into one group.
        Map<String, DataListEntity> dataListEntityMap = new HashMap<>();

        for (int i = 0; i < dutyPersons.size(); i++) {
            DutyPersonEntity personEntity = dutyPersons.get(i);

            // Only the segment after the last "-" is kept, for example "East-Ops" gives "Ops". A
            // name without "-" is kept whole. A name of only dashes splits into an empty array and
            // falls back to "". The department name must not be null, or split throws.
            String[] departStrings = personEntity.getDepartmentName().split("-");
            String departmentName = "";
            if (departStrings.length>0){
                departmentName = departStrings[departStrings.length-1];
            }
            String name = personEntity.getName();

            // Both branches add the same person entry; the else branch only creates the department
            // group first.
            if (dataListEntityMap.containsKey(departmentName)) {
                DataListEntity userEntity = new DataListEntity();
                userEntity.setId(String.valueOf(personEntity.getId()));
                userEntity.setPosition(String.valueOf(personEntity.getPositionId()));
                userEntity.setArrange_status(String.valueOf(personEntity.getOnDuty()));
                userEntity.setName(name);

                dataListEntityMap.get(departmentName).getUserList().add(userEntity);
            } else {
                DataListEntity dataListEntity = new DataListEntity();
                // The group takes the department id of the first person seen with that segment.
                // Later members whose department ids differ are still added under it.
                dataListEntity.setId(String.valueOf(personEntity.getDepartmentId()));
                dataListEntity.setName(departmentName);
                dataListEntityMap.put(departmentName, dataListEntity);

                DataListEntity userEntity = new DataListEntity();
                userEntity.setId(String.valueOf(personEntity.getId()));
                userEntity.setPosition(String.valueOf(personEntity.getPositionId()));
                userEntity.setArrange_status(String.valueOf(personEntity.getOnDuty()));
                userEntity.setName(name);

                dataListEntityMap.get(departmentName).getUserList().add(userEntity);
            }
        }

        // The groups come out in HashMap iteration order, not in the order the persons arrived.
        ArrayList<DataListEntity> dataListEntities = new ArrayList<>();
        for (Map.Entry<String, DataListEntity> mapEntity : dataListEntityMap.entrySet()) {
            dataListEntities.add(mapEntity.getValue());
        }
        return dataListEntities;
    }

    public void allocateTasks(List<AllocationItemBody> allocationItemBodies) {
        dataService.allocationTask(allocationItemBodies)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>() {

                    // Nothing is done here; the success path is handled in onSuccessResponse.
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onSuccessResponse(BaseResponse response) {
                        // The response is assumed to be an InfoResponse; any other type makes the
                        // cast throw. Its message is passed to showDetailError even though the
                        // call succeeded.
                        InfoResponse infoResponse = (InfoResponse) response;
                        getView().showDetailError(infoResponse.getMessage());
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base failure handling is skipped, so only showAllocateError reacts.
                        getView().showAllocateError(error.getMessage());
                    }
                }));
    }
}
