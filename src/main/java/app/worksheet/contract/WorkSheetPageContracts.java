/*
 * Contracts for a paged worksheet view: the presenter loads by keyword, tabCategory, shopId and
 * reflush, the api queries with a String-to-Object map, and errors go to showPageMessage.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

import java.util.HashMap;

public interface WorkSheetPageContracts {

    interface WorkSheetPageView<T> extends LifecycleView {
        void showWorkSheetPage(WorkSheetEntity data);
        void showPageMessage(String message);
    }

    interface WorkSheetPagePresenter extends Presenter<WorkSheetPageView> {
        void loadWorkSheetPage(String keyword, int tabCategory, int shopId, boolean reflush);
    }

    interface WorkSheetPageApi extends BaseModel {
        /**
         * Map keys are not checked at compile time; the implementation decides which ones are
         * sent.
         */
        Flowable<InfoResponse<WorkSheetEntity>> queryWorkSheetPage(HashMap<String, Object> map);
    }
}
