/*
 * Drives the grab-order list screen through one RobWorkSheetService. loadRobWorkSheetList fetches
 * one page of sheets and passes the whole PageData to the view. grabWorkSheet grabs one sheet by
 * id and reports that id back on success. Both calls bind to the view's lifecycle and show
 * loading. Failures go to showMessage for the list and showError for a grab.
 */
package presenter;

import app.worksheet.RobWorkSheetList;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetEntity;
import com.lorsara.kServiceApp.feature.modle.service.RobWorkSheetService;

import javax.inject.Inject;

/**
 * 抢单列表
 *
 */
public class RobWorkSheetPresenter extends BasePresenter<RobWorkSheetList.View2> implements RobWorkSheetList.Presenter {

    private RobWorkSheetService robWorkSheetService;

    @Inject
    public RobWorkSheetPresenter(RobWorkSheetService robWorkSheetService) {
        this.robWorkSheetService = robWorkSheetService;
    }

    @Override
    public void loadRobWorkSheetList(int page, int size, String search) {
        // The arguments go to the service in page, size, search order. This differs from the other
        // list loaders here, which take the keyword first.
        robWorkSheetService.robWorkSheetList(page, size, search).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<RobWorkSheetEntity>>() {
                    @Override
                    public void onSuccess(PageData<RobWorkSheetEntity> robWorkSheetEntityPageData) {
                        onListLoaded(robWorkSheetEntityPageData);
                    }

                    // The whole page object, including any paging fields, is given to the view
                    // without filtering or a null check.
                    public void onListLoaded(PageData<RobWorkSheetEntity> list) {
                        getView2().showRobWorkSheetList(list);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        getView2().showMessage(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    /**
     * The id is forwarded unchanged, and the response body is typed as Object because it is never
     * read.
     */
    public void grabWorkSheet(int id) {
        robWorkSheetService.robWorkSheet(id).compose(getView2().bindToLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The view receives the grabbed sheet's id from the method argument, not a
                        // value taken from the response.
                        getView2().showRobCount(id);
                    }

                    @Override
                    public void onFail(NetError error) {
                        super.onFail(error);
                        // The base failure handling runs before the view shows the message.
                        getView2().showError(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }
}
