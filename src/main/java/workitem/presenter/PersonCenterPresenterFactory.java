/*
 * Dagger Factory producing PersonCenterPresenter instances, each built with a PersonDataService
 * taken from the held Provider.
 */
package workitem.presenter;

import com.lorsara.kServiceApp.feature.modle.service.PersonDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PersonCenterPresenterFactory implements Factory<PersonCenterPresenter> {
  private final Provider<PersonDataService> personDataServiceProvider;

  public PersonCenterPresenterFactory(Provider<PersonDataService> personDataServiceProvider) {
    this.personDataServiceProvider = personDataServiceProvider;
  }

  @Override
  public PersonCenterPresenter get() {
    // Delegates to newInstance, so every get builds a fresh presenter and asks the provider again
    // for its service.
    return newInstance();
  }

  public PersonCenterPresenter newInstance() {
    return new PersonCenterPresenter(personDataServiceProvider.get());
  }

  public static PersonCenterPresenterFactory create(
      Provider<PersonDataService> personDataServiceProvider) {
    // Static shortcut for the constructor.
    return new PersonCenterPresenterFactory(personDataServiceProvider);
  }
}
