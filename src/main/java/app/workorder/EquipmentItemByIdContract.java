/*
 * Contract that fetches one equipment item by area id and item id, unlike the code-and-type
 * lookups in this package, and shows it.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import contract.LifecycleView;

public interface EquipmentItemByIdContract {
    interface Presenter extends contract.Presenter<View2> {
        void fetchEquipmentItemById(int areaId, int id);
    }
    interface View2<T> extends LifecycleView {
        void showEquipmentItem(ZaldaVelItemDataEntity data);
    }
}
