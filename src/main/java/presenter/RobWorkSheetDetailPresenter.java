/*
 * Handles the grab-order detail screen through one RobWorkSheetService. loadRobWorkSheetDetail
 * fetches the detail entity for an id and hands it to the view. grabWorkSheet asks the service to
 * grab that sheet and, on success, reports the same id back to the view. Both requests bind to the
 * view's lifecycle, show a loading state and report failure text through the view.
 */
package presenter;

import app.worksheet.RobWorkSheetDetails;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.service.RobWorkSheetService;

import javax.inject.Inject;

/**
 * 抢单详情
 *
 */

public class RobWorkSheetDetailPresenter extends BasePresenter<RobWorkSheetDetails.View2> implements RobWorkSheetDetails.Presenter {

    private RobWorkSheetService robWorkSheetService;

    @Inject
    public RobWorkSheetDetailPresenter(RobWorkSheetService robWorkSheetService) {
        this.robWorkSheetService = robWorkSheetService;
    }

    @Override
    public void loadRobWorkSheetDetail(int id) {
        // The int id goes to the service unchanged, with no string conversion as in the project
        // detail presenter.
        robWorkSheetService.robWorkSheetDetail(id).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<RobWorkSheetDetailEntity>() {
                    @Override
                    public void onSuccess(RobWorkSheetDetailEntity robWorkSheetDetailEntity) {
                        onDetailLoaded(robWorkSheetDetailEntity);
                    }

                    // The detail entity reaches the view as received, including null.
                    public void onDetailLoaded(RobWorkSheetDetailEntity entity) {
                        getView2().showRobWorkSheetDetail(entity);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // The base subscriber handles the failure before the view shows its
                        // message.
                        super.onFail(error);
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    /**
     * Grabbing uses the same service as detail loading, but its result type is Object because the
     * response body is not read.
     */
    public void grabWorkSheet(int id) {
        robWorkSheetService.robWorkSheet(id).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The response object is ignored, and the view receives the id captured
                        // from the method argument, so it knows which sheet was grabbed.
                        getView2().showRobStatus(id);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // Grab failures go to showError, while detail load failures go to
                        // showMessage.
                        getView2().showError(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
