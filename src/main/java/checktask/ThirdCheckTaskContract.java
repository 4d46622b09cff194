/*
 * Declares the presenter, view and model for a third level of check tasks fetched from a given
 * request URL. The presenter and model methods take the same eight arguments in the same order.
 * The view receives the EntitiesEntity rows and a total count.
 */
package checktask;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ThirdCheckTaskEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;

public interface ThirdCheckTaskContract {



    interface ThirdCheckTaskPresenter extends Presenter<ThirdCheckTaskView> {
        /**
         * There is a pageSize but no page number, unlike the other check task requests. The fifth
         * argument is named check here and checkId in the model, but it is passed by position.
         */
        void requestThirdCheckTask(String requestUrl,int pageSize, int changeType, int taskId, int check, String userIds, int types, int ids);

    }

    /**
     * Unlike the other views in these contracts, this view interface has no type parameter.
     */
    interface ThirdCheckTaskView extends LifecycleView {
            void showThirdCheckTasks(List<ThirdCheckTaskEntity.EntitiesEntity> thirdCheckTaskEntities, int total);
            void showError(String string);
    }


    interface ThirdCheckTaskModel extends BaseModel {
     Flowable<InfoResponse<ThirdCheckTaskEntity>> getThirdCheckTask(String requestUrl,int pageSize, int changeType, int taskId, int checkId, String userIds, int types, int ids);
    }


        }
