/*
 * Sends a complaint body to the model in a single call. The presenter offers a plain variant and a
 * variant that also takes files. The view is told of success or given a message.
 */
package app.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.ApplicationInvalidComplaintBody;

import java.io.File;
import java.util.List;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

/**
 * 投诉无效
 */
public interface ComplaintDisable {

    interface Model extends BaseModel {
        Flowable<InfoResponse<Object>> applyForDisable(ApplicationInvalidComplaintBody applicationInvalidComplaintBody);

    }

    interface View2<T> extends LifecycleView {

        void showSuccess();

        void showMessage(String msg);

    }

    interface Presenter extends contract.Presenter<View2> {

        void disable(ApplicationInvalidComplaintBody applicationInvalidComplaintBody);

        /**
         * The model call accepts only the body, so anything done with the file list is left to the
         * presenter implementation.
         */
        void disableWithFiles(List<File> filels, ApplicationInvalidComplaintBody applicationInvalidComplaintBody);

    }
}
