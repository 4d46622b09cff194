/*
 * Shows work items as swipeable tabs, one page per jurisdiction record read from the local
 * database for the "id" intent extra, and hosts a sort and screen filter dialog for them. initView
 * finds the tab strip and starts the database query, whose callback fills the jurisdiction list
 * and titles and then calls setupViewPager. setupViewPager wires the pager and the filter button,
 * then asks the presenter for sort and screen conditions, which come back through
 * showSortConditions and showScreenConditions. A pick in the dialog is stored, the dialog is
 * dismissed, and applyFilters turns the picks into a map for the FilterCallback, which must be set
 * through setFilterCallback before any pick is made.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ScreenDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ScreenFilterCallback;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.workItem.fragment.WorkItemFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.contract.ScreenConditionContract;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;

import listadapter.CommonAdapter;

import workitem.presenter.WorkItemHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both as the presenter's view, receiving condition lists, and as the dialog's callback,
 * receiving picks, so both kinds of result meet in this class's fields.
 */
public class WorkItemActivity extends XDaggerActivity<WorkItemHomePresenter> implements ScreenFilterCallback, ScreenConditionContract.ScreenConditionView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Filled by the database callback; its order fixes both the tab title order and the fragment
     * order.
     */
    private List<JurisdictionEntity> jurisdictions = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Updated in onPageSelected; applyFilters uses it as an index into R.array.task_types, so that
     * array needs an entry for every page.
     */
    private int currentPage = 0;

    private TitileCustomTopView topView;

    private PopupWindow popupWindow;
    private ScreenDialogFragment screenDialog;
    private FilterCallback filterListener;
    /**
     * These two lists are passed to each new dialog as its first and second data; the presenter
     * callbacks clear and refill the same instances.
     */
    private ArrayList<WorkItemSortEntity> sortItems = new ArrayList<>();
    private ArrayList<ScreenConditionsSectionEntity> screenConditions = new ArrayList<>();

    /**
     * Holds indices into screenConditions picked in the dialog. updateSelections replaces it
     * with the latest picks.
     */
    private List<Integer> selectedScreenIds = new ArrayList<>();
    /**
     * -1 means no sort option has been picked; any other value is an index into sortItems.
     */
    private int sortIndex = -1;
    private CommonAdapter<WorkItemSortEntity> sortOptions;
    private CommonAdapter<WorkItemSortEntity> screenOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_workitem;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    private void initSwipeBack() {
        // Long.parseLong throws NumberFormatException if the "id" extra is missing or not a
        // number; results come back through the JurisdictionView callback below rather than as a
        // return value.
        AppDatabaseUtils.getInstance().queryJurisdiction(Long.parseLong(getIntent().getStringExtra("id"))
                , AppDatabase.getDatabase(this), new JurisdictionView() {
                    @Override
                    public void showJurisdictions(List<JurisdictionEntity> entities) {
                        jurisdictions.addAll(entities);
                        // Titles are derived from the entities just appended, so they must be
                        // added after jurisdictions is filled and before setupViewPager reads
                        // them.
                        tabTitles.addAll(getTabTitles());
                        setupViewPager();
                    }

                    @Override
                    public void refresh() {
                        // On a failed query, only a toast is shown; no pager is set up, so the
                        // filter button never gets its listener.
                        ToastUtils.show(getResources().getString(R.string.software_exceptions_please_again));
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        // topView must be set here, because setupViewPager and selectTab use it.
        topView = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        initSwipeBack();
    }

    @Override
    public void showError(String message) {

    }

    private void setupViewPager() {
        topView.setTitles(tabTitles, "待办");
        List<Fragment> fragments = buildFragments();
        // The adapter serves the prebuilt fragment instances by position instead of creating new
        // ones on demand.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Keeps up to four pages on each side of the current one attached, so the fragments are
        // not torn down while the user swipes.
        viewpager.setOffscreenPageLimit(4);
        topView.setViewPager(viewpager);
        titleBar.getRightImageButton().setImageResource(R.mipmap.icon_filtrate);
        titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenDialog();
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The filter button is shown only on the first page and hidden on every other
                // page.
                if (position != 0) {
                    titleBar.getRightImageButton().setVisibility(View.GONE);
                } else {
                    titleBar.getRightImageButton().setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Conditions are requested only after the pager is ready; a dialog opened before they
        // arrive shows empty lists.
        presenter.loadSortConditions();
        presenter.loadScreenConditions();
    }

    /**
     * Returns one short name per jurisdiction, in list order.
     */
    private ArrayList<String> getTabTitles() {
        ArrayList<String> tabTitles = new ArrayList<>();
        for (JurisdictionEntity entity : jurisdictions
                ) {
            tabTitles.add(entity.getShortName());
        }
        return tabTitles;
    }

    private ArrayList<Fragment> buildFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (JurisdictionEntity entity : jurisdictions) {
            if (entity.getNo().equals("1080101010100"))//待办
                fragments.add(WorkItemFragment.newInstance("todo", entity.getId()));
            else if (entity.getNo().equals("1080101010200"))//完成
                fragments.add(WorkItemFragment.newInstance("complete", entity.getId()));
            else if (entity.getNo().equals("1080101010300"))//过期
                fragments.add(WorkItemFragment.newInstance("expired", entity.getId()));
        }
        return fragments;
    }

    /*屏幕筛选*/
    private void showScreenDialog() {
        // A new dialog is built on each click, with the current sort items as the first list and
        // the screen conditions as the second. It is single-select and laid out in one column.
        final Bundle args = new Bundle();
        args.putBoolean("dialog_back", false);
        args.putBoolean("dialog_cancelable", true);
        args.putBoolean("dialog_cancelable_touch_out_side", true);
        args.putString("first_title", getResources().getString(R.string.sorting));
        args.putString("second_title", getResources().getString(R.string.type_screening));
        args.putParcelableArrayList("first_data", sortItems);
        args.putSerializable("second_data", screenConditions);
        // Kept in a field so that onFirstListItemClick and updateSelections can dismiss it.
        screenDialog = (ScreenDialogFragment) ScreenDialogFragment.newInstanceWithArgs(ScreenDialogFragment.class, args);
        screenDialog.setMultiSelect(false);
        screenDialog.setLayoutManager(new GridLayoutManager(this, 1));
        screenDialog.show(getSupportFragmentManager(), "");
    }

    public void setFilterCallback(FilterCallback filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public void showSortConditions(List<WorkItemSortEntity> sortEntities) {
        sortItems.clear();
        sortItems.addAll(sortEntities);
    }

    @Override
    public void showScreenConditions(List<ScreenConditionsSectionEntity> data) {
        screenConditions.clear();
        screenConditions.addAll(data);
    }

    public void selectTab(int index) {
        topView.setBadgeNumber(0, index);
    }

    /**
     * Example: with sortIndex 1 and selections [0, 2] on page 0, the map gets "orderby" from
     * sortItems[1], the key and value from screenConditions[0].t and [2].t, and "type" from the
     * first task_types entry. Because "type" is put last, it overrides a screen condition with the
     * same key. A later screen key also overrides an earlier one with the same key.
     */
    private void applyFilters() {
        HashMap filters = new HashMap<>();
        if (sortIndex != -1) {
            filters.put("orderby", sortItems.get(sortIndex).getValue());
        }
        for (int seletedScreenId : selectedScreenIds) {
            filters.put(screenConditions.get(seletedScreenId).t.getKey(), screenConditions.get(seletedScreenId).t.getValue());
        }
        filters.put("type", getResources().getStringArray(R.array.task_types)[currentPage]);
        filterListener.applyFilter(filters);
    }

    @Override
    public int getFirstSelectedIndex() {
        // Returns -1 until a sort option is picked.
        return sortIndex;
    }

    @Override
    public int getSelectedRoomNumber() {
        return 0;
    }

    @Override
    public List<Integer> getSecondSelections() {
        // Returns the held list itself, not a copy.
        return selectedScreenIds;
    }

    @Override
    public void onFirstListItemClick(int position) {
        // A sort pick takes effect at once: the index is stored, the dialog closes and the filters
        // are rebuilt with the current page type.
        sortIndex = position;
        screenDialog.dismiss();
        applyFilters();
    }

    @Override
    public void onRoomNumberSelected(int roomNumber) {

    }

    @Override
    public void onSelectionChanged(int groupPosition, int position) {

    }

    @Override
    public void updateSelections(List<Integer> selectedItems) {
        // Selections replace the ones already held, so only the latest picks go into the map
        // that applyFilters builds.
        selectedScreenIds = new ArrayList<>(selectedItems);
        // Dismissal comes before applyFilters, so the dialog is closed even if building or
        // applying the filters throws.
        screenDialog.dismiss();
        applyFilters();
    }

    @Override
    public void onConfirmClicked(int position) {

    }

    @Override
    public void onResetClicked(int position) {

    }

    /*定义工具栏筛选展示回调函数*/
    public interface FilterCallback {
        /**
         * Receives a new map on each pick, holding the sort, the selected screen conditions and
         * the current page's type.
         */
        void applyFilter(HashMap filters);
    }

}
