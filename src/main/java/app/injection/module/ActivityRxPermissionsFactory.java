package app.injection.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import hm.e_2;
import hm.m_2;

/**
 * Each get() or provideRxPermissions() call runs ActivityModule.provideRxPermissions again,
 * producing a new RxPermissions; the static form needs only the module.
 */
public final class ActivityRxPermissionsFactory implements e_2 {
  private final ActivityModule module;

  public ActivityRxPermissionsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideRxPermissions();
  }

  public RxPermissions provideRxPermissions() {
    return m_2.a(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityRxPermissionsFactory create(ActivityModule module) {
    return new ActivityRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissionsStatic(ActivityModule instance) {
    return m_2.a(instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
