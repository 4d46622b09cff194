/*
 * Sends a DelayAuditBody to the model for an int worksheet id, and reports success or a message to
 * the view.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

public interface DelayAudit {

    interface Model extends BaseModel {
        Flowable<InfoResponse<Object>> submitDelayAudit(int worksheetId, DelayAuditBody delayAuditBody);
    }

    interface View2<T> extends LifecycleView {

        void showDelaySuccess();

        void showMessage(String msg);

    }

    interface Presenter extends contract.Presenter<View2> {

        /**
         * Unlike the model call, this one takes a token string and no worksheet id.
         */
        void delayAudit(String token, DelayAuditBody delayAuditBody);

    }
}
