/*
 * Contracts for a worksheet media screen: the presenter loads media by worksheet id, the api
 * returns the full WorkSheetDetailEntity, and the view receives it through showMediaDetail.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

import java.util.ArrayList;

public interface WorkSheetMediaContracts {
    interface WorkSheetMediaView<T> extends LifecycleView {
        void showMediaDetail(WorkSheetDetailEntity data);

        void showMessage(String message);

        /**
         * Takes the picker's DataListEntity list, just as WorkSheetDetailView does.
         */
        void showDataList(ArrayList<DataListEntity> list);

        void showInfo(String msg);
    }

    interface WorkSheetMediaPresenter extends Presenter<WorkSheetMediaView> {
        void loadWorkSheetMedia(String workSheetId);
    }

    interface WorkSheetMediaApi extends BaseModel {
        Flowable<InfoResponse<WorkSheetDetailEntity>> getWorkSheetDetail(String workSheetId);
    }
}
