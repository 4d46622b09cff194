/*
 * Shows the dispatch center as pages in a ViewPager, one page per permission entry whose number
 * matches one of three fixed numbers, and keeps the filter choices made in a filter dialog.
 * initData starts a database query. Its callback fills jurisdictions and shortNames and only then
 * builds the pages and titles, so title i names page i. A title-bar button opens
 * FilterDialogFragment with lists chosen by the current tab. The GridLayoutConfig methods store
 * the filter choices in fields, and a tab switch resets those fields.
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
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.fragment.DispatchCenterFragment;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.TitileCustomTopView;
import app.ui.TitleBarUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 调度中心Activity
 */
public class DispatchCenterActivity extends BaseActivity implements GridLayoutConfig {

  @Override
  public int getLayoutId2() {
    return R.layout.activity_todo_list;
  }


  @BindView(R.id.title_bar)
  CommonTitleBar titleBar;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private TopTabFragment topTabFragment;
  /**
   * Index of the selected title tab; it indexes the built pages, which depend on the permissions
   * found, so tab 1 is not always the three-part page.
   */
  private int currentTab; // 当前选中的标题tab
  private int filterStatus = 0; // 筛选条件 第一排的tab 选中了哪个
  /**
   * Four filter slots; the tab listener restores these exact values, so change both places
   * together, and setDimensions toggles an entry back to -1.
   */
  private int[] filterSelections = {-1, -2, -1, -1};
  // 筛选条件 -1：代表不限
  private int selectedCategory = -1;
  /**
   * Both lists are only appended to, and only from the query callback.
   */
  private List<JurisdictionEntity> jurisdictions = new ArrayList<>();// 数据库中查的权限集合 对应变动的title
  private ArrayList<String> shortNames = new ArrayList<>(); // 数据库中查出来的 短名称 对应变动的title
  private long id;

