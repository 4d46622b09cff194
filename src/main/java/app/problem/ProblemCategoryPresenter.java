/*
 * Fetches paged problem-category lists from ProblemCategoryService and forwards each page's
 * entities to the attached ProblemCategory.View2. All three load methods follow one path. Each
 * calls the service, composes the result with the view's bindLifecycle transformer, and subscribes
 * a ResponseSubscriber around a LoadingSubscriber built with setShowLaoding(true, ...). On success
 * each passes the entities along with the caller's ids, so the view can tell which request they
 * answer. A view must be attached before any call, because getView() is dereferenced while the
 * request is being built.
 */
package app.problem;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SecondChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.service.ProblemCategoryService;

import javax.inject.Inject;

import app.welvovex.ProblemCategory;

public class ProblemCategoryPresenter extends BasePresenter<ProblemCategory.View2> implements ProblemCategory.Presenter {
	
	/**
	 * Injected once and shared by all three load methods; it is the presenter's only state.
	 */
	private ProblemCategoryService problemCategoryService;
	
	@Inject
	public ProblemCategoryPresenter(ProblemCategoryService problemCategoryService) {
		this.problemCategoryService = problemCategoryService;
	}
	
	@Override
	public void loadChildProblemCategories(final int typeId, final int pageNo, final int pageSize, final
	int categoryId) {
		// getProblemCategoryList's page goes to showParentProblemCategories with typeId and
		// categoryId echoed unchanged; a null page produces no view call.
		problemCategoryService.getProblemCategoryList(typeId, pageNo, pageSize, categoryId).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(
				new LoadingSubscriber<PageData<ParentProblemCategoryEntity>>() {
					@Override
					public void onSuccess(PageData<ParentProblemCategoryEntity> data) {
						handleResult(data);
					}
					
					public void handleResult(PageData<ParentProblemCategoryEntity> data) {
						if (data != null) {
							getView().showParentProblemCategories(data.getEntities(), typeId, categoryId);
						}
					}
					
					// No view method is called on failure, here or in the other two load methods.
					@Override
					public void onFail(NetError error) {
					}
				}.setShowLaoding(true, getView().getContext2())));
	}
	
	@Override
	public void loadParentProblemCategories(final int typeId, final int pageNo, final int pageSize, final
	int categoryId) {
		// getChildProblemCategoryList's page goes to showChildProblemCategories, with the same
		// null check and echoed ids.
		problemCategoryService.getChildProblemCategoryList(typeId, pageNo, pageSize, categoryId).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(
				new LoadingSubscriber<PageData<ChildProblemCategoryEntity>>() {
					@Override
					public void onSuccess(PageData<ChildProblemCategoryEntity> data) {
						handleResult(data);
					}
					
					public void handleResult(PageData<ChildProblemCategoryEntity> data) {
						if (data != null) {
							getView().showChildProblemCategories(data.getEntities(), typeId, categoryId);
						}
					}
					
					@Override
					public void onFail(NetError error) {
					}
				}.setShowLaoding(true, getView().getContext2())));
	}
	
	@Override
	public void loadSecondChildProblemCategories(final int typeId, final int pageNo, final int pageSize, final int
			parentId, final int childId, final int secondParentId) {
		problemCategoryService.getSecondChildProblemCategoryList(typeId, pageNo, pageSize, parentId,
				secondParentId, parentId).compose(getView().bindLifecycle()).subscribe(new ResponseSubscriber<>(
				new LoadingSubscriber<PageData<SecondChildProblemCategoryEntity>>() {
					@Override
					public void onSuccess(PageData<SecondChildProblemCategoryEntity> data) {
						handleResult(data);
					}
					
					public void handleResult(PageData<SecondChildProblemCategoryEntity> data) {
						if (data != null) {
							// The view receives the entities together with typeId, parentId,
							// childId and secondParentId; a null page gives no callback.
							getView().showSecondChildProblemCategories(data.getEntities(), typeId, parentId,
									childId, secondParentId, parentId);
						}
					}
					
					@Override
					public void onFail(NetError error) {
					}
				}.setShowLaoding(true, getView().getContext2())));
	}
}
