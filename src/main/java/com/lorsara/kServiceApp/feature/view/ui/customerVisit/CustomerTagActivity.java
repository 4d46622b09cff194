/*
 * Lets a user pick a room, see its owner, choose a tag type with an optional owner sub-type and
 * extra text, and submit the tag through the presenter. Room data loads as a chain: initData asks
 * for groups, showGroups loads buildings for the first group, showBuildings loads houses for the
 * first building, and showHouses fills the right wheel of the room dialog. Choosing a room by
 * wheel or by search loads owner information, calls fetchGroups and hides the tag panels through
 * resetViews. Both option pickers share one selection listener keyed by option id, and the
 * resulting tagTypeId and customerSubTypeId drive both the visible panels and the checks in
 * initSwipeBack. The presenter callbacks showProgress and hideProgress either post a refresh event
 * and close the screen, or show a success dialog.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseApplication;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.TagEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.SearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.lib_ui.widget.recyclerviewlayoutmanage.FlowLayoutManager;
import com.lorsara.lib_ui.widget.recyclerviewlayoutmanage.SpaceItemDecoration;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import rxview.RxViewHelper;

import util.AppContextHolder;
import db.SpUtils;

import util.StringUtils;

import app.di2.DaggerActivityComponent;
import app.customer.presenter.WelvoVexPresenter;
import app.dialog.TipDialog;
import app.injection.module.RxPermissionsModule;
import app.ui.TitleBarUtils;
import app.visit.VisitListContract;
import app.wheel.SearchWheelDialog;
import recycler.BaseListAdapter;
import recycler.ItemHolder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 客户拜访->标签管理
 */
public class CustomerTagActivity extends XDaggerActivity<WelvoVexPresenter> implements VisitListContract.View2<Object> {



    /**
     * Paired with checkBoxUn as a two-way choice; its checked state is the last argument sent to
     * saveVisitForm.
     */
    @BindView(R.id.checkbox_select)
    CheckBox checkBox;
    @BindView(R.id.checkbox_un_select)
    CheckBox checkBoxUn;

    /**
     * Filled from the owner's first phone number in showOwnerInfo.
     */
    @BindView(R.id.iTextView_visited_action_phone)
    ItemAllTextView iTextViewVisitedActionPhone;
    /**
     * Filled with the owner name in showOwnerInfo.
     */
    @BindView(R.id.iTextView_visited_action_owner_name)
    ItemAllTextView iTextViewVisitedActionOwnerName;

    /**
     * Vehicle text shown for tag type 2. initSwipeBack requires it for that type, but its content
     * is sent for every type.
     */
    @BindView(R.id.iTextView_bus_msg)
    ItemEditTextView iTextViewBusMsg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled by the component built in handleBundle.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    RxPermissions rxPermissions;

    /**
     * Created on the first showTags call over the tags list and reused by later calls.
     */
    BaseListAdapter tagAdapter;

