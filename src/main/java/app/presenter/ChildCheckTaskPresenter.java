/*
 * Requests one page of child check tasks for a cluster and task type from CheckTaskService, and
 * sends the entries with their total record count to the view. The request is bound to the view's
 * lifecycle before subscribing. The ResponseSubscriber wrapping a LoadingSubscriber delivers
 * either a success entity or a NetError, which becomes an error message on the view.
 */
package app.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ChildCheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import checktask.ChildCheckTaskContract;

import javax.inject.Inject;

public class ChildCheckTaskPresenter extends BasePresenter<ChildCheckTaskContract.ChildCheckTaskView> implements ChildCheckTaskContract.ChildCheckTaskPresenter {
    private CheckTaskService checkTaskService;

    @Inject
    public ChildCheckTaskPresenter(CheckTaskService checkTaskService) {
        this.checkTaskService = checkTaskService;
    }

    @Override
    public void requestChildCheckTask(int page, int size, int clusterId,int tastType) {
        // Arguments go through in the order page, size, clusterId, tastType. All four are ints, so
        // swapping two of them still compiles and silently changes the query.
        checkTaskService.getChildCheckTask(page, size, clusterId,tastType).compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ChildCheckTaskEntity>() {
                    @Override
                    public void onSuccess(ChildCheckTaskEntity childCheckTaskEntity) {
                        handleResult(childCheckTaskEntity);
                    }

                    private void handleResult(ChildCheckTaskEntity childCheckTaskEntity) {
                        // A null entity skips the view entirely, so the list keeps whatever it
                        // showed before.
                        if (childCheckTaskEntity != null) {
                            getView().showChildCheckTasks(childCheckTaskEntity.getEntities(), childCheckTaskEntity.getTotalRecords());
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        // The base LoadingSubscriber failure handling runs first, then the message
                        // is shown.
                        super.onFail(e);
                        getView().showError(e.getMessage());
                    }
                }));
    }
}
