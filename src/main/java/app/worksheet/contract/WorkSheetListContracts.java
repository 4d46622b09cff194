/*
 * Contracts for listing worksheets: the presenter loads by keyword, isOurPayload, categories and
 * reflush, and the api queries with a free-form parameter map.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

import java.util.HashMap;

public interface WorkSheetListContracts {

    interface WorkSheetListView<T> extends LifecycleView {
        void showWorkSheets(WorkSheetEntity data);
        void showMessage(String message);
    }

    interface WorkSheetListPresenter extends Presenter<WorkSheetListView> {
        void loadWorkSheets(String keyword, int isOurPayload, int categories, boolean reflush);
    }

    interface WorkSheetListApi extends BaseModel {
        /**
         * Request parameters travel as a HashMap from String keys to Object values, so neither
         * keys nor value types are checked at compile time.
         */
        Flowable<InfoResponse<WorkSheetEntity>> queryWorkSheets(HashMap<String, Object> map);
    }
}