  /**
   * 从数据库查询权限，然后初始化页面
   */
  private void initSwipeBack() {
    // 获取数据库对象
    AppDatabase db = AppDatabase.getDatabase(this);
    // The intent's "id" extra is a string parsed as a long; the pages are built only inside the
    // callback below.
    AppDatabaseUtils.getInstance().queryJurisdiction(Long.parseLong(getIntent().getStringExtra("id")), db, new JurisdictionView() {
      @Override
      public void showJurisdictions(List<JurisdictionEntity> datas) {
        // jurisdictions must be filled before getShortNames and setupViewPager run, since both
        // read it.
        jurisdictions.addAll(datas);
        shortNames.addAll(getShortNames());
        // 初始化页面数据
        setupViewPager();
      }

      @Override
      public void refresh() {
        ToastUtils.showToast(getResources().getString(R.string.software_exceptions_please_again));
      }
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    TitleBarUtils.enableBackNavigation(this);
    initSwipeBack();

  }

  /**
   * 获取数据库中查的权限的短名称 对应变动的title
   */
  private ArrayList<String> getShortNames() {
    ArrayList<String> list = new ArrayList<>();
    for (JurisdictionEntity jurisdiction : jurisdictions) {
      String no = jurisdiction.getNo();
      // Same three numbers, checked in the same list order as createFragments, so the names line
      // up one-to-one with the pages; other entries get neither a title nor a page.
      if (no.equals("1080201020100") || no.equals("1080201020200") || no.equals("1080201020300")) {
        list.add(jurisdiction.getShortName());
      }
    }
    return list;
  }

  /**
   * 按权限编号添加Fragment
   */
  private ArrayList<Fragment> createFragments() {
    ArrayList<Fragment> list = new ArrayList<>();
    for (JurisdictionEntity jurisdiction : jurisdictions) {
      if (jurisdiction.getNo().equals("1080201020100")) {
        // Each matching entry adds exactly one page; the first argument to newInstance is 1 here,
        // 2 to 4 inside the nested tab page, and 5 below, always paired with the entry's id.
        list.add(DispatchCenterFragment.newInstance(1, jurisdiction.getId()));
      } else if (jurisdiction.getNo().equals("1080201020200")) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DispatchCenterFragment.newInstance(2, jurisdiction.getId()));
        fragments.add(DispatchCenterFragment.newInstance(3, jurisdiction.getId()));
        fragments.add(DispatchCenterFragment.newInstance(4, jurisdiction.getId()));

        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.processed));
        titles.add(getResources().getString(R.string.completed));
        titles.add(getResources().getString(R.string.return_visit));
        // Kept in a field so getFirstFilterData can read its selected sub-tab; if several entries
        // carry this number, the field keeps the last one built.
        topTabFragment = new TopTabFragment().setAdapterData(getSupportFragmentManager(), fragments, titles);
        list.add(topTabFragment);
      } else if (jurisdiction.getNo().equals("1080201020300")) {
        list.add(DispatchCenterFragment.newInstance(5, jurisdiction.getId()));
      }
    }
    return list;
  }


  /**
   * 设置适配器等
   */
  private void setupViewPager() {
    TitileCustomTopView title = titleBar.getCenterCustomView().findViewById(R.id.titlebtn_topview);
    titleBar.getRightImageButton().setVisibility(View.GONE);
    // Built once; the adapter below hands out these same instances by position. Example:
    // permissions with the first and second numbers give two pages, a type-1 list and a three-tab
    // page.
    final List<Fragment> fragments = createFragments();
    title.setTitles(shortNames, getResources().getString(R.string.to_be_done));
    FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }
    };
    viewPager.setAdapter(adapter);
    title.setViewPager(viewPager);
    titleBar.getRightImageButton().setImageResource(R.mipmap.icon_filtrate);
    titleBar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showFilterDialog();
      }
    });
    // 设置Tab切换监听，切换时重置筛选条件
    title.setOnTabClickListener(new TitileCustomTopView.OnTabClickListener() {
      @Override
      public void onTabSelected(int position) {
        // Switching tabs puts every filter back to its starting value, so choices made on one tab
        // never apply to another.
        currentTab = position;
        filterStatus = 0;
        filterSelections = new int[]{-1, -2, -1, -1};
        selectedCategory = -1;
      }
    });
  }

  /**
   * 显示筛选弹框
   */
  private void showFilterDialog() {

    String json = "{\"status\":200,\"msg\":\"请求成功\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"测试分公司一期\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"代客报修\"},{\"id\":2,\"name\":\"400电话\"},{\"id\":3,\"name\":\"业务服务中心\"},{\"id\":4,\"name\":\"K生活\"},{\"id\":5,\"name\":\"内部员工\"},{\"id\":6,\"name\":\"外部客户\"}],\"range_type\":[{\"id\":1,\"name\":\"居家维修\"},{\"id\":2,\"name\":\"公共区域\"},{\"id\":3,\"name\":\"其他\"}],\"task_tag\":[{\"id\":1,\"name\":\"我的工单\"},{\"id\":2,\"name\":\"代班工单\"}],\"work_status\":[{\"id\":1,\"name\":\"已完成\"},{\"id\":4,\"name\":\"已转单\"},{\"id\":5,\"name\":\"已上报\"},{\"id\":6,\"name\":\"已关闭\"}],\"category\":[{\"id\":\"8864\",\"name\":\"工程报修公共区域类\"},{\"id\":\"8865\",\"name\":\"秩序类\"},{\"id\":\"8866\",\"name\":\"环境管理类\"},{\"id\":\"8867\",\"name\":\"居家维修\"},{\"id\":\"8868\",\"name\":\"咨询类\"},{\"id\":\"8869\",\"name\":\"客户投诉\"}]}}}";
    Type type = new TypeToken<InfoResponse<SelectEntity>>() {
    }.getType();

    // fromJson returns Object, so the result is cast unchecked to the type built above; it is null
    // if Gson reports a syntax error.
    InfoResponse<SelectEntity> response = (InfoResponse<SelectEntity>) fromJson(json, type);
    Bundle arguments = new Bundle();
    arguments.putBoolean("dialog_back", false);

    arguments.putBoolean("dialog_cancelable", true);

    arguments.putBoolean("dialog_cancelable_touch_out_side", true);

    arguments.putString("first_title", getResources().getString(R.string.sorting));
    arguments.putString("second_title", getResources().getString(R.string.type_screening));
    arguments.putString("third_title", getResources().getString(R.string.room_number_screening));
    // The first and second lists depend on currentTab at the moment the dialog opens.
    arguments.putStringArray("first_data", getFirstFilterData());
    arguments.putSerializable("second_data", getSecondFilterData());

    arguments.putParcelableArrayList("third_data", response.getData().getHouse());

    FilterDialogFragment filterDialogFragment = (FilterDialogFragment) FilterDialogFragment.newInstanceWithArgs(FilterDialogFragment.class, arguments);

    // The house entries reach the dialog twice: as a Parcelable list in the arguments, and in the
    // form from getMultiItemEntitys set directly on the fragment.
    filterDialogFragment.setThirdData(response.getData().getMultiItemEntitys());
    filterDialogFragment.show(getSupportFragmentManager(), "");
  }

  /**
   * 获取 筛选条件第一个任务状态
   */
  private String[] getFirstFilterData() {
    // Example: currentTab 1 with sub-tab 0 gives completed_array and sub-tab 1 gives
    // already_close_array. Sub-tab 2, no tab page, or any tab from 2 up falls through to
    // expired_array.
    if (currentTab == 0) {
      return getResources().getStringArray(R.array.to_be_done_array);
    } else if (currentTab == 1 && topTabFragment != null && topTabFragment.getSelectedPosition() == 0) {
      return getResources().getStringArray(R.array.completed_array);
    } else if (currentTab == 1 && topTabFragment != null && topTabFragment.getSelectedPosition() == 1) {
      return getResources().getStringArray(R.array.already_close_array);
    }
    return getResources().getStringArray(R.array.expired_array);
  }

  /**
   * 获取第二个dialog的数据
   */
  private ArrayList<SelectHouseChildSectionEntity> getSecondFilterData() {
    String json = "{\"status\":200,\"msg\":\"请求成功\",\"data\":{\"house\":[{\"id\":\"207\",\"name\":\"测试分公司一期\",\"child\":[{\"id\":\"883\",\"name\":\"45\",\"periods_id\":\"207\"}]}],\"screen_category\":{\"task_from\":[{\"id\":1,\"name\":\"代客报修\"},{\"id\":2,\"name\":\"400电话\"},{\"id\":3,\"name\":\"业务服务中心\"},{\"id\":4,\"name\":\"K生活\"},{\"id\":5,\"name\":\"内部员工\"},{\"id\":6,\"name\":\"外部客户\"}],\"range_type\":[{\"id\":1,\"name\":\"居家维修\"},{\"id\":2,\"name\":\"公共区域\"},{\"id\":3,\"name\":\"其他\"}],\"task_tag\":[{\"id\":1,\"name\":\"我的工单\"},{\"id\":2,\"name\":\"代班工单\"}],\"work_status\":[{\"id\":1,\"name\":\"已完成\"},{\"id\":4,\"name\":\"已转单\"},{\"id\":5,\"name\":\"已上报\"},{\"id\":6,\"name\":\"已关闭\"}],\"category\":[{\"id\":\"8864\",\"name\":\"工程报修公共区域类\"},{\"id\":\"8865\",\"name\":\"秩序类\"},{\"id\":\"8866\",\"name\":\"环境管理类\"},{\"id\":\"8867\",\"name\":\"居家维修\"},{\"id\":\"8868\",\"name\":\"咨询类\"},{\"id\":\"8869\",\"name\":\"客户投诉\"}]}}}";
    Type type = new TypeToken<InfoResponse<SelectEntity>>() {
    }.getType();
    InfoResponse<SelectEntity> entity = (InfoResponse<SelectEntity>) fromJson(json, type);

    // Tab 1 gets the completed categories; every other tab, including 0, gets the
    // to-do-and-expired set.
    if (currentTab == 1) {
      return entity.getData().getScreen_category().getComplete();
    } else {
      return entity.getData().getScreen_category().getTobeDoneAndExpired();
    }
  }

  /**
   * Creates a new Gson on each call; only JsonSyntaxException is caught, printed and turned into a
   * null result, so a null return means the text did not parse.
   */
  public static Object fromJson(String json, Type type) {
    Gson gson = new Gson();
    Object t = null;
    try {
      t = gson.fromJson(json, type);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
      System.out.println("数据转换异常");
    }
    return t;
  }

  /**
   * 在弹框里面的重置按钮的时候调用
   */
  @Override
  public void setColumns(int columns) {
    // Only shows a toast with the given number appended; no filter state changes here.
    ToastUtils.showToast("reset"+columns);
  }

  /**
   * 弹框的确定按钮
   */
  @Override
  public void setPadding(int padding) {
    // Like the reset callback, this only shows a toast with the number appended.
    ToastUtils.showToast("confirm" + padding);
  }

  @Override
  public void setSpacing(int spacing) {
    // Stores the first-row choice; getSpacing returns it, and a tab switch resets it to 0.
    this.filterStatus = spacing;

  }

  /**
   * 获取 第一排选中的位置
   */
  @Override
  public int getSpacing() {
    return filterStatus;
  }

  @Override
  public void setDimensions(int index, int value) {
    // 再次选中同一项时取消选择
    if (filterSelections[index] == value) {
      filterSelections[index] = -1;
    } else {
      filterSelections[index] = value;
    }

  }

  /**
   * 获取 筛选条件 id列表
   */
  @Override
  public int[] getDimensions() {
    // Returns the array itself, not a copy, so writes made by a caller change this activity's
    // filters.
    return filterSelections;
  }

  @Override
  public int getColumns() {
    return selectedCategory;
  }

  @Override
  public void setOrientation(int columns) {
    // Stores the category choice that getColumns reads back; -1 is the starting value a tab switch
    // restores.
    this.selectedCategory = columns;
  }


}
