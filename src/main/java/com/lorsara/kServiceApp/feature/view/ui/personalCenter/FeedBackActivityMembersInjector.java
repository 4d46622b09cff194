/*
 * Injector that sets the service field on the feedback screen. create and the constructor keep a
 * provider, and injectMembers takes a service from it and hands it to the static setter. The
 * activity calls this through its component before super.onCreate.
 */
package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import com.lorsara.kServiceApp.feature.modle.service.PersonCenterService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PersonCenterService on a FeedBackActivity. The service is fetched from the provider on
 * every injection call.
 */
public final class FeedBackActivityMembersInjector implements MembersInjector<FeedBackActivity> {

    /**
     * The provider is kept instead of a service, so each injection asks it again.
     */
    private final Provider<PersonCenterService> personCenterServiceProvider;

    public FeedBackActivityMembersInjector(Provider<PersonCenterService> personCenterServiceProvider) {
        this.personCenterServiceProvider = personCenterServiceProvider;
    }

    /**
     * Same result as the constructor, offered as a static factory.
     */
    public static MembersInjector<FeedBackActivity> create(Provider<PersonCenterService> personCenterServiceProvider) {
        return new FeedBackActivityMembersInjector(personCenterServiceProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        injectPersonCenterService(instance, personCenterServiceProvider.get());
    }

    public static void injectPersonCenterService(FeedBackActivity instance, PersonCenterService personCenterService) {
        // Writes the package-private field declared in PersonCenterFormActivity, so this class
        // must stay in that package.
        instance.personCenterService = personCenterService;
    }
}
