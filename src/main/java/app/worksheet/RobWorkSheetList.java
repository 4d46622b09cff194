/*
 * Loads one page of RobWorkSheetEntity items for a worksheet role. The view receives the PageData
 * wrapper itself, not a bare list, along with message, error and count callbacks.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface RobWorkSheetList {

    interface Model extends BaseModel {
        /**
         * cantRobId is passed as a String, unlike the int role and page, and loadRobWorkSheetList
         * takes the same three arguments.
         */
        Flowable<InfoResponse<PageData<RobWorkSheetEntity>>> getRobWorkSheetList(int worksheetRole, int page, String cantRobId);
    }

    interface View2<T> extends LifecycleView {

        void showRobWorkSheetList(PageData<RobWorkSheetEntity> pageData);

        void showMessage(String msg);

        void showError(String error);

        void showRobCount(int status);
    }

    interface Presenter extends contract.Presenter<View2> {
        void loadRobWorkSheetList(int worksheetRole, int page, String cantRobId);

    }
}
