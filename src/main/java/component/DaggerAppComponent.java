/*
 * Builds the app component: the Builder collects AppModule and ClientModule, initialize creates
 * one provider per exposed type, and each getter returns that provider's value. Every provider is
 * wrapped in DoubleCheck, which creates the object on the first get and returns the same instance
 * after that. Several providers take earlier ones as inputs, so the assignment order in initialize
 * matters: a provider used before it is assigned would still be null.
 */
package component;

import com.lorsara.arms.base.BaseApplication;
import com.lorsara.arms.di.module.ApiFactoryModule;
import com.lorsara.arms.di.module.ApplicationModule;
import com.lorsara.arms.di.module.AppModule;
import com.lorsara.arms.di.module.CacheModule;
import com.lorsara.arms.di.module.ClientModule;
import com.lorsara.arms.di.module.FileModule;
import com.lorsara.arms.di.module.RandomModule;
import com.lorsara.arms.di.module.RetrofitModule;
import com.lorsara.arms.di.module.RoomDatabaseModule;
import com.lorsara.arms.di.module.RxErrorHandlerModule;

import api.ApiFactory;

import java.io.File;
import java.util.Random;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import cache.Cache2;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import storage.RetrofitManager;
import storage.RoomDatabaseProvider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<BaseApplication> applicationProvider;

  private Provider<Cache2> cacheProvider;

  private Provider<RetrofitManager> dataManagerProvider;

  private Provider<RoomDatabaseProvider> configProvider;

  private Provider<Random> randomProvider;

  private Provider<File> fileProvider;

  private Provider<ApiFactory> gsonProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the data manager, room config, file and error-handler providers all
    // take it as input.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule.provideApplication(builder.appModule));

    // Must exist before the data manager and room config providers, which receive it.
    this.cacheProvider =
        DoubleCheck.provider(
            CacheModule.provideCache(builder.clientModule));

    this.dataManagerProvider =
        DoubleCheck.provider(RetrofitModule.provideRetrofitManager(builder.clientModule, applicationProvider, cacheProvider));



    // Reads the same application and cache providers as the data manager, so both share those
    // single instances.
    this.configProvider =
        DoubleCheck.provider(
            RoomDatabaseModule.provideRoomDatabaseProvider(builder.clientModule, applicationProvider, cacheProvider));



    this.randomProvider =
        DoubleCheck.provider(RandomModule.provideRandom(builder.appModule))  ;

    // Has no getter of its own; it is built only to feed the API factory provider below.
    this.fileProvider =
        DoubleCheck.provider(
            FileModule.provideFile(builder.clientModule, applicationProvider));


    this.gsonProvider =
        DoubleCheck.provider(
            ApiFactoryModule.provideApiFactory(builder.clientModule, fileProvider));

    this.rxErrorHandlerProvider =
        DoubleCheck.provider(
            RxErrorHandlerModule.provideRxErrorHandler(applicationProvider));
  }

  @Override
  public BaseApplication getApplication() {

    // Each getter goes through DoubleCheck, so repeated calls on one component return the same
    // object.
    return applicationProvider.get();
  }

  @Override
  public RetrofitManager getDataManager() {

    return dataManagerProvider.get();
  }

  @Override
  public Cache2 getCache() {

    return cacheProvider.get();
  }

  @Override
  public RoomDatabaseProvider getConfig() {

    return configProvider.get();
  }

  @Override
  public Random getRandom() {

    return randomProvider.get();
  }

  @Override
  public ApiFactory getGson() {

    return gsonProvider.get();
  }

  @Override
  public RxErrorHandler getRxErrorHandler() {

    return rxErrorHandlerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private ClientModule clientModule;

    private Builder() {}

    /**
     * Both modules are required; a missing one fails here with IllegalStateException instead of
     * later inside a provider.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // checkNotNull throws NullPointerException at once on null, so the checks in build only
      // catch a setter that was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setClientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }
  }
}
