/*
 * Hosts a tabbed pager of special-task lists, one page per jurisdiction entry matching three fixed
 * codes, with a sort-and-filter dialog on the first page. initData starts a local database query
 * for the jurisdictions of the id passed as a string extra. Only when that query returns does
 * setupViewPager build the tab titles and fragments and request sort and filter options from the
 * presenter; those options arrive through showSortOptions and showFilterConditions. Dialog choices
 * come back through the ScreenFilterCallback methods and are kept in selectedSort and selectedIds.
 * applyFilter then turns them into a parameter map for the registered FilterCallback.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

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
import com.lorsara.kServiceApp.feature.view.ui.specialTask.fragment.SpecialTaskFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.contract.SortFilterContract;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import annotation.ContentView;
import listadapter.CommonAdapter;
import workitem.presenter.WorkItemDataHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ContentView(R.layout.activity_workitem)
public class SpecialTaskActivity extends XDaggerActivity<WorkItemDataHomePresenter>
        implements ScreenFilterCallback, SortFilterContract.View2 {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private PopupWindow popupWindow;

    private TitileCustomTopView topView;

    private ScreenDialogFragment screenDialog;
    /**
     * Task type passed to every SpecialTaskFragment created in buildFragments.
     */
    private String taskType = "3";
    private CommonAdapter<WorkItemSortEntity> sortPicker;

    private ArrayList<WorkItemSortEntity> sortItems = new ArrayList<>();
    private ArrayList<ScreenConditionsSectionEntity> screenItems = new ArrayList<>();
    private int selectedSort = -1;      // 选中的排序下标，-1 表示未选择
    /**
     * Indexes into screenItems chosen in the dialog's second list.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private List<JurisdictionEntity> jurisdictions = new ArrayList<>();
    private ArrayList<String> jurisdictionNames = new ArrayList<>();

    /**
     * Index of the visible page, updated in onPageSelected and used by applyFilter to pick the
     * type value.
     */
    private int currentPage = 0;

    private FilterCallback filterCallback;

    @Override
    public void setupComponent(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule())
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Loads the jurisdictions for the "id" extra, which must be numeric text, since Long.parseLong
     * throws NumberFormatException on null or non-numeric input. On success the entries are
     * appended and the pager is built; on failure only a toast appears, and no pages are created.
     */
    private void initSwipeBack() {
        AppDatabaseUtils.getInstance().queryJurisdiction(Long.parseLong(getIntent().getStringExtra("id")), AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> list) {
                jurisdictions.addAll(list);
                jurisdictionNames.addAll(buildJurisdictionNames());
                setupViewPager();
            }

            @Override
            public void refresh() {
                ToastUtils.show(getResources().getString(R.string.software_exceptions_please_again));
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        //自定义TitleView设置
        topView = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        TitleBarUtils.enableBackNavigation(this);
        initSwipeBack();
    }

    /**
     * Must run after jurisdictions is filled, because both the titles and the fragments are
     * derived from it.
     */
    private void setupViewPager() {
        topView = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        topView.setTitles(jurisdictionNames, "\u5f85\u5206\u914d");
        //Fragment列表
        final ArrayList<Fragment> fragments = buildFragments();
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
        // With at most three pages, a limit of 3 keeps every page's fragment alive when switching
        // tabs.
        viewpager.setOffscreenPageLimit(3);
        topView.setViewPager(viewpager);
        //设置筛选
        titleBar.getRightImageButton().setImageResource(R.mipmap.icon_filtrate);
        //筛选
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
                // The filter button is shown only on the first page, yet applyFilter still uses
                // currentPage to choose the type.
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

        //初始化筛选窗口的数据
        presenter.loadScreenConditions();
        // The results fill sortItems and screenItems, which stay empty until they arrive, so a
        // dialog opened before then lists no options.
        presenter.loadFilterConditions();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Clears before adding so a repeated load replaces the list rather than appending. The raw
     * List is added unchecked, so its elements must be WorkItemSortEntity.
     */
    @Override
    public void showSortOptions(List options) {
        sortItems.clear();
        sortItems.addAll(options);
    }

    @Override
    public void showFilterConditions(List conditions) {
        screenItems.clear();
        screenItems.addAll(conditions);
    }


    /**
     * Keeps the short names of entries whose number equals one of three fixed codes, in list
     * order. For example, four entries where one code is unmatched give three names.
     */
    private ArrayList<String> buildJurisdictionNames() {
        ArrayList<String> names = new ArrayList<>();
        for (JurisdictionEntity name : jurisdictions) {
            String no = name.getNo();
            if (no.equals("1080101020100") || no.equals("1080101020200") || no.equals("1080101020300")) {
                names.add(name.getShortName());
            }
        }
        return names;
    }

    private ArrayList<Fragment> buildFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (JurisdictionEntity entity : jurisdictions) {
            if (entity.getNo().equals("1080101020100")) {
                fragments.add(SpecialTaskFragment.newInstance(taskType, "todo", entity.getId()));
            } else if (entity.getNo().equals("1080101020200")) {
                fragments.add(SpecialTaskFragment.newInstance(taskType, "complete", entity.getId()));
            } else if (entity.getNo().equals("1080101020300")) {
                fragments.add(SpecialTaskFragment.newInstance(taskType, "expired", entity.getId()));
            }
        }
        return fragments;
    }


    /**
     * Gives a fresh dialog the current sort and filter lists each time it opens, set to single
     * selection and a one-column grid.
     */
    private void showScreenDialog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("first_title", getResources().getString(R.string.sorting));
        bundle.putString("second_title", getResources().getString(R.string.type_screening));
        bundle.putParcelableArrayList("first_data", sortItems);
        bundle.putSerializable("second_data", screenItems);
        screenDialog = (ScreenDialogFragment) ScreenDialogFragment.newInstanceWithArgs(ScreenDialogFragment.class, bundle);
        screenDialog.setMultiSelect(false);
        screenDialog.setLayoutManager(new GridLayoutManager(this, 1));
        screenDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Sets the badge count for the given type on the title view; topView is assigned in initData,
     * so this must not be called earlier.
     */
    public void updateTopCounts(int type, int count) {
        topView.setBadgeNumber(type, count);
    }

    public void setFilterCallback(FilterCallback callback) {
        this.filterCallback = callback;
    }

    /**
     * Builds the request map from three sources: orderby from the chosen sort, one key/value pair
     * per selected filter, and type from the task_types array at the current page. For example,
     * with selectedSort 1 and currentPage 0, orderby holds sortItems[1]'s value and type holds the
     * array's first entry. Filters sharing a key overwrite each other, so the last selected one
     * wins.
     */
    private void applyFilter() {
        HashMap params = new HashMap<>();
        // A value of -1 means no sort was chosen, so orderby is left out.
        if (selectedSort != -1) {
            params.put("orderby", sortItems.get(selectedSort).getValue());
        }
        for (Integer selectedId : selectedIds) {
            params.put(screenItems.get(selectedId).t.getKey(), screenItems.get(selectedId).t.getValue());
        }
        // The task_types array needs an entry for each page index that currentPage can take.
        params.put("type", getResources().getStringArray(R.array.task_types)[currentPage]);
        filterCallback.onFilterChanged(params);
    }

    @Override
    public int getFirstSelectedIndex() {
        return selectedSort;
    }

    /**
     * Picking a sort closes the dialog and applies it at once, together with the current filter
     * choices.
     */
    @Override
    public void onFirstListItemClick(int index) {
        selectedSort = index;
        screenDialog.dismiss();
        applyFilter();
    }

    @Override
    public void onSelectionChanged(int gridId, int selectedNum) {
    }

    @Override
    public void updateSelections(List<Integer> positions) {
        // The positions are copied first because the dialog may hand back the list from
        // getSecondSelections. That list is selectedIds itself, and clearing it would also empty
        // the input.
        List<Integer> chosen = new ArrayList<>(positions);
        selectedIds.clear();
        selectedIds.addAll(chosen);
        screenDialog.dismiss();
        applyFilter();
    }

    @Override
    public List<Integer> getSecondSelections() {
        // Returns the live list, not a copy, so callers see later changes.
        return selectedIds;
    }

    @Override
    public int getSelectedRoomNumber() {
        return 0;
    }

    @Override
    public void onRoomNumberSelected(int count) {
    }

    @Override
    public void onResetClicked(int gridId) {
    }

    @Override
    public void onConfirmClicked(int gridId) {

    }

    /**
     * Receives the map built by applyFilter. Only one callback is held: the latest one passed to
     * setFilterCallback.
     */
    public interface FilterCallback {

        void onFilterChanged(HashMap params);
    }

}
