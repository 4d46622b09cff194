/*
 * Loads one page of complaint sheets for a worksheet role and type. The view receives the whole
 * response entity rather than a list.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface ComplaintSheetList {

    interface Model extends BaseModel {
        Flowable<InfoResponse<ComplainSheetEntity>> getComplaintSheetList(int worksheetRole, int page, int size, int worksheetType);
    }

    interface View2<T> extends LifecycleView {

         /**
          * worksheetType is passed back with the result, so a view that shows several types can
          * tell which one the data belongs to.
          */
         void showSheetList(ComplainSheetEntity complainSheetEntity, int worksheetType);
        void showMessage(String msg);

    }

    interface Presenter extends contract.Presenter<View2> {
        void loadSheetList(int worksheetRole, int page, int size, int worksheetType);

    }
}
