/*
 * Drives the WelvoVexLookup view: it loads duty persons, groups, buildings, houses, owner
 * information and room-number matches from WelvoVexDataService, and submits two kinds of request
 * bodies. Each result or error message goes to the attached view. Every request method composes
 * the service call with the view's bindLifecycle transformer, subscribes a ResponseSubscriber
 * around a LoadingSubscriber, and routes onSuccess through a local handleResult. Duty persons are
 * reshaped by groupByDepartment into department entries holding person entries before they reach
 * showDataList. The injected service is the only state.
 */
package app.problem;

import android.support.annotation.NonNull;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.data.net.NetResponse;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.WelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.ValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.WelvoVexResult;
import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.welvovex.WelvoVexLookup;

public class WelvoVexPresenter extends BasePresenter<WelvoVexLookup.View2> implements WelvoVexLookup.Presenter {
	
	private WelvoVexDataService welvoVexDataService;
	
	@Inject
	public WelvoVexPresenter(WelvoVexDataService welvoVexDataService) {
		this.welvoVexDataService = welvoVexDataService;
	}
	
	/**
	 * 根据 工作部门id，和查询条件 关键字，获取值班人信息
	 */
	public void loadDutyPersons(int departId, String keyword, int currentPage) {
		// The page and its entity list must be non-null, since handleResult reads both without a
		// check before grouping.
		welvoVexDataService.getDutyPerson(departId, keyword, currentPage).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<DutyPersonEntity>>() {
			@Override
			public void onSuccess(PageData<DutyPersonEntity> data) {
				handleResult(data);
			}
			public void handleResult(PageData<DutyPersonEntity> data) {
				List<DutyPersonEntity> entities = data.getEntities();
				// 根据 面板现实的数据结构 要求，将值班人数据分组处理
				ArrayList<DataListEntity> dataList = groupByDepartment(entities);
				getView().showDataList(dataList);
			}
			
			@Override
			public void onFail(NetError error) {
			
			}
		}));
	}
	
	@Override
	public void submitValetMaintenance(ValetMaintenanceBody body) {
		// The WelvoVexResult goes to showValetResult as received; a failure's message goes to
		// showSubmitError.
		welvoVexDataService.valetMaintenance(body).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<WelvoVexResult>() {
			@Override
			public void onSuccess(WelvoVexResult data) {
				handleResult(data);
			}
			
			public void handleResult(WelvoVexResult data) {
				getView().showValetResult(data);
			}
			
			@Override
			public void onFail(NetError error) {
				getView().showSubmitError(error.getMessage());
			}
		}.setShowLaoding(true, getView().getContext2())));
	}
	
	/**
	 * 将值班人按照部门分组
	 */
	@NonNull
	private ArrayList<DataListEntity> groupByDepartment(List<DutyPersonEntity> persons) {
		// Buckets persons by the last hyphen-separated segment of their department name, so
		// "East-Repair" and "West-Repair" both land in one "Repair" entry whose id comes from the
		// first person seen. Each person becomes a child with id, on-duty status as text, name and
		// department id. A null department name makes split throw; an empty list gives an empty
		// result.
		Map<String, DataListEntity> map = new HashMap<>();
		for (int i = 0; i < persons.size(); i++) {
			DutyPersonEntity person = persons.get(i);
			// split drops trailing empty strings, so a name made only of hyphens such as "--"
			// yields a zero-length array, and the guard leaves departName empty rather than
			// indexing -1.
			String[] departs = person.getDepartmentName().split("-");
			String departName = "";
			if (departs.length > 0) {
				departName = departs[departs.length - 1];
			}
			String name = person.getName();
			if (map.containsKey(departName)) {
				DataListEntity userList = new DataListEntity();
				userList.setId("" + person.getId());
				userList.setArrange_status("" + person.getOnDuty());
				userList.setName(name);
				userList.setDepartid(String.valueOf(person.getDepartmentId()));
				map.get(departName).getUserList().add(userList);
			} else {
				// A department's entry is created and stored before map.get below, so that lookup
				// always finds it.
				DataListEntity department = new DataListEntity();
				department.setId("" + person.getDepartmentId());
				department.setName(departName);
				map.put(departName, department);
				
				DataListEntity userList = new DataListEntity();
				userList.setId("" + person.getId());
				userList.setArrange_status("" + person.getOnDuty());
				userList.setName(name);
				userList.setDepartid(String.valueOf(person.getDepartmentId()));
				map.get(departName).getUserList().add(userList);
			}
		}
		// Departments come out in HashMap iteration order, not in the order persons arrived.
		ArrayList<DataListEntity> dataList = new ArrayList<>();
		Set<Map.Entry<String, DataListEntity>> entries = map.entrySet();
		for (Map.Entry<String, DataListEntity> entry : entries) {
			dataList.add(entry.getValue());
		}
		return dataList;
	}
	
	public void submitWelvoVex(WelvoVexBody params) {
		// No setShowLaoding here; the payload type is Void, so the message is read from the
		// response envelope instead of in onSuccess.
		welvoVexDataService.welvoVex(params).compose(getView().bindLifecycle())
				.subscribe(new ResponseSubscriber<Void>(new LoadingSubscriber<Void>() {
					@Override
					public void onSuccess(Void data) {
					
					}
					@Override
					public void onSuccessResponse(NetResponse response) {
						// The cast requires the response to be an InfoResponse, otherwise
						// ClassCastException is thrown; failures go to showError.
						InfoResponse infoResponse = (InfoResponse) response;
						getView().showMessage(infoResponse.getMessage());
					}
					@Override
					public void onFail(NetError error) {
						getView().showError(error.getMessage());
					}
				}));
	}
	
	@Override
	public void loadGroupData(int id) {
		// The group, building and house lookups share one rule: the view is called only when both
		// the page and its entity list are non-null, and any failure goes to showLoadError.
		welvoVexDataService.getGroupData(id).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<GroupEntity>>() {
			@Override
			public void onSuccess(PageData<GroupEntity> data) {
				handleResult(data);
			}
			public void handleResult(PageData<GroupEntity> data) {
				
				if (data != null && data.getEntities() != null) {
					getView().showGroups(data.getEntities());
				}
			}
			
			@Override
			public void onFail(NetError error) {
				getView().showLoadError(error.getMessage());
			}
		}));
	}
	
	@Override
	public void loadBuildingData(int areaId, int id) {
		welvoVexDataService.getBuildingsData(areaId, id).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<BuildingEntity>>() {
			@Override
			public void onSuccess(PageData<BuildingEntity> data) {
				handleResult(data);
			}
			public void handleResult(PageData<BuildingEntity> data) {
				
				if (data != null && data.getEntities() != null) {
					getView().showBuildings(data.getEntities());
				}
				
			}
			
			@Override
			public void onFail(NetError error) {
				getView().showLoadError(error.getMessage());
			}
		}));
	}
	
	@Override
	public void loadHouseData(int buildingId) {
		welvoVexDataService.getHouseData(buildingId).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<HouseEntity>>() {
			@Override
			public void onSuccess(PageData<HouseEntity> data) {
				handleResult(data);
			}
			public void handleResult(PageData<HouseEntity> data) {
				if (data != null && data.getEntities() != null) {
					getView().showHouses(data.getEntities());
				}
			}
			
			@Override
			public void onFail(NetError error) {
				getView().showLoadError(error.getMessage());
			}
		}));
	}
	
	@Override
	public void loadOwnerInformation(int houseId) {
		// The owner entity reaches showOwnerInformation unchecked; failures share showLoadError
		// with the lookups above.
		welvoVexDataService.getOwnerInformation(houseId).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<OwnerInformationEntity>() {
			@Override
			public void onSuccess(OwnerInformationEntity data) {
				handleResult(data);
			}
			public void handleResult(OwnerInformationEntity data) {
				getView().showOwnerInformation(data);
			}
			
			@Override
			public void onFail(NetError error) {
				getView().showLoadError(error.getMessage());
			}
		}));
		
	}
	
	public void searchRoomNumber(String searchKeyword) {
		// Only the page is null-checked, so showRoomNumbers can receive a null list; failures go
		// to showEmptyMessage.
		welvoVexDataService.searchRoomNumber(searchKeyword).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<SearchRoomNumberEntity>>() {
			@Override
			public void onSuccess(PageData<SearchRoomNumberEntity> data) {
				handleResult(data);
			}
			public void handleResult(PageData<SearchRoomNumberEntity> data) {
				if (data != null) {
					getView().showRoomNumbers(data.getEntities());
				}
			}
			
			@Override
			public void onFail(NetError error) {
				getView().showEmptyMessage(error.getMessage());
			}
		}));
	}
}
