/*
 * Wires each supported Android activity to the presenter or service it needs, building every
 * object on top of the data manager that an AppComponent returns from getDataManager. A caller
 * obtains a component through builder(), must pass an AppComponent to dependencies() before
 * build(), and then calls the inject overload that matches the activity's type. Each inject
 * overload forwards to a private injectX method, which asks a private factory method for a new
 * presenter and passes it, together with the activity, to XDaggerActivityInjector.injectPresenter;
 * a few activities instead receive a service through their own members-injector class. The factory
 * methods keep no cache, so every call constructs new objects and calls getDataManager again, and
 * no two presenters or activities end up holding the same service instance.
 */
package app.di2;

import com.lorsara.arms.base.XDaggerActivityInjector;
import com.lorsara.arms.di.module.AppModule;
import app.injection.module.ActivityModule;
import com.lorsara.kServiceApp.feature.modle.my_publish.MyPublishTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ApplyForDisableService;
import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ComplainApprovalProgressService;
import com.lorsara.kServiceApp.feature.modle.service.ComplaintSheetDetailsService;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;
import com.lorsara.kServiceApp.feature.modle.service.DelayAuditService;
import com.lorsara.kServiceApp.feature.modle.service.DispatchService;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;
import com.lorsara.kServiceApp.feature.modle.service.OrderScheduleService;
import com.lorsara.kServiceApp.feature.modle.service.PersonCenterService;
import com.lorsara.kServiceApp.feature.modle.service.PersonDataService;
import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ProblemCategoryService;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;
import com.lorsara.kServiceApp.feature.modle.service.RobWorkSheetService;
import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService;
import com.lorsara.kServiceApp.feature.modle.service.UpCityListDataService;
import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;
import com.lorsara.kServiceApp.feature.modle.service.WasFilterService;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataHomeService;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskCompleteDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskModificationDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskNeedModificationDetailDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskPastDueDetailDataService;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.OrderReportDataService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;
import com.lorsara.kServiceApp.feature.modle.worksheet.WorkOrderScheduleDataService;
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
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.OrderReportActivity_MembersInjector;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingCompleteDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.PendingDetailsActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.WorkOrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.RobWorkSheetDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.TodoListActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.TodoListActivityMembersInjector;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.WorkOrderDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.FeedBackActivity;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.FeedBackActivityMembersInjector;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.ModifyPassWordActivity;
import com.lorsara.kServiceApp.feature.view.ui.personalCenter.ModifyPassWordActivityMembersInjector;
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

import component.AppComponent;

import dagger.internal.Preconditions;

import workitem.presenter.CheckStandardPresenter;
import workitem.presenter.CloseWorkSheetPresenter;
import workitem.presenter.CityListPresenter;
import workitem.presenter.DraftsPresenter;
import workitem.presenter.LoginPresenter;
import workitem.presenter.OrderSchedulePresenter;
import workitem.presenter.PersonCenterPresenter;
import workitem.presenter.SpecialTaskCompletePresenter;
import workitem.presenter.SpecialTaskDetailPresenterImpl;
import workitem.presenter.ModificationDetailPresenterImpl;
import workitem.presenter.SpecialTaskNeedModificationDetailPresenter;
import workitem.presenter.SpecialTaskPastDueDetailPresenter;
import workitem.presenter.WorkItemAssignPresenter;
import workitem.presenter.WorkItemDataHomePresenter;
import workitem.presenter.WorkItemDataPresenter;
import workitem.presenter.WorkItemHomePresenter;

import app.zaldavel.AuditTaskPresenter;
import app.zaldavel.EafWorkSheetPresenter;
import app.zaldavel.ZaldaVelMenuPresenter;
import app.zaldavel.WorkSheetPresenter;

import app.problem.ProblemCategoryPresenter;
import app.problem.WelvoVexPresenter;

import app.presenter.BrightSpotsPresenter;
import app.presenter.CheckTaskPresenter;
import app.presenter.ChildCheckTaskPresenter;
import app.presenter.WorkItemPresenter;

import app.survey.SatisfactionSurveryDetailPresenter;

import app.customer.presenter.AlreadyVisitedPresenter;
import app.customer.presenter.VisitedDetailPresenter;

import presenter.ApplyForDisablePresenter;
import presenter.ComplainApprovalProgressPresenter;
import presenter.ComplaintSheetDetailsPresenter;
import presenter.DelayAuditPresenter;
import presenter.DispatchPresenter;
import presenter.ProjectWorkApprovalPresenter;
import presenter.ProjectWorkSheetDetailPresenter;
import presenter.RobWorkSheetDetailPresenter;

import presenter.task.MyPublishTaskPresenter;

import app.worksheet2.OrderReportPresenter;
import app.worksheet2.PendingDetailAuditPresenter;
import app.worksheet2.PendingDetailPresenter;
import app.worksheet2.WorkSheetAssistPresenter;

