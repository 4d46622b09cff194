/*
 * Fetches the current staff member's profile from MainDataService and shows it on the attached
 * StaffInfo.View2, or shows the error message on failure.
 */
package app.staff2;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;

import db.SpUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.staff.StaffInfo;

public class StaffInfoPresenter extends BasePresenter<StaffInfo.View2> {
	
	private MainDataService mainDataService;
	
	@Inject
	public StaffInfoPresenter(MainDataService mainDataService) {
		this.mainDataService = mainDataService;
	}
	
	public void dismissLoadingDialog() {
		// The map passed to getStaffInfo holds one entry, keyed and looked up in SpUtils under the
		// same "k-saas-token" name.
		Map<String, String> map = new HashMap<>();
		map.put("k-saas-token", SpUtils.getInstance().getString("k-saas-token"));
		// Unlike the other presenters here, this request is not composed with bindLifecycle; the
		// subscriber is built with setShowLaoding(true, ...).
		mainDataService.getStaffInfo(map).subscribe(new ResponseSubscriber<>(
				new LoadingSubscriber<StaffInfoEntity>() {
					@Override
					public void onSuccess(StaffInfoEntity data) {
						handleResult(data);
					}
					
					public void handleResult(StaffInfoEntity staffInfoEntity) {
						// 更新个人信息
						getView().showStaffInfo(staffInfoEntity);
					}
					
					
					@Override
					public void onFail(NetError error) {
						getView().showMessage(error.getMessage());
					}
				}.setShowLaoding(true, getView().getContext2())
		));
	}
}
