/*
 * Shows work orders for one jurisdiction, read by id from the launching intent, as pages in a
 * ViewPager with titles in the title bar's custom tab view. The child jurisdictions are loaded
 * through AppDatabaseUtils with a callback, and only then are titles and pages built, both
 * filtered by the same three jurisdiction numbers so that tab i matches page i. Two of those pages
 * are nested TopTabFragments, each with two ProjectWorkOrderFragment lists. The filter button
 * opens FilterDialogFragment with sort options chosen from the current tab and sub tab. The dialog
 * reads and writes the filter state through the GridLayoutConfig methods here, and that state is
 * reset whenever the top tab changes.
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
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.ProjectWorkOrderFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;

import app.ui.TitleBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProjectWorkOrderActivity extends BaseActivity implements GridLayoutConfig {

  @BindView(R.id.title_bar) CommonTitleBar titleBar;
  @BindView(R.id.viewPager) ViewPager viewPager;

  /**
   * Parsed from the "id" intent extra in initData and passed as the parent id for the jurisdiction
   * query.
   */
  private long jurisdictionId;
  private List<JurisdictionEntity> jurisdictions = new ArrayList<>();

  // 默认为待办
  private int selectedTabIndex;
  /**
   * Set in createFragments when the matching jurisdiction exists and null until then;
   * getSortingData reads its selected sub tab.
   */
  private TopTabFragment processedTabFragment;
  private TopTabFragment doneTabFragment;

  @Override public int getLayoutId2() {
    return R.layout.activity_todo_list;
  }

  //--------------------------GridLayoutConfig begin-----------------------------
  private int selectedFilterIndex = 0;
  @Override public void setSpacing(int spacing) {
    this.selectedFilterIndex = spacing;
  }

  @Override public int getSpacing() {
    return this.selectedFilterIndex;
  }

  /**
   * One selection per filter slot (four slots), where -1 means nothing is chosen; a tab change
   * restores these starting values. getDimensions hands out this array itself, but the tab reset
   * replaces it with a new array, so an older reference stops tracking changes.
   */
  private int[] filterSelections = {-1, -2, -1, -1};
    // a repeated selection clears the entry
    @Override
    public void setDimensions(int orientation, int dimension) {
        // Toggle: if slot 2 holds -1, setDimensions(2, 3) stores 3, and a second setDimensions(2,
        // 3) restores -1. An index outside 0..3 throws ArrayIndexOutOfBoundsException.
        if (filterSelections[orientation] == dimension) {
            filterSelections[orientation] = -1;
        } else {
            filterSelections[orientation] = dimension;
        }
    }

  @Override public int[] getDimensions() {
    return filterSelections;
  }

  /**
   * Category choice, read through getColumns and written through setOrientation; -1 means none and
   * is restored on tab change.
   */
  private int selectedCategoryIndex = -1;
  @Override public int getColumns() {
    return selectedCategoryIndex;
  }

  /**
   * Only shows a toast with the value; no filter state changes.
   */
  @Override public void setColumns(int columns) {
    ToastUtils.show("reset" + columns);
  }

  /**
   * Only shows a toast with the value; no filter state changes.
   */
  @Override public void setPadding(int padding) {
    ToastUtils.show("confirm" + padding);
  }

  @Override public void setOrientation(int orientation) {
    this.selectedCategoryIndex = orientation;
  }
  //--------------------------GridLayoutConfig end-----------------------------

  private void initSwipeBack() {
    // Asynchronous load: the pager is set up only in showJurisdictions. If refresh is called
    // instead, an error toast is shown and no pages or titles are created.
    AppDatabaseUtils.getInstance()
        .queryJurisdiction(jurisdictionId, AppDatabase.getDatabase(this),
            new JurisdictionView() {
              @Override public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntityList) {
                jurisdictions.addAll(jurisdictionEntityList);
                // Must follow the addAll above, because getJurisdictionNames reads the
                // jurisdictions list.
                jurisdictionNames.addAll(getJurisdictionNames());
                setupViews();
              }

              @Override public void refresh() {
                ToastUtils.show(
                    getResources().getString(R.string.software_exceptions_please_again));
              }
            });
  }

  /**
   * Filled once the query returns and handed to the tab view in setupViews.
   */
  private ArrayList<String> jurisdictionNames = new ArrayList<>();
  /**
   * Short names of the jurisdictions that have a page, in jurisdiction order, used as the top tab
   * titles.
   */
  private ArrayList<String> getJurisdictionNames() {
    ArrayList<String> _jurisdictionNames = new ArrayList<>();
    for (JurisdictionEntity _jurisdictionEntity : jurisdictions) {
      String no = _jurisdictionEntity.getNo();
      // These three numbers must stay the same as in createFragments, or the titles and pages
      // drift out of step.
      if (no.equals("1080201030100") || no.equals("1080201030200") || no.equals("1080201030300")) {
        _jurisdictionNames.add(_jurisdictionEntity.getShortName());
      }
    }
    return _jurisdictionNames;
  }

  /**
   * Builds one page for each jurisdiction with a recognised number, in list order, and skips all
   * others. The first number gives a single list (type 1). The second gives a TopTabFragment with
   * types 2 and 3 under the processed and expired titles. The third gives a TopTabFragment with
   * types 4 and 5 under the already-done and return-visit titles. Every ProjectWorkOrderFragment
   * gets its jurisdiction's id.
   */
  private ArrayList<Fragment> createFragments() {
    ArrayList<Fragment> _fragments = new ArrayList<>();

    for (JurisdictionEntity _jurisdictionEntity : jurisdictions) {
      // the fragment is todo list
      if (_jurisdictionEntity.getNo().equals("1080201030100")) {
        _fragments.add(ProjectWorkOrderFragment.newInstance(1, _jurisdictionEntity.getId()));
      } else if (_jurisdictionEntity.getNo().equals("1080201030200")) {
        List<Fragment> _cancelCanSureFragments = new ArrayList<>();
        _cancelCanSureFragments.add(ProjectWorkOrderFragment.newInstance(2, _jurisdictionEntity.getId()));
        _cancelCanSureFragments.add(ProjectWorkOrderFragment.newInstance(3, _jurisdictionEntity.getId()));

        List<String> _cancelTitles = new ArrayList<>();
        _cancelTitles.add(getResources().getString(R.string.processed));
        _cancelTitles.add(getResources().getString(R.string.expired));

        // Kept in a field so getSortingData can ask which sub tab is showing.
        processedTabFragment =
            new TopTabFragment().setAdapterData(getSupportFragmentManager(), _cancelCanSureFragments, _cancelTitles);
        _fragments.add(processedTabFragment);
      } else if (_jurisdictionEntity.getNo().equals("1080201030300")) {
        List<String> _replyTitles = new ArrayList<>();
        _replyTitles.add(getResources().getString(R.string.already_done));
        _replyTitles.add(getResources().getString(R.string.return_visit));
        List<Fragment> _replyFragments = new ArrayList<>();
        _replyFragments.add(ProjectWorkOrderFragment.newInstance(4, _jurisdictionEntity.getId()));
        _replyFragments.add(ProjectWorkOrderFragment.newInstance(5, _jurisdictionEntity.getId()));
        doneTabFragment =
            new TopTabFragment().setAdapterData(getSupportFragmentManager(), _replyFragments, _replyTitles);
        _fragments.add(doneTabFragment);
      }
    }
    return _fragments;
  }

  @Override public void initData(Bundle savedInstanceState) {
    // Long.parseLong throws NumberFormatException if the extra is absent or not a number.
    jurisdictionId = Long.parseLong(getIntent().getStringExtra("id"));
    initSwipeBack();
  }

  /**
   * Runs from the query callback, after jurisdictions and jurisdictionNames are filled;
   * createFragments depends on that list.
   */
  private void setupViews() {
    TitleBarUtils.enableBackNavigation(this);
    TitileCustomTopView titieCustomTopView =
        (TitileCustomTopView) titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
    titleBar.getRightImageButton().setVisibility(View.GONE);
    titieCustomTopView.setTitles(jurisdictionNames, getResources().getString(R.string.to_be_done));
    final List<Fragment> fragments = createFragments();
    // getItem returns the prebuilt instances from the list, so when the adapter asks again for a
    // page it has destroyed, it gets the same fragment object back.
    viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override public int getCount() {
        return fragments.size();
      }
    });
    titieCustomTopView.setViewPager(viewPager);
    // The button's icon and click listener are set here; clicking opens the filter dialog.
    titleBar.getRightImageButton().setImageResource(R.mipmap.icon_filtrate);
    titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showFilterDialog();
      }
    });
    // On a new top tab, records the index for getSortingData and getTypeData and restores every
    // filter field to its starting value, so selections do not carry over between tabs.
    titieCustomTopView.setOnTabClickListener(new TitileCustomTopView.OnTabClickListener() {
      @Override public void onTabSelected(int tabIndex) {
        ProjectWorkOrderActivity.this.selectedTabIndex = tabIndex;
        selectedFilterIndex = 0;

        filterSelections = new int[] {-1, -2, -1, -1};
        selectedCategoryIndex = -1;
      }
    });
  }

  /**
   * Builds the dialog arguments. The first column holds sort options from getSortingData, the
   * second holds type data from getTypeData, and the third holds the house list parsed from the
   * embedded JSON. The multi-item entities are passed by setter rather than in the bundle.
   */
  private void showFilterDialog() {
    InfoResponse<SelectEntity> infoResponse = (InfoResponse<SelectEntity>) parseJson("{\"status\":200,\"msg\":\"\\u8bf7\\u6c42\\u6210\\u529f\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"\\u6d4b\\u8bd5\\u5206\\u516c\\u53f8\\u4e00\\u671f\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"\\u4ee3\\u5ba2\\u62a5\\u4fee\"},{\"id\":2,\"name\":\"400\\u7535\\u8bdd\"},{\"id\":3,\"name\":\"\\u4e1a\\u52a1\\u670d\\u52a1\\u4e2d\\u5fc3\"},{\"id\":4,\"name\":\"K\\u751f\\u6d3b\"},{\"id\":5,\"name\":\"\\u5185\\u90e8\\u5458\\u5de5\"},{\"id\":6,\"name\":\"\\u5916\\u90e8\\u5ba2\\u6237\"}],\"range_type\":[{\"id\":1,\"name\":\"\\u5c45\\u5bb6\\u7ef4\\u4fee\"},{\"id\":2,\"name\":\"\\u516c\\u5171\\u533a\\u57df\"},{\"id\":3,\"name\":\"\\u5176\\u4ed6\"}],\"task_tag\":[{\"id\":1,\"name\":\"\\u6211\\u7684\\u5de5\\u5355\"},{\"id\":2,\"name\":\"\\u4ee3\\u73ed\\u5de5\\u5355\"}],\"work_status\":[{\"id\":1,\"name\":\"\\u5df2\\u5b8c\\u6210\"},{\"id\":4,\"name\":\"\\u5df2\\u8f6c\\u5355\"},{\"id\":5,\"name\":\"\\u5df2\\u4e0a\\u62a5\"},{\"id\":6,\"name\":\"\\u5df2\\u5173\\u95ed\"}],\"category\":[{\"id\":\"8864\",\"name\":\"\\u5de5\\u7a0b\\u62a5\\u4fee\\u516c\\u5171\\u533a\\u57df\\u7c7b\"},{\"id\":\"8865\",\"name\":\"\\u79e9\\u5e8f\\u7c7b\"},{\"id\":\"8866\",\"name\":\"\\u73af\\u5883\\u7ba1\\u7406\\u7c7b\"},{\"id\":\"8867\",\"name\":\"\\u5c45\\u5bb6\\u7ef4\\u4fee\"},{\"id\":\"8868\",\"name\":\"\\u54a8\\u8be2\\u7c7b\"},{\"id\":\"8869\",\"name\":\"\\u5ba2\\u6237\\u6295\\u8bc9\"}]}}}", new TypeToken<InfoResponse<SelectEntity>>() {
    }.getType());

    Bundle _bundle = new Bundle();
    _bundle.putBoolean("dialog_back", false);
    _bundle.putBoolean("dialog_cancelable", true);
    _bundle.putBoolean("dialog_cancelable_touch_out_side", true);

    _bundle.putString("first_title", getResources().getString(R.string.sorting));
    _bundle.putString("second_title", getResources().getString(R.string.type_screening));
    _bundle.putString("third_title", getResources().getString(R.string.room_number_screening));
    _bundle.putStringArray("first_data", getSortingData());
    _bundle.putSerializable("second_data", getTypeData());
    _bundle.putParcelableArrayList("third_data", infoResponse.getData().getHouse());
    FilterDialogFragment filterDialogFragment =
        FilterDialogFragment.newInstanceWithArgs(FilterDialogFragment.class, _bundle);
    filterDialogFragment.setThirdData(infoResponse.getData().getMultiItemEntitys());
    filterDialogFragment.show(getSupportFragmentManager(), "");
  }

  /**
   * Example: with selectedTabIndex 1 and the processed sub tab on position 1, the result is
   * already_close_array. Tab 0 gives to_be_done_array. Every other case, including tab 2 or a null
   * processedTabFragment, falls through to expired_array.
   */
  private String[] getSortingData() {
    if (selectedTabIndex == 0) {
      return getResources().getStringArray(R.array.to_be_done_array);
    } else if (selectedTabIndex == 1 && processedTabFragment != null
        && processedTabFragment.getSelectedPosition() == 0) {
      return getResources().getStringArray(R.array.completed_array);
    } else if (selectedTabIndex == 1 && processedTabFragment != null
        && processedTabFragment.getSelectedPosition() == 1) {
      return getResources().getStringArray(R.array.already_close_array);
    } else {
      return getResources().getStringArray(R.array.expired_array);
    }
  }

  /**
   * Parses the same embedded JSON again on each call. Tab 1 gets the completed type groups, and
   * every other tab gets the to-be-done and expired groups.
   */
  private ArrayList<SelectHouseChildSectionEntity> getTypeData() {
    InfoResponse<SelectEntity> infoResponse = (InfoResponse<SelectEntity>) parseJson("{\"status\":200,\"msg\":\"\\u8bf7\\u6c42\\u6210\\u529f\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"\\u6d4b\\u8bd5\\u5206\\u516c\\u53f8\\u4e00\\u671f\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"\\u4ee3\\u5ba2\\u62a5\\u4fee\"},{\"id\":2,\"name\":\"400\\u7535\\u8bdd\"},{\"id\":3,\"name\":\"\\u4e1a\\u52a1\\u670d\\u52a1\\u4e2d\\u5fc3\"},{\"id\":4,\"name\":\"K\\u751f\\u6d3b\"},{\"id\":5,\"name\":\"\\u5185\\u90e8\\u5458\\u5de5\"},{\"id\":6,\"name\":\"\\u5916\\u90e8\\u5ba2\\u6237\"}],\"range_type\":[{\"id\":1,\"name\":\"\\u5c45\\u5bb6\\u7ef4\\u4fee\"},{\"id\":2,\"name\":\"\\u516c\\u5171\\u533a\\u57df\"},{\"id\":3,\"name\":\"\\u5176\\u4ed6\"}],\"task_tag\":[{\"id\":1,\"name\":\"\\u6211\\u7684\\u5de5\\u5355\"},{\"id\":2,\"name\":\"\\u4ee3\\u73ed\\u5de5\\u5355\"}],\"work_status\":[{\"id\":1,\"name\":\"\\u5df2\\u5b8c\\u6210\"},{\"id\":4,\"name\":\"\\u5df2\\u8f6c\\u5355\"},{\"id\":5,\"name\":\"\\u5df2\\u4e0a\\u62a5\"},{\"id\":6,\"name\":\"\\u5df2\\u5173\\u95ed\"}],\"category\":[{\"id\":\"8864\",\"name\":\"\\u5de5\\u7a0b\\u62a5\\u4fee\\u516c\\u5171\\u533a\\u57df\\u7c7b\"},{\"id\":\"8865\",\"name\":\"\\u79e9\\u5e8f\\u7c7b\"},{\"id\":\"8866\",\"name\":\"\\u73af\\u5883\\u7ba1\\u7406\\u7c7b\"},{\"id\":\"8867\",\"name\":\"\\u5c45\\u5bb6\\u7ef4\\u4fee\"},{\"id\":\"8868\",\"name\":\"\\u54a8\\u8be2\\u7c7b\"},{\"id\":\"8869\",\"name\":\"\\u5ba2\\u6237\\u6295\\u8bc9\"}]}}}", new TypeToken<InfoResponse<SelectEntity>>() {
    }.getType());
    return (selectedTabIndex == 1) ? infoResponse.getData()
        .getScreen_category()
        .getComplete() : infoResponse.getData()
        .getScreen_category()
        .getTobeDoneAndExpired();
  }


  /**
   * Returns null only when Gson reports a JsonSyntaxException, after logging it. Callers cast the
   * result to the type they asked for.
   */
  public static Object parseJson(String json, Type type) {
    Gson gson = new Gson();
    Object obj = null;
    try {
      obj = gson.fromJson(json, type);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
      System.out.println("数据转换异常");
    }
    return obj;
  }


}
