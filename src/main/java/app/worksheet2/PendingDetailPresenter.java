/*
 * Backs the pending worksheet detail screen through a WorkSheetDetailView and serves as its
 * assisting-people picker. loadWorkSheetDetail fetches and shows the detail. loadAssistingPeople
 * fetches duty persons, groups them by department with toDataList and shows the groups.
 * completeItem reads the media mode and description from the input widget, pairs them with the
 * file paths and posts the completion. Each request applies the view's bindLifecycle transformer
 * and calls back into getView(), so the view must be attached until the response arrives.
 */
package app.worksheet2;

import android.support.annotation.NonNull;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.MediaEntity;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorksheetBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemWorksheetMediaBody;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.worksheet.contract.AssistingPeopleContracts.AssistingPeoplePresenter;
import app.worksheet.contract.WorkSheetDetailContracts.WorkSheetDetailPresenter;
import app.worksheet.contract.WorkSheetDetailContracts.WorkSheetDetailView;
import javax.inject.Inject;

/**
 * 工单详情
 */

public class PendingDetailPresenter extends BasePresenter<WorkSheetDetailView> implements
        AssistingPeoplePresenter, WorkSheetDetailPresenter {

    /**
     * Used for loading the worksheet detail and for posting item completion.
     */
    private final PendingDetailDataService pendingDetailService;
    /**
     * Used by loadAssistingPeople to fetch duty persons for a worksheet.
     */
    private final AssistingPeopleService assistingPeopleService;

    @Inject
    public PendingDetailPresenter(PendingDetailDataService pendingDetailService,
                                  AssistingPeopleService assistingPeopleService) {
        this.pendingDetailService = pendingDetailService;
        this.assistingPeopleService = assistingPeopleService;
    }

    @Override
    public void loadWorkSheetDetail(String work_sheet_id) {
        // Unlike the audit presenter, this call does not use setShowLaoding, so its
        // LoadingSubscriber is not configured with the loading flag.
        pendingDetailService.getWorkSheetDetail(work_sheet_id)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WorkSheetDetailEntity>() {
                    @Override
                    public void onSuccess(WorkSheetDetailEntity data) {
                        showWorkSheetDetail(data);
                    }

                    public void showWorkSheetDetail(WorkSheetDetailEntity data) {
                        getView().showWorkSheetDetail(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView().showMessage(error.getMessage());
                    }
                }));
    }

    @Override
    public void loadAssistingPeople(String work_sheet_id, String deptId, int status) {
        // work_sheet_id, deptId and status are forwarded as given, together with a fixed 0 as the
        // fourth argument.
        assistingPeopleService.getAssistingPeople(work_sheet_id, deptId, status, 0)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<DutyPersonEntity>>() {
                    @Override
                    public void onSuccess(PageData<DutyPersonEntity> data) {
                        showDataList(data);
                    }

                    public void showDataList(PageData<DutyPersonEntity> data) {
                        // Only getEntities() of the returned page is used; it is regrouped by
                        // department before it reaches the view.
                        ArrayList<DataListEntity> dataListEntities = toDataList(data.getEntities());
                        getView().showDataList(dataListEntities);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // Failures from this lookup go to showInfo, while failures in the detail
                        // load go to showMessage.
                        getView().showInfo(error.getMessage());
                    }
                }));
    }

    /**
     * 按部门名称的最后一段分组，人员挂在所属部门下
     */
    @NonNull
    private ArrayList<DataListEntity> toDataList(List<DutyPersonEntity> data) {
        // Keyed by the last dash-separated segment of the department name, so departments that
        // share a final segment are merged.
        Map<String, DataListEntity> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            DutyPersonEntity dutyPersonEntity = data.get(i);
            String departmentName = dutyPersonEntity.getDepartmentName();
            // Trailing empty pieces are dropped by split, so "North-Repair" and "Repair-" both
            // give the key "Repair". A name made only of dashes gives an empty array and the key
            // "". A null name throws here.
            String[] split = departmentName.split("-");
            if (split.length > 0) {
                departmentName = split[split.length - 1];
            } else {
                departmentName = "";
            }
            String userName = dutyPersonEntity.getName();
            // Each person is added to a group's user list in both branches; the else branch first
            // creates and registers the group. A person who appears twice in the input is added
            // twice.
            if (map.containsKey(departmentName)) {
                DataListEntity entity = new DataListEntity();
                entity.setId("" + dutyPersonEntity.getId());
                entity.setArrange_status("" + dutyPersonEntity.getOnDuty());
                entity.setName(userName);
                map.get(departmentName).getUserList().add(entity);
            } else {
                DataListEntity dataListEntity = new DataListEntity();
                // The first person seen under a key supplies the group's id. For example,
                // "X-Repair" with department id 3 and then "Y-Repair" with id 5 give one group
                // with id "3" that holds both people.
                dataListEntity.setId("" + dutyPersonEntity.getDepartmentId());
                dataListEntity.setName(departmentName);
                map.put(departmentName, dataListEntity);
                // The person entry carries the person's id, their on-duty value as a string and
                // their name.
                DataListEntity entity = new DataListEntity();//用户
                entity.setId("" + dutyPersonEntity.getId());
                entity.setArrange_status("" + dutyPersonEntity.getOnDuty());
                entity.setName(userName);
                map.get(departmentName).getUserList().add(entity);
            }
        }
        // Groups are returned in HashMap iteration order, which need not match the input order.
        ArrayList<DataListEntity> dataList = new ArrayList();
        for (Map.Entry<String, DataListEntity> entry : map.entrySet()) { //遍历键值对集合
            dataList.add(entry.getValue());//获取value的值
        }
        return dataList;
    }

    /**
     * 工单处理项完工
     */
    public void completeItem(String workSheetItemId, ItemTextWriteDescribePhotoView
            textWriteDescribeView, List<String> partPaths) {
        CompleteItemWorksheetBody body = new CompleteItemWorksheetBody();
        List<ItemWorksheetMediaBody> medias = new ArrayList<>();
        // getMediaMode() is read once per path, and each entry records its list index. For
        // example, two paths yield positions 0 and 1 with the same mode. An empty list posts no
        // media but still sends the description.
        for (int i = 0; i < partPaths.size(); i++) {
            String imgPath = partPaths.get(i);
            medias.add(new ItemWorksheetMediaBody(textWriteDescribeView.getMediaMode(), imgPath, i));
        }
        body.setMedias(medias);
        // The description comes from the widget's current content when this method is called.
        body.setDescription(textWriteDescribeView.getContent());
        // workSheetItemId identifies the item being completed; the reply is a list of MediaEntity
        // passed to showMedia.
        pendingDetailService.setComplete(workSheetItemId, body)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<List<MediaEntity>>() {
                    @Override
                    public void onSuccess(List<MediaEntity> data) {
                        showMedia(data);
                    }

                    public void showMedia(List<MediaEntity> data) {
                        getView().showMedia(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // Completion failures go to showFailure once the base handling has run.
                        getView().showFailure(error.getMessage());
                    }
                }));
    }
}
