/*
 * Shows problem categories as scrollable tabs, one fragment per parent category, and returns a
 * choice to the screen that launched it. initData asks the presenter for categories, and the
 * presenter answers through showParentProblemCategories. That method builds the tab titles and
 * fragments and hands them to setupTabs. finishWithResult writes the chosen values into the
 * launching intent and closes with result code 1002.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.lorsara.arms.base.TabActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.ProblemCategoryFragment;

import app.di.ComponentFactory;
import app.problem.ProblemCategoryPresenter;
import app.ui.TitleBarUtils;
import app.welvovex.ProblemCategory;

import java.util.ArrayList;
import java.util.List;

public class ProblemCategoryActivity
        extends TabActivity<ProblemCategoryPresenter>
        implements ProblemCategory.View2 {

    /**
     * Kept index-aligned with titles: entry i of each list belongs to the same category.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);

    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_problem_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arguments are passed through as given; the result comes back in
        // showParentProblemCategories.
        mPresenter.loadChildProblemCategories(1, 0, 1000,0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, this.getResources().getString(R.string.question_category));
    }

    @Override
    protected void setupTabMode() {
        // Scrollable mode lets any number of category tabs be reached by swiping.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showParentProblemCategories(List categories, int selectedCategoryId, int selectedDescendantId) {
        // Elements must be ParentProblemCategoryEntity; any other type fails with
        // ClassCastException in the loop below.
        if (categories != null && categories.size() > 0) {
            ArrayList<ParentProblemCategoryEntity> categoryEntities=new ArrayList<>();

            categoryEntities.addAll(categories);
            for (ParentProblemCategoryEntity category : categoryEntities) {
                //Set tab titles according to parent problem category
                titles.add(category.getName());
                Bundle bundle = new Bundle();
                // Each fragment receives its own category under "data_key".
                bundle.putParcelable("data_key", category);
                ProblemCategoryFragment fragment = ProblemCategoryFragment.newInstanceWithArgs(ProblemCategoryFragment.class,bundle);

                fragments.add(fragment);

            }
        }

        // Runs even for a null or empty result, giving a tab set with no pages; titles and
        // fragments are appended, not reset, so a second call adds to the earlier tabs.
        setupTabs(getSupportFragmentManager(),fragments,titles);
    }

    /**
     * Child and second-level category callbacks belong to the view contract but do nothing here.
     */
    @Override
    public void showChildProblemCategories(List categories, int selectedCategoryId, int selectedDescendantId) {

    }

    @Override
    public void showSecondChildProblemCategories(List categories, int parentId, int childId, int selectedCategoryId, int learnTumId, int selectedGrandchildId) {

    }

    public void finishWithResult(int problemCategory,String problemCategoryName,int learnTumId,String learnRequireHour) {
        // Reuses the launching intent, so its original extras travel back along with these four.
        Intent intent = getIntent();
        intent.putExtra("id",problemCategory);
        intent.putExtra("PROBLEM_CATEGORY_NAME",problemCategoryName);
        intent.putExtra("type",learnTumId);
        intent.putExtra("require_time",learnRequireHour);
        // The launching screen reads id, PROBLEM_CATEGORY_NAME, type and require_time when the
        // result code is 1002.
        setResult(1002, intent);
        finish();
    }
}
