/*
 * Describes a three-level problem-category browser split into model, view and presenter. Each
 * presenter load call names the level being opened. The model answers with a Flowable of
 * InfoResponse wrapping PageData. The view methods take plain lists, so the presenter is where
 * pages are unwrapped before display. The type and level values travel with each request and are
 * passed back to the view alongside the list.
 */
package app.welvovex;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SecondChildProblemCategoryEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

import java.util.List;

public interface ProblemCategory {

    interface Model extends BaseModel {
        Flowable<InfoResponse<PageData<ParentProblemCategoryEntity>>> getProblemCategoryList(
                int companyId,
                int parentId,
                int pageNum,
                int type);

        /**
         * Unlike the other two queries, this one takes both the first-level parent id and the
         * direct parent id, plus an explicit level.
         */
        Flowable<InfoResponse<PageData<SecondChildProblemCategoryEntity>>> getSecondChildProblemCategoryList(
                int companyId,
                int firstParentId,
                int parentId,
                int pageNum,
                int type, int level);

        /**
         * Has no type or level argument. The presenter call that matches it,
         * loadChildProblemCategories, has no page number, so the implementation must choose the
         * pageNum sent here.
         */
        Flowable<InfoResponse<PageData<ChildProblemCategoryEntity>>> getChildProblemCategoryList(
                int companyId,
                int secondParentId,
                int parentId,
                int pageNum);
    }

    interface View2<T> extends LifecycleView {
        void showMessage(String msg);

        void showParentProblemCategories(List<ParentProblemCategoryEntity> entities, int type, int level);

        /**
         * Besides the list, the view gets the request's parent ids, company id, type and level.
         */
        void showSecondChildProblemCategories(List<SecondChildProblemCategoryEntity> entities, int parentId, int firstParentId, int type, int companyId, int level);

        void showChildProblemCategories(List<ChildProblemCategoryEntity> entities, int type, int level);
    }

    interface Presenter extends contract.Presenter<View2> {

        void loadChildProblemCategories(int secondParentId, int companyId, int type, int level);

        /**
         * This is the only presenter load call that takes a page number from its caller.
         */
        void loadSecondChildProblemCategories(int firstParentId, int parentId, int companyId, int pageNum, int type, int level);

        void loadParentProblemCategories(int parentId, int companyId, int type, int level);
    }
}
