/*
 * Gives a ComplaintSheetDetailsActivity its ComplaintSheetDetailsPresenter. create or the
 * constructor keeps the presenter provider, and every injectMembers call obtains a presenter from
 * it and passes it with the activity to XDaggerActivityInjector.injectPresenter.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import javax.inject.Provider;

import com.lorsara.arms.base.XDaggerActivityInjector;
import dagger.MembersInjector;
import presenter.ComplaintSheetDetailsPresenter;

public final class ComplaintSheetDetailsActivityMembersInjector implements MembersInjector<ComplaintSheetDetailsActivity> {
    private final Provider<ComplaintSheetDetailsPresenter> providersProvider;

    public ComplaintSheetDetailsActivityMembersInjector(Provider<ComplaintSheetDetailsPresenter> presenterProvider) {
        this.providersProvider = presenterProvider;
    }

    public static MembersInjector<ComplaintSheetDetailsActivity> create(
            Provider<ComplaintSheetDetailsPresenter> presenterProvider) {
        return new ComplaintSheetDetailsActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ComplaintSheetDetailsActivity instance) {


        // One provider lookup per injected activity; the injector itself holds no presenter.
        XDaggerActivityInjector.injectPresenter(instance, providersProvider.get());
    }

}
