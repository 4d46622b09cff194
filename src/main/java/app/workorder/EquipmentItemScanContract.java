/*
 * Contract that resolves an equipment item from a string code plus type and area id, and shows the
 * entity on the view.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import contract.LifecycleView;

public interface EquipmentItemScanContract {
    interface Presenter extends contract.Presenter<View2> {
        void fetchEquipmentItem(String code, int type, int areaId);
    }
    interface View2<T> extends LifecycleView {
        void showEquipmentItem(ZaldaVelItemDataEntity data);
    }
}
