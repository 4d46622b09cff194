/*
 * Declares the presenter, view and model for assigning a batch of work items. The presenter takes
 * a list of WorkItemAssignBody, the same list the model's assignWorkItems accepts, and the model
 * returns a Flowable of InfoResponse wrapping a WorkItemDetailDataEntity.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.WorkItemAssignBody;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import contract.BaseModel;
import contract.LifecycleView;
import contract.Presenter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface WorkItemAssignContract2 {


    interface WorkItemAssignPresenter extends Presenter<WorkItemAssignView> {
         void requestAssign(List<WorkItemAssignBody> list);

    }

    interface WorkItemAssignView<T> extends LifecycleView {
        /**
         * Typed Object, so it accepts the wrapped detail entity or any other result without a cast
         * on the caller's side.
         */
        void showAssignResult(Object o);
        void showError(String determine);
        /**
         * Takes an ArrayList of DataListEntity, the data type of the wheel picker widget.
         */
        void showPickerData(ArrayList<DataListEntity> dataListEntities);

    }

    interface WorkItemAssignModel extends BaseModel {
        Flowable<InfoResponse<WorkItemDetailDataEntity>> assignWorkItems(List<WorkItemAssignBody> list);
    }

}
