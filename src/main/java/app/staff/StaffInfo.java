/*
 * Declares only the view side for staff details; the view receives a single staff entity or a
 * plain text message.
 */
package app.staff;

import com.lorsara.kServiceApp.feature.modle.entity.StaffInfoEntity;

import contract.LifecycleView;

public interface StaffInfo {

    interface View2<T> extends LifecycleView {

        void showStaffInfo(StaffInfoEntity staffInfoEntity);

        void showMessage(String msg);

    }
}
