package app.injection.module;

import android.app.Activity;

import hm.e_2;
import hm.m_2;

/**
 * get() and provideActivity() read the module on every call and return its current activity; the
 * static form needs only the module.
 */
public final class ActivityFactory implements e_2 {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    return m_2.a(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideActivityStatic(ActivityModule instance) {
    return m_2.a(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
