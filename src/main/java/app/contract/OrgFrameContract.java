/*
 * Lets a presenter load, by id, either a city list or a company project list, and pass the result
 * to the view. The model returns each as a Flowable of InfoResponse wrapping a list of
 * CompanyOrgFramePathEntity.DataBean.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.CompanyOrgFramePathEntity;

import contract.BaseModel;
import contract.LifecycleView;

/**
 * Contract for fetching organization framework data.
 */
public interface OrgFrameContract {

    interface View2<T> extends LifecycleView {
        /**
         * Both callbacks take the same DataBean list type, so which callback fires is what tells
         * the view which list arrived.
         */
        void showCityList(java.util.List<CompanyOrgFramePathEntity.DataBean> data);
        void showCommpayProject(java.util.List<CompanyOrgFramePathEntity.DataBean> data);
    }

    interface Presenter extends contract.Presenter<OrgFrameContract.View2> {
        void loadCityList(String id);
        void loadCommpayProject(String id);
    }

    interface Model extends BaseModel {
        io.reactivex.Flowable<InfoResponse<java.util.List<CompanyOrgFramePathEntity.DataBean>>> getCityList(String id);
        io.reactivex.Flowable<InfoResponse<java.util.List<CompanyOrgFramePathEntity.DataBean>>> getCommpayProject(String id);
    }
}
