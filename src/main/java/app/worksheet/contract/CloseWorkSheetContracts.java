/*
 * Pairs a view that reports a successful close or a message with a presenter that closes a
 * worksheet, identified by its code, using the data in a CloseWorkSheetBody.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.feature.modle.body.CloseWorkSheetBody;

import contract.LifecycleView;
import contract.Presenter;

public interface CloseWorkSheetContracts {

    interface CloseWorkSheetView<T> extends LifecycleView {
        void onCloseSuccess();
        void showMessage(String message);
    }

    interface CloseWorkSheetPresenter extends Presenter<CloseWorkSheetView> {
        void closeWorkSheet(String workSheetCode, CloseWorkSheetBody body);
    }
}
