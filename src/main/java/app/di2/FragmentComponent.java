/*
 * Builds presenters for the app's list and task fragments and hands each one to its fragment. A
 * caller configures a Builder with an AppComponent, calls build(), then calls inject with a
 * fragment. Each inject forwards to the private injectFragment overload for the same type, which
 * calls one provide method and passes the result to an injector helper. Every service provider
 * reads the data manager from the stored AppComponent and constructs a new service, and every
 * presenter provider wraps newly built services, so no presenter or service object is cached
 * between injections. The only state the component holds is the AppComponent captured when it is
 * built.
 */
package app.di2;

import com.lorsara.arms.base.XDaggerFragmentInjector;
import com.lorsara.arms.di.module.AppModule;
import com.lorsara.arms.di.module.ServiceModule;
import com.lorsara.kServiceApp.base.DialogFragmentMembersInjector;
import com.lorsara.kServiceApp.feature.modle.my_publish.MyPublishTaskService;
import com.lorsara.kServiceApp.feature.modle.service.CheckTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ComplaintSheetService;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;
import com.lorsara.kServiceApp.feature.modle.service.DistributeLeafletsService;
import com.lorsara.kServiceApp.feature.modle.service.ZaldaVelService;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import com.lorsara.kServiceApp.feature.modle.service.OwnerHistoryDataService;
import com.lorsara.kServiceApp.feature.modle.service.PrjOrderTaskService;
import com.lorsara.kServiceApp.feature.modle.service.ProblemCategoryService;
import com.lorsara.kServiceApp.feature.modle.service.ProjectWorkOrderService;
import com.lorsara.kServiceApp.feature.modle.service.RobWorkSheetService;
import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService;
import com.lorsara.kServiceApp.feature.modle.service.WorkItemDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.AlreadyQualifiedFragmentDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.AlreadySendCompletedFragmentDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskFragmentDataService;
import com.lorsara.kServiceApp.feature.modle.special_task.SpecialTaskPastDueFragmentDataService;
import com.lorsara.kServiceApp.feature.modle.worksheet.CompleteOrderFragmentDataService;
import com.lorsara.kServiceApp.feature.modle.worksheet.ExpiredOrderFragmentDataService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingOrderFragmentDataService;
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

import dagger.internal.Preconditions;

import workitem.presenter.AlreadyQualifiedTaskPresenter;
import workitem.presenter.AlreadySendCompletedPresenter;
import workitem.presenter.OwnerHistoryPresenter;
import workitem.presenter.PrjOrderTaskPresenter;
import workitem.presenter.SpecialTaskPastDueFragmentPresenter;
import workitem.presenter.SpecialTaskPresenter;
import workitem.presenter.SpecialTaskPresenterImpl;
import workitem.presenter.WorkItemDataPresenter2;

import app.presenter.ThirdCheckTaskPresenter;

import app.zaldavel.DispatchTaskPresenter;
import app.zaldavel.EafWorkSheetSyncPresenter;
import app.zaldavel.ZaldaVelListOrderPresenter;
import app.zaldavel.ZaldaVelListPresenter;
import app.zaldavel.ZaldaVelListPresenter2;
import app.zaldavel.ZaldaVelMenuPresenter;
import app.zaldavel.MaintenanceTaskListPresenter;
import app.zaldavel.PatrolTaskListPresenter;
import app.zaldavel.TaskListPresenter;

import presenter.ComplaintSheetPresenter;
import presenter.DistributeLeafletsPresenter;
import presenter.ProjectWorkOrderPresenter;
import presenter.RobWorkSheetPresenter;

import app.worksheet2.CompleteOrderPresenter;
import app.worksheet2.ExpiredOrderPresenter;
import app.worksheet2.PendingOrderPresenter;

import app.customer.presenter.AlreadyVisitedPresenter;
import app.customer.presenter.TobeVisitedPresenter;

import presenter.task.MyPublishTaskPresenter;

import app.survey.SatisfactionSurveryPresenter;

import app.problem.ProblemCategoryPresenter;

