/*
 * Builds a DispatchPresenter from three injected providers: the pending detail data service, the
 * assisting people service and the dispatch service. The untyped get() and the typed
 * newPresenter() both return the same kind of object. The static newInstance only wraps the
 * constructor. Each build reads all three providers again, in constructor order.
 */
package presenter;

import com.lorsara.kServiceApp.feature.modle.service.DispatchService;
import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.PendingDetailDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 共同处理 Presenter Factory
 *
 */
public final class AssistingPresenterFactory implements Factory {

    private final Provider<PendingDetailDataService> detailService;
    private final Provider<AssistingPeopleService> assistingService;
    private final Provider<DispatchService> dispatchService;

    /**
     * The Factory interface is used without a type argument, so get() returns Object even though
     * the result is always a DispatchPresenter.
     */
    @Override
    public Object get() {
        return newPresenter();
    }

    public AssistingPresenterFactory(Provider<PendingDetailDataService> detailService, Provider<AssistingPeopleService> assistingService, Provider<DispatchService> dispatchService) {
        this.detailService = detailService;
        this.assistingService = assistingService;
        this.dispatchService = dispatchService;
    }

    /**
     * The provider values are passed in the same order the DispatchPresenter constructor declares
     * them; swapping them would not compile unless the service types matched.
     */
    public DispatchPresenter newPresenter() {
        return new DispatchPresenter(detailService.get(), assistingService.get(), dispatchService.get());
    }

    public static AssistingPresenterFactory newInstance(Provider<PendingDetailDataService> detailService, Provider<AssistingPeopleService> assistingService, Provider<DispatchService> dispatchService) {
        return new AssistingPresenterFactory(detailService, assistingService, dispatchService);
    }
}
