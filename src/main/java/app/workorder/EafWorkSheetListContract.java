/*
 * Contract for a work sheet list: fetchWorkSheets takes no arguments, and the view can show the
 * sheets, a generic result, a message or a notice.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;

import contract.LifecycleView;

import java.util.List;

public interface EafWorkSheetListContract {
    interface Presenter extends contract.Presenter<View2> {
        void fetchWorkSheets();
    }

    interface View2<T> extends LifecycleView {
        void showWorkSheets(List<EafWorkSheet> data);
        void showMessage(String msg);
        void showResult(Object data);
        void showNotice(String msg);
    }
}
