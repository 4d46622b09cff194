/*
 * Declares the sort and filter roles for work items. The view shows sort options, filter condition
 * sections or an error. The presenter only declares loading filter conditions, and the model adds
 * no methods beyond BaseModel.
 */
package app.contract;

import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;

import java.util.List;

import contract.BaseModel;
import contract.LifecycleView;

public interface SortFilterContract {
    interface View2<T> extends LifecycleView {

        void showSortOptions(List<WorkItemSortEntity> list);

        void showError(String message);

        void showFilterConditions(List<ScreenConditionsSectionEntity> data);
    }

    interface Presenter extends contract.Presenter<SortFilterContract.View2> {

        void loadFilterConditions();
    }


    interface Model extends BaseModel {

    }

}
