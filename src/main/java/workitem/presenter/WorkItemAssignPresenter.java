/*
 * Sends work item assignments and task reports through WorkItemDataService, and loads pages of
 * duty persons grouped by department for a picker. requestAssign and reportTasks both post a list
 * of WorkItemAssignBody and both pass the server response to showAssignResult, so the view cannot
 * tell them apart by callback. loadDutyPersons fetches one page of persons and groups them with
 * groupByDepartment. It hands the groups to showPickerData, or shows a toast when the page has no
 * entries. All three requests bind to the view's lifecycle.
 */
package workitem.presenter;

import android.support.annotation.NonNull;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import app.contract.WorkItemAssignContract2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class WorkItemAssignPresenter extends BasePresenter<WorkItemAssignContract2.WorkItemAssignView> implements WorkItemAssignContract2.WorkItemAssignPresenter {

    private final WorkItemDataService workItemDataService;

    @Inject
    public WorkItemAssignPresenter(WorkItemDataService workItemDataService) {
        this.workItemDataService = workItemDataService;
    }

    @Override
    public void requestAssign(List<WorkItemAssignBody> bodyList) {
        workItemDataService.workitemAssign(bodyList)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is passed on untouched; its concrete type depends on
                        // the service.
                        getView().showAssignResult(o);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Base failure handling runs first, and then the view shows the message.
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    public void reportTasks(List<WorkItemAssignBody> bodyList) {
        workItemDataService.taskReport(bodyList)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        getView().showAssignResult(o);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showError(error.getMessage());
                    }
                }));
    }

    /**
     * All four arguments go to getDutyPerson unchanged and in the same order; this method adds no
     * paging logic of its own.
     */
    public void loadDutyPersons(int resid, String stid, int pageindex, int pagesize) {
        workItemDataService.getDutyPerson(resid, stid, pageindex, pagesize)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((PageData<DutyPersonEntity>) result);
                    }

                    public void handleResult(PageData<DutyPersonEntity> data) {
                        // data is used without a null check, so a null page fails here. Only a
                        // null or empty entity list leads to the toast.
                        List<DutyPersonEntity> dutyList = data.getEntities();
                        if (dutyList == null || dutyList.size() == 0) {
                            ToastUtils.show("暂无数据");
                        } else {
                            ArrayList<DataListEntity> dataSource = groupByDepartment(dutyList);
                            getView().showPickerData(dataSource);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Unlike the two posting requests, this failure path only shows a toast
                        // and skips both the base handling and showError.
                        ToastUtils.show(error.getMessage());
                    }
                }));
    }

    /**
     * Groups the persons under the last segment of their "-" separated department name.
     */
    @NonNull
    private ArrayList<DataListEntity> groupByDepartment(List<DutyPersonEntity> dutyList) {
        // Keys are the shortened department names, so two departments whose names end in the same
        // segment merge into one group. HashMap iteration order is undefined, so the returned
        // groups can come out in a different order than the input.
        Map<String, DataListEntity> tempGroup = new HashMap<>();

        for (int i = 0; i < dutyList.size(); i++) {
            DutyPersonEntity person = dutyList.get(i);
            String departMentName = person.getDepartmentName();
            // The department name must be non-null. Example: "Head-Sales-North" splits into three
            // parts and the key becomes "North", while a name with no dash is used whole. split
            // drops trailing empty strings, so the name "-" yields an empty array and the else
            // branch sets the key to "".
            String[] names = departMentName.split("-");
            if (names.length > 0) {
                departMentName = names[names.length - 1];
            } else {
                departMentName = "";
            }
            String nickName = person.getName();
            // Both branches build the same person item. The else branch first creates the
            // department entry, whose id comes from the first person seen in that group.
            if (tempGroup.containsKey(departMentName)) {
                DataListEntity userItem = new DataListEntity();
                userItem.setId("" + person.getId());
                userItem.setDepartid("" + person.getPositionId());
                userItem.setArrange_status("" + person.getOnDuty());
                userItem.setName(nickName);
                // Relies on getUserList() returning a ready, mutable list, because a freshly
                // created department entry is appended to right away in the else branch.
                tempGroup.get(departMentName).getUserList().add(userItem);
            } else {
                DataListEntity departMent = new DataListEntity();
                departMent.setId("" + person.getDepartmentId());
                departMent.setName(departMentName);
                tempGroup.put(departMentName, departMent);
                DataListEntity userItem = new DataListEntity();
                userItem.setId("" + person.getId());
                userItem.setDepartid("" + person.getPositionId());
                userItem.setArrange_status("" + person.getOnDuty());
                userItem.setName(nickName);
                tempGroup.get(departMentName).getUserList().add(userItem);
            }
        }
        // Copies the map values into a list. The keys can be dropped because each group entry
        // already carries its name.
        ArrayList<DataListEntity> dataSource = new ArrayList<>();
        Set<Map.Entry<String, DataListEntity>> entrys = tempGroup.entrySet();
        for (Map.Entry<String, DataListEntity> entry : entrys) {
            dataSource.add(entry.getValue());
        }
        return dataSource;
    }
}