    /**
     * One panel serves both sub-types 7 and 10. onSelect relabels tvTag22, tvTag4, tvTag6 and the
     * hints of etJiJie and etRenzhi to fit whichever id was picked.
     */
    @BindView(R.id.rl_yeweihui)
    RelativeLayout rlYeweihui;
    @BindView(R.id.tv_tag22)
    TextView tvTag22;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_tag6)
    TextView tvTag6;


    /**
     * Holds the term for sub-type 7 or the employer for sub-type 10. Its text is not cleared when
     * switching between them.
     */
    @BindView(R.id.edit_input_text_yeweihui)
    EditText etJiJie;
    /**
     * Holds the position for both sub-type 7 and sub-type 10.
     */
    @BindView(R.id.edit_input_text_renzhi)
    EditText etRenzhi;
    /**
     * Note that initSwipeBack requires for sub-type 11.
     */
    @BindView(R.id.edit_input_text_qita)
    EditText etTextQitaBeizhu;



    /**
     * Description that initSwipeBack requires for tag type 3. It sits in rl_ed, which only that
     * type shows.
     */
    @BindView(R.id.edit_input_text)
    EditText editInputText;







    /**
     * Replaced with a new dialog every time a picker opens, so it only refers to the latest one.
     */
    SearchWheelDialog optionPicker;

    /**
     * Opens the picker with tag types 1 to 3.
     */
    @BindView(R.id.itv_tag_type)
    ItemTextWithArrowsView itvTagType;

    /**
     * Opens the sub-type picker. It is made visible only by picking tag type 1.
     */
    @BindView(R.id.itv_customer_type)
    ItemTextWithArrowsView itvCustomerType;

    @BindView(R.id.ll_button)
    LinearLayout ll_button;//确定包含确定和取消的布局

    /**
     * Made visible once a room is chosen, either by wheel confirm or by search result.
     */
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.rl_ed)
    RelativeLayout rl_ed;


    /**
     * Panel shown only for sub-type 11.
     */
    @BindView(R.id.rl_other_b)
    RelativeLayout rlOtherB;




    /**
     * Panel shown for sub-types 8 and 9.
     */
    @BindView(R.id.ll_susong)
    RelativeLayout llSusong;


    /**
     * 选择房间号
     */
    @BindView(R.id.itv_owner_room_number)
    ItemTextWithArrowsView itvOwnerRoomNumber;
    /**
     * Created on the first room tap and reused afterwards. showBuildings and showHouses refresh
     * its middle and right wheels, and the owner and search callbacks dismiss it or feed it.
     */
    private SearchDialogFragment searchDialog;
    /**
     * Only ever appended to, by showGroups; positions match the left wheel.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * Replaced as a whole in showBuildings, so index i matches middle-wheel position i, which
     * onConfirmClicked and onLeftWheelChanged's follow-up rely on.
     */
    private List<BuildingEntity> buildings = new ArrayList<>();
    /**
     * Replaced as a whole in showHouses or cleared in showBuildings, so positions match the right
     * wheel.
     */
    private List<HouseEntity> houses = new ArrayList<>();
    /**
     * Read from SpUtils in initData, 0 when nothing is stored; passed to every loadBuildings call.
     */
    private int propertyProjectId;
    /**
     * Set by the wheel confirm and by a search result.
     */
    private int buildingId;
    /**
     * Id of the chosen room, 0 until one is picked. It is sent by saveVisitForm and reused by
     * hideProgress.
     */
    private int houseId;
    /**
     * The three names are set on wheel confirm; houseName is also set from a search result and
     * used as the fallback room label in showOwnerInfo.
     */
    private String groupName = "";
    private String buildingName = "";
    private String houseName = "";

    /**
     * Taken from the owner record, or set to 0 when showOwnerInfo receives null.
     */
    private int ownerHouseId;
    /**
     * Owner id sent with saveVisitForm and fetchVisitedItems; 0 means no owner was found.
     */
    private int ownerId;
    private int visitingId;
    /**
     * 拜访记录列表
     */
    private List<VisitedItemEntity> visitedItems = new ArrayList<>();
    /**
     * Mirrors the last search results in display order, so a result's position maps back to its
     * entity.
     */
    private List<SearchRoomNumberEntity> searchRoomNumbers = new ArrayList<>();
    /**
     * Backing list of tagAdapter. It is cleared and refilled in place, so the adapter keeps the
     * same reference.
     */
    private List<TagEntity> tags = new ArrayList<>();

    /**
     * Filled lazily with ids 1 to 3 on the first tag-type tap.
     */
    private List<DataListEntity> businessTypeOptions = new ArrayList<>();
    /**
     * Filled lazily with ids 4 to 11 on the first sub-type tap.
     */
    private List<DataListEntity> customerTypeOptions = new ArrayList<>();

    /**
     * Empty until a tag type is picked; while empty, none of the three type checks in
     * initSwipeBack apply.
     */
    private String tagTypeId = "";
    /**
     * Cleared on each tag-type pick and by resetViews, and set by picking a sub-type.
     */
    private String customerSubTypeId="";


    /**
     * Builds the launching intent; the id extra becomes visitingId in initData.
     */
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, CustomerTagActivity.class);
        intent.putExtra("id", id);
        return intent;
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_customer_tag;
    }

    @Override
    public void initData(Bundle savedInfo) {

        // Falls back to 0 when no project id is stored.
        propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);

        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.satisfaction_survery_tag_manage));

        // Defaults to 0 when the intent carries no id. The value is passed to fetchVisitedItems.
        visitingId = getIntent().getIntExtra("id", 0);

        // Starts the room loading chain, which showGroups continues with the first group's
        // buildings.
        presenter.loadGroups(SpUtils.getInstance().getInt("propertyprojectid", 0));

        // Repeat taps within one second are dropped. Without this, a double tap could open two
        // pickers or call saveVisitForm twice.
        RxViewHelper.clicks(itvTagType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTagTypeClick);

        RxViewHelper.clicks(itvCustomerType)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCustomerTypeClick);

        RxViewHelper.clicks(tvCancel)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(this::onCancelClick);

        RxViewHelper.clicks(tvSure)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(this::onSureClick);

        // A zero window lets every click through. The two handlers make the pair behave as a radio
        // choice, and tapping the box that is already checked leaves it checked.
        RxViewHelper.clicks(checkBox)
                .throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(this::onCheckBoxSelected);

        RxViewHelper.clicks(checkBoxUn)
                .throttleFirst(0,TimeUnit.SECONDS)
                .subscribe(this::onCheckBoxUnselected);
    }



    /**
     * Builds the three tag types once and reuses them. Ids 1 to 3 never overlap the sub-type ids 4
     * to 11, which lets the shared picker listener tell the two lists apart.
     */
    private void onTagTypeClick(Object o) throws Exception {//业主类型 车俩信息 其他
        if (businessTypeOptions.isEmpty()) {
            DataListEntity sysTypeEntity = new DataListEntity();
            sysTypeEntity.setId("1");
            sysTypeEntity.setName("业主类型");


            DataListEntity typeEntity = new DataListEntity();
            typeEntity.setId("2");
            typeEntity.setName("车俩信息");

            DataListEntity bjzyEntity = new DataListEntity();
            bjzyEntity.setId("3");
            bjzyEntity.setName("其他");

            businessTypeOptions.add(sysTypeEntity);
            businessTypeOptions.add(typeEntity);
            businessTypeOptions.add(bjzyEntity);



        }
        showOptionPicker(businessTypeOptions);
    }

    /**
     * Builds the eight owner sub-types once, with ids 4 to 11.
     */
    private void onCustomerTypeClick(Object o) throws Exception {//普通业主 优质业主
        if (customerTypeOptions.isEmpty()) {
            DataListEntity sysTypeEntity = new DataListEntity();
            sysTypeEntity.setId("4");
            sysTypeEntity.setName("普通业户");

            DataListEntity typeEntity = new DataListEntity();
            typeEntity.setId("5");
            typeEntity.setName("优质业户");

            DataListEntity bjzyEntity = new DataListEntity();
            bjzyEntity.setId("6");
            bjzyEntity.setName("公司高管");

            DataListEntity supplyTypeEntity = new DataListEntity();
            supplyTypeEntity.setId("7");
            supplyTypeEntity.setName("业委会成员");

            DataListEntity mainTypeEntity = new DataListEntity();
            mainTypeEntity.setId("8");
            mainTypeEntity.setName("违建业户");

            DataListEntity ywghcynyEntity = new DataListEntity();
            ywghcynyEntity.setId("9");
            ywghcynyEntity.setName("物业费欠缴业户");


            DataListEntity zfjgyyEntity = new DataListEntity();
            zfjgyyEntity.setId("10");
            zfjgyyEntity.setName("政府机关要员");

            DataListEntity qtEntity = new DataListEntity();
            qtEntity.setId("11");
            qtEntity.setName("其它");

            customerTypeOptions.add(sysTypeEntity);
            customerTypeOptions.add(typeEntity);
            customerTypeOptions.add(bjzyEntity);
            customerTypeOptions.add(supplyTypeEntity);
            customerTypeOptions.add(mainTypeEntity);
            customerTypeOptions.add(ywghcynyEntity);
            customerTypeOptions.add(zfjgyyEntity);
            customerTypeOptions.add(qtEntity);
        }
        showOptionPicker(customerTypeOptions);
    }

    /**
     * Cancel returns the tag section to how it looked before any tag type was picked.
     */
    private void onCancelClick(Object object) throws Exception {
        resetViews();
    }

    /**
     * Confirm runs validation and submission in initSwipeBack.
     */
    private void onSureClick(Object object) throws Exception {
        initSwipeBack();
    }

    private void onCheckBoxSelected(Object object) throws Exception {
        checkBox.setChecked(true);
        checkBoxUn.setChecked(false);
    }

    private void onCheckBoxUnselected(Object object) throws Exception {
        checkBox.setChecked(false);
        checkBoxUn.setChecked(true);
    }

    /**
     * Each call creates a fresh dialog over the given list, and its single listener handles both
     * option lists by id.
     */
    private void showOptionPicker(List<DataListEntity> options) {
        optionPicker = new SearchWheelDialog<>(CustomerTagActivity.this);
        optionPicker.setOnSearchSelectListener(new SearchWheelDialog.SearchWheelListener() {
            @Override
            public void onSelect(Object item) {
                // Any pick shows the confirm and cancel bar and first hides the three sub-type
                // panels, so only the panel matching this pick ends up visible.
                ll_button.setVisibility(View.VISIBLE);

                rlYeweihui.setVisibility(View.GONE);
                llSusong.setVisibility(View.GONE);
                rlOtherB.setVisibility(View.GONE);
                DataListEntity taskType = (DataListEntity) item;

                // Example: picking id 7 sets customerSubTypeId to 7 and labels the shared panel
                // for term and position, after which initSwipeBack requires both etJiJie and
                // etRenzhi.
                switch (taskType.getId()) {
                    case "1":
                        itvTagType.setContent(taskType.getName());
                        customerSubTypeId = "";
                        // Restores the prompt on the sub-type row because customerSubTypeId was
                        // just cleared.
                        itvCustomerType.setVisibility(View.VISIBLE);
                        itvCustomerType.setContent("请选择业主类型");
                        iTextViewBusMsg.setVisibility(View.GONE);
                        rl_ed.setVisibility(View.GONE);
                        tagTypeId = taskType.getId();

                        break;
                    case "2":
                        itvTagType.setContent(taskType.getName());
                        customerSubTypeId = "";
                        iTextViewBusMsg.setVisibility(View.VISIBLE);
                        itvCustomerType.setVisibility(View.GONE);
                        rl_ed.setVisibility(View.GONE);
                        tagTypeId = taskType.getId();

                        break;
                    case "3":
                        itvTagType.setContent(taskType.getName());
                        customerSubTypeId = "";
                        iTextViewBusMsg.setVisibility(View.GONE);
                        itvCustomerType.setVisibility(View.GONE);
                        rl_ed.setVisibility(View.VISIBLE);
                        tagTypeId = taskType.getId();
                        break;

                    // Ids 1 to 3 set tagTypeId and clear customerSubTypeId; ids 4 to 11 set
                    // customerSubTypeId.
                    case "4":
                    case "5":
                    case "6":
                        customerSubTypeId=taskType.getId();
                        itvCustomerType.setContent(taskType.getName());
                        break;
                    case "7":
                        customerSubTypeId=taskType.getId();
                        itvCustomerType.setContent(taskType.getName());
                        // Ids 7 and 10 share these three labels and two fields with different
                        // text, so each of those cases sets all of them.
                        tvTag22.setText("第");
                        tvTag4.setText("届");
                        etJiJie.setHint("请填写第几届");
                        tvTag6.setText("任职");
                        etRenzhi.setHint("请填写职位");
                        rlYeweihui.setVisibility(View.VISIBLE);

                        break;

                    // Ids 8 and 9 share one branch and add no required field to initSwipeBack.
                    case "8":

                    case "9":
                        customerSubTypeId=taskType.getId();
                        itvCustomerType.setContent(taskType.getName());
                        llSusong.setVisibility(View.VISIBLE);
                        break;

                    case "10":
                        customerSubTypeId=taskType.getId();
                        itvCustomerType.setContent(taskType.getName());
                        tvTag22.setText("在");
                        tvTag4.setText("单位");
                        etJiJie.setHint("请填写单位");
                        tvTag6.setText("从事");
                        etRenzhi.setHint("请填写职位");
                        rlYeweihui.setVisibility(View.VISIBLE);

                        break;

                    case "11":
                        customerSubTypeId=taskType.getId();
                        itvCustomerType.setContent(taskType.getName());
                        rlOtherB.setVisibility(View.VISIBLE);

                        break;
                }
            }

            @Override
            public void onButton(int index) {
            }
        });
        optionPicker.setData(options).show();
    }
    //将数据提交到后台
    private void initSwipeBack() {
        // The sub-type checks below depend only on customerSubTypeId, not on tagTypeId. resetViews
        // and each new tag type clear customerSubTypeId, so only a current pick gates this submit.
        if (tagTypeId.equals("1") && customerSubTypeId.equals("")) {
            ToastUtils.showShort("请选择业主类型");
            return;
        }
        if (tagTypeId.equals("2") && StringUtils.isEmpty(iTextViewBusMsg.getContent())) {
            ToastUtils.showShort("请输入车辆信息");
            return;
        }
        if (tagTypeId.equals("3") && StringUtils.isEmpty(editInputText.getText().toString())) {
            ToastUtils.showShort("请输入描述内容");
            return;
        }
        // The sub-type checks run after the type checks. Ids 7 and 10 read the same two fields but
        // show different prompts.
        if (customerSubTypeId.equals("7") && StringUtils.isEmpty(etJiJie.getText().toString())) {
            ToastUtils.showShort("请填写第几届");
            return;
        }

        if (customerSubTypeId.equals("7") && StringUtils.isEmpty(etRenzhi.getText().toString())) {
            ToastUtils.showShort("请填写职位");
            return;
        }

        if (customerSubTypeId.equals("10") && StringUtils.isEmpty(etJiJie.getText().toString())) {
            ToastUtils.showShort("请填写单位");
            return;
        }

        if (customerSubTypeId.equals("10") && StringUtils.isEmpty(etRenzhi.getText().toString())) {
            ToastUtils.showShort("请填写职位");
            return;
        }
        if (customerSubTypeId.equals("11") && StringUtils.isEmpty(etTextQitaBeizhu.getText().toString())) {
            ToastUtils.showShort("请填写备注");
            return;
        }

        // Reached only when every check passes; each check that fails shows a toast and returns
        // first. All text fields are sent whatever the type, and ownerId and houseId stay 0 when
        // no room or owner was found.
        presenter.saveVisitForm(ownerId, houseId, tagTypeId, customerSubTypeId, iTextViewBusMsg.getContent().toString(), editInputText.getText().toString(), etJiJie.getText().toString(), etRenzhi.getText().toString(), etTextQitaBeizhu.getText().toString(), checkBox.isChecked());

    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // The application context must be a BaseApplication for this cast. The component combines
        // the app-wide component with an RxPermissions module bound to this activity and fills the
        // @Inject fields.
        DaggerActivityComponent
                .builder()
                .appComponent(((BaseApplication) AppContextHolder.getContext()).getAppComponent())
                .rxPermissionsModule(new RxPermissionsModule(this))
                .build()
                .inject(this);
    }

    /**
     * This restores the visibility and prompt text of the tag section and clears
     * customerSubTypeId. tagTypeId, the edit fields and the checkboxes keep their values.
     */
    private void resetViews() {
        customerSubTypeId = "";
        itvCustomerType.setVisibility(View.GONE);
        iTextViewBusMsg.setVisibility(View.GONE);
        rl_ed.setVisibility(View.GONE);
        ll_button.setVisibility(View.GONE);
        itvTagType.setContent("请选择标签类型");
        rlYeweihui.setVisibility(View.GONE);
        llSusong.setVisibility(View.GONE);
        rlOtherB.setVisibility(View.GONE);

    }



    /**
     * The first tap builds the dialog from the current group, building and house names. Later taps
     * show the same instance again, whose wheels showBuildings and showHouses keep current.
     */
    @OnClick(R.id.itv_owner_room_number)
    public void roomNumberViewClick() {
        if (searchDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("dialog_back", false);
            bundle.putBoolean("dialog_cancelable", true);
            bundle.putBoolean("dialog_cancelable_touch_out_side", true);
            bundle.putString("dialog_left", getResources().getString(R.string.cancel));
            bundle.putString("dialog_right", getResources().getString(R.string.sure));
            bundle.putBoolean("edit", true);
            bundle.putStringArrayList("left_wheel", toGroupNames(groups));
            bundle.putStringArrayList("middle_wheel", toBuildingNames(buildings));
            bundle.putStringArrayList("right_wheel", toHouseNames(houses));
            searchDialog = (SearchDialogFragment) SearchDialogFragment.newInstance(SearchDialogFragment.class, bundle);
            searchDialog.show(getSupportFragmentManager(), "");
            searchDialog.setWheelDialogListener(new SearchDialogFragment.WheelDialogListener() {
                @Override
                public void onCancelClicked() {
                    searchDialog.dismiss();
                }

                @Override
                public void onConfirmClicked(DialogFragment fragment, int leftSelected, int middleSelected, int rightSelected) {
                    // Confirm does nothing while either list is empty, which showBuildings causes
                    // for a group with no buildings. The selected wheel indices are used directly
                    // as list positions.
                    if (houses != null && houses.size() > 0 && buildings != null && buildings.size() > 0) {
                        buildingId = buildings.get(middleSelected).getId();
                        houseId = houses.get(rightSelected).getId();
                        groupName = groups.get(leftSelected).getName();
                        buildingName = buildings.get(middleSelected).getName();
                        houseName = houses.get(rightSelected).getName();
                        // The reply arrives in showOwnerInfo, which also dismisses this dialog.
                        presenter.loadOwnerInformation(houseId);
                        presenter.fetchGroups(houseId);
                        ll_layout.setVisibility(View.VISIBLE);
                        iTextViewBusMsg.setGravity(Gravity.LEFT);
                        // Picking a new room hides every tag panel. resetViews clears the sub-type
                        // id and leaves tagTypeId and typed text in place.
                        resetViews();
                    }
                }

                @Override
                public void onLeftWheelChanged(int newState, String value) {
                    // Loads buildings for the newly centered group. showBuildings then loads
                    // houses for its first building, so the right wheel follows.
                    presenter.loadBuildings(propertyProjectId, groups.get(newState).getId());
                }

                @Override
                public void onMiddleWheelChanged(int newState, String value) {
                    // Loads houses for the newly centered building; showHouses refreshes the right
                    // wheel.
                    presenter.loadHouses(buildings.get(newState).getId());
                }

                @Override
                public void onRightWheelChanged(int newState, String value) {

                }

                @Override
                public void onQuerySubmitted(String query) {

                }

                // Selecting a search result sets houseId, buildingId and houseName. If no owner is
                // found, showOwnerInfo labels the room with the selected result's text.
                @Override
                public void onSearchResultSelected(int position) {
                    // position indexes searchRoomNumbers, whose order matches the texts shown by
                    // showSearchResults.
                    if (searchRoomNumbers.size() != 0) {
                        houseId = searchRoomNumbers.get(position).getHouseId();
                        buildingId = searchRoomNumbers.get(position).getBuildingId();
                        houseName = searchRoomNumbers.get(position).showContent();
                        presenter.loadOwnerInformation(houseId);
                        presenter.fetchGroups(houseId);
                        ll_layout.setVisibility(View.VISIBLE);
                        resetViews();
                    }
                }

                @Override
                public void onSearchQueryChanged(String query) {
                    // Every text change sends a search, and the results come back through
                    // showSearchResults.
                    presenter.searchRoom(query);
                }
            });
        } else {
            searchDialog.show(getSupportFragmentManager(), "");
        }
    }


    @Override
    public void showGroups(List<GroupEntity> groupsList) {
        // An empty result stops the chain, so no buildings load.
        if (groupsList.size() > 0) {
            groups.addAll(groupsList);
            presenter.loadBuildings(propertyProjectId, groups.get(0).getId());
        }
    }

    @Override
    public void showBuildings(List<BuildingEntity> buildingsList) {
        // Cleared before refilling so that indices line up with the new middle wheel.
        buildings.clear();
        buildings.addAll(buildingsList);
        if (searchDialog != null) {
            searchDialog.setMiddleData(toBuildingNames(buildings));
        }
        // An empty building list also empties houses and the right wheel, which keeps the confirm
        // guard from accepting an earlier group's house.
        if (buildingsList.size() > 0) {
            presenter.loadHouses(buildings.get(0).getId());
        } else {
            houses.clear();
            if (searchDialog != null) {
                searchDialog.setRightData(toHouseNames(houses));
            }
        }
    }

    @Override
    public void showHouses(List<HouseEntity> housesList) {
        // Replacing rather than appending keeps right-wheel positions aligned with this list.
        houses.clear();
        houses.addAll(housesList);
        if (searchDialog != null) {
            searchDialog.setRightData(toHouseNames(houses));
        }
    }

    /**
     * A null owner means the house has no owner record. That branch resets ownerHouseId and
     * ownerId, so saveVisitForm sends no previous owner.
     */
    @Override
    public void showOwnerInfo(OwnerInformationEntity ownerInformation) {
        // Only reached through loadOwnerInformation, which the room dialog's callbacks call, so
        // searchDialog already exists here.
        if (ownerInformation != null) {
            searchDialog.dismiss();
            itvOwnerRoomNumber.setContent(ownerInformation.getRoomName());
            iTextViewVisitedActionOwnerName.setContent(ownerInformation.getOwnerName());
            iTextViewVisitedActionPhone.setContent(ownerInformation.getPhone1());//这个也是赋值的手机号1
            ownerHouseId = ownerInformation.getHouseId();
            ownerId = ownerInformation.getOwnerId();



            // Cleared before the fetch so that showVisitedItems appends only this owner's records.
            visitedItems.clear();

            presenter.fetchVisitedItems(ownerId, visitingId, 0, 3);
        } else {
            searchDialog.dismiss();
            // Falls back to houseName, which the wheel confirm or a search result set just before
            // the load.
            itvOwnerRoomNumber.setContent(houseName);
            ownerHouseId = 0;
            ownerId = 0;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Keeps list order so each wheel position maps back to its entity; the two helpers below do
     * the same.
     */
    private ArrayList<String> toGroupNames(List<GroupEntity> groups) {
        ArrayList<String> groupNames = new ArrayList<>();
        for (GroupEntity group : groups) {
            groupNames.add(group.getName());
        }
        return groupNames;
    }

    private ArrayList<String> toBuildingNames(List<BuildingEntity> builds) {
        ArrayList<String> buildNames = new ArrayList<>();
        for (BuildingEntity build : builds) {
            buildNames.add(build.getName());
        }
        return buildNames;
    }

    private ArrayList<String> toHouseNames(List<HouseEntity> houses) {
        ArrayList<String> houseNames = new ArrayList<>();
        for (HouseEntity house : houses) {
            houseNames.add(house.getName());
        }
        return houseNames;
    }

    @Override
    public void showVisitedItems(PageData<VisitedItemEntity> data) {
        // Null data or an empty page leaves visitedItems unchanged.
        if (data != null) {
            if (data.getEntities() != null && data.getEntities().size() > 0) {
                visitedItems.addAll(data.getEntities());
            }
        }
    }

    @Override
    public void showBuildingsMessage(String msg) {

    }

    @Override
    public void showProgress() {
        // Posts the refresh event on the default EventBus before finishing, so subscribers can
        // update when this screen closes.
        EventBus.getDefault().post(new RefreshEvent("tobevisitedfragment"));
        finish();
    }

    @Override
    public void showHousesMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Output order follows the input, which onSearchResultSelected relies on.
     */
    private List<String> toRoomNumberTexts(List<SearchRoomNumberEntity> roomNumbers) {
        List<String> texts = new ArrayList<>();
        for (SearchRoomNumberEntity roomNumber : roomNumbers) {
            texts.add(roomNumber.showContent());
        }
        return texts;
    }

    @Override
    public void showSearchResults(List<SearchRoomNumberEntity> searchRoomNumbers) {
        // Copied into the field before display so that onSearchResultSelected resolves positions
        // against the same list.
        this.searchRoomNumbers.clear();
        this.searchRoomNumbers.addAll(searchRoomNumbers);
        // searchDialog exists here because searches only start from its query listener.
        searchDialog.showSearchResults(toRoomNumberTexts(searchRoomNumbers));
    }

    @Override
    public void showSearchMessage(String msg) {
        ToastUtils.showLong(msg);
    }

    //标签添加成功后刷新标签列表并提示
    @Override
    public void hideProgress() {
       // Uses the current room's houseId, which is 0 if no room was picked.
       presenter.fetchGroups(houseId);

        TipDialog dialog = new TipDialog(CustomerTagActivity.this);
        dialog.setTitleVisible(true);
        dialog.setTitle("提示");
        dialog.setMessage("添加成功");
        // The button listener is empty, and this method never finishes the activity, so the screen
        // stays open after success.
        dialog.setSingleButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.getDialog().show();

    }

    @Override
    public void showTags(ArrayList<TagEntity> tagEntityArrayList) {
        tags.clear();
        tags.addAll(tagEntityArrayList);
        // The adapter, flow layout and spacing decoration are set up only once; adding the
        // decoration on every call would stack the spacing.
        if (tagAdapter == null) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(12));
            // 初始化流式布局
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
            tagAdapter = new BaseListAdapter<TagEntity>(R.layout.item_customer_tag_gridview, tags) {
                @Override
                public void convert(ItemHolder holder, TagEntity item, int position) {
                    holder.setText( R.id.flow_text,item.getTagName());
                }
            };
            recyclerView.setAdapter(tagAdapter);
        }
        // Runs on every call, including the first, because tags was refilled in place.
        tagAdapter.notifyDataSetChanged();

    }
}
