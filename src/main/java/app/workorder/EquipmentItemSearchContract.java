/*
 * Contract for finding one equipment item by code, type and area id; the view has a single method
 * that receives the item.
 */
package app.workorder;

import com.lorsara.kServiceApp.feature.modle.entity.equipment.ZaldaVelItemDataEntity;

import contract.LifecycleView;

public interface EquipmentItemSearchContract {
    interface Presenter extends contract.Presenter<View2> {
        void fetchEquipmentItem(String code, int type, int areaId);
    }
    interface View2<T> extends LifecycleView {
        void showEquipmentItem(ZaldaVelItemDataEntity data);
    }
}
