/*
 * Injector that sets the service field on the password screen. create or the constructor keep the
 * provider, and injectMembers takes a service from it and passes it to the static setter. The
 * activity triggers this through its component before super.onCreate, so the field is set before
 * the form can send anything.
 */
package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import com.lorsara.kServiceApp.feature.modle.service.PersonCenterService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the PersonCenterService on a ModifyPassWordActivity. The service is fetched from the provider on
 * every injection call.
 */
public final class ModifyPassWordActivityMembersInjector implements MembersInjector<ModifyPassWordActivity> {

    /**
     * Only the provider is held; each injectMembers call obtains the service anew.
     */
    private final Provider<PersonCenterService> personCenterServiceProvider;

    public ModifyPassWordActivityMembersInjector(Provider<PersonCenterService> personCenterServiceProvider) {
        this.personCenterServiceProvider = personCenterServiceProvider;
    }

    public static MembersInjector<ModifyPassWordActivity> create(Provider<PersonCenterService> personCenterServiceProvider) {
        return new ModifyPassWordActivityMembersInjector(personCenterServiceProvider);
    }

    @Override
    public void injectMembers(ModifyPassWordActivity instance) {
        injectPersonCenterService(instance, personCenterServiceProvider.get());
    }

    public static void injectPersonCenterService(ModifyPassWordActivity instance, PersonCenterService personCenterService) {
        // Sets the package-private field inherited from PersonCenterFormActivity, which is why the
        // injector lives in the same package.
        instance.personCenterService = personCenterService;
    }
}
