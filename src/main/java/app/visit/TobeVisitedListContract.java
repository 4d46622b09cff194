/*
 * Groups the model, presenter and view for a visit list: the presenter's fetch calls take an area
 * id and a group id, plus a type in the filtered form, and the model returns each result as a
 * Flowable of a wrapped page.
 */
package app.visit;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.AlreadyVisitedEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.TobeVisitedEntity;

import contract.BaseModel;
import contract.LifecycleView;

import io.reactivex.Flowable;

public class TobeVisitedListContract {

    /**
     * Package-private, so only types in app.visit can implement or refer to this model.
     */
    interface Model extends BaseModel {
        Flowable<InfoResponse<PageData<TobeVisitedEntity>>> loadAlreadyVisited(int areaId, int groupId);
        Flowable<InfoResponse<PageData<TobeVisitedEntity>>> loadTobeVisitedFiltered(int areaId, int groupId, int type);
    }

    public interface Presenter extends contract.Presenter<View2> {
        void fetchTobeVisited(int areaId, int groupId);
        void fetchTobeVisitedFiltered(int areaId, int groupId, int type);
    }

    public interface View2<T> extends LifecycleView {
        void showAlreadyVisited(PageData<AlreadyVisitedEntity> page);
        void showMessage(String message);
    }
}
