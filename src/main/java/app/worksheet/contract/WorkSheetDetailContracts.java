/*
 * Contracts for a worksheet detail screen: the view shows the detail entity, picker data lists,
 * media and messages; the presenter loads the detail by worksheet id; and the api fetches the
 * detail and completes items.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.MediaEntity;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorksheetBody;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface WorkSheetDetailContracts {
    interface WorkSheetDetailView<T> extends LifecycleView {
        void showWorkSheetDetail(WorkSheetDetailEntity data);

        void showMessage(String message);

        /**
         * Uses the wheel picker widget's DataListEntity type, passed as an ArrayList.
         */
        void showDataList(ArrayList<DataListEntity> list);

        void showMedia(List<MediaEntity> url);

        void showInfo(String info);

        void showFailure(String message);
    }

    interface WorkSheetDetailPresenter extends Presenter<WorkSheetDetailView> {
        void loadWorkSheetDetail(String workSheetId);
    }

    interface WorkSheetDetailApi extends BaseModel {
        Flowable<InfoResponse<WorkSheetDetailEntity>> fetchWorkSheetDetail(String workSheetId);

        /**
         * Item completion answers with a list of MediaEntity, matching the parameter of showMedia.
         */
        Flowable<InfoResponse<List<MediaEntity>>> completeItems(String workSheetId, CompleteItemWorksheetBody body);
    }
}
