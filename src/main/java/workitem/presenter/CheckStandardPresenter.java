/*
 * Loads a task's check standard and its attached media through WorkItemDataService and pushes each
 * result to the view. Both loads bind to the view's lifecycle and send failures to showError after
 * the base failure handling. Only loadCheckStandard asks the subscriber to show a loading
 * indicator, using the view's context. The two loads share no state and can run in either order.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CommonMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;

import app.contract.CheckStandardContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CheckStandardPresenter extends BasePresenter<CheckStandardContract.View2> implements CheckStandardContract.Presenter {

    private final WorkItemDataService workItemDataService;

    @Inject
    public CheckStandardPresenter(WorkItemDataService workItemDataService) {
        this.workItemDataService = workItemDataService;
    }

    @Override
    public void loadCheckStandard(String taskId) {
        // getView() is read here at call time, so the view must already be attached when this
        // method is called.
        workItemDataService.getCheckStandardData(taskId)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                // Unchecked cast: if the service emits some other type, a
                                // ClassCastException is thrown here instead of reaching onFail.
                                handleResult((CheckStandardEntity) result);
                            }

                            public void handleResult(CheckStandardEntity standardEntity) {
                                getView().showCheckStandard(standardEntity);
                            }

                            @Override
                            public void onFail(NetError error) {
                                super.onFail(error);
                                getView().showError(error.getMessage());
                            }
                        }.setShowLaoding(true, getView().getContext2())
                ));
    }

    public void loadCheckStandardMedia(String taskId) {

        // The media query is fixed to the first page with a page size of 100, using integer values
        // rather than the strings the other presenters send. The task id travels under the key
        // tidid.
        Map<String, Object> options = new HashMap<>();
        options.put("pagesize", 100);
        options.put("pageindex", 0);
        options.put("tidid", taskId);

        workItemDataService.getCheckStandardMediaData(options)
                .compose(getView().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(
                        new LoadingSubscriber() {
                            @Override
                            public void onSuccess(Object result) {
                                // The generic type is erased at runtime, so this cast only checks
                                // for PageData; a wrong element type would fail later, when the
                                // view reads the entities.
                                handleResult((PageData<CommonMediaEntity>) result);
                            }

                            public void handleResult(PageData<CommonMediaEntity> data) {
                                getView().showStandardMedia(data);
                            }

                            @Override
                            public void onFail(NetError error) {
                                super.onFail(error);
                                getView().showError(error.getMessage());
                            }
                        }
                ));
    }
}
