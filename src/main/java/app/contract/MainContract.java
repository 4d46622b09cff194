/*
 * Declares the main screen's roles. The presenter loads menus, jurisdiction entries, staff info,
 * an SSO token and main data, and can log out by id. Each load has its own error callback in the
 * view, so one failed request can be reported apart from the others. The model shown covers only
 * main data, staff info and jurisdiction, each built from a parameter map.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SsoTokenEntity;
import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;

import java.util.List;
import java.util.Map;

import contract.BaseModel;
import contract.LifecycleView;

public interface MainContract {
    interface View2<T> extends LifecycleView {
        // error
        void showMainError(String msg);

        void showMenuError(String msg);

        void showJurisdictionError(String msg);

        void showStaffError(String msg);

        void showSsoError(String msg);

        void showDataError(String msg);

        // result
        void showMenus(List<MenuEntity> menuEntities);

        void showJurisdiction(List<JurisdictionEntity> jurisdictionEntities);

        void showStaffInfo(StaffInfoEntity staffInfoEntity);

        void showSsoToken(SsoTokenEntity ssoTokenEntity);

        void showMessage(String msg);
    }

    interface Presenter extends contract.Presenter<MainContract.View2> {

        void loadMenus(String type);

        void loadJurisdiction();

        void loadStaffInfo(String id);

        void loadSsoToken(String pts);

        void loadMainData(String account, String password);

        void logout(String id);
    }

    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<List<MainEntity>>> getData(Map<String, String> params);

        io.reactivex.Flowable<InfoResponse<StaffInfoEntity>> getStaffInfo(Map<String, String> params);

        /**
         * Unlike the other two model calls, this one takes Map<String, Object>, so values that are
         * not strings can be placed in its parameters.
         */
        io.reactivex.Flowable<InfoResponse<List<JurisdictionEntity>>> getJurisdiction(Map<String, Object> params);
    }
}
