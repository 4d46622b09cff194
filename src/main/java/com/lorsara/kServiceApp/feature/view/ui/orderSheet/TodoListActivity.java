/*
 * Shows work orders in swipeable pages, one page per jurisdiction of the user, and records the
 * sort and filter choices made in a screening dialog. onCreate injects the filter service and
 * starts two network loads that fill sortItems and screenConditions. initData queries the local
 * database for the jurisdictions of the id in the launching intent, and its callback fills the
 * page titles and calls setupTitleBar. setupTitleBar builds the pages and links the tab strip to
 * the ViewPager. The ScreenFilterCallback methods read and write sortIndex, selectedFilters and
 * screenIndex, and a tab click resets all three.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.base.TopTabFragment;
import com.lorsara.arms.data.net.NetError;
import app.injection.module.ActivityModule;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SelectEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SelectHouseChildSectionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsTransformationEntity;
import com.lorsara.kServiceApp.feature.modle.service.WasFilterService;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ScreenDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ScreenFilterCallback;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder.CompleteOrderFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder.ExpiredOrderFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.PendingOrder.PendingOrderFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.di.ComponentFactory;
import app.ui.TitleBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TodoListActivity extends BaseActivity
    implements ScreenFilterCallback {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TopTabFragment topTabFragment;
    private ScreenDialogFragment screenDialog;
    /**
     * Position of the chosen sort option; 0 is the starting choice and is restored on every tab
     * click.
     */
    private int sortIndex = 0;
    /**
     * One slot per filter group, indexed by titleIndex in onSelectionChanged, so valid indices are
     * 0 to 3; -1 means nothing chosen in that slot. These starting values are restored on every
     * tab click.
     */
    private int[] selectedFilters = { -1, -2, -1, -1 };
    /**
     * Chosen entry for the room-number selection, or -1 when none is chosen; reset on tab click.
     */
    private int screenIndex = -1;
    /**
     * Index of the last top tab clicked; getTabTitles and getScreenCategories branch on it.
     */
    private int tabIndex;
    @Inject
    WasFilterService wasFilterService;
    /**
     * Filled by the database callback through addAll, so a second callback would append duplicate
     * entries.
     */
    private List<JurisdictionEntity> jurisdictions = new ArrayList<>();
    /**
     * Built from the same three codes and in the same order as buildFragments, so title i labels
     * page i.
     */
    private ArrayList<String> shortNames = new ArrayList<>();
    private ArrayList<WorkItemSortEntity> sortItems = new ArrayList<>();
    /**
     * Flattened list of group headers and their value rows, as handed to the screening dialog.
     */
    private ArrayList<ScreenConditionsSectionEntity> screenConditions = new ArrayList<>();

    @Override
    public int getLayoutId2() {
        return R.layout.activity_todo_list;
    }

    /**
     * The launching intent must carry the extra "id" as a numeric string; Long.parseLong throws
     * NumberFormatException otherwise.
     */
    private void initSwipeBack() {
        AppDatabaseUtils.getInstance().queryJurisdiction(
                Long.parseLong(getIntent().getStringExtra("id")),AppDatabase.getDatabase(this),new JurisdictionView(){
                    @Override
                    public void showJurisdictions(List<JurisdictionEntity> list) {
                        // Jurisdictions are stored first because getShortNames and setupTitleBar
                        // both read that list.
                        jurisdictions.addAll(list);
                        shortNames.addAll(getShortNames());
                        setupTitleBar();
                    }

                    @Override
                    public void refresh() {
                        // On failure only a toast is shown; no page or title is built and nothing
                        // is retried.
                        ToastUtils.show(getResources().getString(R.string.software_exceptions_please_again));
                    }
                });
    }

    /**
     * One short name per jurisdiction whose number equals one of the three codes, in list order.
     */
    private ArrayList<String> getShortNames() {
        ArrayList<String> names = new ArrayList<>();
        for (JurisdictionEntity jurisdictionEntity : jurisdictions) {
            String no = jurisdictionEntity.getNo();
            // These three codes must match those in buildFragments, or titles and pages fall out
            // of step.
            if (no.equals("1080201010100") || no.equals("1080201010200") || no.equals("1080201010300")) {
                names.add(jurisdictionEntity.getShortName());
            }
        }
        return names;
    }

    /**
     * Makes one page per jurisdiction whose number is one of three codes, in list order; other
     * jurisdictions get no page. For example, codes ending 0300 then 0100 give [expired page,
     * pending page]. The 0200 code gets a TopTabFragment with two inner pages, "complete" and
     * "revisited", and that fragment is kept for getTabTitles. If the 0200 code appears twice, the
     * field holds the last one.
     */
    private ArrayList<Fragment> buildFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (JurisdictionEntity jurisdictionEntity : jurisdictions) {
            if (jurisdictionEntity.getNo().equals("1080201010100")) {
                fragments.add(PendingOrderFragment.newInstance("todo", jurisdictionEntity.getId()));
            } else if (jurisdictionEntity.getNo().equals("1080201010200")) {
                List<Fragment> dataList = new ArrayList<>();
                dataList.add(CompleteOrderFragment.newInstance("complete", jurisdictionEntity.getId()));
                dataList.add(CompleteOrderFragment.newInstance("revisited", jurisdictionEntity.getId()));
                List<String> titles = new ArrayList<>();
                titles.add(getResources().getString(R.string.completed));
                titles.add(getResources().getString(R.string.return_visit));
                topTabFragment = new TopTabFragment().setAdapterData(getSupportFragmentManager(),
                        dataList, titles);
                fragments.add(topTabFragment);
            } else if (jurisdictionEntity.getNo().equals("1080201010300")) {
                fragments.add(ExpiredOrderFragment.newInstance("expired", jurisdictionEntity.getId()));
            }
        }
        return fragments;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the loads, because wasFilterService is an injected field and
        // is null until this runs.
        ComponentFactory.createActivityComponent(new ActivityModule(this)).inject(this);
        loadSortOptions();
        loadScreenConditions();
    }

    private void loadSortOptions() {
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so a late
        // response does not reach a dead activity.
        wasFilterService.wasOrderBy().compose(this.<InfoResponse<List<WorkItemSortEntity>>>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber(new LoadingSubscriber<List<WorkItemSortEntity>>() {
                    @Override
                    public void onSuccess(List<WorkItemSortEntity> entities) {
                        // Appends to sortItems, which is later handed to the screening dialog as
                        // its first list.
                        addSortItems(entities);
                    }

                    public void addSortItems(List<WorkItemSortEntity> items) {
                        sortItems.addAll(items);
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        ToastUtils.show(e.getMessage());
                    }
                })

                );
    }


    private void loadScreenConditions() {
        wasFilterService.wasSearchBy().compose(this.<InfoResponse<List<ScreenConditionsEntity>>>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new ResponseSubscriber(new LoadingSubscriber<List<ScreenConditionsEntity>>() {
                    @Override
                    public void onSuccess(List<ScreenConditionsEntity> entities) {
                        addScreenSections(entities);
                    }

                    public void addScreenSections(List<ScreenConditionsEntity> sections) {
                        screenConditions.addAll(toSectionEntities(sections));
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * Flattens the groups into one list: for each group with at least one value, a header entry
     * with the group name, then one row per value. Groups with a null or empty value list are
     * dropped. For example, group A with two values and group B with none give [header A, A value
     * 1, A value 2].
     */
    private List<ScreenConditionsSectionEntity> toSectionEntities(List<ScreenConditionsEntity> entities) {
        List<ScreenConditionsSectionEntity> sections = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getValues() != null && entities.get(i).getValues().size()>0) {
                sections.add(new ScreenConditionsSectionEntity(true, entities.get(i).getName()));
                sections.addAll(valueSections(entities.get(i)));
            }
        }
        return sections;
    }

    /**
     * Each row carries the value's name and value plus its group's name and key, so a selection
     * can be traced back to its group. A null entity or empty value list yields an empty list.
     */
    private List<ScreenConditionsSectionEntity> valueSections(ScreenConditionsEntity entity) {
        List<ScreenConditionsSectionEntity> sections = new ArrayList<>();
        if (entity != null && entity.getValues() != null && entity.getValues().size()>0) {
            for (int i = 0; i < entity.getValues().size(); i++) {
                sections.add(new ScreenConditionsSectionEntity(new ScreenConditionsTransformationEntity(entity.getValues().get(i).getName(), entity.getValues().get(i).getValue(),entity.getName(),entity.getKey())));
            }
        }
        return sections;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        // Starts the database query; the pages appear only when its callback fires.
        initSwipeBack();
    }

    private void setupTitleBar() {
        // Final because the adapter below captures the list; pages are built once, and the adapter
        // returns these same instances.
        final List<Fragment> fragments = buildFragments();
        TitileCustomTopView titileCustomTopView = titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        titileCustomTopView.setTitles(shortNames, getResources().getString(R.string.to_be_done));
        // Page count equals the number of matching jurisdictions, so with no match the pager is
        // empty.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Linked only after the adapter is set, so the tab strip sees the pages.
        titileCustomTopView.setViewPager(viewPager);
        titleBar.getRightImageButton().setImageResource(R.mipmap.icon_filtrate);
        titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showScreenDialog();
            }
        });
        titleBar.getRightImageButton().setVisibility(View.GONE);
        // A tab click clears sort, filter and room choices so that they do not carry over to
        // another tab's list.
        titileCustomTopView.setOnTabClickListener(new TitileCustomTopView.OnTabClickListener() {
            @Override
            public void onTabSelected(int index) {
                tabIndex = index;
                sortIndex = 0;
                selectedFilters = new int[]{ -1, -2, -1, -1};
                screenIndex = -1;
            }
        });
    }

    private void showScreenDialog() {
        // Each call builds a new dialog from the current sortItems and screenConditions, with
        // single choice and a one-column grid, and stores it in screenDialog.
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("first_title", getResources().getString(R.string.sorting));
        bundle.putString("second_title", getResources().getString(R.string.type_screening));
        bundle.putParcelableArrayList("first_data", sortItems);
        bundle.putSerializable("second_data", screenConditions);
        screenDialog = (ScreenDialogFragment) ScreenDialogFragment.newInstance(ScreenDialogFragment.class, bundle);
        screenDialog.setMultiSelect(false);
        screenDialog.setLayoutManager(new GridLayoutManager(this, 1));
        screenDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Tab 0 gives the to-be-done titles. Tab 1 uses the inner tab: position 0 gives completed and
     * position 1 gives already-closed. Any other case gives the expired titles. When tabIndex is
     * 1, topTabFragment must have been built.
     */
    private String[] getTabTitles() {
        if (tabIndex == 0) {
            return getResources().getStringArray(R.array.to_be_done_array);
        } else if (tabIndex == 1 && topTabFragment.getSelectedPosition() == 0) {
            return getResources().getStringArray(R.array.completed_array);
        } else if (tabIndex == 1 && topTabFragment.getSelectedPosition() == 1) {
            return getResources().getStringArray(R.array.already_close_array);
        } else {
            return getResources().getStringArray(R.array.expired_array);
        }
    }

    /**
     * Parses a fixed JSON string into InfoResponse<SelectEntity>. Tab 1 picks the complete
     * category list; every other tab picks the to-be-done-and-expired list.
     */
    private ArrayList<SelectHouseChildSectionEntity> getScreenCategories() {
        String json6 = "{\"status\":200,\"msg\":\"请求成功\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"测试分公司一期\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"代客报修\"},{\"id\":2,\"name\":\"400电话\"},{\"id\":3,\"name\":\"业务服务中心\"},{\"id\":4,\"name\":\"K生活\"},{\"id\":5,\"name\":\"内部员工\"},{\"id\":6,\"name\":\"外部客户\"}],\"range_type\":[{\"id\":1,\"name\":\"居家维修\"},{\"id\":2,\"name\":\"公共区域\"},{\"id\":3,\"name\":\"其他\"}],\"task_tag\":[{\"id\":1,\"name\":\"我的工单\"},{\"id\":2,\"name\":\"代班工单\"}],\"work_status\":[{\"id\":1,\"name\":\"已完成\"},{\"id\":4,\"name\":\"已转单\"},{\"id\":5,\"name\":\"已上报\"},{\"id\":6,\"name\":\"已关闭\"}],\"category\":[{\"id\":\"8864\",\"name\":\"工程报修公共区域类\"},{\"id\":\"8865\",\"name\":\"秩序类\"},{\"id\":\"8866\",\"name\":\"环境管理类\"},{\"id\":\"8867\",\"name\":\"居家维修\"},{\"id\":\"8868\",\"name\":\"咨询类\"},{\"id\":\"8869\",\"name\":\"客户投诉\"}]}}}";
        InfoResponse<SelectEntity> response = (InfoResponse<SelectEntity>) parseJson(json6, new TypeToken<InfoResponse<SelectEntity>>() {
        }.getType());
        ArrayList<SelectHouseChildSectionEntity> categories = null;
        if (tabIndex == 1) {
            categories = response.getData().getScreen_category().getComplete();
        } else {
            categories = response.getData().getScreen_category().getTobeDoneAndExpired();
        }
        return categories;
    }

    /**
     * Gson reads the JSON into the given type; malformed JSON is printed and yields null, so
     * callers receive an Object they must cast and may find null.
     */
    public static Object parseJson(String json, Type type) {
        Object object;
        Gson gson = new Gson();
        try {
            object = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            System.out.println("数据转换异常");
            object = null;
        }
        return object;
    }

    @Override
    public void onResetClicked(int index) {
        ToastUtils.show("reset" + index);
    }

    @Override
    public void onConfirmClicked(int index) {
        ToastUtils.show("confirm" + index);
    }

    //sort
    @Override
    public int getFirstSelectedIndex() {
        return sortIndex;
    }

    @Override
    public void onFirstListItemClick(int index) {
        sortIndex = index;
    }

    //filter
    @Override
    public void onSelectionChanged(int titleIndex, int filterId) {
        // Acts as a toggle per slot. Starting from -1, choosing 5 stores 5, choosing 5 again
        // clears it to -1, and choosing 7 stores 7. A titleIndex outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        if (selectedFilters[titleIndex] == filterId) {
            selectedFilters[titleIndex] = -1;
        } else {
            selectedFilters[titleIndex] = filterId;
        }
    }

    @Override
    public void updateSelections(List<Integer> selections) {

    }

    @Override
    public List<Integer> getSecondSelections() {
        return null;
    }

    @Override
    public int getSelectedRoomNumber() {
        return screenIndex;
    }

    @Override
    public void onRoomNumberSelected(int index) {
        // Stored as is; -1 again means no room number chosen.
        screenIndex = index;
    }
}
