/*
 * Complaint work-sheet screen with one tab per recognized jurisdiction. initData enables back
 * navigation and loads, from the app database, the jurisdictions for the intent's "id". The
 * callback fills the jurisdiction lists and only then builds the title tabs and the ViewPager of
 * ComplaintSheetFragment pages. The filter dialog is built from embedded JSON plus string arrays
 * chosen by the selected tab, and the GridLayoutConfig methods act as getters and setters for the
 * filter state kept here. Selecting a tab resets that state to its defaults.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.base.TopTabFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SelectEntity;
import com.lorsara.kServiceApp.feature.modle.entity.SelectHouseChildSectionEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.GridLayoutConfig;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.FilterDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.ComplaintSheetFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.ui.TitleBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ComplaintSheetActivity extends BaseActivity implements GridLayoutConfig {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private TopTabFragment topTab;
    /**
     * Index of the tab last clicked in the title view; it is 0 until a click, and it decides which
     * filter arrays the dialog gets.
     */
    private int selectedTab;
    /**
     * Filter value written by setSpacing and read by getSpacing; it starts at 0 and goes back to 0
     * on every tab change.
     */
    private int filterSelection = 0;
    /**
     * Four filter slots toggled by setDimensions, where -1 means nothing is chosen. These exact
     * defaults are restored on each tab change.
     */
    private int[] filterSelections = {-1, -2, -1, -1};
    /**
     * Filter value written by setOrientation and returned by getColumns; it is -1 by default and
     * after each tab change.
     */
    private int filterCategory = -1;
    /**
     * Filled by the database callback. Both the tab titles and the pages are derived from this
     * list, in the same order.
     */
    private List<JurisdictionEntity> jurisdictions = new ArrayList<>();
    private ArrayList<String> jurisdictionNames = new ArrayList<>();
    public final static String TYPE_KEY = "type";
    public final static String PENDING_VALUE = "pending";
    public final static String APPROVED_VALUE = "approved";

    @Override
    public int getLayoutId2() {
        return R.layout.activity_todo_list;
    }

    /**
     * Requires the intent extra "id" to be a string that holds a long, because Long.parseLong
     * parses it. On success the lists are appended to rather than replaced, and the tabs are
     * built. refresh() only shows a retry toast and builds no tabs.
     */
    private void initSwipeBack() {
        AppDatabaseUtils.getInstance().queryJurisdiction(Long.parseLong(getIntent().getStringExtra("id")), AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionList) {
                jurisdictions.addAll(jurisdictionList);
                jurisdictionNames.addAll(getJurisdictionNames());
                initTabs();
            }

            @Override
            public void refresh() {
                ToastUtils.show(getResources().getString(R.string.software_exceptions_please_again));
            }
        });
    }

    private void initTabs() {
        // Titles and pages come from the same jurisdiction list, filtered by the same three codes,
        // so title i matches page i. setViewPager links the two.
        TitileCustomTopView centerCustomView = (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
        centerCustomView.setTitles(jurisdictionNames, getResources().getString(R.string.to_be_done));
        List<Fragment> fragments = createFragments();
        // The pager adapter serves the prebuilt fragment list, so the page count equals the number
        // of jurisdictions with a recognized code.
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
        centerCustomView.setViewPager(viewPager);
        titleBar.getRightImageButton().setImageResource(R.mipmap.icon_filtrate);
        titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
        // The filter button gets its icon and click handler but is hidden with GONE, so
        // showFilterDialog runs only if the button is made visible again.
        titleBar.getRightImageButton().setVisibility(View.GONE);
        centerCustomView.setOnTabClickListener(new TitileCustomTopView.OnTabClickListener() {
            @Override
            public void onTabSelected(int tab) {
                // A tab change resets every filter value to the field defaults, so filters do not
                // carry over between tabs.
                selectedTab = tab;
                filterSelection = 0;
                filterSelections = new int[]{-1, -2, -1, -1};
                filterCategory = -1;
            }
        });
    }

    /**
     * Keeps the short names of jurisdictions whose code is one of three values, in list order. For
     * example, entries with 1080202010100, an unmatched code and 1080202010300 give two names.
     */
    private ArrayList<String> getJurisdictionNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (JurisdictionEntity entity : jurisdictions) {
            if (entity.getNo().equals("1080202010100") || entity.getNo().equals("1080202010200")
                    || entity.getNo().equals("1080202010300")) {
                names.add(entity.getShortName());
            }
        }
        return names;
    }

    /**
     * Uses the same codes and the same order as getJurisdictionNames. Each match becomes a
     * ComplaintSheetFragment with sheet type 1, 2 or 3 and the jurisdiction id.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        for (JurisdictionEntity entity : jurisdictions) {
            // each known jurisdiction code gets a tab of its own sheet type
            if (entity.getNo().equals("1080202010100")) {
                fragments.add(ComplaintSheetFragment.newInstance(1, entity.getId()));
            } else if (entity.getNo().equals("1080202010200")) {
                fragments.add(ComplaintSheetFragment.newInstance(2, entity.getId()));
            } else if (entity.getNo().equals("1080202010300")) {
                fragments.add(ComplaintSheetFragment.newInstance(3, entity.getId()));
            }
        }
        return fragments;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        initSwipeBack();
    }

    /**
     * Parses the embedded JSON into InfoResponse<SelectEntity>. It then passes the dialog flags,
     * the three section titles, the tab-dependent first and second data and the parsed house list
     * through a Bundle. The multi-item entities are set on the dialog directly instead of through
     * the bundle.
     */
    private void showFilterDialog() {
        String json = "{\"status\":200,\"msg\":\"请求成功\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"测试分公司一期\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"代客报修\"},{\"id\":2,\"name\":\"400电话\"},{\"id\":3,\"name\":\"业务服务中心\"},{\"id\":4,\"name\":\"K生活\"},{\"id\":5,\"name\":\"内部员工\"},{\"id\":6,\"name\":\"外部客户\"}],\"range_type\":[{\"id\":1,\"name\":\"居家维修\"},{\"id\":2,\"name\":\"公共区域\"},{\"id\":3,\"name\":\"其他\"}],\"task_tag\":[{\"id\":1,\"name\":\"我的工单\"},{\"id\":2,\"name\":\"代班工单\"}],\"work_status\":[{\"id\":1,\"name\":\"已完成\"},{\"id\":4,\"name\":\"已转单\"},{\"id\":5,\"name\":\"已上报\"},{\"id\":6,\"name\":\"已关闭\"}],\"category\":[{\"id\":\"8864\",\"name\":\"工程报修公共区域类\"},{\"id\":\"8865\",\"name\":\"秩序类\"},{\"id\":\"8866\",\"name\":\"环境管理类\"},{\"id\":\"8867\",\"name\":\"居家维修\"},{\"id\":\"8868\",\"name\":\"咨询类\"},{\"id\":\"8869\",\"name\":\"客户投诉\"}]}}}";
        Type type = new TypeToken<InfoResponse<SelectEntity>>() {
        }.getType();
        InfoResponse<SelectEntity> response = (InfoResponse<SelectEntity>) fromJson(json, type);

        Bundle bundle = new Bundle();

        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("first_title", getResources().getString(R.string.sorting));
        bundle.putString("second_title", getResources().getString(R.string.type_screening));
        bundle.putString("third_title", getResources().getString(R.string.room_number_screening));
        bundle.putStringArray("first_data", getFirstFilterData());
        bundle.putSerializable("second_data", getSecondFilterData());
        bundle.putParcelableArrayList("third_data", response.getData().getHouse());
        FilterDialogFragment networkDialogFragment = (FilterDialogFragment)
                FilterDialogFragment.newInstanceWithArgs(FilterDialogFragment.class, bundle);
        networkDialogFragment.setThirdData(response.getData().getMultiItemEntitys());
        networkDialogFragment.show(getSupportFragmentManager(), "");
    }

    private String[] getFirstFilterData() {
        // Example: selectedTab 0 gives the to-be-done array. selectedTab 1 with topTab position 0
        // or 1 gives the completed or the closed array. Any other combination, such as tab 2,
        // falls through to the expired array.
        if (selectedTab == 0) {
            return getResources().getStringArray(R.array.to_be_done_array);
        } else if (selectedTab == 1 && topTab.getSelectedPosition() == 0) {
            return getResources().getStringArray(R.array.completed_array);
        } else if (selectedTab == 1 && topTab.getSelectedPosition() == 1) {
            return getResources().getStringArray(R.array.already_close_array);
        }
        return getResources().getStringArray(R.array.expired_array);
    }

    /**
     * Parses the same embedded JSON again. Tab 1 gets the completed categories, and every other
     * tab gets the to-be-done-and-expired ones.
     */
    private ArrayList<SelectHouseChildSectionEntity> getSecondFilterData() {
        String json = "{\"status\":200,\"msg\":\"请求成功\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"测试分公司一期\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"代客报修\"},{\"id\":2,\"name\":\"400电话\"},{\"id\":3,\"name\":\"业务服务中心\"},{\"id\":4,\"name\":\"K生活\"},{\"id\":5,\"name\":\"内部员工\"},{\"id\":6,\"name\":\"外部客户\"}],\"range_type\":[{\"id\":1,\"name\":\"居家维修\"},{\"id\":2,\"name\":\"公共区域\"},{\"id\":3,\"name\":\"其他\"}],\"task_tag\":[{\"id\":1,\"name\":\"我的工单\"},{\"id\":2,\"name\":\"代班工单\"}],\"work_status\":[{\"id\":1,\"name\":\"已完成\"},{\"id\":4,\"name\":\"已转单\"},{\"id\":5,\"name\":\"已上报\"},{\"id\":6,\"name\":\"已关闭\"}],\"category\":[{\"id\":\"8864\",\"name\":\"工程报修公共区域类\"},{\"id\":\"8865\",\"name\":\"秩序类\"},{\"id\":\"8866\",\"name\":\"环境管理类\"},{\"id\":\"8867\",\"name\":\"居家维修\"},{\"id\":\"8868\",\"name\":\"咨询类\"},{\"id\":\"8869\",\"name\":\"客户投诉\"}]}}}";

        Type type = new TypeToken<InfoResponse<SelectEntity>>() {
        }.getType();
        InfoResponse<SelectEntity> response = (InfoResponse<SelectEntity>) fromJson(json, type);
        if (selectedTab == 1) {
            return response.getData().getScreen_category().getComplete();
        }
        return response.getData().getScreen_category().getTobeDoneAndExpired();
    }

    /**
     * Generic Gson parse. A JsonSyntaxException is printed to the console and produces null, so
     * callers get null instead of an exception and must cast the result themselves.
     */
    public static Object fromJson(String jsonString, Type type) {
        Gson gson = new Gson();
        Object fromJson = null;
        try {
            fromJson = gson.fromJson(jsonString, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            System.out.println("数据转换异常");
        }
        return fromJson;
    }

    /**
     * Only shows a toast; for example, setColumns(3) displays "reset3".
     */
    @Override
    public void setColumns(int columns) {
        ToastUtils.show("reset" + columns);
    }

    /**
     * Only shows a toast; for example, setPadding(2) displays "confirm2".
     */
    @Override
    public void setPadding(int padding) {
        ToastUtils.show("confirm" + padding);
    }

    @Override
    public void setSpacing(int spacing) {
        // Stores the value that getSpacing later returns.
        filterSelection = spacing;
    }

    @Override
    public int getSpacing() {
        return filterSelection;
    }

    /**
     * Toggles one slot. With slot 1 at its default -2, setDimensions(1, 3) stores 3, and a
     * repeated setDimensions(1, 3) clears it to -1. An index outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void setDimensions(int index, int value) {
        if (filterSelections[index] == value) {
            filterSelections[index] = -1;
        } else {
            filterSelections[index] = value;
        }
    }

    @Override
    public int[] getDimensions() {
        // Returns the array itself, so changes made through the result alter this activity's
        // filter state.
        return filterSelections;
    }

    @Override
    public int getColumns() {
        // Returns the value stored by setOrientation.
        return filterCategory;
    }

    @Override
    public void setOrientation(int orientation) {
        filterCategory = orientation;
    }
}
