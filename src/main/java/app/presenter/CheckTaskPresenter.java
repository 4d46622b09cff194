/*
 * Loads one page of check tasks from CheckTaskService and passes the entries and the total record
 * count to the view. The stream is tied to the view's lifecycle before subscription. Results
 * return through a LoadingSubscriber wrapped in a ResponseSubscriber, which routes either to the
 * success handler or to onFail.
 */
package app.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.CheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import checktask.CheckTaskContract;

import javax.inject.Inject;

public class CheckTaskPresenter extends BasePresenter<CheckTaskContract.CheckTaskView> implements CheckTaskContract.CheckTaskPresenter {
    private CheckTaskService checkTaskService;

    @Inject
    public CheckTaskPresenter(CheckTaskService checkTaskService) {
        this.checkTaskService = checkTaskService;
    }

    @Override
    public void requestCheckTask(int page, int count,int flag) {
        // page, count and flag reach getCheckTask unchanged and in that order; getView() must be
        // non-null at this point.
        checkTaskService.getCheckTask(page, count,flag).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(new LoadingSubscriber<CheckTaskEntity>() {
            @Override
            public void onSuccess(CheckTaskEntity taskEntity) {
                handleResult(taskEntity);
            }

            private void handleResult(CheckTaskEntity taskEntity) {
                // The total record count travels with the entries; a null entity results in no
                // view call at all, not even an error.
                if (null != taskEntity) getView().showCheckTasks(taskEntity.getEntities(), taskEntity.getTotalRecords());
            }

            @Override
            public void onFail(NetError e) {
                // Base failure handling runs before the view receives the message.
                super.onFail(e);
                getView().showError(e.getMessage());
            }
        }));
    }
}
