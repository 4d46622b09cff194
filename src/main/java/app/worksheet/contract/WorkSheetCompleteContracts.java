/*
 * Defines the view, presenter and api for completing a worksheet: loading its detail, requesting a
 * delay audit, and submitting completion, which answers with media entities.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.MediaEntity;
import com.lorsara.kServiceApp.feature.modle.body.CompleteItemWorksheetBody;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;
import io.reactivex.Flowable;

import java.util.List;

public interface WorkSheetCompleteContracts {

    interface WorkSheetCompleteView<T> extends LifecycleView {
        void showWorkSheetDetail(WorkSheetDetailEntity data);

        void showMessage(String message);

        /**
         * Takes the same List<MediaEntity> type that setComplete returns.
         */
        void showMedia(List<MediaEntity> url);

        void showInfo(String info);

        void showFailure(String message);

        void showCompleteSuccess();
    }

    /**
     * Declares detail loading and the delay audit request, both keyed by the worksheet id as a
     * String.
     */
    interface WorkSheetCompletePresenter extends Presenter<WorkSheetCompleteView> {
        void loadWorkSheetDetail(String workSheetId);

        void delayAudit(String workSheetId, DelayAuditBody body);
    }

    /**
     * Completion posts a CompleteItemWorksheetBody and answers with the resulting media list
     * inside an InfoResponse.
     */
    interface WorkSheetCompleteApi extends BaseModel {
        Flowable<InfoResponse<WorkSheetDetailEntity>> getWorkSheetDetail(String workSheetId);

        Flowable<InfoResponse<List<MediaEntity>>> setComplete(String workSheetId, CompleteItemWorksheetBody body);
    }
}
