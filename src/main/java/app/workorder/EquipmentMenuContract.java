/*
 * Contract for an equipment menu screen in which View2, unlike its siblings, has no type
 * parameter. The presenter fetches data for a user id, loads the menu, refreshes tasks and calls
 * loginThirdPartyEaf. The view shows the fetched entity, an item, the menu, messages, notices or
 * errors.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelEntity;
import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import contract.LifecycleView;

public interface EquipmentMenuContract {
    interface View2 extends LifecycleView {
        void showZaldaVel(ZaldaVelEntity data);
        void showEquipmentItem(ZaldaVelItemDataEntity data);
        void showMessage(String msg);
        void showMenu(java.util.List<MenuEntity> list);
        void showNotice(String msg);
        void showError(String msg);
    }

    interface Presenter extends contract.Presenter<View2> {
        void fetchZaldaVel(String userId);
        void loadMenu();
        void refreshTasks();
        void loginThirdPartyEaf();
    }
}
