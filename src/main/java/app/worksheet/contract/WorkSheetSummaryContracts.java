/*
 * Contracts for a worksheet summary with the same shape as the list contracts: the presenter takes
 * keyword, isOurPayload, categories and reflush, and the api's getWorkSheets takes a
 * String-to-Object map.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

import java.util.HashMap;

public interface WorkSheetSummaryContracts {

    /**
     * Each load delivers its results as one WorkSheetEntity.
     */
    interface WorkSheetSummaryView<T> extends LifecycleView {
        void showWorkSheets(WorkSheetEntity data);

        void showMessage(String message);
    }

    interface WorkSheetSummaryPresenter extends Presenter<WorkSheetSummaryView> {
        void loadWorkSheets(String keyword, int isOurPayload, int categories, boolean reflush);
    }

    interface WorkSheetSummaryApi extends BaseModel {
        Flowable<InfoResponse<WorkSheetEntity>> getWorkSheets(HashMap<String, Object> map);
    }
}
