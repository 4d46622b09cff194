/*
 * A top-anchored filter dialog that shows up to three lists under tabs, all in one RecyclerView: a
 * single-choice sort list, a sectioned conditions list and a room tree. Tab titles and the first
 * two lists come from the fragment arguments, while the room data and the conditions layout
 * manager come from setters. Each time a tab is selected, a new adapter is built for its list, and
 * the current selection is read from the host activity as a ScreenFilterCallback. Clicks are
 * reported back to that activity. The optional reset and confirm buttons report the current list
 * index and then close the dialog.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import butterknife.BindView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemSortEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.ScreenConditionsSectionEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.ChildClickListener;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.RoomTreeAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.ScreenConditionsAdapter;
import com.lorsara.kServiceApp.feature.view.ui.common.adapter.WorkItemSortAdapter;

import util.StringUtils;

import display.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 工单筛选三级页面
 */

public class ScreenDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tab_select_title)
    TabLayout tabSelectTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_View)
    View topView;
    @BindView(R.id.white_page)
    View whitePage;


    /**
     * Data for the three lists. The show methods read these fields only when their tab is shown,
     * so a setter called after onCreate takes effect at the next tab switch. The room numbers come
     * only from setRoomNumbers.
     */
    private ArrayList<WorkItemSortEntity> sortItems;
    private ArrayList<MultiItemEntity> roomNumbers;
    private List<ScreenConditionsSectionEntity> sections;
    /**
     * Logical list index (0 sort, 1 conditions, 2 rooms) after the shift past missing titles, not
     * the TabLayout index. Reset and confirm report this value.
     */
    private int selectedTabPosition = 0;

    /**
     * Read from the "isShowResetBtn" argument. When true, the conditions list and the room list
     * each get a footer with reset and confirm buttons.
     */
    private boolean showResetButton = false;
    private boolean multiSelect = true; // 默认支持多选

    private ScreenConditionsAdapter sectionAdapter;
    private WorkItemSortAdapter firstAdapter;
    /**
     * Used only by the conditions list and supplied through setLayoutManager. The other two lists
     * each create their own LinearLayoutManager when shown.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Argument keys for the tab titles. A missing or empty title leaves its tab out and shifts the
     * indexes of the later tabs.
     */
    public static final String FIRST_TITLE = "first_title";
    public static final String SECOND_TITLE = "second_title";
    public static final String THIRD_TITLE = "third_title";
    private String firstTitle, secondTitle, thirdTitle;

    private RoomTreeAdapter roomAdapter;

    public static final String FIRST_DATA = "first_data";
    public static final String SECOND_DATA = "second_data";
    public static final String THIRD_DATA = "third_data";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // arguments is the bundle held by the base class. The conditions list is stored as a
        // Serializable and cast back without a type check.
        sortItems = arguments.getParcelableArrayList(FIRST_DATA);
        sections = (List<ScreenConditionsSectionEntity>) arguments.getSerializable(SECOND_DATA);
        showResetButton = arguments.getBoolean("isShowResetBtn");
        firstTitle = arguments.getString(FIRST_TITLE);
        secondTitle = arguments.getString(SECOND_TITLE);
        thirdTitle = arguments.getString(THIRD_TITLE);
    }

    public void setSortItems(ArrayList<WorkItemSortEntity> items1) {
        this.sortItems = items1;
    }

    public void setSections(List<ScreenConditionsSectionEntity> sections) {
        this.sections = sections;
    }

    public void setRoomNumbers(ArrayList<MultiItemEntity> arrayList) {
        roomNumbers = arrayList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the dialog to the top at full width with a height that wraps its content. wl and
        // attrs are the same parameters object, so the single setAttributes call applies the
        // width, the height and a dim amount of 0, which leaves the screen behind undimmed.
        getDialog().getWindow().setGravity(Gravity.TOP);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        Window w = getDialog().getWindow();
        WindowManager.LayoutParams wl = w.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        WindowManager.LayoutParams attrs = w.getAttributes();
        attrs.dimAmount = 0;
        w.setAttributes(attrs);
    }

    @Override
    protected void initViews(View contentView) {
        // Tabs are added only for non-empty titles, so indexes shift when a title is missing. With
        // no first title, the second title sits at index 0, and the tab listener maps it back to
        // the second list. The first list is filled here directly rather than through the tab
        // listener.
        if (!StringUtils.isEmpty(firstTitle)) {
            tabSelectTitle.addTab(tabSelectTitle.newTab().setText(firstTitle));
            showFirstTab();
        }
        if (!StringUtils.isEmpty(secondTitle)) {
            tabSelectTitle.addTab(tabSelectTitle.newTab().setText(secondTitle));
        }
        if (!StringUtils.isEmpty(thirdTitle)) {
            tabSelectTitle.addTab(tabSelectTitle.newTab().setText(thirdTitle));
        }


    }

    @Override
    protected void bindListeners() {
        // Tapping the blank white area or the top strip closes the dialog.
        whitePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDialogFragment.this.dismiss();
            }
        });
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenDialogFragment.this.dismiss();
            }
        });

        tabSelectTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatch goes by tab index, shifted past titles that were not added.
                int position = tab.getPosition();
                // Example: with the first and second titles empty, tab 0 becomes 1 and then 2, so
                // it shows the room list. With only the first title empty, tab 0 becomes 1, the
                // conditions list.
                if (StringUtils.isEmpty(firstTitle)) position++;
                if (position >= 1 && StringUtils.isEmpty(secondTitle)) position++;
                selectedTabPosition = position;
                if (position == 0) {
                    showFirstTab();
                } else if (position == 1) {
                    showSecondTab();

                } else if (position == 2) {
                    showThirdTab();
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

    private void bindActionButtons(Button btnReset, Button btnConfirm) {
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is notified only if it implements ScreenFilterCallback. The dialog
                // closes either way.
                if (getActivity() instanceof ScreenFilterCallback) {
                    ((ScreenFilterCallback) getActivity()).onResetClicked(selectedTabPosition);
                }
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof ScreenFilterCallback) {
                    ((ScreenFilterCallback) getActivity()).onConfirmClicked(selectedTabPosition);
                }
                dismiss();
            }
        });
    }

   //展示第一个筛选页
    private void showFirstTab() {
        // Builds a new adapter on every call, with the selected row taken from the host. A click
        // reports the position to the host first, then highlights it and redraws the list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        firstAdapter = new WorkItemSortAdapter (getActivity(), R.layout.simple_expandable_list_item, sortItems);
        firstAdapter.setSelectedPosition(((ScreenFilterCallback) getActivity()).getFirstSelectedIndex());
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                ((ScreenFilterCallback) getActivity()).onFirstListItemClick(position);
                firstAdapter.setSelectedPosition(position);
                firstAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(firstAdapter);
    }

    /**
     * Only the conditions list reads this, and only when its tab is shown.
     */
    public void setLayoutManager(RecyclerView.LayoutManager createNormalLayoutManager) {
        this.layoutManager = createNormalLayoutManager;
    }

    /**
     * Passed to the conditions adapter when it is built, so a change takes effect the next time
     * that tab is shown.
     */
    public void setMultiSelect(boolean isMultiSelect) {
        this.multiSelect = isMultiSelect;
    }


    //展示第二个筛选页
    private void showSecondTab() {
        // Uses the manager supplied through setLayoutManager. If none was set, the list is given a
        // null layout manager.
        recyclerView.setLayoutManager(layoutManager);
        sectionAdapter = new ScreenConditionsAdapter(getActivity(), R.layout.item_type_content, R.layout.item_type_head, sections, multiSelect);
        sectionAdapter.setSelectedIds(((ScreenFilterCallback) getActivity()).getSecondSelections());
        // A new footer is inflated each time because the adapter is rebuilt on every tab switch.
        if (showResetButton) {
            ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
            View view = getLayoutInflater().inflate(R.layout.layout_work_order_select_btn, viewGroup, false);
            Button btnReset = (Button) view.findViewById(R.id.btn_clear);
            Button btnConfirm = (Button) view.findViewById(R.id.btn_sure);
            sectionAdapter.addFooterView(view);
            bindActionButtons(btnReset, btnConfirm);
        }
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Header rows ignore clicks. No header view is added to this adapter, so the click
                // position indexes sections directly.
                if (!sections.get(position).isHeader) {
                    toggleSecondSelection(position);
                    ((ScreenFilterCallback) getActivity()).updateSelections(sectionAdapter.getSelectedIds());
                }
            }
        });
        recyclerView.setAdapter(sectionAdapter);
    }

    // 同一 key 下只保留最新点击的选项
    private void toggleSecondSelection(int position) {
        // Example: rows 1 and 2 share key A and the selection is [1]. Clicking row 2 removes 1,
        // sets toRefresh to 1 and adds 2, giving [2]. Then rows 2 and 1 are redrawn.
        List<Integer> selectedList = sectionAdapter.getSelectedIds();
        Iterator<Integer> it = selectedList.iterator();
        int toRefresh = -1;
        while (it.hasNext()) {
            Integer id = it.next();
            // The clicked row also matches its own key. Clicking a row that is already selected
            // therefore removes it and adds it again, so it stays selected.
            if (sections.get(position).t.getKey().equals(sections.get(id).t.getKey())) {
                it.remove();
                toRefresh = id;
            }
        }
        selectedList.add(position);
        sectionAdapter.setSelectedIds(selectedList);
        sectionAdapter.notifyItemChanged(position);
        if (toRefresh != -1) {
            sectionAdapter.notifyItemChanged(toRefresh);
        }
    }

    //展示第三个筛选页
    private void showThirdTab() {
        // Builds a new adapter each time the tab is shown, using the current roomNumbers.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        roomAdapter = new RoomTreeAdapter(getActivity(), roomNumbers);
        if (showResetButton) {
            ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
            View view = getLayoutInflater().inflate(R.layout.layout_work_order_select_btn, viewGroup, false);
            Button btnReset = (Button) view.findViewById(R.id.btn_clear);
            Button btnConfirm = (Button) view.findViewById(R.id.btn_sure);
            roomAdapter.addFooterView(view);
            bindActionButtons(btnReset, btnConfirm);
        }

        View roomHeadView = getLayoutInflater().inflate(R.layout.adapter_item_room_number_head, (ViewGroup) recyclerView.getParent(), false);
        recyclerView.setAdapter(roomAdapter);
        // The selected room comes from the host. The head view is added after the adapter is
        // attached and its selection is set.
        roomAdapter.setSelectedPosition(((ScreenFilterCallback) getActivity()).getSelectedRoomNumber());
        roomAdapter.addHeaderView(roomHeadView);
        roomAdapter.setChildClickListener(new ChildClickListener() {
            @Override
            public void onChildClick(int position) {
                // A child click highlights the row, reports it to the host and redraws the whole
                // tree.
                roomAdapter.setSelectedPosition(position);
                ((ScreenFilterCallback) getActivity()).onRoomNumberSelected(position);
                roomAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected void onCancel() {
        // Cancelling simply closes the dialog.
        dismiss();
    }


}
