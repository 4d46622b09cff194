/*
 * Declares a Dagger component, marked with the application scope and built on FragmentModule and
 * AppComponent, that fills the injected fields of task, order, equipment, visit and survey
 * fragments. Each overload takes one concrete fragment class, and Java picks the overload from the
 * argument's static type. A fragment must therefore be passed as its own class to get its members
 * injected.
 */
package app.di2;

import com.lorsara.arms.di.module.FragmentModule;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.fragment.CheckTaskFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.TobeVisitedFragment;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitedFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.AlarmFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.DispatchedFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.DispatchingFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.InspectionFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.IntelligentInspectionFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.IntelligentMeterReadingFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.MaintenanceFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.MeterReadingFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.RepairFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.ReportMatterFragment;
import com.lorsara.kServiceApp.feature.view.ui.equipment.fragment.TaskCenterFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.ProblemCategoryFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.SelectPositionFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.ComplaintSheetFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.DispatchCenterFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder.CompleteOrderFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder.ExpiredOrderFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder.PendingOrderFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.ProjectWorkOrderFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.RobWorkSheetFragment;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment.MyPublishTaskFragment;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.fragment.PrjOrderTaskFragment;
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.fragment.SatisfactionSurveryFragment;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment.AlreadyQualifiedFragment;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment.AlreadySendCompletedFragment;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment.NeedModificationFragment;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment.SpecialTaskFragment;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment.SpecialTaskPastDueFragment;
import com.lorsara.kServiceApp.feature.view.ui.workItem.fragment.WorkItemFragment;
import component.AppComponent;
import dagger.Component;
import scope.ApplicationScope;

@ApplicationScope
@Component(modules = FragmentModule.class,dependencies = AppComponent.class)
public interface FragmentComponent2 {
    /**
     * Members injection covers the fields of the declared parameter type and its superclasses; a
     * subclass passed through this method keeps its own extra fields uninjected.
     */
    void inject(CheckTaskFragment checkModelFragment);
    void inject(OwnerHistoryDataFragment ownerHistoricalDataFragment);
    void inject(TobeVisitedFragment tobeVisitedFragment);
    void inject(VisitedFragment visitedFragment);
    void inject(AlarmFragment alarmFragment);
    void inject(DispatchedFragment dispatchedFragment);
    void inject(DispatchingFragment dispatchingFragment);
    void inject(InspectionFragment inspectionModeFragment);
    void inject(IntelligentInspectionFragment intelligentInspectionModeFragment);
    void inject(IntelligentMeterReadingFragment intelligentMeterReadingModeFragment);
    void inject(MaintenanceFragment maintenanceModeFragment);
    void inject(MeterReadingFragment meterReadingModeFragment);
    void inject(RepairFragment repairModeFragment);
    void inject(ReportMatterFragment reportMatterModeFragment);
    void inject(TaskCenterFragment taskCenterFragment);
    void inject(ProblemCategoryFragment problemCategoryFragment);
    void inject(SelectPositionFragment selectPositionFragment);
    void inject(ComplaintSheetFragment complaintSheetFragment);
    void inject(DispatchCenterFragment dispatchCenterFragment);
    /**
     * Parameter names here and in several other overloads do not match the type names; only the
     * parameter type decides which overload applies.
     */
    void inject(CompleteOrderFragment pendingCompleteFragment);
    void inject(ExpiredOrderFragment pendingExpiredFragment);
    void inject(PendingOrderFragment pendingOrderFragment);
    void inject(ProjectWorkOrderFragment projectWorkOrderFragment);
    void inject(RobWorkSheetFragment robWorkSheetFragment);
    void inject(MyPublishTaskFragment myPublishTaskFragment);
    void inject(PrjOrderTaskFragment prjOrderTaskFragment);
    void inject(SatisfactionSurveryFragment satisfactionSurveryFragment);
    void inject(AlreadyQualifiedFragment alreadyQualifiedFragment);
    void inject(AlreadySendCompletedFragment alreadySendCompletedFragment);
    void inject(NeedModificationFragment needModificationFragment);
    void inject(SpecialTaskFragment specialTaskFragment);
    void inject(SpecialTaskPastDueFragment specialTaskPastDueFragment);
    void inject(WorkItemFragment workItemFragment);
}
