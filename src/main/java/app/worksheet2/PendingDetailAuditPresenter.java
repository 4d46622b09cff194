/*
 * Backs a worksheet detail and audit screen through a WorkSheetCompleteView. loadWorkSheetDetail
 * fetches a detail entity and shows it with a loading indicator enabled. completeItem packages
 * file paths and a description into a completion body. delayAudit posts a delay decision and
 * reports success or failure to the view. Each request applies the view's bindLifecycle
 * transformer and reads getView() again in its callbacks, so the view must stay attached for the
 * whole call. toDataList groups duty persons under their department.
 */
package app.worksheet2;

import android.support.annotation.NonNull;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.MediaEntity;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorksheetBody;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemWorksheetMediaBody;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.service.DelayAuditService;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.worksheet.contract.WorkSheetCompleteContracts.WorkSheetCompletePresenter;
import app.worksheet.contract.WorkSheetCompleteContracts.WorkSheetCompleteView;
import javax.inject.Inject;

/**
 * 工单详情
 */

public class PendingDetailAuditPresenter extends BasePresenter<WorkSheetCompleteView>
        implements WorkSheetCompletePresenter {

    /**
     * Used for loading the worksheet detail and for posting item completion.
     */
    private final PendingDetailDataService pendingDetailService;
    private final AssistingPeopleService assistingPeopleService;
    /**
     * Used only by delayAudit to post the delay audit body.
     */
    private final DelayAuditService delayAuditService;

    @Inject
    public PendingDetailAuditPresenter(PendingDetailDataService pendingDetailService,
                                       AssistingPeopleService assistingPeopleService,
                                       DelayAuditService delayAuditService) {
        this.pendingDetailService = pendingDetailService;
        this.assistingPeopleService = assistingPeopleService;
        this.delayAuditService = delayAuditService;
    }

    @Override
    public void loadWorkSheetDetail(String work_sheet_id) {
        // work_sheet_id is passed through unchanged; it is not checked for null or empty here.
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
                }.setShowLaoding(true, getView().getContext2())));
    }


    /**
     * 按部门名称的最后一段分组，人员挂在所属部门下
     */
    @NonNull
    private ArrayList<DataListEntity> toDataList(List<DutyPersonEntity> data) {
        // Keyed by the last dash-separated segment of the department name, so names that share a
        // final segment are merged into a single group.
        Map<String, DataListEntity> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            DutyPersonEntity dutyPersonEntity = data.get(i);
            String departmentName = dutyPersonEntity.getDepartmentName();
            // String.split drops trailing empty pieces, so "Ops-Repair-" gives ["Ops", "Repair"]
            // and the key becomes "Repair". A name made only of dashes, such as "--", gives an
            // empty array, which the else branch maps to the key "". A null department name throws
            // here.
            String[] split = departmentName.split("-");
            if (split.length > 0) {
                departmentName = split[split.length - 1];
            } else {
                departmentName = "";
            }
            String userName = dutyPersonEntity.getName();
            // Both branches add the person to the group's user list; they differ only in whether
            // the group must be created first. The same person listed twice is added twice.
            if (map.containsKey(departmentName)) {
                DataListEntity entity = new DataListEntity();
                entity.setId("" + dutyPersonEntity.getId());
                entity.setArrange_status("" + dutyPersonEntity.getOnDuty());
                entity.setName(userName);
                map.get(departmentName).getUserList().add(entity);
            } else {
                DataListEntity dataListEntity = new DataListEntity();
                // The group takes the department id of the first person seen for that key. For
                // example, "A-Repair" with id 7 followed by "B-Repair" with id 9 produces one
                // "Repair" group with id "7" that holds both people.
                dataListEntity.setId("" + dutyPersonEntity.getDepartmentId());
                dataListEntity.setName(departmentName);
                map.put(departmentName, dataListEntity);

                DataListEntity entity = new DataListEntity();//用户
                entity.setId("" + dutyPersonEntity.getId());
                entity.setArrange_status("" + dutyPersonEntity.getOnDuty());
                entity.setName(userName);
                map.get(departmentName).getUserList().add(entity);
            }
        }
        // The result follows HashMap iteration order, not the order of the input list, so the
        // order of the groups is not guaranteed.
        ArrayList<DataListEntity> dataList = new ArrayList();
        for (Map.Entry<String, DataListEntity> entry : map.entrySet()) { //遍历键值对集合
            dataList.add(entry.getValue());//获取value的值
        }
        return dataList;
    }


    /**
     * 工单处理项完工
     */
    public void completeItem(String workSheetId, int mediaMode, List<String>
            paths, String content) {
        CompleteItemWorksheetBody body = new CompleteItemWorksheetBody();
        List<ItemWorksheetMediaBody> medias = new ArrayList<>();
        // Each path becomes one media entry that carries the shared mediaMode and its list index.
        // For example, ["a.jpg", "b.jpg"] gives positions 0 and 1. An empty list sends no media,
        // but the description is still set; a null list throws.
        for (int i = 0; i < paths.size(); i++) {
            String imgPath = paths.get(i);
            medias.add(new ItemWorksheetMediaBody(mediaMode, imgPath, i));
        }
        body.setMedias(medias);
        body.setDescription(content);
        // workSheetId selects the item to complete, and the server's reply is a list of
        // MediaEntity that is handed to showMedia.
        pendingDetailService.setComplete(workSheetId, body)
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
                        // Failures here go to showInfo, while failures in loadWorkSheetDetail go
                        // to showMessage.
                        getView().showInfo(error.getMessage());
                    }
                }));
    }

    /**
     * 延期审核
     */
    @Override
    public void delayAudit(String workSheetId, DelayAuditBody body) {
        delayAuditService.delayAudit(workSheetId, body)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The returned string is passed along, but showCompleteSuccess calls the
                        // view without it, so only the fact of success reaches the screen.
                        showCompleteSuccess(data);
                    }


                    public void showCompleteSuccess(String data) {
                        getView().showCompleteSuccess();
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // After the base handling, the error text goes to showFailure.
                        getView().showFailure(error.getMessage());
                    }
                }));
    }
}