import app.staff2.StaffInfoPresenter;

/**
 * Instances come only from builder() because the constructor is private. Adding a fragment type
 * takes three pieces: an inject override here, a matching injectFragment overload below, and a
 * provide method, or reuse of an existing one.
 */
public final class FragmentComponent implements FragmentInjector {
  /**
   * Assigned once in initialize and read by every service provider. build() refuses to create a
   * component while the builder's value is null, so this field is non-null for the component's
   * whole life.
   */
  private AppComponent appComponent;

  /**
   * Private, so the Builder's null check in build() runs before any component can exist.
   */
  private FragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This is the only way to get a Builder, since the Builder's own constructor is also private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every service provider below follows this pattern. It fetches the data manager from
   * appComponent and throws a NullPointerException carrying the message if that call returned
   * null. Otherwise it wraps the value in a new service. Each call makes a fresh service, so two
   * presenters share a service object only if one provider passes the same instance to both, and
   * none here does.
   */
  private WorkItemDataService provideWorkItemDataService() {
    return new WorkItemDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds its own service, so one injection of WorkItemFragment produces one
   * WorkItemDataPresenter2 over one new WorkItemDataService.
   */
  private WorkItemDataPresenter2 provideWorkItemAdapter() {
    return new WorkItemDataPresenter2(provideWorkItemDataService());
  }

  private SpecialTaskFragmentDataService provideSpecialTaskDataService() {
    return new SpecialTaskFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SpecialTaskFragment receives the SpecialTaskPresenterImpl type. NeedModificationFragment,
   * through the next provider, receives SpecialTaskPresenter. Both are built on
   * SpecialTaskFragmentDataService, but each provider call constructs its own service instance.
   */
  private SpecialTaskPresenterImpl provideSpecialTaskAdapter() {
    return new SpecialTaskPresenterImpl(provideSpecialTaskDataService());
  }

  private SpecialTaskPresenter provideNeedModificationAdapter() {
    return new SpecialTaskPresenter(provideSpecialTaskDataService());
  }

  /**
   * The qualified, send-completed and past-due lists each have their own service class and
   * presenter pair. None of these three service providers is called from more than one presenter
   * provider.
   */
  private AlreadyQualifiedFragmentDataService provideAlreadyQualifiedDataService() {
    return new AlreadyQualifiedFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private AlreadyQualifiedTaskPresenter provideAlreadyQualifiedAdapter() {
    return new AlreadyQualifiedTaskPresenter(provideAlreadyQualifiedDataService());
  }

  private AlreadySendCompletedFragmentDataService provideAlreadySendCompletedDataService() {
    return new AlreadySendCompletedFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private AlreadySendCompletedPresenter provideAlreadySendCompletedAdapter() {
    return new AlreadySendCompletedPresenter(provideAlreadySendCompletedDataService());
  }

  private SpecialTaskPastDueFragmentDataService provideSpecialTaskPastDueDataService() {
    return new SpecialTaskPastDueFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private SpecialTaskPastDueFragmentPresenter provideSpecialTaskPastDueAdapter() {
    return new SpecialTaskPastDueFragmentPresenter(provideSpecialTaskPastDueDataService());
  }

  /**
   * ComplaintSheetService has a single consumer, provideComplaintSheetAdapter, which makes a new
   * one for every ComplaintSheetFragment injection.
   */
  private ComplaintSheetService provideComplaintSheetService() {
    return new ComplaintSheetService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ComplaintSheetPresenter provideComplaintSheetAdapter() {
    return new ComplaintSheetPresenter(provideComplaintSheetService());
  }

  private ProjectWorkOrderService provideProjectWorkOrderService() {
    return new ProjectWorkOrderService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from two places: as the second argument of provideProjectWorkOrderAdapter and from
   * providePrjOrderTaskAdapter. Each call yields a separate service.
   */
  private PrjOrderTaskService providePrjOrderTaskService() {
    return new PrjOrderTaskService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs two services, so one ProjectWorkOrderFragment injection reads the data manager twice.
   * Java evaluates arguments left to right, so ProjectWorkOrderService is built first, then
   * PrjOrderTaskService. If the first read returns null, the second service is never constructed.
   */
  private ProjectWorkOrderPresenter provideProjectWorkOrderAdapter() {
    return new ProjectWorkOrderPresenter(provideProjectWorkOrderService(),
        providePrjOrderTaskService());
  }

  private DistributeLeafletsService provideDistributeLeafletsService() {
    return new DistributeLeafletsService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DispatchCenterFragment receives the DistributeLeafletsPresenter returned here, built on
   * DistributeLeafletsService.
   */
  private DistributeLeafletsPresenter provideDispatchCenterAdapter() {
    return new DistributeLeafletsPresenter(provideDistributeLeafletsService());
  }

  private ProblemCategoryService provideProblemCategoryService() {
    return new ProblemCategoryService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ProblemCategoryFragment's presenter comes from app.problem, and its service is used by no
   * other provider.
   */
  private ProblemCategoryPresenter provideProblemCategoryAdapter() {
    return new ProblemCategoryPresenter(provideProblemCategoryService());
  }

  /**
   * The pending, expired and complete order lists each follow the one-service-per-presenter
   * pattern, with a distinct service class for each list.
   */
  private PendingOrderFragmentDataService providePendingOrderDataService() {
    return new PendingOrderFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private PendingOrderPresenter providePendingOrderAdapter() {
    return new PendingOrderPresenter(providePendingOrderDataService());
  }

  private ExpiredOrderFragmentDataService provideExpiredOrderDataService() {
    return new ExpiredOrderFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private ExpiredOrderPresenter provideExpiredOrderAdapter() {
    return new ExpiredOrderPresenter(provideExpiredOrderDataService());
  }

  private CompleteOrderFragmentDataService provideCompleteOrderDataService() {
    return new CompleteOrderFragmentDataService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private CompleteOrderPresenter provideCompleteOrderAdapter() {
    return new CompleteOrderPresenter(provideCompleteOrderDataService());
  }

  private CustomerVisitedService provideCustomerVisitedService() {
    return new CustomerVisitedService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * TobeVisitedFragment and VisitedFragment both depend on CustomerVisitedService, but through
   * separate instances, because each provider call constructs a new one.
   */
  private TobeVisitedPresenter provideTobeVisitedAdapter() {
    return new TobeVisitedPresenter(provideCustomerVisitedService());
  }

  private AlreadyVisitedPresenter provideVisitedAdapter() {
    return new AlreadyVisitedPresenter(provideCustomerVisitedService());
  }

  private CheckTaskService provideCheckTaskService() {
    return new CheckTaskService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CheckTaskFragment receives a ThirdCheckTaskPresenter over a new CheckTaskService.
   */
  private ThirdCheckTaskPresenter provideCheckTaskAdapter() {
    return new ThirdCheckTaskPresenter(provideCheckTaskService());
  }

  private MyPublishTaskService provideMyPublishTaskService() {
    return new MyPublishTaskService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private MyPublishTaskPresenter provideMyPublishTaskAdapter() {
    return new MyPublishTaskPresenter(provideMyPublishTaskService());
  }

  private PrjOrderTaskPresenter providePrjOrderTaskAdapter() {
    return new PrjOrderTaskPresenter(providePrjOrderTaskService());
  }

  private RobWorkSheetService provideRobWorkSheetService() {
    return new RobWorkSheetService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * RobWorkSheetFragment receives a RobWorkSheetPresenter. Its service class has no other consumer
   * here.
   */
  private RobWorkSheetPresenter provideRobWorkSheetAdapter() {
    return new RobWorkSheetPresenter(provideRobWorkSheetService());
  }

  /**
   * ZaldaVelService backs nine presenter providers below, covering the inspection, meter-reading,
   * maintenance, report, repair, alarm, task-center and dispatching fragments. Each of those
   * providers calls this method, so each injection gets its own service even when two fragments
   * share a presenter type.
   */
  private ZaldaVelService provideZaldaVelService() {
    return new ZaldaVelService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * InspectionFragment receives a ZaldaVelListPresenter. RepairFragment receives the similarly
   * named ZaldaVelListPresenter2, a separate type.
   */
  private ZaldaVelListPresenter provideInspectionAdapter() {
    return new ZaldaVelListPresenter(provideZaldaVelService());
  }

  private ZaldaVelMenuPresenter provideIntelligentInspectionAdapter() {
    return new ZaldaVelMenuPresenter(provideZaldaVelService());
  }

  /**
   * provideMeterReadingAdapter yields a MaintenanceTaskListPresenter, while
   * provideMaintenanceAdapter yields a PatrolTaskListPresenter. When changing either fragment, go
   * by these return types rather than the method names.
   */
  private MaintenanceTaskListPresenter provideMeterReadingAdapter() {
    return new MaintenanceTaskListPresenter(provideZaldaVelService());
  }

  private PatrolTaskListPresenter provideMaintenanceAdapter() {
    return new PatrolTaskListPresenter(provideZaldaVelService());
  }

  private ZaldaVelListOrderPresenter provideReportMatterAdapter() {
    return new ZaldaVelListOrderPresenter(provideZaldaVelService());
  }

  private ZaldaVelListPresenter2 provideRepairAdapter() {
    return new ZaldaVelListPresenter2(provideZaldaVelService());
  }

  /**
   * AlarmFragment receives a TaskListPresenter, and TaskCenterFragment, through the next provider,
   * receives an EafWorkSheetSyncPresenter.
   */
  private TaskListPresenter provideAlarmAdapter() {
    return new TaskListPresenter(provideZaldaVelService());
  }

  private EafWorkSheetSyncPresenter provideTaskCenterAdapter() {
    return new EafWorkSheetSyncPresenter(provideZaldaVelService());
  }

  /**
   * Used by both DispatchingFragment and DispatchedFragment. Both receive a DispatchTaskPresenter,
   * each over its own newly built ZaldaVelService.
   */
  private DispatchTaskPresenter provideDispatchingAdapter() {
    return new DispatchTaskPresenter(provideZaldaVelService());
  }

  private SafisfactionSurveryService provideSatisfactionSurveryService() {
    return new SafisfactionSurveryService(Preconditions.checkNotNull(
        appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter is built on the SafisfactionSurveryService type, whose spelling differs from the
   * provider's name.
   */
  private SatisfactionSurveryPresenter provideSatisfactionSurveryAdapter() {
    return new SatisfactionSurveryPresenter(provideSatisfactionSurveryService());
  }

  private OwnerHistoryDataService provideOwnerHistoryDataService() {
    return new OwnerHistoryDataService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * OwnerHistoryDataFragment's presenter is built over an OwnerHistoryDataService that no other
   * provider uses.
   */
  private OwnerHistoryPresenter provideOwnerHistoryAdapter() {
    return new OwnerHistoryPresenter(provideOwnerHistoryDataService());
  }

  /**
   * MainDataService is used only by provideSelectPositionAdapter, which wraps it in the
   * StaffInfoPresenter given to SelectPositionFragment.
   */
  private MainDataService provideMainDataService() {
    return new MainDataService(Preconditions.checkNotNull(appComponent.getDataManager(),
        "Cannot return null from a non-@Nullable component method"));
  }

  private StaffInfoPresenter provideSelectPositionAdapter() {
    return new StaffInfoPresenter(provideMainDataService());
  }

  /**
   * The only setup step is copying the reference out of the builder. The builder itself is not
   * kept, so calling appComponent on it again after build() does not change this component.
   */
  private void initialize(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  /**
   * Each public override forwards to the injectFragment overload of the same static type and
   * discards the returned fragment. Providers run on every call, so injecting the same fragment
   * twice hands it a second, separate presenter.
   */
  @Override
  public void inject(WorkItemFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(SpecialTaskFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(NeedModificationFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(AlreadyQualifiedFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(AlreadySendCompletedFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(SpecialTaskPastDueFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(ComplaintSheetFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * This injection is the only one that builds two services, through
   * provideProjectWorkOrderAdapter.
   */
  @Override
  public void inject(ProjectWorkOrderFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(DispatchCenterFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(ProblemCategoryFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(PendingOrderFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(ExpiredOrderFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(CompleteOrderFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * TobeVisitedFragment and VisitedFragment get different presenter types over the same service
   * class.
   */
  @Override
  public void inject(TobeVisitedFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(VisitedFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(CheckTaskFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(MyPublishTaskFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(PrjOrderTaskFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(RobWorkSheetFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(InspectionFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(IntelligentInspectionFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * MeterReadingFragment receives a MaintenanceTaskListPresenter. IntelligentMeterReadingFragment,
   * on the next override, receives a different type, ZaldaVelMenuPresenter.
   */
  @Override
  public void inject(MeterReadingFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(IntelligentMeterReadingFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(MaintenanceFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(ReportMatterFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(RepairFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(AlarmFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(TaskCenterFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(DispatchingFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * DispatchedFragment has its own overload, but that overload calls the dispatching provider.
   */
  @Override
  public void inject(DispatchedFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(SatisfactionSurveryFragment fragment) {
    injectFragment(fragment);
  }

  @Override
  public void inject(OwnerHistoryDataFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * SelectPositionFragment's overload is the one that uses DialogFragmentMembersInjector instead
   * of XDaggerFragmentInjector.
   */
  @Override
  public void inject(SelectPositionFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Providers run at injection time, so a NullPointerException from a null data manager surfaces
   * during inject, not when build() runs. The presenter is fully built before the helper touches
   * the fragment, so a failing provider leaves the fragment untouched. The return value is unused
   * by the inject methods.
   */
  private WorkItemFragment injectFragment(WorkItemFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideWorkItemAdapter());
    return instance;
  }

  private SpecialTaskFragment injectFragment(SpecialTaskFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideSpecialTaskAdapter());
    return instance;
  }

  private NeedModificationFragment injectFragment(NeedModificationFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideNeedModificationAdapter());
    return instance;
  }

  private AlreadyQualifiedFragment injectFragment(AlreadyQualifiedFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideAlreadyQualifiedAdapter());
    return instance;
  }

  private AlreadySendCompletedFragment injectFragment(AlreadySendCompletedFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideAlreadySendCompletedAdapter());
    return instance;
  }

  private SpecialTaskPastDueFragment injectFragment(SpecialTaskPastDueFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideSpecialTaskPastDueAdapter());
    return instance;
  }

  private ComplaintSheetFragment injectFragment(ComplaintSheetFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideComplaintSheetAdapter());
    return instance;
  }

  /**
   * Both services are built before the helper runs. If either data manager read returns null, the
   * exception is thrown before the fragment receives any presenter.
   */
  private ProjectWorkOrderFragment injectFragment(ProjectWorkOrderFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideProjectWorkOrderAdapter());
    return instance;
  }

  private DispatchCenterFragment injectFragment(DispatchCenterFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideDispatchCenterAdapter());
    return instance;
  }

  private ProblemCategoryFragment injectFragment(ProblemCategoryFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideProblemCategoryAdapter());
    return instance;
  }

  private PendingOrderFragment injectFragment(PendingOrderFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, providePendingOrderAdapter());
    return instance;
  }

  private ExpiredOrderFragment injectFragment(ExpiredOrderFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideExpiredOrderAdapter());
    return instance;
  }

  private CompleteOrderFragment injectFragment(CompleteOrderFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideCompleteOrderAdapter());
    return instance;
  }

  private TobeVisitedFragment injectFragment(TobeVisitedFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideTobeVisitedAdapter());
    return instance;
  }

  private VisitedFragment injectFragment(VisitedFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideVisitedAdapter());
    return instance;
  }

  private CheckTaskFragment injectFragment(CheckTaskFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideCheckTaskAdapter());
    return instance;
  }

  private MyPublishTaskFragment injectFragment(MyPublishTaskFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideMyPublishTaskAdapter());
    return instance;
  }

  /**
   * PrjOrderTaskFragment receives a PrjOrderTaskPresenter built on a PrjOrderTaskService.
   * ProjectWorkOrderFragment's presenter also uses that service class, but through its own
   * instance.
   */
  private PrjOrderTaskFragment injectFragment(PrjOrderTaskFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, providePrjOrderTaskAdapter());
    return instance;
  }

  private RobWorkSheetFragment injectFragment(RobWorkSheetFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideRobWorkSheetAdapter());
    return instance;
  }

  /**
   * Every equipment-fragment overload from here through DispatchedFragment draws on
   * provideZaldaVelService through its presenter provider.
   */
  private InspectionFragment injectFragment(InspectionFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideInspectionAdapter());
    return instance;
  }

  private IntelligentInspectionFragment injectFragment(IntelligentInspectionFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideIntelligentInspectionAdapter());
    return instance;
  }

  private MeterReadingFragment injectFragment(MeterReadingFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideMeterReadingAdapter());
    return instance;
  }

  /**
   * Shares its provide method with IntelligentInspectionFragment, so both fragments receive an
   * ZaldaVelMenuPresenter.
   */
  private IntelligentMeterReadingFragment injectFragment(IntelligentMeterReadingFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideIntelligentInspectionAdapter());
    return instance;
  }

  /**
   * The provider name says maintenance, but the object passed to the fragment is a
   * PatrolTaskListPresenter.
   */
  private MaintenanceFragment injectFragment(MaintenanceFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideMaintenanceAdapter());
    return instance;
  }

  private ReportMatterFragment injectFragment(ReportMatterFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideReportMatterAdapter());
    return instance;
  }

  private RepairFragment injectFragment(RepairFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideRepairAdapter());
    return instance;
  }

  private AlarmFragment injectFragment(AlarmFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideAlarmAdapter());
    return instance;
  }

  private TaskCenterFragment injectFragment(TaskCenterFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideTaskCenterAdapter());
    return instance;
  }

  private DispatchingFragment injectFragment(DispatchingFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideDispatchingAdapter());
    return instance;
  }

  /**
   * DispatchedFragment gets the same DispatchTaskPresenter type as DispatchingFragment, but as a
   * separate instance built on its own service.
   */
  private DispatchedFragment injectFragment(DispatchedFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideDispatchingAdapter());
    return instance;
  }

  private SatisfactionSurveryFragment injectFragment(SatisfactionSurveryFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideSatisfactionSurveryAdapter());
    return instance;
  }

  private OwnerHistoryDataFragment injectFragment(OwnerHistoryDataFragment instance) {
    XDaggerFragmentInjector.injectPresenter(instance, provideOwnerHistoryAdapter());
    return instance;
  }

  /**
   * A StaffInfoPresenter is passed through DialogFragmentMembersInjector.injectFragment. Any
   * change to the presenter type here must remain acceptable to that helper's parameter.
   */
  private SelectPositionFragment injectFragment(SelectPositionFragment instance) {
    DialogFragmentMembersInjector.injectFragment(instance, provideSelectPositionAdapter());
    return instance;
  }

  /**
   * Collects the AppComponent before construction. One Builder can be built more than once, and
   * each build makes an independent component holding the same AppComponent reference.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent() is called. build() checks it before constructing.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Example: builder().build() without an appComponent call throws an IllegalStateException
     * whose message starts with AppComponent's canonical name. builder().appComponent(c).build()
     * returns a component that reads c on every injection. The return type is the interface, so
     * callers see only the inject methods.
     */
    public FragmentInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponent(this);
    }

    /**
     * Rejects null with a NullPointerException but does not store the argument, so passing a
     * module changes no injection.
     */
    @Deprecated
    public Builder module(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * @deprecated Like module(): the module is declared, but no inject here uses it.
     */
    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException immediately, so build() reports only the case
     * where this method was never called. Calling it again overwrites the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
