/*
 * Contract for a paged list: the presenter asks for one page by type and page index, the model
 * returns it as a Flowable of a wrapped page, and the view shows that page or a message.
 */
package app.visit;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;

import contract.BaseModel;
import contract.LifecycleView;

import io.reactivex.Flowable;

public class TobeVisitedPageContract {

    interface Model extends BaseModel {
        Flowable<InfoResponse<PageData<TobeVisitedEntity>>> loadTobeVisitedPage(int type, int pageIndex);
    }

    public interface Presenter extends contract.Presenter<View2> {
        void fetchTobeVisitedPage(int type, int pageIndex);
    }

    public interface View2<T> extends LifecycleView {
        void showTobeVisitedPage(PageData<TobeVisitedEntity> page);
        void showMessage(String message);
    }
}
