/*
 * Contract for a per-user task list: the presenter fetches tasks by user id alone or filtered by
 * status and area. The view receives work sheets, a single equipment item, notices or messages.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import contract.LifecycleView;

import java.util.List;

public interface ZaldaVelListContract {
    interface Presenter extends contract.Presenter<View2> {
        void fetchEquipmentTasks(String userId);
        void fetchEquipmentTasksPage(String userID, int status, int areaId);
    }

    interface View2<T> extends LifecycleView {
        void showWorkSheets(List<EafWorkSheet> data);
        void showNotice(String msg);
        void showEquipmentItem(ZaldaVelItemDataEntity data);
        void showMessage(String msg);
    }
}
