/*
 * Contract pairing a presenter that looks up an equipment item by code, type and area id with a
 * view that shows that item.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import contract.LifecycleView;

public interface EquipmentItemLookupContract {
    interface Presenter extends contract.Presenter<View2> {
        void fetchEquipmentItem(String code, int type, int areaId);
    }
    interface View2<T> extends LifecycleView {
        void showEquipmentItem(ZaldaVelItemDataEntity data);
    }
}
