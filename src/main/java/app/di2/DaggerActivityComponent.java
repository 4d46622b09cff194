/*
 * Wires by hand the dependencies of MainActivity, VisitingActionActivity and CustomerTagActivity
 * through Dagger helper calls. The Builder must receive both an RxPermissionsModule and an
 * AppComponent before build. The constructor then stores the AppComponent and a memoized
 * RxPermissions provider. Each inject call creates a fresh presenter and fresh services from the
 * AppComponent's DataManager. The RxPermissions instance is shared by every activity injected
 * through the same component.
 */
package app.di2;

import app.customer.presenter.OwnerVisitPresenter;
import app.customer.presenter.WelvoVexPresenter;
import app.injection.module.RxPermissionsModule;
import app.injection.module.RxPermissionsModuleFactory;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;
import com.lorsara.kServiceApp.feature.modle.service.MainDataService;
import com.lorsara.kServiceApp.feature.modle.service.OwnerInformationService;
import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerTagActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.CustomerTagActivity_MembersInjector;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitingActionActivity;
import com.lorsara.kServiceApp.feature.view.ui.customerVisit.VisitingActionActivityMembersInjector;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.MainActivityMembersInjector;
import com.lorsara.arms.base.XDaggerActivityInjector;
import com.tbruyelle.rxpermissions2.RxPermissions;
import component.AppComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import workitem.presenter.MainPresenter;

public final class DaggerActivityComponent implements ActivityComponent2 {
  /**
   * Source of DataManager, Gson and the RxJava error handler. Each getter result is null-checked
   * at every use, so a null return throws NullPointerException at injection time, not at build.
   */
  private AppComponent appComponent;

  /**
   * Wrapped in DoubleCheck, so providePermissions runs at most once per component and later get
   * calls return the same RxPermissions object.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private MainDataService createMainDataService() {
    return new MainDataService(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Makes a new MainDataService first, then reads Gson; nothing is cached, so two MainActivity
   * injections get two separate presenters.
   */
  private MainPresenter createMainPresenter() {
    return new MainPresenter(createMainDataService(), Preconditions.checkNotNull(appComponent.getGson(), "Cannot return null from a non-@Nullable component method"));
  }

  private OwnerInformationService createOwnerInformationService() {
    return new OwnerInformationService(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private CustomerVisitedService createCustomerVisitedService() {
    return new CustomerVisitedService(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private WelvoVexDataService createWelvoVexDataService() {
    return new WelvoVexDataService(Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns an OwnerVisitPresenter rather than a service, and each of the three services calls
   * getDataManager separately.
   */
  private OwnerVisitPresenter createVisitingService() {
    return new OwnerVisitPresenter(createOwnerInformationService(), createCustomerVisitedService(), createWelvoVexDataService());
  }

  /**
   * Takes the same three services in the same order as createVisitingService, but passes them to
   * an WelvoVexPresenter.
   */
  private WelvoVexPresenter createCustomerTagService() {
    return new WelvoVexPresenter(createOwnerInformationService(), createCustomerVisitedService(), createWelvoVexDataService());
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // DoubleCheck.provider memoizes the factory, giving the one-per-component instance that
    // @ActivityScope on providePermissions asks for.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsModuleFactory.create(builder.activityModule));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(VisitingActionActivity activity) {
    injectVisitingActionActivity(activity);
  }

  @Override
  public void inject(CustomerTagActivity activity) {
    injectCustomerTagActivity(activity);
  }

  /**
   * Injects the presenter before the error handler, so if getRxErrorHandler returns null, the
   * NullPointerException leaves the activity with its presenter already set. MainActivity receives
   * no RxPermissions.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, createMainPresenter());
    MainActivityMembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private VisitingActionActivity injectVisitingActionActivity(
      VisitingActionActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, createVisitingService());
    // This is the same RxPermissions instance that any CustomerTagActivity injected by this
    // component receives.
    VisitingActionActivityMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    VisitingActionActivityMembersInjector.injectRxErrorHandler(instance, Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CustomerTagActivity injectCustomerTagActivity(CustomerTagActivity instance) {
    XDaggerActivityInjector.injectPresenter(instance, createCustomerTagService());
    CustomerTagActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    CustomerTagActivity_MembersInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private RxPermissionsModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public ActivityComponent2 build() {
      // Both checks fail fast with an IllegalStateException naming the missing type, so a
      // component is never built with a null dependency.
      if (activityModule == null) {
        throw new IllegalStateException(RxPermissionsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder rxPermissionsModule(RxPermissionsModule activityModule) {
      // A null argument throws NullPointerException here; calling the setter again replaces the
      // earlier module.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Another name of rxPermissionsModule.
     */
    public Builder initialize(RxPermissionsModule activityModule) {
      return rxPermissionsModule(activityModule);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