/**
 * Implements ActivityComponent by building each presenter by hand in its own inject path, so the
 * object graph for a screen is decided entirely by the private factory methods below. The class is
 * final and has a private constructor, so the only way to get an instance is
 * builder().dependencies(...).build().
 */
public final class ActivityComponentImpl implements ActivityComponent {

    /**
     * The parent component every service factory reads from; it is assigned once in initialize and
     * is non-null by the time any inject method runs, because Builder.build refuses to construct
     * the component without it.
     */
    private AppComponent dependencies;

    /**
     * Private so that construction always goes through Builder.build, which has already rejected a
     * missing AppComponent before this runs.
     */
    private ActivityComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Pattern shared by every service factory in this class: fetch the data manager from the
     * parent component on each call, and let Preconditions.checkNotNull throw a
     * NullPointerException carrying this message if the parent returns null. Nothing is stored, so
     * two calls give two LoginDataService objects.
     */
    private LoginDataService loginDataService() {
        return new LoginDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds a fresh LoginDataService for the presenter, so a LoginActivity injected
     * twice gets two unrelated presenter and service pairs.
     */
    private LoginPresenter loginPresenter() {
        return new LoginPresenter(loginDataService());
    }

    /**
     * Shared by two presenters, workItemHomePresenter and specialTaskPresenter, but since nothing
     * is cached each of them receives its own WorkItemDataHomeService.
     */
    private WorkItemDataHomeService workItemHomeDataService() {
        return new WorkItemDataHomeService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Backs WorkItemActivity; it wraps the same kind of home data service that
     * specialTaskPresenter uses, though the two never share one instance.
     */
    private WorkItemHomePresenter workItemHomePresenter() {
        return new WorkItemHomePresenter(workItemHomeDataService());
    }

    /**
     * The most widely used service here: WorkItemDataPresenter, CheckStandardPresenter,
     * WorkItemAssignPresenter, SpecialTaskCompletePresenter, WorkItemPresenter and
     * CloseWorkSheetPresenter each get a separate WorkItemDataService from it.
     */
    private WorkItemDataService workItemDataService() {
        return new WorkItemDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Supplies WorkItemDetailActivity; the method name says presenter while the type is
     * WorkItemDataPresenter, so search by type rather than by name when tracing which screen uses
     * it.
     */
    private WorkItemDataPresenter workItemPresenter() {
        return new WorkItemDataPresenter(workItemDataService());
    }

    /**
     * Reuses the work-item data service type rather than a dedicated one, so CheckStandardActivity
     * reads its data through the same service class as the work-item screens.
     */
    private CheckStandardPresenter checkStandardPresenter() {
        return new CheckStandardPresenter(workItemDataService());
    }

    /**
     * Returned for two activities, WorkItemDispatchActivity and QcsDispatchActivity, each
     * receiving a separate WorkItemAssignPresenter built on its own WorkItemDataService.
     */
    private WorkItemAssignPresenter workItemDispatchPresenter() {
        return new WorkItemAssignPresenter(workItemDataService());
    }

    /**
     * Only welvoVexPresenter consumes this service, so it is created once per WelvoVexActivity
     * injection.
     */
    private WelvoVexDataService welvoVexDataService() {
        return new WelvoVexDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private WelvoVexPresenter welvoVexPresenter() {
        return new WelvoVexPresenter(welvoVexDataService());
    }

    /**
     * Despite its name this returns a WorkItemDataHomePresenter, built on a
     * WorkItemDataHomeService separate from the one WorkItemHomePresenter gets;
     * SpecialTaskActivity is its only consumer.
     */
    private WorkItemDataHomePresenter specialTaskPresenter() {
        return new WorkItemDataHomePresenter(workItemHomeDataService());
    }

    /**
     * Each of the special-task detail variants (plain, past due, needing modification, modified,
     * complete) has its own service class and factory, so changing one variant's data source
     * leaves the others untouched.
     */
    private SpecialTaskDetailDataService specialTaskDetailDataService() {
        return new SpecialTaskDetailDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter type is an Impl class; the activity receives it only through
     * XDaggerActivityInjector.injectPresenter, so its declared parameter type decides whether this
     * concrete class is accepted.
     */
    private SpecialTaskDetailPresenterImpl specialTaskDetailPresenter() {
        return new SpecialTaskDetailPresenterImpl(specialTaskDetailDataService());
    }

    /**
     * Backs OrderScheduleActivity only; this is a different service from
     * WorkOrderScheduleDataService used by the pending-order schedule screen.
     */
    private OrderScheduleService orderScheduleService() {
        return new OrderScheduleService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private OrderSchedulePresenter orderSchedulePresenter() {
        return new OrderSchedulePresenter(orderScheduleService());
    }

    private SpecialTaskPastDueDetailDataService specialTaskPastDueDetailDataService() {
        return new SpecialTaskPastDueDetailDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SpecialTaskPastDueDetailPresenter specialTaskPastDueDetailPresenter() {
        return new SpecialTaskPastDueDetailPresenter(specialTaskPastDueDetailDataService());
    }

    private SpecialTaskNeedModificationDetailDataService specialTaskNeedModificationDetailDataService() {
        return new SpecialTaskNeedModificationDetailDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SpecialTaskNeedModificationDetailPresenter specialTaskNeedModificationDetailPresenter() {
        return new SpecialTaskNeedModificationDetailPresenter(specialTaskNeedModificationDetailDataService());
    }

    private SpecialTaskModificationDetailDataService specialTaskModificationDetailDataService() {
        return new SpecialTaskModificationDetailDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ModificationDetailPresenterImpl specialTaskModificationDetailPresenter() {
        return new ModificationDetailPresenterImpl(specialTaskModificationDetailDataService());
    }

    /**
     * PersonDataService feeds the person-center presenter, while PersonCenterService further below
     * feeds the feedback and password screens directly; the two are separate service types.
     */
    private PersonDataService personDataService() {
        return new PersonDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private PersonCenterPresenter personCenterPresenter() {
        return new PersonCenterPresenter(personDataService());
    }

    /**
     * Only cityListPresenter uses this service, for CityListActivity.
     */
    private UpCityListDataService upCityListDataService() {
        return new UpCityListDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private CityListPresenter cityListPresenter() {
        return new CityListPresenter(upCityListDataService());
    }

    private SpecialTaskCompleteDetailDataService specialTaskCompleteDetailDataService() {
        return new SpecialTaskCompleteDetailDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Builds two services, so one injection of SpecialTaskCompleteActivity calls getDataManager
     * twice: once for SpecialTaskCompleteDetailDataService and once for WorkItemDataService.
     */
    private SpecialTaskCompletePresenter specialTaskCompletePresenter() {
        return new SpecialTaskCompletePresenter(specialTaskCompleteDetailDataService(), workItemDataService());
    }

    private WasFilterService wasFilterService() {
        return new WasFilterService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ComplaintSheetDetailsService complaintSheetDetailsService() {
        return new ComplaintSheetDetailsService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ComplaintSheetDetailsPresenter complaintSheetDetailsPresenter() {
        return new ComplaintSheetDetailsPresenter(complaintSheetDetailsService());
    }

    private ComplainApprovalProgressService complainApprovalProgressService() {
        return new ComplainApprovalProgressService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ComplainApprovalProgressPresenter complainApprovalProgressPresenter() {
        return new ComplainApprovalProgressPresenter(complainApprovalProgressService());
    }

    /**
     * Used both by needAbarbeitungPresenter and, as one of three services, by
     * workOrderDetailPresenter; each gets its own instance.
     */
    private ProjectWorkOrderService projectWorkOrderService() {
        return new ProjectWorkOrderService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The name refers to NeedAbarbeitungActivity, its only caller, while the type built is
     * ProjectWorkApprovalPresenter.
     */
    private ProjectWorkApprovalPresenter needAbarbeitungPresenter() {
        return new ProjectWorkApprovalPresenter(projectWorkOrderService());
    }

    /**
     * Consumed by five presenters (work order detail, pending details, pending complete, public
     * project order detail and dispatch), always as their first constructor argument and always as
     * a new instance.
     */
    private PendingDetailDataService pendingDetailDataService() {
        return new PendingDetailDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by workOrderDetailPresenter and publicProjectOrderDetailPresenter, each of which also
     * needs a PendingDetailDataService.
     */
    private PrjOrderTaskService prjOrderTaskService() {
        return new PrjOrderTaskService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Three services in one presenter: a single call performs three getDataManager lookups and
     * three null checks, and a null from any of them aborts the injection with a
     * NullPointerException before the presenter exists.
     */
    private ProjectWorkSheetDetailPresenter workOrderDetailPresenter() {
        return new ProjectWorkSheetDetailPresenter(pendingDetailDataService(), projectWorkOrderService(), prjOrderTaskService());
    }

    private ProblemCategoryService problemCategoryService() {
        return new ProblemCategoryService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ProblemCategoryPresenter problemCategoryPresenter() {
        return new ProblemCategoryPresenter(problemCategoryService());
    }

    /**
     * Shared by five injection paths (pending details, work order schedule, order report, pending
     * complete, dispatch); OrderReportActivity calls it twice in one injection, once for its
     * presenter and once for its own field.
     */
    private AssistingPeopleService assistingPeopleService() {
        return new AssistingPeopleService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Also used by delayApprovalPresenter; PendingDetailAuditPresenter and DelayAuditPresenter
     * therefore work with two separate DelayAuditService objects.
     */
    private DelayAuditService delayAuditService() {
        return new DelayAuditService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Combines three services; constructor argument order matters because the presenter takes
     * pending detail, assisting people and delay audit services in that order.
     */
    private PendingDetailAuditPresenter pendingDetailsPresenter() {
        return new PendingDetailAuditPresenter(pendingDetailDataService(), assistingPeopleService(), delayAuditService());
    }

    private WorkOrderScheduleDataService workOrderScheduleDataService() {
        return new WorkOrderScheduleDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Named after WorkOrderScheduleActivity, which it serves, though the type built is
     * WorkSheetAssistPresenter.
     */
    private WorkSheetAssistPresenter workOrderSchedulePresenter() {
        return new WorkSheetAssistPresenter(workOrderScheduleDataService(), assistingPeopleService());
    }

    private OrderReportDataService orderReportDataService() {
        return new OrderReportDataService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The presenter's AssistingPeopleService is not the one that injectOrderReport later places on
     * the activity, because each call to assistingPeopleService creates a new object.
     */
    private OrderReportPresenter orderReportPresenter() {
        return new OrderReportPresenter(orderReportDataService(), assistingPeopleService());
    }

    /**
     * Serves PendingCompleteDetailsActivity with app.worksheet2.PendingDetailPresenter, the class
     * imported under the simple name PendingDetailPresenter.
     */
    private PendingDetailPresenter pendingCompletePresenter() {
        return new PendingDetailPresenter(pendingDetailDataService(), assistingPeopleService());
    }

    private ApplyForDisableService applyForDisableService() {
        return new ApplyForDisableService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ApplyForDisablePresenter applyForDisablePresenter() {
        return new ApplyForDisablePresenter(applyForDisableService());
    }

    /**
     * Both customer-visit presenters call this, so the list screen and the detail screen never
     * share a CustomerVisitedService.
     */
    private CustomerVisitedService customerVisitedService() {
        return new CustomerVisitedService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The list screen gets AlreadyVisitedPresenter, a different presenter class from the detail
     * screen's VisitedDetailPresenter, on the same service type.
     */
    private AlreadyVisitedPresenter customerVisitListPresenter() {
        return new AlreadyVisitedPresenter(customerVisitedService());
    }

    private VisitedDetailPresenter visitedDetailsPresenter() {
        return new VisitedDetailPresenter(customerVisitedService());
    }

    /**
     * CheckTaskPresenter, ChildCheckTaskPresenter and BrightSpotsPresenter all build on this
     * service type; the check-task detail screen uses the work-item service instead.
     */
    private CheckTaskService checkTaskService() {
        return new CheckTaskService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private CheckTaskPresenter mainCheckTaskPresenter() {
        return new CheckTaskPresenter(checkTaskService());
    }

    private ChildCheckTaskPresenter checkChildTaskPresenter() {
        return new ChildCheckTaskPresenter(checkTaskService());
    }

    /**
     * CheckTaskDetailActivity is wired to WorkItemPresenter on a WorkItemDataService, not to
     * anything from the check-task service family.
     */
    private WorkItemPresenter checkTaskDetailPresenter() {
        return new WorkItemPresenter(workItemDataService());
    }

    private BrightSpotsPresenter brightSpotsPresenter() {
        return new BrightSpotsPresenter(checkTaskService());
    }

    /**
     * Written with its package because the simple name PendingDetailPresenter already refers to
     * app.worksheet2.PendingDetailPresenter through the imports; the two classes take different
     * second services (PrjOrderTaskService here, AssistingPeopleService there).
     */
    private presenter.task.PendingDetailPresenter publicProjectOrderDetailPresenter() {
        return new presenter.task.PendingDetailPresenter(pendingDetailDataService(), prjOrderTaskService());
    }

    private MyPublishTaskService myPublishTaskService() {
        return new MyPublishTaskService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private MyPublishTaskPresenter myPublishDetailPresenter() {
        return new MyPublishTaskPresenter(myPublishTaskService());
    }

    private DispatchService dispatchService() {
        return new DispatchService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Three services again: PendingDetailDataService, AssistingPeopleService and DispatchService,
     * each fetched with its own getDataManager call, in the order the presenter's constructor
     * expects.
     */
    private DispatchPresenter dispatchPresenter() {
        return new DispatchPresenter(pendingDetailDataService(), assistingPeopleService(), dispatchService());
    }

    /**
     * The only other user of DelayAuditService besides the pending-details presenter.
     */
    private DelayAuditPresenter delayApprovalPresenter() {
        return new DelayAuditPresenter(delayAuditService());
    }

    /**
     * Serves WorkItemCloseActivity on the shared work-item service type.
     */
    private CloseWorkSheetPresenter workItemClosePresenter() {
        return new CloseWorkSheetPresenter(workItemDataService());
    }

    /**
     * Has no presenter: FeedBackActivity and ModifyPassWordActivity each receive a new
     * PersonCenterService directly through their members-injector classes.
     */
    private PersonCenterService personCenterService() {
        return new PersonCenterService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ZaldaVelService zaldaVelService() {
        // Each of the four equipment presenters below calls this, so each one holds its own
        // ZaldaVelService.
        return new ZaldaVelService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private ZaldaVelMenuPresenter taskIndexPresenter() {
        return new ZaldaVelMenuPresenter(zaldaVelService());
    }

    private AuditTaskPresenter auditCenterPresenter() {
        return new AuditTaskPresenter(zaldaVelService());
    }

    private EafWorkSheetPresenter mineDownloadPresenter() {
        return new EafWorkSheetPresenter(zaldaVelService());
    }

    private WorkSheetPresenter equipmentWebViewPresenter() {
        return new WorkSheetPresenter(zaldaVelService());
    }

    /**
     * Serves both satisfaction-survey screens via satisfactionSurveyPresenter.
     */
    private SafisfactionSurveryService safisfactionSurveryService() {
        return new SafisfactionSurveryService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private SatisfactionSurveryDetailPresenter satisfactionSurveyPresenter() {
        return new SatisfactionSurveryDetailPresenter(safisfactionSurveryService());
    }

    /**
     * Only robWorkSheetPresenter uses this service, for RobWorkSheetDetailActivity.
     */
    private RobWorkSheetService robWorkSheetService() {
        return new RobWorkSheetService(Preconditions.checkNotNull(dependencies.getDataManager(), "Cannot return null from a non-@Nullable component method"));
    }

    private RobWorkSheetDetailPresenter robWorkSheetPresenter() {
        return new RobWorkSheetDetailPresenter(robWorkSheetService());
    }

    /**
     * Copies the builder's reference into this component; later calls to dependencies() on the
     * same builder change the builder only, not a component already built.
     */
    private void initialize(final Builder builder) {
        this.dependencies = builder.dependencies;
    }

    /**
     * Entry point of the only construction path; the returned builder must receive dependencies()
     * before build() or build throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every inject overload follows one shape: delegate to the matching private injectX method,
     * which builds fresh objects and hands them to the activity. Overload resolution picks the
     * method by the activity's static type at the call site.
     */
    @Override
    public void inject(LoginActivity activity) {
        injectLogin(activity);
    }

    @Override
    public void inject(WorkItemActivity activity) {
        injectWorkItem(activity);
    }

    @Override
    public void inject(WorkItemDetailActivity activity) {
        injectWorkItemDetail(activity);
    }

    @Override
    public void inject(CheckStandardActivity activity) {
        injectCheckStandard(activity);
    }

    @Override
    public void inject(WorkItemDispatchActivity activity) {
        injectWorkItemDispatch(activity);
    }

    @Override
    public void inject(WelvoVexActivity activity) {
        injectWelvoVex(activity);
    }

    @Override
    public void inject(SpecialTaskActivity activity) {
        injectSpecialTask(activity);
    }

    @Override
    public void inject(SpecialTaskDetailActivity activity) {
        injectSpecialTaskDetail(activity);
    }

    @Override
    public void inject(OrderScheduleActivity activity) {
        injectOrderSchedule(activity);
    }

    @Override
    public void inject(SpecialTaskPastDueDetailActivity activity) {
        injectSpecialTaskPastDueDetail(activity);
    }

    @Override
    public void inject(SpecialTaskNeedModificationDetailActivity activity) {
        injectSpecialTaskNeedModificationDetail(activity);
    }

    @Override
    public void inject(SpecialTaskModificationActivity activity) {
        injectSpecialTaskModification(activity);
    }

    @Override
    public void inject(PersonCenterActivity activity) {
        injectPersonCenter(activity);
    }

    @Override
    public void inject(CityListActivity activity) {
        injectCityList(activity);
    }

    @Override
    public void inject(SpecialTaskCompleteActivity activity) {
        injectSpecialTaskComplete(activity);
    }

    @Override
    public void inject(TodoListActivity activity) {
        injectTodoList(activity);
    }

    @Override
    public void inject(ComplaintSheetActivity activity) {

    }

    @Override
    public void inject(ComplaintSheetDetailsActivity activity) {
        injectComplaintSheetDetails(activity);
    }

    @Override
    public void inject(ComplainApprovalProgressActivity activity) {
        injectComplainApprovalProgress(activity);
    }

    @Override
    public void inject(NeedAbarbeitungActivity activity) {
        injectNeedAbarbeitung(activity);
    }

    /**
     * WorkOrderDetailActivity and DispatchDetailActivity end up with the same presenter type,
     * ProjectWorkSheetDetailPresenter, each from a separate call.
     */
    @Override
    public void inject(WorkOrderDetailActivity activity) {
        injectWorkOrderDetail(activity);
    }

    @Override
    public void inject(ProblemCategoryActivity activity) {
        injectProblemCategory(activity);
    }

    @Override
    public void inject(PendingDetailsActivity activity) {
        injectPendingDetails(activity);
    }

    @Override
    public void inject(WorkOrderScheduleActivity activity) {
        injectWorkOrderSchedule(activity);
    }

    /**
     * OrderReportActivity gets the most wiring of any screen: a presenter plus a separately
     * injected AssistingPeopleService field.
     */
    @Override
    public void inject(OrderReportActivity activity) {
        injectOrderReport(activity);
    }

    @Override
    public void inject(PendingCompleteDetailsActivity activity) {
        injectPendingCompleteDetails(activity);
    }

    @Override
    public void inject(ApplyForDisableActivity activity) {
        injectApplyForDisable(activity);
    }

    @Override
    public void inject(CustomerVisitListActivity activity) {
        injectCustomerVisitList(activity);
    }

    @Override
    public void inject(VisitedDetailsActivity activity) {
        injectVisitedDetails(activity);
    }

    /**
     * DraftsActivity is the one screen whose injection never touches the data manager.
     */
    @Override
    public void inject(DraftsActivity activity) {
        injectDrafts(activity);
    }

    @Override
    public void inject(MainCheckTaskActivity activity) {
        injectMainCheckTask(activity);
    }

    @Override
    public void inject(CheckChildTaskActivity activity) {
        injectCheckChildTask(activity);
    }

    @Override
    public void inject(CheckTaskDetailActivity activity) {
        injectCheckTaskDetail(activity);
    }

    @Override
    public void inject(BrightSpotsActivity activity) {
        injectBrightSpots(activity);
    }

    @Override
    public void inject(MyPublishTaskActivity activity) {
    }

    @Override
    public void inject(PublicProjectOrderDetailActivity activity) {
        injectPublicProjectOrderDetail(activity);
    }

    @Override
    public void inject(MyPublishDetailActivity activity) {
        injectMyPublishDetail(activity);
    }

    @Override
    public void inject(DispatchActivity activity) {
        injectDispatch(activity);
    }

    /**
     * Reuses workOrderDetailPresenter, so this screen gets the same presenter class and
     * three-service setup as WorkOrderDetailActivity.
     */
    @Override
    public void inject(DispatchDetailActivity activity) {
        injectDispatchDetail(activity);
    }

    /**
     * Reuses the work-item dispatch presenter rather than a special-task one.
     */
    @Override
    public void inject(QcsDispatchActivity activity) {
        injectQcsDispatch(activity);
    }

    @Override
    public void inject(DelayApprovalActivity activity) {
        injectDelayApproval(activity);
    }

    @Override
    public void inject(WorkItemCloseActivity activity) {
        injectWorkItemClose(activity);
    }

    /**
     * Wired to MyPublishTaskPresenter through myPublishDetailPresenter, the same presenter type
     * that MyPublishDetailActivity receives.
     */
    @Override
    public void inject(QcsNeedAbarbeitungActivity activity) {
        injectQcsNeedAbarbeitung(activity);
    }

    /**
     * Feedback and password screens receive a service, not a presenter.
     */
    @Override
    public void inject(FeedBackActivity activity) {
        injectFeedBack(activity);
    }

    @Override
    public void inject(ModifyPassWordActivity activity) {
        injectModifyPassWord(activity);
    }

    @Override
    public void inject(TaskIndexActivity activity) {
        injectTaskIndex(activity);
    }

    @Override
    public void inject(AuditCenterActivity activity) {
        injectAuditCenter(activity);
    }

    @Override
    public void inject(MineDownloadActivity activity) {
        injectMineDownload(activity);
    }

    @Override
    public void inject(EquipmentWebViewActivity activity) {
        injectEquipmentWebView(activity);
    }

    @Override
    public void inject(SatisfactionSurveyDetailActivity activity) {
        injectSatisfactionSurveyDetail(activity);
    }

    /**
     * Receives the same presenter type as SatisfactionSurveyDetailActivity, built by the same
     * factory.
     */
    @Override
    public void inject(SatisfactionSurveyAppealDetailActivity activity) {
        injectSatisfactionSurveyAppealDetail(activity);
    }

    @Override
    public void inject(RobWorkSheetDetailActivity activity) {
        injectRobWorkSheetDetail(activity);
    }

    /**
     * Returns the instance it was given after injection; the presenter is created here, so every
     * injection builds a new presenter and, through it, a new LoginDataService.
     */
    private LoginActivity injectLogin(LoginActivity instance) {
        // XDaggerActivityInjector.injectPresenter is the common hand-off used by all
        // presenter-based screens; the presenter argument is evaluated first, so a null data
        // manager fails before the activity is touched.
        XDaggerActivityInjector.injectPresenter(instance, loginPresenter());
        return instance;
    }

    private WorkItemActivity injectWorkItem(WorkItemActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workItemHomePresenter());
        return instance;
    }

    private WorkItemDetailActivity injectWorkItemDetail(WorkItemDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workItemPresenter());
        return instance;
    }

    private CheckStandardActivity injectCheckStandard(CheckStandardActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, checkStandardPresenter());
        return instance;
    }

    private WorkItemDispatchActivity injectWorkItemDispatch(WorkItemDispatchActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workItemDispatchPresenter());
        return instance;
    }

    private WelvoVexActivity injectWelvoVex(WelvoVexActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, welvoVexPresenter());
        return instance;
    }

    private SpecialTaskActivity injectSpecialTask(SpecialTaskActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, specialTaskPresenter());
        return instance;
    }

    private SpecialTaskDetailActivity injectSpecialTaskDetail(SpecialTaskDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, specialTaskDetailPresenter());
        return instance;
    }

    private OrderScheduleActivity injectOrderSchedule(OrderScheduleActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, orderSchedulePresenter());
        return instance;
    }

    private SpecialTaskPastDueDetailActivity injectSpecialTaskPastDueDetail(SpecialTaskPastDueDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, specialTaskPastDueDetailPresenter());
        return instance;
    }

    private SpecialTaskNeedModificationDetailActivity injectSpecialTaskNeedModificationDetail(SpecialTaskNeedModificationDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, specialTaskNeedModificationDetailPresenter());
        return instance;
    }

    private SpecialTaskModificationActivity injectSpecialTaskModification(SpecialTaskModificationActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, specialTaskModificationDetailPresenter());
        return instance;
    }

    private PersonCenterActivity injectPersonCenter(PersonCenterActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, personCenterPresenter());
        return instance;
    }

    private CityListActivity injectCityList(CityListActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, cityListPresenter());
        return instance;
    }

    private SpecialTaskCompleteActivity injectSpecialTaskComplete(SpecialTaskCompleteActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, specialTaskCompletePresenter());
        return instance;
    }

    /**
     * Uses the activity's own members-injector instead of XDaggerActivityInjector because what
     * this screen receives is a WasFilterService, not a presenter.
     */
    private TodoListActivity injectTodoList(TodoListActivity instance) {
        // A null data manager from the parent component fails inside wasFilterService with a
        // NullPointerException before anything is set on the activity.
        TodoListActivityMembersInjector.injectService(instance, wasFilterService());
        return instance;
    }

    private ComplaintSheetDetailsActivity injectComplaintSheetDetails(ComplaintSheetDetailsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, complaintSheetDetailsPresenter());
        return instance;
    }

    private ComplainApprovalProgressActivity injectComplainApprovalProgress(ComplainApprovalProgressActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, complainApprovalProgressPresenter());
        return instance;
    }

    private NeedAbarbeitungActivity injectNeedAbarbeitung(NeedAbarbeitungActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, needAbarbeitungPresenter());
        return instance;
    }

    /**
     * One call here costs three getDataManager lookups, one for each service in
     * ProjectWorkSheetDetailPresenter.
     */
    private WorkOrderDetailActivity injectWorkOrderDetail(WorkOrderDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workOrderDetailPresenter());
        return instance;
    }

    private ProblemCategoryActivity injectProblemCategory(ProblemCategoryActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, problemCategoryPresenter());
        return instance;
    }

    private PendingDetailsActivity injectPendingDetails(PendingDetailsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, pendingDetailsPresenter());
        return instance;
    }

    private WorkOrderScheduleActivity injectWorkOrderSchedule(WorkOrderScheduleActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workOrderSchedulePresenter());
        return instance;
    }

    /**
     * Two injection steps in a fixed order: the presenter first, then the AssistingPeopleService
     * field, and each step creates its own objects.
     */
    private OrderReportActivity injectOrderReport(OrderReportActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, orderReportPresenter());
        // Worked count: this injection builds two AssistingPeopleService objects in total, one
        // inside OrderReportPresenter and one here, so state kept in one is not seen through the
        // other.
        OrderReportActivity_MembersInjector.injectAssistingPeopleService(instance, assistingPeopleService());
        return instance;
    }

    private PendingCompleteDetailsActivity injectPendingCompleteDetails(PendingCompleteDetailsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, pendingCompletePresenter());
        return instance;
    }

    private ApplyForDisableActivity injectApplyForDisable(ApplyForDisableActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, applyForDisablePresenter());
        return instance;
    }

    private CustomerVisitListActivity injectCustomerVisitList(CustomerVisitListActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, customerVisitListPresenter());
        return instance;
    }

    private VisitedDetailsActivity injectVisitedDetails(VisitedDetailsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, visitedDetailsPresenter());
        return instance;
    }

    /**
     * The only injection that builds its presenter inline with no service and no getDataManager
     * call, so it does not depend on the parent component's data manager.
     */
    private DraftsActivity injectDrafts(DraftsActivity instance) {
        // DraftsPresenter takes no constructor arguments, so nothing from this component reaches
        // it.
        XDaggerActivityInjector.injectPresenter(instance, new DraftsPresenter());
        return instance;
    }

    private MainCheckTaskActivity injectMainCheckTask(MainCheckTaskActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, mainCheckTaskPresenter());
        return instance;
    }

    private CheckChildTaskActivity injectCheckChildTask(CheckChildTaskActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, checkChildTaskPresenter());
        return instance;
    }

    private CheckTaskDetailActivity injectCheckTaskDetail(CheckTaskDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, checkTaskDetailPresenter());
        return instance;
    }

    private BrightSpotsActivity injectBrightSpots(BrightSpotsActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, brightSpotsPresenter());
        return instance;
    }

    private PublicProjectOrderDetailActivity injectPublicProjectOrderDetail(PublicProjectOrderDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, publicProjectOrderDetailPresenter());
        return instance;
    }

