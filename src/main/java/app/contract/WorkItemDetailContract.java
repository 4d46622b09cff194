/*
 * Declares the roles for a work item detail screen. The view receives detail, media, a page of
 * distributed leaflets, and success messages for audit, approval and submission. The presenter
 * declares leaflet loading, project approval, audit and record submission. The model adds detail
 * and media fetches and an audit call that takes a task id and an AuditBody and returns a string.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.MyPublishTaskEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;

import java.util.Map;

import contract.BaseModel;
import contract.LifecycleView;

public interface WorkItemDetailContract {
    interface View2<T> extends LifecycleView {

        void showWorkItemDetail(WorkItemDetailDataEntity entity);

        void showError(String message);

        void showWorkItemMedia(WorkItemMediaEntity pageData);

        void showDistributeLeaflets(MyPublishTaskEntity data);

        void showAuditSuccess(String info);

        void showApproveSuccess(String info);

        void showSubmitSuccess(String info);

        void showDetailError(String info);
    }

    interface Presenter extends contract.Presenter<WorkItemDetailContract.View2> {

        /**
         * Page, size and type map onto the model's getDistributeLeafletsList in that order, where
         * the size parameter is named pagesize.
         */
        void loadDistributeLeaflets(String id,int page, int size, int type);

        void approveProject(ProjectWorkApprovalEntity projectWorkApprovalEntity);

        /**
         * Takes only an id, while the model's auditTaskOperate also needs an AuditBody, so the
         * body must be built inside the implementation. WorkItemPresenter builds its body the same
         * way, with auditState set to 1.
         */
        void auditTask(String id);

        void submitWorkItemRecord(String phaseed1, String phaseed2, String phaseed3, String processState);
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<WorkItemDetailDataEntity>> getWorkItemDatailData(String taskID);

        io.reactivex.Flowable<InfoResponse<WorkItemMediaEntity>> getWorkItemDetailMediaData(Map<String, String> map);

        io.reactivex.Flowable<InfoResponse<MyPublishTaskEntity>> getDistributeLeafletsList(String id,int page, int pagesize, int type);

        io.reactivex.Flowable<InfoResponse<String>> auditTaskOperate(String taskID, AuditBody auditBody);
    }


}
