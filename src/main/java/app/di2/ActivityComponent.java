/*
 * Declares the Dagger component that does field and method injection for the app's activity
 * screens, with one inject overload per activity class. Bindings come from ActivityModule and from
 * the provision methods of AppComponent, which this component depends on. Any binding that neither
 * one supplies fails the build when Dagger generates the implementation. ComponentFactory builds
 * instances, either directly from an ActivityModule or inside its Injector proxy. The
 * ActivityScope annotation ties scoped bindings to a single component instance.
 */
package app.di2;

import com.lorsara.kServiceApp.feature.view.LoginActivity;
import com.lorsara.kServiceApp.feature.view.PersonCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.BrightSpotsActivity;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.CheckChildTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.CheckTaskDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.MainCheckTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerVisitListActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitedDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.AuditCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.EquipmentWebViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.MineDownloadActivity;
import com.lorsara.kServiceApp.feature.view.ui.equipment.activity.TaskIndexActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.CityListActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.ProblemCategoryActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ApplyForDisableActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ComplainApprovalProgressActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ComplaintSheetActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ComplaintSheetDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DelayApprovalActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.NeedAbarbeitungActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.OrderReportActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingCompleteDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.WorkOrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.RobWorkSheetDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.TodoListActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.WorkOrderDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.FeedBackActivity;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.ModifyPassWordActivity;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.MyPublishDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.MyPublishTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.publishTask.PublicProjectOrderDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.SatisfactionSurveyAppealDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.SatisfactionSurveyDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.QcsDispatchActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.QcsNeedAbarbeitungActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskCompleteActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskModificationActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskNeedModificationDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskPastDueDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.OrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemCloseActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemDispatchActivity;

import app.injection.module.ActivityModule;
import dagger.Component;
import scope.ActivityScope;
import component.AppComponent;

///
///  备注:注入
///
@ActivityScope
@Component(
        modules = {
                ActivityModule.class
        }
        ,dependencies = AppComponent.class
)
public interface ActivityComponent {

    // Overloads are chosen at compile time from the argument's static type, so an activity should
    // pass itself as its own class. A subclass passed through a variable of a listed superclass
    // type resolves to the superclass overload, and only the superclass's injected members are
    // filled.
    void inject(LoginActivity activity);

    // Injection writes into the given instance and returns nothing, so it must run before the
    // activity first reads an injected field. Until then those fields keep their Java defaults,
    // which is null for references.
    void inject(PersonCenterActivity activity);

    void inject(BrightSpotsActivity activity);

    void inject(CheckChildTaskActivity activity);

    void inject(CheckTaskDetailActivity activity);

    void inject(MainCheckTaskActivity activity);

    void inject(CustomerVisitListActivity activity);

    void inject(VisitedDetailsActivity activity);

    void inject(DraftsActivity activity);

    void inject(AuditCenterActivity activity);

    void inject(EquipmentWebViewActivity activity);

    void inject(MineDownloadActivity activity);

    void inject(TaskIndexActivity activity);

    // Repeated calls on the same component inject again. Objects bound in ActivityScope come back
    // as the same instance each time, while unscoped bindings are created anew for every call.
    void inject(CityListActivity activity);

    void inject(ProblemCategoryActivity activity);

    void inject(WelvoVexActivity activity);

    void inject(ApplyForDisableActivity activity);

    void inject(ComplainApprovalProgressActivity activity);

    void inject(ComplaintSheetActivity activity);

    void inject(ComplaintSheetDetailsActivity activity);

    void inject(DelayApprovalActivity activity);

    void inject(DispatchActivity activity);

    void inject(DispatchDetailActivity activity);

    void inject(NeedAbarbeitungActivity activity);

    // A screen missing from this list has no matching overload, so a call with it does not
    // compile. The exception is a screen that extends a listed activity: the call then lands on
    // that parent's overload, and only the parent's members are injected.
    void inject(OrderReportActivity activity);

    void inject(PendingCompleteDetailsActivity activity);

    void inject(PendingDetailsActivity activity);

    void inject(WorkOrderScheduleActivity activity);

    void inject(RobWorkSheetDetailActivity activity);

    void inject(TodoListActivity activity);

    void inject(WorkOrderDetailActivity activity);

    void inject(FeedBackActivity activity);

    void inject(ModifyPassWordActivity activity);

    void inject(MyPublishDetailActivity activity);

    void inject(MyPublishTaskActivity activity);

    void inject(PublicProjectOrderDetailActivity activity);

    // When called through ComponentFactory.Injector, every method declared here goes to the
    // ActivityComponent that is built alongside the fragment component. The proxy picks the target
    // from the interface that declares the invoked method.
    void inject(SatisfactionSurveyAppealDetailActivity activity);

    void inject(SatisfactionSurveyDetailActivity activity);

    void inject(QcsDispatchActivity activity);

    void inject(QcsNeedAbarbeitungActivity activity);

    void inject(SpecialTaskActivity activity);

    void inject(SpecialTaskCompleteActivity activity);

    void inject(SpecialTaskDetailActivity activity);

    void inject(SpecialTaskModificationActivity activity);

    void inject(SpecialTaskNeedModificationDetailActivity activity);

    // Injected fields in each listed class must not be private, because Dagger rejects private
    // @Inject fields when it generates the implementation.
    void inject(SpecialTaskPastDueDetailActivity activity);

    void inject(CheckStandardActivity activity);

    void inject(OrderScheduleActivity activity);

    void inject(WorkItemActivity activity);

    void inject(WorkItemCloseActivity activity);

    void inject(WorkItemDetailActivity activity);

    // An overload added here is also exposed through the Injector proxy with no change to
    // ComponentFactory. The proxy routes by declaring interface rather than by a list of methods.
    void inject(WorkItemDispatchActivity activity);

}
