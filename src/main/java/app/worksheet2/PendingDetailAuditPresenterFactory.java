/*
 * Dagger factory that builds a PendingDetailAuditPresenter from three providers, for the detail,
 * assisting-people and delay-audit services. get() delegates to createPresenter, which reads each
 * provider once per call and passes the results in constructor order. No presenter is cached, so
 * every get() yields a new instance whose dependencies depend on how each provider is bound.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.service.DelayAuditService;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PendingDetailAuditPresenterFactory implements Factory<PendingDetailAuditPresenter> {
    /**
     * Supplies the service that loads worksheet details and posts item completion.
     */
    private final Provider<PendingDetailDataService> pendingDetailProvider;

    /**
     * Supplies the second constructor argument of the presenter.
     */
    private final Provider<AssistingPeopleService> assistingPeopleProvider;

    /**
     * Supplies the service behind delayAudit.
     */
    private final Provider<DelayAuditService> delayAuditProvider;

    public PendingDetailAuditPresenterFactory(
            Provider<PendingDetailDataService> pendingDetailProvider,
            Provider<AssistingPeopleService> assistingPeopleProvider,
            Provider<DelayAuditService> delayAuditProvider) {

        this.pendingDetailProvider = pendingDetailProvider;
        this.assistingPeopleProvider = assistingPeopleProvider;
        this.delayAuditProvider = delayAuditProvider;
    }

    @Override
    public PendingDetailAuditPresenter get() {
        // Returns a newly constructed presenter on every call.
        return createPresenter();
    }

    public PendingDetailAuditPresenter createPresenter() {
        // The argument order must match the presenter constructor: detail, then assisting-people,
        // then delay-audit service.
        return new PendingDetailAuditPresenter(
                pendingDetailProvider.get(),
                assistingPeopleProvider.get(),
                delayAuditProvider.get());
    }

    public static PendingDetailAuditPresenterFactory create(
            Provider<PendingDetailDataService> pendingDetailProvider,
            Provider<AssistingPeopleService> assistingPeopleProvider,
            Provider<DelayAuditService> delayAuditProvider) {
        // Static entry point equivalent to calling the three-argument constructor.
        return new PendingDetailAuditPresenterFactory(pendingDetailProvider, assistingPeopleProvider, delayAuditProvider);
    }
}
