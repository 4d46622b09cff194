/*
 * Declares the presenter, view and model for paged child check tasks under a parent id. The model
 * returns a ChildCheckTaskEntity, and the view takes its EntitiesEntity rows plus a total count.
 */
package checktask;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;

public interface ChildCheckTaskContract {


    interface ChildCheckTaskPresenter extends Presenter<ChildCheckTaskView> {
         /**
          * Adds an int parentId to the paging and checkType arguments of the top-level check task
          * request. The model takes the same four ints in the same order.
          */
         void requestChildCheckTask(int page, int pageSize, int parentId, int checkType);
    }

    interface ChildCheckTaskView<T> extends LifecycleView {
        void showChildCheckTasks(List<ChildCheckTaskEntity.EntitiesEntity> childCheckTaskEntities, int total);
        void showError(String string);
    }

    interface ChildCheckTaskModel extends BaseModel {
        Flowable<InfoResponse<ChildCheckTaskEntity>> getChildCheckTask(int page, int pageSize, int parentId, int checkType);
    }
}
