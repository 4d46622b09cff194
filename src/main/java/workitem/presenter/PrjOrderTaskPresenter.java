/*
 * Loads a page of project-order tasks for an order and shows the resulting PrjOrderTaskEntity.
 * Before the request, the caller's orderType is translated into the workCategoryId that the
 * service takes. Failures go to showError, and the only state is the injected PrjOrderTaskService.
 */
package workitem.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.PrjOrderTaskEntity;
import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;

import javax.inject.Inject;

import app.contract.PrjOrderTaskContract;

public class PrjOrderTaskPresenter extends BasePresenter<PrjOrderTaskContract.View2> {

    private final PrjOrderTaskService prjOrderTaskService;

    @Inject
    public PrjOrderTaskPresenter(PrjOrderTaskService prjOrderTaskService) {
        this.prjOrderTaskService = prjOrderTaskService;
    }

    /**
     * resultPage and pagerRows reach the service unchanged. showDialog is forwarded to
     * setShowLaoding along with the view's context.
     */
    public void loadDistributeLeaflets(String orderId, int resultPage, int pagerRows, int orderType, boolean showDialog) {
        // The service receives the mapped category, not orderType itself.
        int workCategoryId = mapOrderType(orderType);
        prjOrderTaskService.getDistributeLeafletsList(orderId, resultPage, pagerRows, workCategoryId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        showPrjOrderTask((PrjOrderTaskEntity) o);
                    }

                    public void showPrjOrderTask(PrjOrderTaskEntity entity) {
                        getView2().showPrjOrderTasks(entity);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        getView2().showError(e.getMessage());
                    }
                }.setShowLaoding(showDialog, getView2().getContext2())));
    }

    /**
     * 将orderType映射为workCategoryId
     */
    private int mapOrderType(int orderType) {
        int workCategoryId;
        // Types 1 to 3 share category 1 and types 4 to 6 share category 3, so orderType 2 gives 1
        // and orderType 5 gives 3. Any other value, such as 0 or 7, gives -1, which is still
        // passed on to the service.
        switch (orderType) {
            case 1:
            case 2:
            case 3:
                workCategoryId = 1;
                break;
            case 4:
            case 5:
            case 6:
                workCategoryId = 3;
                break;
            default:
                workCategoryId = -1;
                break;
        }
        return workCategoryId;
    }
}
