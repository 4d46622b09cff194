/*
 * Dispatches a worksheet by id with a DispatchBody. The presenter has this single action. The view
 * has callbacks for worksheet detail, a wheel-picker data list, result and success notices, and
 * errors.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.DispatchBody;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface Dispatch {

    interface Model extends BaseModel {
        /**
         * The payload type is Object, so the InfoResponse wrapper is all the caller can read the
         * outcome from.
         */
        Flowable<InfoResponse<Object>> dispatch(int worksheetId, DispatchBody dispatchBody);
    }

    interface View2<T> extends LifecycleView {

        void showWorkSheetDetail(WorkSheetDetailEntity workSheetDetailEntity);

        void showMessage(String msg);

        void showDataList(ArrayList<DataListEntity> dataList);

        void showDispatchResult(String message);

        void showError(String error);

        void showDispatchSuccess();

    }

    interface Presenter extends contract.Presenter<View2> {

        void dispatchSheet(int worksheetId, DispatchBody dispatchBody);

    }
}
