/*
 * Declares the drafts-box roles: the presenter loads drafts and the view shows the resulting list
 * or an error message. No model role is declared here.
 */
package app.contract;

import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract.LoadCallback;

import java.util.List;

import contract.LifecycleView;

/**
 * 草稿箱
 */
public interface DraftsContract {

    interface View<T> extends LifecycleView {
        void showDrafts(List<BaseDraftsEntity> list);

        void showError(String message);
    }

    interface Presenter extends contract.Presenter<DraftsContract.View> {
        /**
         * The AppDatabase and the LoadCallback are passed in on each call, and the callback type
         * comes from the UI-side DraftsContract.
         */
        void loadDrafts(AppDatabase appDatabase, LoadCallback addToListCallback);
    }


}
