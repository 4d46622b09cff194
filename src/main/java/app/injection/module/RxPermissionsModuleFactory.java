/*
 * Adapts RxPermissionsModule.providePermissions to Dagger's raw Factory, so get returns Object,
 * and both provide paths throw NullPointerException on a null result.
 * DaggerActivityComponent.initialize creates it through create and wraps it in DoubleCheck, so one
 * RxPermissions is made per component.
 */
package app.injection.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPermissionsModuleFactory implements Factory {
  private final RxPermissionsModule module;

  public RxPermissionsModuleFactory(RxPermissionsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return providePermissions();
  }

  public RxPermissions providePermissions() {
    return Preconditions.checkNotNull(module.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxPermissionsModuleFactory create(RxPermissionsModule module) {
    return new RxPermissionsModuleFactory(module);
  }

  public static RxPermissions providePermissionsStatic(RxPermissionsModule instance) {
    return Preconditions.checkNotNull(instance.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
