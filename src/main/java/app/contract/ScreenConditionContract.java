/*
 * Declares the presenter, view and model for loading two separate lists, screen conditions and
 * sort conditions. Each list has its own argument-free presenter call, its own model Flowable of
 * InfoResponse and its own view callback, and both share one showError path.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.List;

public interface ScreenConditionContract {


    interface ScreenConditionPresenter extends Presenter<ScreenConditionView> {
         /**
          * Takes no arguments, so anything that shapes the request has to come from the
          * implementation's own state.
          */
         void loadScreenConditions();
         void loadSortConditions();
    }

    interface ScreenConditionView extends LifecycleView {
        void showSortConditions(List<WorkItemSortEntity> workItemSortEntities);
        void showError(String string);
        void showScreenConditions(List<ScreenConditionsSectionEntity> screenConditionsSectionEntities);
    }

    interface ScreenConditionModel extends BaseModel {
        /**
         * Returns ScreenConditionsEntity items, while showScreenConditions takes
         * ScreenConditionsSectionEntity items, so unlike the sort list these do not reach the view
         * under the same type.
         */
        Flowable<InfoResponse<List<ScreenConditionsEntity>>> getScreenCoditionData();
        /**
         * Sort entities pass straight to showSortConditions with no type change.
         */
        Flowable<InfoResponse<List<WorkItemSortEntity>>> getSortCondition();
    }
}
