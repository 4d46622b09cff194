/*
 * Backs a dispatch screen. It loads a work sheet's details, loads the people who can assist,
 * grouped by department for a picker, and submits the dispatch of a work sheet. Each of the three
 * injected services serves one of these requests, and every result or error is passed to the view.
 * The detail load and the dispatch show a loading dialog; the people lookup does not.
 * groupByDepartment turns the flat list of people into one entry per department, each holding its
 * people as child entries, which is the form showDataList takes.
 */
package presenter;

import android.support.annotation.NonNull;

import app.worksheet.Dispatch;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DispatchBody;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.service.DispatchService;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DispatchPresenter extends BasePresenter<Dispatch.View2> implements Dispatch.Presenter{

    /**
     * Used only by loadDispatchDetail.
     */
    private PendingDetailDataService detailService;
    /**
     * Used only by loadAssistingPeople.
     */
    private AssistingPeopleService assistingService;
    /**
     * Used only by dispatchSheet.
     */
    private DispatchService dispatchService;

    @Inject
    public DispatchPresenter(PendingDetailDataService detailService,
                             AssistingPeopleService assistingService,
                             DispatchService dispatchService) {
        this.detailService = detailService;
        this.assistingService = assistingService;
        this.dispatchService = dispatchService;
    }

    @Override
    public void dispatchSheet(int workSheetId, DispatchBody body) {
        // A successful dispatch passes no data to the view; failures go to showError after the
        // base handling.
        dispatchService.dispatch(workSheetId, body)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        getView2().showDispatchSuccess();
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    public void loadDispatchDetail(String workSheetId) {
        // This method takes the work sheet id as a string, while dispatchSheet takes an int.
        detailService.getDispatchWorkSheetDetail(workSheetId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((WorkSheetDetailEntity) o);
                    }

                    public void handleResult(WorkSheetDetailEntity orderNumberEntity) {
                        getView2().showWorkSheetDetail(orderNumberEntity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showMessage(e.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    public void loadAssistingPeople(String workSheetId, String name, int pageSize) {
        // The last service argument is always 0 here; only the name filter and the page size come
        // from the caller, and no loading dialog is set.
        assistingService.getAssistingPeople(workSheetId, name, pageSize, 0)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((PageData) o);
                    }

                    public void handleResult(PageData<DutyPersonEntity> orderNumberEntity) {
                        // The page's entity list is regrouped before display; if getEntities
                        // returns null, reading its size inside groupByDepartment throws.
                        ArrayList<DataListEntity> group = groupByDepartment(orderNumberEntity.getEntities());
                        getView2().showDataList(group);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        // Failures here go to showError, as the dispatch errors do.
                        getView2().showError(e.getMessage());
                    }
                }));
    }

    // Groups people by the last "-"-separated part of their department name
    @NonNull
    private ArrayList<DataListEntity> groupByDepartment(List<DutyPersonEntity> result) {
        // Groups are keyed by department name alone, so people from departments with different ids
        // but the same last name part land in one group.
        final Map<String, DataListEntity> dataMap = new HashMap<>();
        for (int i = 0; i < result.size(); i++) {
            DutyPersonEntity userInfo = result.get(i);
            // For example, "North-Sales-Team A" gives "Team A". A name that is just "-" splits
            // into an empty array, so the length check keeps departName as the empty string.
            String[] split1 = userInfo.getDepartmentName().split("-");
            String departName = "";
            if (split1.length > 0) {
                departName = split1[split1.length - 1];
            }
            String name = userInfo.getName();
            // Both branches build the same person entry; the else branch first creates and stores
            // the group entry, so the map lookup that follows finds it.
            if (dataMap.containsKey(departName)) {
                DataListEntity userListEntity = new DataListEntity();
                // The ids and the on-duty value are turned into strings by concatenation before
                // they are stored.
                userListEntity.setId(userInfo.getId() + "");
                userListEntity.setArrange_status(userInfo.getOnDuty() + "");
                userListEntity.setName(name);
                userListEntity.setDepartid(userInfo.getDepartmentId() + "");
                DataListEntity dataListEntity = dataMap.get(departName);
                dataListEntity.getUserList().add(userListEntity);
            } else {
                DataListEntity dataListEntity = new DataListEntity();
                // The group takes the department id of the first person found with this name.
                dataListEntity.setId(userInfo.getDepartmentId() + "");
                dataListEntity.setName(departName);
                dataMap.put(departName, dataListEntity);
                DataListEntity userListEntity = new DataListEntity();
                userListEntity.setId(userInfo.getId() + "");
                userListEntity.setArrange_status(userInfo.getOnDuty() + "");
                userListEntity.setName(name);
                userListEntity.setDepartid(userInfo.getDepartmentId() + "");
                DataListEntity dataListEntity1 = dataMap.get(departName);
                dataListEntity1.getUserList().add(userListEntity);
            }
        }
        ArrayList<DataListEntity> departData = new ArrayList<>();
        // Groups come out in HashMap iteration order, so the order of departments does not follow
        // the order of the input list.
        for (Map.Entry<String, DataListEntity> entry : dataMap.entrySet()) {
            departData.add(entry.getValue());
        }
        return departData;
    }
}
