/*
 * Requests a filtered, sorted page of third-level check tasks from CheckTaskService and passes
 * entries plus the total record count to the view. The call carries a name, paging, plan id, flag,
 * sort string, inspection cycle and facility id. It is bound to the view's lifecycle, and the
 * result is delivered through a ResponseSubscriber wrapping a LoadingSubscriber.
 */
package app.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.checkTask.ThirdCheckTaskEntity;
import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;

import checktask.ThirdCheckTaskContract;

import javax.inject.Inject;

public class ThirdCheckTaskPresenter extends BasePresenter<ThirdCheckTaskContract.ThirdCheckTaskView> implements ThirdCheckTaskContract.ThirdCheckTaskPresenter {
    private CheckTaskService checkTaskService;

    @Inject
    public ThirdCheckTaskPresenter(CheckTaskService checkTaskService) {
        this.checkTaskService = checkTaskService;
    }

    @Override
    public void requestThirdCheckTask(String name, int page, int size, int planId, int flag, String sortStr,
                                      int inspectCycle, int facilityId) {
        // All eight arguments are forwarded in the same order. name and sortStr are strings and
        // the other six are ints, so a misordered int still compiles. getView() must be attached
        // before this line runs.
        checkTaskService.getThirdCheckTask(name,page, size, planId, flag, sortStr, inspectCycle,facilityId)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<ThirdCheckTaskEntity>() {
                    @Override
                    public void onSuccess(ThirdCheckTaskEntity thirdCheckTaskEntity) {
                        handleResult(thirdCheckTaskEntity);
                    }

                    private void handleResult(ThirdCheckTaskEntity thirdCheckTaskEntity) {
                        // A null result is ignored, so the view gets no callback and keeps its
                        // current list.
                        if (thirdCheckTaskEntity != null) {
                            getView().showThirdCheckTasks(thirdCheckTaskEntity.getEntities(), thirdCheckTaskEntity.getTotalRecords());
                        }
                    }

                    @Override
                    public void onFail(NetError e) {
                        // LoadingSubscriber's own failure handling runs before the error message
                        // reaches the view.
                        super.onFail(e);
                        getView().showError(e.getMessage());
                    }
                }));
    }
}
