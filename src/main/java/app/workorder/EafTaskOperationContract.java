/*
 * Presenter and view for operations on a task: submitting results, status, assignment and local
 * records, then starting, completing, cancelling, rejecting, reviewing and transferring it.
 * Presenter calls take ids as long or int and most other fields as strings. The view has one
 * success callback for each kind of operation, plus showSubmitResult and showMessage. The contract
 * declares only a presenter and a view.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.body.eaf.BatckCompleteWorkSheetBody;
import com.lorsara.kServiceApp.feature.modle.body.eaf.LocalTaskBody;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafMaterial;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;

import contract.LifecycleView;

public interface EafTaskOperationContract {
    interface Presenter extends contract.Presenter<View2> {
        /**
         * Identifies the equipment item by a long id, while the event, parameter and status codes
         * are ints; remark and idCard travel as strings.
         */
        void submitTaskResult(long equipmentItemId,
                              int equipmentStatus,
                              int eventId,
                              int focusedParameterId,
                              String remark,
                              String idCard);

        void submitTaskStatus(long equipmentItemId,
                              int status,
                              int faultId,
                              String faultNumber,
                              String handlers);

        void submitTaskAssignment(long equipmentItemId,
                                  long assignerId,
                                  long assignerCompanyId,
                                  int pipeline,
                                  int orderStatus,
                                  String failureSymptoms,
                                  String idCard);

        /**
         * Here status and faultNumber are strings, unlike the int status in submitTaskStatus, and
         * the task details arrive as one LocalTaskBody.
         */
        void submitLocalTask(long taskId,
                             String status,
                             LocalTaskBody body,
                             String schedulingErrors,
                             String faultNumber);

        void startTask(long id, String beginRemark, String operator);
        void submitBatchComplete(BatckCompleteWorkSheetBody body,
                                 String title,
                                 String audio,
                                 String image);
        void completeTask(long id, String completeRemark, String operator, String result);
        void submitMaterial(EafMaterial material, String faultCode, String operator, String faultTag);
        void submitLocalTaskRecord(LocalTask record, String taskType, String logRemark, String operator);
        void saveTaskResult(long taskId, int reasonId, int taskResultId, String remark, String operator);

        void cancelTask(long id, String reason, String remark);
        void rejectTask(long id, String reason, String remark, String current);
        void saveTaskStatus(long id, int status, int reasonId, String remark, String current);

        /**
         * Both review and transfer name the task by a long called working, while transferTask's
         * target toWorking is a String.
         */
        void reviewTask(long working, String remark, String dept, String current);
        void transferTask(long working, String toWorking, String toUserName, String current);
    }

    interface View2<T> extends LifecycleView {
        /**
         * The success callbacks pass ids as strings although the presenter takes them as long, so
         * values cross from long to String between the two sides.
         */
        void showSubmitResult(Object result, String message, String status, String remark);

        void showMessage(String msg);

        void onSubmitSuccess(String equipmentItemId, String status, Object data);
        void onSaveSuccess(String equipmentItemId, String status, Object data);
        void onStartSuccess(String id, String pipeline, Object data);
        void onCompleteSuccess(String id, String pipeline, Object data);
        void onCancelSuccess(String id, String pipeline, Object data);
        void onRejectSuccess(String id, String pipeline, Object data);
        void onReviewSuccess(String id, String pipeline, Object data);
        void onTransferSuccess(String id, String pipeline, Object data);
    }
}
