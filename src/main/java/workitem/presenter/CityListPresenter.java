/*
 * Loads a city list and a company project list for an id through UpCityListDataService and shows
 * them on the view. Both requests bind to the view's lifecycle. On failure they only show a toast
 * with the error message, skipping the base failure handling. They differ in one way: the city
 * list reaches the view only when it is non-empty, while the project list is passed on as
 * received.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.CompanyOrgFramePathEntity;
import com.lorsara.kServiceApp.feature.modle.service.UpCityListDataService;

import app.contract.OrgFrameContract;

import java.util.List;

import javax.inject.Inject;

public class CityListPresenter extends BasePresenter<OrgFrameContract.View2> implements OrgFrameContract.Presenter {

    /**
     * Assigned once in the constructor. It is not final, but nothing here reassigns it.
     */
    private UpCityListDataService upCityListDataService;

    @Inject
    public CityListPresenter(UpCityListDataService upCityListDataService) {

        this.upCityListDataService =upCityListDataService;
    }

    @Override
    public void loadCityList(String id) {
        upCityListDataService.getCityList(id)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                handleResult((List<CompanyOrgFramePathEntity.DataBean>) result);
                            }

                            public void handleResult(List<CompanyOrgFramePathEntity.DataBean> list) {
                                // When the list is null or empty, showCityList is not called at
                                // all and no message is shown.
                                if (list != null && list.size() != 0) {
                                    getView().showCityList(list);
                                }
                            }

                            @Override
                            public void onFail(NetError error) {
                                // super.onFail is not called, so only the toast runs and the
                                // view's showError is never used.
                                ToastUtils.show(error.getMessage());
                            }
                        }));
    }

    @Override
    public void loadCommpayProject(String id) {
        upCityListDataService.getCommpayProject(id)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                handleResult((List<CompanyOrgFramePathEntity.DataBean>) result);
                            }

                            public void handleResult(List<CompanyOrgFramePathEntity.DataBean> list) {
                                // No size or null check here, so an empty or null project list
                                // still reaches showCommpayProject.
                                getView().showCommpayProject(list);
                            }

                            @Override
                            public void onFail(NetError error) {
                                ToastUtils.show(error.getMessage());
                            }
                        }));
    }
}
