/*
 * Serves two screens from one presenter. It loads a work sheet's detail for media display through
 * WorkOrderScheduleDataService, and it loads assisting people through AssistingPeopleService,
 * grouping them by department into wheel-picker entries. Both requests are composed with the
 * WorkSheetMediaView's bindLifecycle transformer. On failure, each calls the LoadingSubscriber's
 * own onFail before reporting the message to the view. The two injected services are the only
 * state.
 */
package app.worksheet2;

import android.support.annotation.NonNull;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.WorkOrderScheduleDataService;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.worksheet.contract.AssistingPeopleContracts;
import app.worksheet.contract.WorkSheetMediaContracts;

public class WorkSheetAssistPresenter extends BasePresenter<WorkSheetMediaContracts.WorkSheetMediaView>
		implements
		AssistingPeopleContracts.AssistingPeoplePresenter,
		WorkSheetMediaContracts.WorkSheetMediaPresenter {
	
	private final WorkOrderScheduleDataService workOrderScheduleService;
	private final AssistingPeopleService assistingPeopleService;
	
	@Inject
	public WorkSheetAssistPresenter(
			WorkOrderScheduleDataService workOrderScheduleService,
			AssistingPeopleService assistingPeopleService) {
		this.workOrderScheduleService = workOrderScheduleService;
		this.assistingPeopleService = assistingPeopleService;
	}
	
	@Override
	
	public void loadWorkSheetMedia(String id) {
		// The detail entity is passed to showMediaDetail unchecked; failures go to showMessage
		// after super.onFail runs.
		workOrderScheduleService.getWorkSheetDetail(id)
				.compose(getView().bindLifecycle())
				.subscribe(new ResponseSubscriber<>(
						new LoadingSubscriber<WorkSheetDetailEntity>() {
							@Override
							public void onSuccess(WorkSheetDetailEntity data) {
								handleResult(data);
							}
							
							public void handleResult(WorkSheetDetailEntity data) {
								getView().showMediaDetail(data);
							}
							
							@Override
							public void onFail(NetError error) {
								super.onFail(error);
								getView().showMessage(error.getMessage());
							}
						}));
	}
	
	@Override
	public void loadAssistingPeople(String keyword, String departId, int pageNumber) {
		// keyword, departId and pageNumber are forwarded with a fixed 0 as the fourth argument.
		// The page and its entity list must be non-null, as both are dereferenced before grouping.
		// Failures are reported via showInfo.
		assistingPeopleService.getAssistingPeople(keyword, departId, pageNumber, 0)
				.compose(getView().bindLifecycle())
				.subscribe(new ResponseSubscriber<>(
						new LoadingSubscriber<PageData<DutyPersonEntity>>() {
							@Override
							public void onSuccess(PageData<DutyPersonEntity> data) {
								handleResult(data);
							}
							
							public void handleResult(PageData<DutyPersonEntity> data) {
								ArrayList<DataListEntity> dataList = groupByDepartment(data.getEntities());
								getView().showDataList(dataList);
							}
							
							@Override
							public void onFail(NetError error) {
								super.onFail(error);
								getView().showInfo(error.getMessage());
							}
						}));
	}
	
	@NonNull
	private ArrayList<DataListEntity> groupByDepartment(List<DutyPersonEntity> persons) {
		// Same grouping as in WelvoVexPresenter: persons fall under the last hyphen-separated
		// segment of their department name, so "North-Cleaning" becomes "Cleaning", and the
		// department's id comes from the first person seen. Child entries here carry id, on-duty
		// status and name but no department id. Output order follows the HashMap, not the input.
		Map<String, DataListEntity> map = new HashMap<>();
		for (int i = 0; i < persons.size(); i++) {
			DutyPersonEntity person = persons.get(i);
			String[] departs = person.getDepartmentName().split("-");
			String departName = "";
			// A name made only of hyphens splits to an empty array, which leaves departName empty.
			if (departs.length > 0) {
				departName = departs[departs.length - 1];
			}
			String name = person.getName();
			if (map.containsKey(departName)) {
				DataListEntity userList = new DataListEntity();
				userList.setId("" + person.getId());
				userList.setArrange_status("" + person.getOnDuty());
				userList.setName(name);
				map.get(departName).getUserList().add(userList);
			} else {
				DataListEntity department = new DataListEntity();
				department.setId("" + person.getDepartmentId());
				department.setName(departName);
				// Registering the department before map.get below guarantees the lookup finds it.
				map.put(departName, department);
				
				DataListEntity userList = new DataListEntity();
				userList.setId("" + person.getId());
				userList.setArrange_status("" + person.getOnDuty());
				userList.setName(name);
				map.get(departName).getUserList().add(userList);
			}
		}
		ArrayList<DataListEntity> dataList = new ArrayList<>();
		Set<Map.Entry<String, DataListEntity>> entries = map.entrySet();
		for (Map.Entry<String, DataListEntity> entry : entries) {
			dataList.add(entry.getValue());
		}
		return dataList;
	}
}
