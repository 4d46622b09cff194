package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import com.lorsara.kServiceApp.feature.modle.service.WasFilterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoListActivityMembersInjector
    implements MembersInjector<TodoListActivity> {
  private final Provider<WasFilterService> provider;

  public TodoListActivityMembersInjector(Provider<WasFilterService> provider) {
    this.provider = provider;
  }

  public static MembersInjector<TodoListActivity> create(
      Provider<WasFilterService> provider) {
    return new TodoListActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(TodoListActivity instance) {
    injectService(instance, provider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private; being static, it also accepts
   * a service obtained elsewhere.
   */
  public static void injectService(TodoListActivity instance, WasFilterService service) {
    instance.wasFilterService = service;
  }
}
