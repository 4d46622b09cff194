/*
 * Shows a filter dialog pinned to the top of the screen with no dim, where up to three tabs take
 * turns filling one shared RecyclerView: a string list, a three-column sectioned grid, and a room
 * tree. onCreate reads the titles and the first two data sets from the inherited bundle, while the
 * tree's data arrives only through setThirdData. The dialog keeps no selection of its own: each
 * list reads its current choice from the host activity, cast to GridLayoutConfig, and writes
 * clicks straight back to it. The grid and tree add a footer whose clear and confirm buttons
 * report the logical tab index to the host and then dismiss.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import display.ScreenUtil;

import util.StringUtils;

import butterknife.BindView;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.SelectHouseChildSectionEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.GridLayoutConfig;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.RoomTreeAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.StringSelectAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.SelectHouseChildSectionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterDialogFragment extends BaseDialogFragment {
    /**
     * Keys for the three tab titles; a title that StringUtils.isEmpty reports as empty leaves its
     * tab out entirely.
     */
    public static final String KEY_FIRST_TITLE = "first_title";
    public static final String KEY_SECOND_TITLE = "second_title";
    public static final String KEY_THIRD_TITLE = "third_title";

    public static final String KEY_FIRST_DATA = "first_data";
    public static final String KEY_SECOND_DATA = "second_data";
    public static final String KEY_THIRD_DATA = "third_data";

    @BindView(R.id.tab_select_title)
    TabLayout tabSelectTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_View)
    View topView;
    @BindView(R.id.white_page)
    View whitePage;

    private String firstTitle, secondTitle, thirdTitle;
    private String[] firstData;
    private List<SelectHouseChildSectionEntity> secondData;
    private ArrayList<MultiItemEntity> thirdData;

    private StringSelectAdapter firstAdapter;
    private SelectHouseChildSectionAdapter secondAdapter;
    private RoomTreeAdapter thirdAdapter;

    /**
     * Logical tab index from 0 to 2 after shifting past missing titles; it stays 0 until a tab
     * selection is reported, whichever tab appears first.
     */
    private int firstSelected = -1;
    private int selectedTab = 0;
    private int thirdSelected = -1;

    /**
     * onCreate assigns firstData and secondData from the bundle, so a value set through these
     * setters before onCreate runs is replaced.
     */
    public void setFirstData(String[] firstData) {
        this.firstData = firstData;
    }

    public void setSecondData(List<SelectHouseChildSectionEntity> secondData) {
        this.secondData = secondData;
    }

    /**
     * The only way thirdData is filled, because onCreate does not read it; setupThirdList hands it
     * straight to RoomTreeAdapter, so set it before the third tab is selected.
     */
    public void setThirdData(ArrayList<MultiItemEntity> thirdData) {
        this.thirdData = thirdData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstData = bundle.getStringArray(KEY_FIRST_DATA);
        // The cast is unchecked beyond List, so wrong element types only fail later, when the grid
        // adapter reads the items.
        secondData = (List<SelectHouseChildSectionEntity>) bundle.getSerializable(KEY_SECOND_DATA);

        firstTitle = bundle.getString(KEY_FIRST_TITLE);
        secondTitle = bundle.getString(KEY_SECOND_TITLE);
        thirdTitle = bundle.getString(KEY_THIRD_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // transparent dialog background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Anchored to the top edge at full screen width; -2 is WRAP_CONTENT, so the height follows
        // the content.
        getDialog().getWindow().setGravity(Gravity.TOP);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(context), -2);

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        WindowManager.LayoutParams lp = window.getAttributes();
        // A zero dim amount leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0.0f;
        window.setAttributes(lp);
    }

    @Override
    protected void initView(View view) {

        // Tabs are added in order and empty titles are skipped, so tab positions shift. If the
        // first title is empty, the second title's tab gets position 0, and the tab listener maps
        // it back to the second list. The first list is built here because the tab listener only reacts to selection
        // changes.
        if (!StringUtils.isEmpty(firstTitle)) {
            tabSelectTitle.addTab(tabSelectTitle.newTab().setText(firstTitle));
            setupFirstList();
        }

        if (!StringUtils.isEmpty(secondTitle)) {
            tabSelectTitle.addTab(tabSelectTitle.newTab().setText(secondTitle));
        }
        if (!StringUtils.isEmpty(thirdTitle)) {
            tabSelectTitle.addTab(tabSelectTitle.newTab().setText(thirdTitle));
        }
    }

    @Override
    protected void initListeners() {
        // Tapping either view closes the dialog without calling the host.
        whitePage.setOnClickListener(view -> dismiss());
        topView.setOnClickListener(view -> dismiss());
        //选择tab
        tabSelectTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectedTab is what the clear and confirm buttons hand to the host, shifted past
                // titles that were not added. Reselecting a tab does nothing.
                int position = tab.getPosition();
                // Example: first title empty, second and third set, so tab 0 becomes 1 and tab 1
                // becomes 2. With the first set and the second empty, tab 1 stays 1 here and
                // becomes 2 on the next check.
                if (StringUtils.isEmpty(firstTitle)) position++;
                if (position >= 1 && StringUtils.isEmpty(secondTitle)) position++;
                selectedTab = position;
                // Each case builds a new adapter and layout manager for the shared RecyclerView,
                // so switching tabs discards the previous list and reloads its selection from the
                // host.
                switch (position) {
                    case 0:
                        setupFirstList();
                        break;
                    case 1:
                        setupSecondList();
                        break;
                    case 2:
                        setupThirdList();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCancel() {
        dismiss();
    }

    /**
     * Called only by the grid and tree lists, which carry the footer; the string list has no
     * buttons and commits on each click. Both buttons pass selectedTab, the logical tab index, and
     * dismiss even when the host does not implement GridLayoutConfig.
     */
    private void bindButtons(Button btn_clear, Button btn_sure) {
        btn_clear.setOnClickListener(v -> {
            //清空所有选择
            if(getActivity() instanceof GridLayoutConfig){
                ((GridLayoutConfig)getActivity()).setColumns(selectedTab);
            }

            dismiss();
        });
        //将选择的结果回调回去
        btn_sure.setOnClickListener(v -> {
            if(getActivity() instanceof GridLayoutConfig){
                ((GridLayoutConfig)getActivity()).setPadding(selectedTab);
            }
            dismiss();
        });
    }

    /**
     * Requires firstData to be non-null, since Arrays.asList rejects a null array, and the host
     * activity to implement GridLayoutConfig, since the cast below is not checked.
     */
    private void setupFirstList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        firstAdapter = new StringSelectAdapter(getActivity(), R.layout.simple_expandable_list_item, Arrays.asList(firstData));

        // The highlighted row starts from the host's stored spacing, and each click stores the new
        // position there before redrawing, so the choice takes effect without a confirm step.
        firstAdapter.setSelectedPosition(((GridLayoutConfig)getActivity()).getSpacing());
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((GridLayoutConfig)getActivity()).setSpacing(position);
                firstAdapter.setSelectedPosition(position);
                firstAdapter.notifyDataSetChanged();
            }

        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(firstAdapter);
    }

    private void setupSecondList() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        secondAdapter = new SelectHouseChildSectionAdapter(getActivity(), R.layout.item_type_content, R.layout.item_type_head, secondData);

        secondAdapter.setSelectedIds(((GridLayoutConfig)getActivity()).getDimensions());
        //加载底部布局
        View footerView = getLayoutInflater().inflate(R.layout.layout_work_order_select_btn, (ViewGroup) recyclerView.getParent(), false);
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selected ids are loaded from the host before resolveSelection stores the clicked
                // item, and setNewData then redraws the grid with the rebuilt list.
                secondAdapter.setSelectedIds(((GridLayoutConfig)getActivity()).getDimensions());
                List<SelectHouseChildSectionEntity> selectHouseChildSectionEntities = resolveSelection((SelectHouseChildSectionEntity) secondAdapter.getItem(position));

                secondAdapter.setNewData(selectHouseChildSectionEntities);
            }
        });


        Button btn_clear = (Button) footerView.findViewById(R.id.btn_clear);
        Button btn_sure = (Button) footerView.findViewById(R.id.btn_sure);
        // A fresh footer is inflated and added on every call, because the adapter itself is new
        // each time.
        secondAdapter.addFooterView(footerView);

        recyclerView.setAdapter(secondAdapter);
        bindButtons(btn_clear, btn_sure);
    }

    /**
     * 解析选择出来的数据
     */
    private List<SelectHouseChildSectionEntity> resolveSelection(SelectHouseChildSectionEntity selectHouseChildSectionEntity) {
        List<SelectHouseChildSectionEntity> selectHouseChildSectionEntities = new ArrayList<>();
        for (SelectHouseChildSectionEntity entity : (List<SelectHouseChildSectionEntity>) secondAdapter.getData()) {
            // Matches only items in the clicked item's group that have a non-null t with the same
            // id, then stores groupType - 1 as a zero-based group index: a clicked item in group 2
            // with id 7 becomes setDimensions(1, 7).
            if (selectHouseChildSectionEntity.getGroupType() == entity.getGroupType()) {
                if (entity.t != null) {
                    if (selectHouseChildSectionEntity.t.getId() == entity.t.getId()) {
                        ((GridLayoutConfig)getActivity()).setDimensions(selectHouseChildSectionEntity.getGroupType() - 1, entity.t.getId());
                    }
                }
            }
            // Every entity is added whether or not it matched, so the returned list holds the same
            // items in the same order; only the host's stored dimensions change.
            selectHouseChildSectionEntities.add(entity);
        }
        return selectHouseChildSectionEntities;
    }

    private void setupThirdList() {
        LinearLayoutManager roomlayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(roomlayoutManager);
        thirdAdapter = new RoomTreeAdapter(getActivity(), thirdData);

        View footerView = getLayoutInflater().inflate(R.layout.layout_work_order_select_btn, (ViewGroup) recyclerView.getParent(), false);
        View headerView = getLayoutInflater().inflate(R.layout.adapter_item_room_number_head, (ViewGroup) recyclerView.getParent(), false);

        Button btn_clear = (Button) footerView.findViewById(R.id.btn_clear);
        Button btn_sure = (Button) footerView.findViewById(R.id.btn_sure);
        recyclerView.setAdapter(thirdAdapter);
        // Starts highlighted at the host's getColumns value, the same store that the clear button
        // writes selectedTab into through setColumns.
        thirdAdapter.setSelectedPosition(((GridLayoutConfig)getActivity()).getColumns());

        thirdAdapter.addFooterView(footerView);
        thirdAdapter.addHeaderView(headerView);

        thirdAdapter.setChildClickListener(position -> {
            // A child click updates the highlight and the host's orientation with the same
            // position, then redraws the whole list.
            thirdSelected = position;
            thirdAdapter.setSelectedPosition(thirdSelected);
            ((GridLayoutConfig)getActivity()).setOrientation(position);

            thirdAdapter.notifyDataSetChanged();
        });
        bindButtons(btn_clear, btn_sure);
    }

}
