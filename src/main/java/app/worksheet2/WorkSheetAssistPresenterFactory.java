/*
 * Dagger factory that builds a new WorkSheetAssistPresenter on each get(), taking one instance
 * from each of its two providers per call.
 */
package app.worksheet2;

import com.lorsara.kServiceApp.feature.modle.worksheet.AssistingPeopleService;
import com.lorsara.kServiceApp.feature.modle.worksheet.WorkOrderScheduleDataService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WorkSheetAssistPresenterFactory implements Factory<WorkSheetAssistPresenter> {
	private final Provider<WorkOrderScheduleDataService> workOrderScheduleServiceProvider;
	
	private final Provider<AssistingPeopleService> assistingPeopleServiceProvider;
	
	public WorkSheetAssistPresenterFactory(
			Provider<WorkOrderScheduleDataService> workOrderScheduleServiceProvider,
			Provider<AssistingPeopleService> assistingPeopleServiceProvider) {
		this.workOrderScheduleServiceProvider = workOrderScheduleServiceProvider;
		this.assistingPeopleServiceProvider = assistingPeopleServiceProvider;
	}
	
	@Override
	public WorkSheetAssistPresenter get() {
		return newInstance();
	}
	
	public WorkSheetAssistPresenter newInstance() {
		// Both providers are queried on every call, in constructor-parameter order, so the factory
		// itself reuses neither service instance.
		return new WorkSheetAssistPresenter(workOrderScheduleServiceProvider.get(), assistingPeopleServiceProvider.get());
	}
	
	/**
	 * Static counterpart of the two-argument constructor; neither provider is called here.
	 */
	public static WorkSheetAssistPresenterFactory create(
			Provider<WorkOrderScheduleDataService> workOrderScheduleServiceProvider,
			Provider<AssistingPeopleService> assistingPeopleServiceProvider) {
		return new WorkSheetAssistPresenterFactory(workOrderScheduleServiceProvider, assistingPeopleServiceProvider);
	}
}
