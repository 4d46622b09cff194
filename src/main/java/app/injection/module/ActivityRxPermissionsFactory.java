/*
 * Adapts ActivityModule.provideRxPermissions to Dagger's raw Factory interface, so get returns the
 * result as Object. Both the instance and static paths throw NullPointerException if the module
 * returns null. Each get builds a new RxPermissions unless the caller memoizes the factory.
 */
package app.injection.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityRxPermissionsFactory implements Factory {
  private final ActivityModule module;

  public ActivityRxPermissionsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    return Preconditions.checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityRxPermissionsFactory create(ActivityModule module) {
    return new ActivityRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissionsStatic(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