    private MyPublishDetailActivity injectMyPublishDetail(MyPublishDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, myPublishDetailPresenter());
        return instance;
    }

    private DispatchActivity injectDispatch(DispatchActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, dispatchPresenter());
        return instance;
    }

    /**
     * Shares the factory with injectWorkOrderDetail; changing workOrderDetailPresenter changes
     * both screens.
     */
    private DispatchDetailActivity injectDispatchDetail(DispatchDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workOrderDetailPresenter());
        return instance;
    }

    /**
     * Shares the factory with injectWorkItemDispatch; both screens get a WorkItemAssignPresenter.
     */
    private QcsDispatchActivity injectQcsDispatch(QcsDispatchActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workItemDispatchPresenter());
        return instance;
    }

    private DelayApprovalActivity injectDelayApproval(DelayApprovalActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, delayApprovalPresenter());
        return instance;
    }

    private WorkItemCloseActivity injectWorkItemClose(WorkItemCloseActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, workItemClosePresenter());
        return instance;
    }

    /**
     * Shares the factory with injectMyPublishDetail, so this screen receives a
     * MyPublishTaskPresenter on a MyPublishTaskService.
     */
    private QcsNeedAbarbeitungActivity injectQcsNeedAbarbeitung(QcsNeedAbarbeitungActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, myPublishDetailPresenter());
        return instance;
    }

    /**
     * Like the password screen, receives a PersonCenterService through a members-injector class
     * and no presenter.
     */
    private FeedBackActivity injectFeedBack(FeedBackActivity instance) {
        FeedBackActivityMembersInjector.injectPersonCenterService(instance, personCenterService());
        return instance;
    }

    /**
     * Separate PersonCenterService from the feedback screen's, because the factory creates a new
     * one per call.
     */
    private ModifyPassWordActivity injectModifyPassWord(ModifyPassWordActivity instance) {
        ModifyPassWordActivityMembersInjector.injectPersonCenterService(instance, personCenterService());
        return instance;
    }

    private TaskIndexActivity injectTaskIndex(TaskIndexActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, taskIndexPresenter());
        return instance;
    }

    private AuditCenterActivity injectAuditCenter(AuditCenterActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, auditCenterPresenter());
        return instance;
    }

    private MineDownloadActivity injectMineDownload(MineDownloadActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, mineDownloadPresenter());
        return instance;
    }

    private EquipmentWebViewActivity injectEquipmentWebView(EquipmentWebViewActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, equipmentWebViewPresenter());
        return instance;
    }

    private SatisfactionSurveyDetailActivity injectSatisfactionSurveyDetail(SatisfactionSurveyDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, satisfactionSurveyPresenter());
        return instance;
    }

    private SatisfactionSurveyAppealDetailActivity injectSatisfactionSurveyAppealDetail(SatisfactionSurveyAppealDetailActivity instance) {
        // Same factory as injectSatisfactionSurveyDetail, so the detail and appeal screens run on
        // one presenter class with separate instances.
        XDaggerActivityInjector.injectPresenter(instance, satisfactionSurveyPresenter());
        return instance;
    }

    private RobWorkSheetDetailActivity injectRobWorkSheetDetail(RobWorkSheetDetailActivity instance) {
        XDaggerActivityInjector.injectPresenter(instance, robWorkSheetPresenter());
        return instance;
    }

    /**
     * Collects the parent AppComponent and builds the component; only dependencies() affects the
     * result, and build() may be called more than once, each time making a new component over the
     * same AppComponent.
     */
    public static final class Builder {
        /**
         * Stays null until dependencies() is called; build() checks it.
         */
        private AppComponent dependencies;

        /**
         * Private so builders come only from ActivityComponentImpl.builder().
         */
        private Builder() {
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component.
         */
        @Deprecated
        public Builder module(AppModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * @deprecated Like module(): ActivityModule is declared, but no inject here uses it.
         */
        @Deprecated
        public Builder activityModule(ActivityModule module) {
            Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Required before build(); a second call replaces the earlier AppComponent.
         */
        public Builder dependencies(AppComponent dependencies) {
            // Rejects null at once with a NullPointerException, so a builder never holds a null it
            // has accepted.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * Fails fast at build time rather than later in an inject call, where the missing parent
         * would first be touched by getDataManager.
         */
        public ActivityComponent build() {
            // Only reached as null when dependencies() was never called, since dependencies()
            // itself refuses null.
            if (dependencies == null) {
                // The message names the missing type by its canonical class name followed by must
                // be set.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Passes this builder to the private constructor, which copies its AppComponent
            // reference through initialize.
            return new ActivityComponentImpl(this);
        }
    }
}
