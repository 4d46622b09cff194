/*
 * Declares the presenter, view and model for a paged, typed list of check tasks. The model returns
 * a whole CheckTaskEntity, and the view takes its EntitiesEntity rows together with a total count.
 */
package checktask;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;

public interface CheckTaskContract {


    interface CheckTaskPresenter extends Presenter<CheckTaskView> {
        /**
         * page, pageSize and checkType match getCheckTask's parameters one for one, in the same
         * order.
         */
        void requestCheckTask(int page, int pageSize, int checkType);
    }

    interface CheckTaskView<T> extends LifecycleView {
        /**
         * The rows and the total arrive as separate arguments, so the view never receives the
         * CheckTaskEntity itself.
         */
        void showCheckTasks(List<CheckTaskEntity.EntitiesEntity> checkTaskEntities, int total);
        void showError(String string);
    }

    interface CheckTaskModel extends BaseModel {
        Flowable<InfoResponse<CheckTaskEntity>> getCheckTask(int page, int pageSize, int checkType);
    }

}
