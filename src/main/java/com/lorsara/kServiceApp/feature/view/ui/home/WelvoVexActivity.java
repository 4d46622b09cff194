/*
 * Builds and publishes one of two kinds of order from a single form: a WelvoVex order (orderStyle
 * 1), tied to a checking standard, or a valet-maintenance order (orderStyle 0), which adds owner,
 * room, problem category and assistant data. The "type" intent extra picks the entry path: 0
 * passes the launching intent to the media widget, 3 fixes the order style and takes building,
 * house and resident ids from the intent, 4 refills the form from a draft, and 5 records a work
 * item id. The presenter answers through the View2 callbacks. Group, building and house lists feed
 * the room wheel dialog, and a department/user list feeds the duty, respondent and assistant
 * pickers. Those callbacks write shared fields, and the body builders read them back. Publishing
 * validates the form, uploads any media as multipart first, and then submits the body. Saving a
 * draft writes a Gson-serialised row through AppDatabaseUtils and mirrors it in the DraftStore.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import annotation.BindEventBus;
import app.di.ComponentFactory;
import app.network.RetryTransformers;
import app.problem.WelvoVexPresenter;
import app.dialog.TipDialog;
import app.ui.TitleBarUtils;
import app.welvovex.WelvoVexLookup;
import app.wheel.LinkedWheelDialog;
import drafts.DraftStore;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.body.ItemMediaBody;
import com.lorsara.kServiceApp.feature.modle.body.WelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.ValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.RoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.WelvoVexResult;
import com.lorsara.kServiceApp.feature.modle.event.CheckTaskEvent;
import com.lorsara.kServiceApp.feature.modle.event.DraftsEvent;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;
import com.lorsara.kServiceApp.feature.upload_file.UploadService;
import com.lorsara.kServiceApp.feature.view.ui.checkTask.activity.CheckTaskDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ListSearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.SearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.RoomNumberAdapter;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.AssistingPeopleFragment;
import com.lorsara.kServiceApp.feature.view.ui.workItem.RelateCheckStandardActivity;
import com.lorsara.kServiceApp.feature.view.widget.HorizontalSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import rxview.RxViewHelper;

import common.ActivityStack;
import db.SpUtils;

import util.StringUtils;
import date.DateFormatUtils;
import date.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onMessageEvent is an EventBus subscriber on the main thread. The standard screen is started with
 * plain startActivity, so the standard id and name reach this form only through that event.
 */
@BindEventBus
public class WelvoVexActivity extends XDaggerActivity<WelvoVexPresenter> implements WelvoVexLookup.View2 {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    /**
     * Attachment-requirement selector. Positions 0, 1 and 2 map to requiredUploadMediaType 2, 3
     * and 1, and the draft fill methods apply the reverse mapping.
     */
    @BindView(R.id.isv_required)
    ItemRadioSelectView isvRequired;

    /**
     * Disabled while a draft save is running and enabled again in both database callbacks.
     */
    @BindView(R.id.btn_save)
    Button saveBtn;

    /**
     * Disabled by publish and enabled again by every success or failure path of the upload and
     * submit calls.
     */
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Shown together with llWorksheet in the valet field set and for valet drafts, and hidden in
     * the limited set and for WelvoVex drafts.
     */
    @BindView(R.id.line_worksheet)
    View lineWorkSheet;

    /**
     * The selected position is stored directly as orderStyle, so position 0 means a valet body and
     * position 1 means a WelvoVex body at submit time.
     */
    @BindView(R.id.itsv_order_style)
    ItemRadioSelectView itsvOrderStyle;

    /**
     * Area strip backed by roomAdapter over the three fixed entries in roomNumbers.
     */
    @BindView(R.id.hsv_area)
    HorizontalSelectView hsvArea;

    /**
     * Toggled opposite to viewInterval: visible in the valet field set and gone in the limited
     * set.
     */
    @BindView(R.id.view_interva1)
    View viewInterva1;

    //时间选择
    @BindView(R.id.itv_newspaper_time)
    ItemTextWithArrowsView itvNewspaperTime;

    /**
     * Filled by the date picker only when orderStyle is 1. Otherwise it takes the require_time
     * returned with a problem category.
     */
    @BindView(R.id.itv_complete_time)
    ItemTextWithArrowsView itvCompleteTime;

    @BindView(R.id.itv_subscribe_visit_time)
    ItemTextWithArrowsView itvSubscribeVisitTime;

    /**
     * Filled from the category screen's result in onActivityResult. worksheetDivisionId and
     * problemCategoryType are set at the same time.
     */
    @BindView(R.id.itv_question_category)
    ItemTextWithArrowsView itvQuestionCategory;//问题类型

    /**
     * Filled by showOwnerInformation, by a draft, or by the room_number intent extra.
     */
    @BindView(R.id.itv_owner_room_number)
    ItemTextWithArrowsView itvOwnerRoomNumber;//房间号

    @BindView(R.id.itv_contact_information)
    ItemEditTextView itvContactInformation;//联系方式

    /**
     * Shows the comma-joined names built by updateAssistingPeopleText.
     */
    @BindView(R.id.itv_assist_people)
    ItemTextWithArrowsView itvAssistPeople;

    @BindView(R.id.itv_owner_name)
    ItemEditTextView itvOwnerName;
    /**
     * Only visible in the limited field set. Its content comes from onMessageEvent or a WelvoVex
     * draft.
     */
    @BindView(R.id.itv_standard)
    ItemTextWithArrowsView itvStandard;
    /**
     * Shows "department-user" after a duty pick. validateForm and assistPeopleClick check its text
     * rather than principalId.
     */
    @BindView(R.id.itv_duty)
    ItemTextWithArrowsView itvDuty;

    /**
     * Visible only when problemCategoryType is 1. It holds the respondent picked in the linked
     * wheel dialog.
     */
    @BindView(R.id.itv_respondent)
    ItemTextWithArrowsView itvRespondent;

    @BindView(R.id.view_interval)
    View viewInterval;

    /**
     * Holds the description text and the attached images or videos. Its media mode (2 images, 4
     * video) decides how files and paths are built.
     */
    @BindView(R.id.itw_describle)
    ItemTextWriteDescribePhotoView itwDescrible;

    /**
     * Hidden when rangeType is 2, the public-area entry, because owner data is not needed there.
     */
    @BindView(R.id.ll_owner_information)
    View llOwnerInformation;

    /**
     * Drives groupWorksheet through its checked-change listener: rb_yes gives 1, and anything else
     * gives 2.
     */
    @BindView(R.id.rg_worksheet_400)
    RadioGroup rgWorkSheet400;

    @BindView(R.id.rb_yes)
    RadioButton rbYes;

    @BindView(R.id.rb_no)
    RadioButton rbNo;

    @BindView(R.id.ll_worksheet)
    View llWorksheet;

    /**
     * Obtained in initSwipeBack. It mirrors saved drafts in memory and drops an entry when a
     * published draft is deleted.
     */
    private DraftStore draftStore;//草稿箱

    /**
     * Three fixed area entries with ids 1, 2 and 3, added by initRoomNumbers before the adapter is
     * created.
     */
    private List<RoomNumberEntity> roomNumbers = new ArrayList<RoomNumberEntity>();

    /**
     * Id of the selected area entry. Value 2 hides the owner block and skips the owner checks in
     * validateForm.
     */
    private int rangeType = 1;      //区域的筛选

    /**
     * Entry path read from the launching intent in initView. Values 3, 4 and 5 change setup, draft
     * handling and what happens after a successful submit.
     */
    private int type;   //type标识是从哪里跳转界面

    private String uid;

    /**
     * Created on the first room-number tap and reused afterwards, so its listener and wheel data
     * live as long as the activity.
     */
    private SearchDialogFragment searchDialog;

    /**
     * Project id used when showGroups requests buildings for the first group.
     */
    private int projectId;  //项目id

    /**
     * Read from SpUtils when the activity is constructed. A WelvoVex draft overwrites it, which
     * changes later duty-person queries and submissions.
     */
    private int propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);

    /**
     * Backing lists for the left, middle and right wheels. Each is cleared and refilled by its
     * show callback, so list index equals wheel index.
     */
    private List<GroupEntity> groups = new ArrayList<>();

    private List<BuildingEntity> buildings = new ArrayList<>();

    private List<HouseEntity> houses = new ArrayList<>();

    private RoomNumberAdapter roomAdapter;

    private OwnerInformationEntity ownerInformation;

    /**
     * Set only by loadDrafts when type is 4. Its key id is reused when the draft is saved again or
     * deleted after publishing.
     */
    private DraftsWelvoVexBody draftsWelvoVex;

    /**
     * Set only by loadDrafts for a valet draft. Besides the key id, it supplies the assistant list
     * in buildValetMaintenanceBody when type is 4.
     */
    private DraftsValetMaintenanceBody draftsValetMaintenance;

    private int buildingId;

    private int houseId;

    private String ownerName;

    private String ownerPhone;

    /**
     * Users confirmed in the assistant dialog. It is replaced on each confirm and cleared by
     * setupDefaultFields.
     */
    private List<DataListEntity> assistingPeople = new ArrayList<DataListEntity>();
    private AssistingPeopleFragment assistingPeopleDialog;

    /**
     * Sent with either body: 2 when photos are required, 3 for video, 1 for neither. Each mode
     * setup resets it to 2.
     */
    private int requiredUploadMediaType;

    private int residentId;//保修单的居住人id

    /**
     * Raw department list from the last showDataList call, each entry holding a user list. It is
     * cleared whenever the order style changes.
     */
    private ArrayList userGroups;

    /**
     * True sends the next linked-wheel pick to the duty person, and false sends it to the
     * respondent. Each of the two click handlers sets it before loading the list.
     */
    private boolean respondentModeFlag = false;
    
    private DataListEntity selectedDutyPerson;

    /**
     * User id of the picked respondent, sent as byTheComplainant in the valet body and draft.
     */
    private int byTheComplainant;

    /**
     * Zero means no standard has been chosen. checkAndSubmit and validateForm both block
     * orderStyle 1 in that state.
     */
    private int taskItemDivisionId;//关联的检查标准id

    /**
     * Zero means no problem category has been chosen. validateForm blocks orderStyle 0 in that
     * state.
     */
    private int worksheetDivisionId;//保修单的问题类型id

    private DataListEntity selectedRespondent;

    private Gson gson = new Gson();

    private int orderStyle = 1; //订单类型  0：保修单     1：问题单

    /**
     * Set just before a duty-person load is requested, so that showDataList opens the picker only
     * for a user tap. It is reset after every showDataList call.
     */
    private boolean pendingPicker = false;

    /**
     * Duty person's user id. It is sent as employee id or principal, and it is excluded from the
     * assistant candidates.
     */
    private int principalId;

    /**
     * Ids of the selected assistants. buildAssistingPeopleList uses them to pre-check users when
     * the dialog opens again.
     */
    private List<Integer> assistingPeopleIds = new ArrayList<>();

    private int personLiableDepartmentId;//负责人的部门id

    /**
     * Stays 0 unless entry type 5 or a draft supplies a work item id.
     */
    private int workitemId = 0;

    /**
     * Results of the last room search, in the same order as the texts shown in the search dialog.
     */
    private List<SearchRoomNumberEntity> searchRoomNumbers = new ArrayList<>();

    private int problemCategoryType;//问题类型的类别，默认：0 投诉：1

    private int groupWorksheet = 2;  //是否是组保单  1.是 2.否  默认：否

    /**
     * Only the type extra is set here. The other extras read by this activity (select_type,
     * data_key, room_number, buildId and so on) must be added by the caller.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, WelvoVexActivity.class);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_up_problem;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initSwipeBack();
    }

    private void initSwipeBack() {
        // Besides the draft store and project id, this starts the group, building and house chain,
        // and prepares the media widget according to the entry type.
        draftStore = UploadService.getDraftStore(this);
        projectId = SpUtils.getInstance().getInt("propertyprojectid", 0);

        // The cascade continues in showGroups, then loadBuildingData, showBuildings, loadHouseData
        // and finally showHouses.
        presenter.loadGroupData(SpUtils.getInstance().getInt("propertyprojectid", 0));
        // Type 0 hands the launching intent to the media widget, type 4 refills a draft, and every
        // other type starts the widget in media mode 0.
        if (type == 0) {
            itwDescrible.bindActivity(this).handleMediaResult(getIntent());
        } else if (type == 4) {
            loadDrafts();
        } else {
            itwDescrible.bindActivity(this).setMediaMode(0);
            itwDescrible.setMediaTypeMode(0);
        }
        if (type == 5) {//从日常巡查发布
            workitemId = getIntent().getIntExtra("workitemid", 0);
        }
    }

    private void initView() {
        // Read before anything else, because the rest of this method and initSwipeBack branch on
        // it.
        type = getIntent().getIntExtra("type", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.release_task));

        itwDescrible.setTagVisibily(false);

        // The label order matters: position 0 selects the valet body and position 1 the WelvoVex
        // body.
        String[] bizProcessIds = {getResources().getString(R.string.valet_maintenance), getResources().getString(R.string.self_reporting)};
        hsvArea.setTag(getResources().getString(R.string.respective_region));
        // Falls back to 1 when the caller passes no select_type, so a bare createIntent opens the
        // WelvoVex form.
        orderStyle = getIntent().getIntExtra("select_type", 1);//默认自主上报
        // Switching style resets that style's fields. Clearing userGroups also empties the
        // assistant candidate list until a new duty-person list arrives.
        itsvOrderStyle.setItems(bizProcessIds, orderStyle, position -> {
            orderStyle = position;
            switch (position) {
                case 0:
                    if (userGroups != null) userGroups.clear();
                    itsvOrderStyle.setPosition(0);
                    setupSelfReporting();
                    break;
                case 1:
                    if (userGroups != null) userGroups.clear();
                    setupDefaultFields();
                    break;
            }
        });
        // Drafts (4) and type 3 lock the order style, because their fields and target body are
        // already fixed.
        if (type == 4 || type == 3) {//订单类型不可修改
            itsvOrderStyle.setCanClick(false);
        }
        String[] mustChoose = {"照片", "视频", "均不"};
        requiredUploadMediaType = 2;//默认为照片
        // Example: tapping the third choice sets requiredUploadMediaType to 1, and
        // fillValetMaintenance maps 1 back to position 2.
        isvRequired.setItems(mustChoose, 0, position -> {
            switch (position) {
                case 0:
                    requiredUploadMediaType = 2;
                    break;
                case 1:
                    requiredUploadMediaType = 3;
                    break;
                case 2:
                    requiredUploadMediaType = 1;
                    break;
            }
        });
        btnConfirm.setText("发布");
        // throttleFirst passes only the first tap in each one-second window, so a quick double tap
        // opens one picker or starts one publish.
        addDisposable(RxViewHelper.clicks(itvStandard).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onStandardClick));
        addDisposable(RxViewHelper.clicks(itvCompleteTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCompleteTimeClick));
        addDisposable(RxViewHelper.clicks(itvDuty).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onDutyClick));
        addDisposable(RxViewHelper.clicks(btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onConfirmClick));

        initRoomNumbers();

        roomAdapter = new RoomNumberAdapter(this, roomNumbers);
        // Matches the initial rangeType of 1, so the strip and the field agree before any tap.
        roomAdapter.setSelectedId(1);// 默认 房间维修

        // Changing to a different area clears the owner data. Tapping the current area keeps it.
        // Area 2 also hides the owner block.
        hsvArea.setItemAdapter(roomAdapter, (parent, roomNumberView, position, id) -> {
            if (rangeType != roomNumbers.get(position).getId()) {
                clearOwnerInfo();//清除业主信息

            }
            rangeType = roomNumbers.get(position).getId();

            roomAdapter.setSelectedId(rangeType);
            llOwnerInformation.setVisibility(2 == rangeType ? View.GONE : View.VISIBLE);


        });
        rgWorkSheet400.setOnCheckedChangeListener((group, checkedId) -> {
            groupWorksheet = checkedId == R.id.rb_yes ? 1 : 2;
        });
        // Type 3 takes the building, house and resident ids from the intent and forces the valet
        // setup. Every other type starts in the limited layout.
        if (type == 3) {
            buildingId = getIntent().getIntExtra("buildId", 0);
            houseId = getIntent().getIntExtra("houseId", 0);
            residentId = getIntent().getIntExtra("residentid", 0);
            itsvOrderStyle.setPosition(0);
            setupSelfReporting();

        } else {
            setupDefaultFields();
        }
    }


    /**
     * 跳转到选择关联的评价标准界面
     */

    private void onStandardClick(Object o) throws Exception {
        // Started without a result request. The chosen standard comes back through onMessageEvent.
        startActivity(new Intent(mActivity, RelateCheckStandardActivity.class));
    }

    /**
     * Only the WelvoVex order lets the user pick this time. For valet orders it comes from the
     * problem category result.
     */
    private void onCompleteTimeClick(Object o) throws Exception {
        if (orderStyle == 1) {//问题单
            showDatePicker(3);
        }
    }

    /**
     * The flags must be set before the request, because showDataList reads them when the list
     * arrives.
     */
    private void onDutyClick(Object o) throws Exception {
        pendingPicker = true;
        respondentModeFlag = true;
        checkAndSubmit();
    }


    private void onConfirmClick(Object o) throws Exception {
        // Nothing is published unless every validateForm check passes. Each failing check shows
        // its own toast.
        if (!validateForm()) return;
        publish();
    }


    /**
     * Precondition for loading duty persons: a valet order needs a category text, and a WelvoVex
     * order needs a standard id. If a check fails, pendingPicker stays true, so the next list that
     * arrives still opens the picker. Example: orderStyle 1 with standard 9 queries "qcs" with 9,
     * and orderStyle 0 with category 4 queries "was" with 4.
     */
    private void checkAndSubmit() {
        if (orderStyle == 0 && StringUtils.isEmpty(itvQuestionCategory.getContent())) {//选择保修单
            ToastUtils.show(getResources().getString(R.string.please_choice_problem_category));
            return;
        }
        if (orderStyle == 1 && taskItemDivisionId == 0) {
            ToastUtils.show(getResources().getString(R.string.please_sure_choice_relate_standard));
            return;
        }
        presenter.loadDutyPersons(propertyProjectId, orderStyle == 1 ? "qcs" : "was", orderStyle == 1 ? taskItemDivisionId : worksheetDivisionId);
    }

    /**
     * The default here is 0, while initView defaults the same extra to 1. A caller opening a draft
     * must pass select_type so that the draft kind and orderStyle agree.
     */
    private void loadDrafts() {
        int selectType = getIntent().getIntExtra("select_type", 0);
        if (selectType == 1) {//问题类
            draftsWelvoVex = getIntent().getParcelableExtra("data_key");
            itwDescrible.bindActivity(this).setMediaMode(draftsWelvoVex.getMediaType());
            itwDescrible.setMediaTypeMode(draftsWelvoVex.getMediaType());
            fillWelvoVexDraft(draftsWelvoVex);
        } else {
            draftsValetMaintenance = getIntent().getParcelableExtra("data_key");
            itwDescrible.bindActivity(this).setMediaMode(draftsValetMaintenance.getMediaType());
            itwDescrible.setMediaTypeMode(draftsValetMaintenance.getMediaType());
            fillValetMaintenance(draftsValetMaintenance);
        }
    }

    /**
     * Restores a valet draft into fields and widgets, so that saving again or publishing rebuilds
     * the same body. roomAdapter must already exist, which initData guarantees.
     */
    private void fillValetMaintenance(DraftsValetMaintenanceBody data) {
        lineWorkSheet.setVisibility(View.VISIBLE);
        llWorksheet.setVisibility(View.VISIBLE);

        showValetFields();

        groupWorksheet = data.getGroupWorksheet();
        buildingId = data.getBuildingId();
        houseId = data.getHouseId();
        ownerName = data.getOwnerName();
        ownerPhone = data.getPhone();
        byTheComplainant = data.getByTheComplainant();
        worksheetDivisionId = data.getWorksheetDivisionId();
        itvNewspaperTime.setContent(data.getCreatedIn());
        itvSubscribeVisitTime.setContent(data.getVisitTime());
        itvCompleteTime.setContent(data.getRequireTime());
        rangeType = data.getRangeType();
        residentId = data.getResidentId();
        itwDescrible.setEditeContent(data.getDescription());
        principalId = data.getPrincipal();
        personLiableDepartmentId = data.getPersonLiableDepartmentId();
        // addAll appends to the current list. This is safe here because the list is empty at
        // startup.
        assistingPeopleIds.addAll(data.getAssistingPeopleId());
        itvQuestionCategory.setContent(data.getQuestionCategoryText());
        itvOwnerRoomNumber.setContent(data.getRoomNameText());
        itvOwnerName.setEditeContent(data.getOwnerName());
        itvContactInformation.setEditeContent(data.getPhone());
        itvDuty.setContent(data.getPersonLiableName());
        itvAssistPeople.setContent(data.getAssistPeople());
        // Media type 4 stores video paths, which go through the video-path map. Any other value is
        // treated as a list of image paths.
        if (data.getMediaType() == 4) {
            itwDescrible.setMapVideoPath(data.getFilePaths());
        } else {
            itwDescrible.setImageData(data.getFilePaths());
        }

        requiredUploadMediaType = data.getRequiredUploadMediaType();
        // Only complaint categories (problem category type 1) show the respondent row.
        itvRespondent.setVisibility(data.getProblemCategoryType() == 1 ? View.VISIBLE : View.GONE);
        itvRespondent.setContent(data.getByTheComplainantText());

        workitemId = data.getWorkitemId();

        // Reverse of the isvRequired mapping. A value other than 1, 2 or 3 leaves the selector
        // where it was.
        switch (requiredUploadMediaType) {//更随问题中附件的选择
            case 1:
                isvRequired.setPosition(2);//均不
                break;
            case 2:
                isvRequired.setPosition(0);
                break;
            case 3:
                isvRequired.setPosition(1);
                break;
        }


        // Checking a button fires the group listener, so groupWorksheet is written again with the
        // same value.
        rgWorkSheet400.check(groupWorksheet == 1 ? R.id.rb_yes : R.id.rb_no);
        roomAdapter.setSelectedId(rangeType);

        setHints();


    }

    /**
     * Applied after a draft fill so that empty fields show prompts. It does not change any
     * content.
     */
    private void setHints() {
        itwDescrible.setHintContent(getResources().getString(R.string.please_input_description_content));
        itvStandard.setHint(getResources().getString(R.string.please_sure_choice_relate_standard_must));
        itvCompleteTime.setHint(getResources().getString(R.string.please_select_a_completion_time_must));
        itvDuty.setHint(getResources().getString(R.string.must_select_person_responsible));
        itvQuestionCategory.setHint(getResources().getString(R.string.please_select_question_category));
        itvOwnerRoomNumber.setHint(getResources().getString(R.string.please_choice_room_number_must));
        itvSubscribeVisitTime.setHint(getResources().getString(R.string.please_select_subscribe_visit_time));
        itvAssistPeople.setHint(getResources().getString(R.string.please_choose_assist_people));
        itvRespondent.setHint(getResources().getString(R.string.please_choose_complaint_people));
    }


    /**
     * Restores a WelvoVex draft. It hides the valet worksheet rows and brings back the standard
     * id, time, principal and project id used by buildWelvoVexBody.
     */
    private void fillWelvoVexDraft(DraftsWelvoVexBody data) {
        lineWorkSheet.setVisibility(View.GONE);
        llWorksheet.setVisibility(View.GONE);


        itwDescrible.setEditeContent(data.getDescribe());
        if (data.getMediaType() == 4) {
            itwDescrible.setMapVideoPath(data.getFilePaths());
        } else {
            itwDescrible.setImageData(data.getFilePaths());
        }


        itvCompleteTime.setContent(data.getRequiredTime());
        taskItemDivisionId = data.getTaskItemDivisionId();
        requiredUploadMediaType = data.getRequiredUploadMediaType();
        switch (requiredUploadMediaType) {//更随问题中附件的选择
            case 1:
                isvRequired.setPosition(2);//均不
                break;
            case 2:
                isvRequired.setPosition(0);
                break;
            case 3:
                isvRequired.setPosition(1);
                break;
        }

        workitemId = data.getWorkitemId();
        principalId = data.getEmployeeId();
        // From here on, duty-person queries and the submitted body use the draft's project id
        // rather than the stored one.
        propertyProjectId = data.getPropertyProjectId();

        itvStandard.setContent(data.getTaskItemText());
        itvDuty.setContent(data.getPersonLiableName());

        setHints();

    }

    /**
     * 1 报事时间
     * 2 预约上门时间
     * 3 指定完成时间
     *
     * @param type
     */
    private void showDatePicker(int type) {
        // The allowed range runs from today at the current time to the same day one year later.
        // Example: opened on day D of month M, it accepts D/M this year through D/M next year.
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(calendar.get(Calendar.YEAR) + 1, calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Inside this method, type is the parameter (1 report time, 2 visit time, 3
                // completion time), not the entry-path field.
                switch (type) {
                    case 1:
                        itvNewspaperTime.setContent(DateFormatUtils.format(date));
                        break;
                    case 2:
                        itvSubscribeVisitTime.setContent(DateFormatUtils.format(date));
                        break;
                    case 3:
                        itvCompleteTime.setContent(DateFormatUtils.format(date));
                        break;

                }
            }
        }).setType(new boolean[]{true, true, true, true, true,
                false}).setRangDate(startDate, endDate).build().show();
    }


    /**
     * Disabling the button first prevents a second publish while upload or submission is running.
     * Every result and error callback enables it again.
     */
    private void publish() {
        btnConfirm.setEnabled(false);
        // With no media, the body is built with null paths, so no media list is set on it.
        // Otherwise the files are uploaded first and their server URLs are attached.
        if (itwDescrible.getImagesData().size() == 0) {
            if (orderStyle == 1) {
                presenter.submitWelvoVex(buildWelvoVexBody(itwDescrible.getMediaMode(), null));
            } else {
                presenter.submitValetMaintenance(buildValetMaintenanceBody(itwDescrible.getMediaMode(), null));
            }
        } else {
            uploadMediaThenSubmit();
        }
    }

    /**
     * Resets only the house and owner data. buildingId and residentId keep their previous values.
     */
    private void clearOwnerInfo() {//清除业主信息
        houseId = 0;
        ownerName = null;
        ownerPhone = null;
        itvOwnerName.setHintContent("");
        itvOwnerName.setEditeContent("");
        itvContactInformation.setHintContent("");
        itvOwnerRoomNumber.setHint(getResources().getString(R.string.please_choice_room_number_must));
        itvContactInformation.setEditeContent("");
    }

    /**
     * Valet field set: report time, category, area, room, owner, phone, visit time, assistants and
     * completion time are shown, and the standard row is hidden.
     */
    private void showValetFields() {
        viewInterval.setVisibility(View.GONE);
        viewInterva1.setVisibility(View.VISIBLE);
        itvNewspaperTime.setVisibility(View.VISIBLE);
        itvQuestionCategory.setVisibility(View.VISIBLE);
        hsvArea.setVisibility(View.VISIBLE);
        itvOwnerRoomNumber.setVisibility(View.VISIBLE);
        itvOwnerName.setVisibility(View.VISIBLE);
        itvContactInformation.setVisibility(View.VISIBLE);
        itvSubscribeVisitTime.setVisibility(View.VISIBLE);
        itvAssistPeople.setVisibility(View.VISIBLE);

        itvCompleteTime.setVisibility(View.VISIBLE);
        itvStandard.setVisibility(View.GONE);


    }

    /**
     * Prepares the valet form. Despite the name, this is what position 0 selects. It resets the
     * duty person and standard, shows the valet fields, stamps the report time with now, and
     * reloads groups.
     */
    private void setupSelfReporting() {
        itvStandard.setHint(getResources().getString(R.string.please_sure_choice_relate_standard_must));
        lineWorkSheet.setVisibility(View.VISIBLE);
        llWorksheet.setVisibility(View.VISIBLE);

        //问题单部分
        taskItemDivisionId = 0;
        roomAdapter.setSelectedId(1);//默认 房间维修
        rangeType = 1;
        itvCompleteTime.setHint(getResources().getString(R.string.please_select_a_completion_time_must));
        itvDuty.setHint(getResources().getString(R.string.please_choose_person));
        selectedDutyPerson = null;
        principalId = 0;
        personLiableDepartmentId = 0;
        requiredUploadMediaType = 2;//默认为照片
        isvRequired.setPosition(0);


        //保修单默认显示的部分
        showValetFields();

        // The report time defaults to the current time. The date picker can replace it later.
        itvNewspaperTime.setContent(DateUtils.getCurrentTime());

        presenter.loadGroupData(SpUtils.getInstance().getInt("propertyprojectid", 0));

        // Optional prefill from the caller: room_number fills the room row, room_name fills the
        // owner name, and phone_number fills the contact field.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("room_number"))) {
            itvOwnerRoomNumber.setContent(getIntent().getStringExtra("room_number"));
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("room_name"))) {
            itvOwnerName.setEditeContent(getIntent().getStringExtra("room_name"));
        }
        if (!StringUtils.isEmpty(getIntent().getStringExtra("phone_number"))) {
            itvContactInformation.setEditeContent(getIntent().getStringExtra("phone_number"));
        }


    }

    /**
     * Limited field set for WelvoVex orders: apart from the description, only completion time and
     * standard stay visible among these rows.
     */
    private void showLimitedFields() {
        viewInterval.setVisibility(View.VISIBLE);
        viewInterva1.setVisibility(View.GONE);
        itvNewspaperTime.setVisibility(View.GONE);

        itvQuestionCategory.setVisibility(View.GONE);
        hsvArea.setVisibility(View.GONE);
        itvOwnerRoomNumber.setVisibility(View.GONE);
        itvOwnerName.setVisibility(View.GONE);
        itvContactInformation.setVisibility(View.GONE);
        itvSubscribeVisitTime.setVisibility(View.GONE);

        itvAssistPeople.setVisibility(View.GONE);
        itvCompleteTime.setVisibility(View.VISIBLE);
        itvStandard.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares the WelvoVex form. It clears every valet choice (category, respondent, duty person,
     * assistants, area), restores the hints, and ends with the limited field set.
     */
    private void setupDefaultFields() {
        // Checking rb_no fires the group listener, which sets groupWorksheet to 2.
        rbNo.setChecked(true);
        lineWorkSheet.setVisibility(View.GONE);
        llWorksheet.setVisibility(View.GONE);
        requiredUploadMediaType = 2;//默认为照片
        isvRequired.setPosition(0);

        itvNewspaperTime.setHint(getResources().getString(R.string.please_select_newspaper_time));
        itvQuestionCategory.setHint(getResources().getString(R.string.please_select_question_category));
        worksheetDivisionId = 0;
        problemCategoryType = 0;
        itvRespondent.setVisibility(View.GONE);
        roomAdapter.setSelectedId(1);//默认 房间维修
        rangeType = 1;
        itvOwnerRoomNumber.setHint(getResources().getString(R.string.please_choice_room_number_must));
        itvOwnerName.setHintContent("");
        itvContactInformation.setHintContent("");
        itvSubscribeVisitTime.setHint(getResources().getString(R.string.please_select_subscribe_visit_time));


        itvCompleteTime.setHint(getResources().getString(R.string.please_select_a_completion_time_must));
        itvDuty.setHint(getResources().getString(R.string.please_choose_person));
        selectedDutyPerson = null;
        principalId = 0;
        personLiableDepartmentId = 0;
        assistingPeople.clear();
        itvAssistPeople.setHint(getResources().getString(R.string.please_choose_assist_people));
        itvRespondent.setHint(getResources().getString(R.string.please_choose_complaint_people));
        selectedRespondent = null;
        showLimitedFields();

    }

    /**
     * Entry 2 is the public-area choice that rangeType checks elsewhere. The ids, not the list
     * positions, are stored in rangeType.
     */
    private void initRoomNumbers() {
        RoomNumberEntity item1 = new RoomNumberEntity();
        item1.setId(1);
        item1.setName(getResources().getString(R.string.home_maintenance));
        RoomNumberEntity item2 = new RoomNumberEntity();
        item2.setId(2);
        item2.setName(getResources().getString(R.string.public_areas));
        RoomNumberEntity item3 = new RoomNumberEntity();
        item3.setId(3);
        item3.setName(getResources().getString(R.string.others));
        roomNumbers.add(item1);
        roomNumbers.add(item2);
        roomNumbers.add(item3);
    }


    //点击选择被投诉人
    @OnClick(R.id.itv_respondent)
    public void respondentClick(ItemTextWithArrowsView view) {
        respondentModeFlag = false;
        pendingPicker = true;
        checkAndSubmit();

    }

    //点击选择报事时间
    @OnClick(R.id.itv_newspaper_time)
    public void newsPaperTimeClick(ItemTextWithArrowsView view) {
        showDatePicker(1);

    }

    //点击预约上门时间
    @OnClick(R.id.itv_subscribe_visit_time)
    public void subscribeVisitTime(ItemTextWithArrowsView view) {
        showDatePicker(2);

    }

    @OnClick(R.id.itv_question_category)
    public void chooseQuestionCategory() {
        startActivityForResult(new Intent(this, ProblemCategoryActivity.class), 1001);
    }


    @OnClick(R.id.btn_save)
    public void saveDrafts() {

        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setTitleVisible(false);
        tipDialog.setMessage(R.string.sure_to_save_drafts);
        tipDialog.setButtons(R.string.cancel, R.string.sure, (dialog, which) -> {
            if (which == 2) {

                if (!hasDraftContent()) return;
                saveBtn.setEnabled(false);
                if (orderStyle == 1) {
                    saveWelvoVexDraft();
                } else {
                    saveValetDraft();
                }

            }
        });
        tipDialog.getDialog().show();


    }


    @OnClick(R.id.itv_owner_room_number)
    public void roomNumberViewClick() {
        if (searchDialog == null) {
            Bundle args = new Bundle();
            args.putBoolean("dialog_back", false);
            args.putBoolean("dialog_cancelable", true);
            args.putBoolean("dialog_cancelable_touch_out_side", true);
            args.putString("dialog_left", getResources().getString(R.string.cancel));
            args.putString("dialog_right", getResources().getString(R.string.sure));
            args.putBoolean("edit", true);
            args.putStringArrayList("left_wheel", buildGroupNames(groups));
            args.putStringArrayList("middle_wheel", buildBuildingNames(buildings));
            args.putStringArrayList("right_wheel", buildHouseNames(houses));
            searchDialog = (SearchDialogFragment) SearchDialogFragment.newInstanceWithArgs(SearchDialogFragment.class,
                    args);
            searchDialog.show(getSupportFragmentManager(), "");
            searchDialog.setWheelDialogListener(new SearchDialogFragment.WheelDialogListener() {
                @Override
                public void onLeftWheelChanged(int index, String content) {
                    // Changing the group requests its buildings. showBuildings then refreshes the
                    // middle wheel and cascades to the first building's houses.
                    presenter.loadBuildingData(propertyProjectId, groups.get(index).getId());
                }

                @Override
                public void onMiddleWheelChanged(int index, String content) {
                    presenter.loadHouseData(buildings.get(index).getId());
                }

                @Override
                public void onRightWheelChanged(int index, String content) {

                }

                @Override
                public void onCancelClicked() {
                    searchDialog.dismiss();
                }

                // The indices are read straight from buildings and houses, so both lists must
                // match what the wheels show. Confirm does nothing while either list is empty.
                @Override
                public void onConfirmClicked(DialogFragment dialog, int leftIndex, int middleIndex, int rightIndex) {
                    if (houses != null && houses.size() > 0 && buildings != null && buildings.size() > 0) {
                        buildingId = buildings.get(middleIndex).getId();
                        houseId = houses.get(rightIndex).getId();
                        presenter.loadOwnerInformation(houseId);
                    }
                }

                @Override
                public void onSearchQueryChanged(String query) {

                }

                @Override
                public void onQuerySubmitted(String query) {
                    // Results arrive in showRoomNumbers, which stores them in searchRoomNumbers in
                    // display order.
                    presenter.searchRoomNumber(query);
                }

                @Override
                public void onSearchResultSelected(int position) {
                    // The position indexes searchRoomNumbers. The ids then drive the owner lookup,
                    // and that lookup closes the dialog.
                    if (searchRoomNumbers.size() == 0) return;
                    houseId = searchRoomNumbers.get(position).getHouseId();
                    buildingId = searchRoomNumbers.get(position).getBuildingId();
                    presenter.loadOwnerInformation(houseId);
                }
            });
        } else {

            searchDialog.show(getSupportFragmentManager(), "");
        }
    }

    @OnClick(R.id.itv_assist_people)
    public void assistPeopleClick() {
        if (type == 4) {//从草稿箱进入
            return;
        }
        if (StringUtils.isEmpty(itvDuty.getContent())) {
            ToastUtils.show(getResources().getString(R.string.please_select_person_responsible));
            return;
        }

        if (buildAssistingPeopleList().size() == 0) {
            ToastUtils.show(getResources().getString(R.string.assist_people_empty));
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("dialog_back", false);
        args.putBoolean("dialog_cancelable", true);
        args.putBoolean("dialog_cancelable_touch_out_side", true);
        args.putString("dialog_left", getResources().getString(R.string.cancel));
        args.putString("dialog_right", getResources().getString(R.string.sure));

        // A second, freshly built list is passed, so the checks reflect the current
        // assistingPeopleIds.
        args.putParcelableArrayList("data_key", buildAssistingPeopleList());
        assistingPeopleDialog = (AssistingPeopleFragment) AssistingPeopleFragment.newInstanceWithArgs
                (AssistingPeopleFragment.class, args);
        assistingPeopleDialog.show(getSupportFragmentManager(), "");
        assistingPeopleDialog.setOnSearchDialogListener(new ListSearchDialogFragment.OnSearchDialogListener() {
            @Override
            public void onSearchCancel() {
                assistingPeopleDialog.dismiss();
            }

            // Replaces the previous selection with the checked users. It then rebuilds both the
            // display text and assistingPeopleIds.
            @Override
            public void onSearchConfirm() {
                assistingPeople.clear();
                assistingPeopleDialog.dismiss();
                assistingPeople.addAll(assistingPeopleDialog.getCheckedUsers());
                updateAssistingPeopleText();
            }
        });
    }

    /**
     * Returns the departments from userGroups with the duty person removed and previous assistants
     * marked. The outer list is a new ArrayList, but checks and removals act on each department's
     * getUserList(). Example: users "5" and "7", principalId 7 and ids [5] leave user 5 checked. A
     * department whose only user was the principal is dropped. Ids are parsed with
     * Integer.parseInt, so a non-numeric id throws.
     */
    private ArrayList buildAssistingPeopleList() {
        ArrayList list = new ArrayList();
        list.addAll(userGroups);

        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            DataListEntity entity = (DataListEntity) iterator.next();
            for (Iterator iterator2 = entity.getUserList().iterator(); iterator2.hasNext(); ) {
                DataListEntity user = (DataListEntity) iterator2.next();
                if (assistingPeopleIds.contains(Integer.parseInt(user.getId()))) {
                    user.setCheck(true);
                }
                if (user.getId().equals(String.valueOf(principalId))) {//负责人也不需要显示
                    iterator2.remove();
                }
            }
            if (entity.getUserList().size() == 0) iterator.remove();
        }
        return list;
    }

    /**
     * 更新协助部分的信息
     */
    private void updateAssistingPeopleText() {
        assistingPeopleIds.clear();
        if (assistingPeople.size() == 0) return;
        StringBuffer contents = new StringBuffer("");

        for (int i = 0; i < assistingPeople.size(); i++) {
            contents.append(assistingPeople.get(i).getName());

            assistingPeopleIds.add(Integer.valueOf(Integer.parseInt(assistingPeople.get(i).getId())));//缓存id用来过滤

            if (i != assistingPeople.size() - 1) contents.append(",");
        }
        itvAssistPeople.setContent(contents.toString());

    }


    /**
     * Stores the valet body fields plus the displayed texts and picker state, so that
     * fillValetMaintenance can rebuild the screen. The row type is 2.
     */
    private void saveValetDraft() {
        Gson gson = new Gson();
        DraftsValetMaintenanceBody data = new DraftsValetMaintenanceBody();
        data.setMediaType(itwDescrible.getMediaMode());
        data.setFiles(buildMediaPaths());
        data.setPropertyProjectId(SpUtils.getInstance().getInt("propertyprojectid", 0));

        data.setBuildingId(buildingId);
        data.setGroupWorksheet(groupWorksheet);
        data.setWorkitemId(workitemId);
        data.setHouseId(houseId);
        data.setOwnerName(itvOwnerName.getContent());
        data.setPhone(itvContactInformation.getContent());
        data.setByTheComplainant(byTheComplainant);
        data.setWorksheetDivisionId(worksheetDivisionId);
        data.setCreatedIn(itvNewspaperTime.getContent());
        data.setVisitTime(itvSubscribeVisitTime.getContent());
        data.setRequireTime(itvCompleteTime.getContent());
        data.setRangeType(rangeType);
        data.setResidentId(residentId);
        data.setRequiredUploadMediaType(requiredUploadMediaType);
        data.setDescription(itwDescrible.getContent());
        data.setPropertyProjectName(SpUtils.getInstance().getString("villagetitle"));
        data.setPrincipal(principalId);
        data.setAssistant(buildAssistants());

        data.setQuestionCategoryText(itvQuestionCategory.getContent());
        data.setRoomNameText(itvOwnerRoomNumber.getContent());
        data.setPersonLiableName(itvDuty.getContent());
        data.setAssistPeople(itvAssistPeople.getContent());
        data.setPersonLiableDepartmentId(personLiableDepartmentId);
        data.setAssistingPeopleId(assistingPeopleIds);
        data.setProblemCategoryType(problemCategoryType);
        data.setAssistingPeople(assistingPeople);
        data.setByTheComplainantText(itvRespondent.getContent());

        DraftsEntity draftsEntity = new DraftsEntity();
        // Reusing the draft's key turns the save into an update of the same row rather than a new
        // one.
        if (type == 4) {//如果是从草稿箱进入的
            data.setKeyId(draftsValetMaintenance.getKeyId());
        }
        draftsEntity.setUserId(SpUtils.getInstance().getInt("userid"));
        draftsEntity.setType(2);//1为问题单草稿，2为保修单草稿
        draftsEntity.setData(gson.toJson(data));
        saveDraftEntity(data, draftsEntity);
    }

    /**
     * 1问题单草稿
     */
    private void saveWelvoVexDraft() {
        DraftsWelvoVexBody data = new DraftsWelvoVexBody();
        Gson gson = new Gson();
        data.setMediaType(itwDescrible.getMediaMode());
        data.setFilePaths(buildMediaPaths());
        data.setDescription(itwDescrible.getContent());
        data.setWorkitemId(workitemId);
        data.setRequiredTime(itvCompleteTime.getContent());
        data.setTaskItemDivisionId(taskItemDivisionId);
        data.setRequiredUploadMediaType(requiredUploadMediaType);
        data.setEmployeeId(principalId);
        data.setPropertyProjectId(propertyProjectId);
        data.setTaskItemText(itvStandard.getContent());
        data.setPersonLiableName(itvDuty.getContent());
        DraftsEntity draftsEntity = new DraftsEntity();
        draftsEntity.setUserId(SpUtils.getInstance().getInt("userid"));
        draftsEntity.setType(1);
        if (type == 4) {
            data.setKeyId(draftsWelvoVex.getKeyId());
        }
        draftsEntity.setData(gson.toJson(data));

        saveDraftEntity(data, draftsEntity);
    }


    /**
     * A positive key id makes the row update in place. On success, the returned id goes back into
     * the draft before the in-memory store is synced, the drafts list is notified for type 4, and
     * the screen closes. On failure, the screen stays open with a toast.
     */
    private void saveDraftEntity(BaseDraftsEntity data, DraftsEntity draftsEntity) {
        if (data.getKeyId() > 0) {
            draftsEntity.setId(data.getKeyId());
        }
        AppDatabaseUtils.getInstance().saveDrafts(draftsEntity, AppDatabase.getDatabase(WelvoVexActivity.this), new DraftsContract.ProgressCallback() {
            @Override
            public void onDoneWithFlag(Integer value, boolean synced) {
                saveBtn.setEnabled(true);
                data.setKeyId(value);
                syncDraft(synced, data);
                if (type == 4) {//草稿箱
                    EventBus.getDefault().post(new DraftsEvent());
                }
                finish();
            }

            @Override
            public void onDone() {
                saveBtn.setEnabled(true);
                ToastUtils.show(getResources().getString(R.string.save_drafts_fail));
            }
        });
    }

    /**
     * The flag from the database save picks the in-memory store operation: true (an existing row
     * was updated) replaces the entry with the same key, false (a new row) adds the draft.
     */
    private void syncDraft(boolean synced, BaseDraftsEntity data) {
        if (synced) {
            draftStore.replace(data);
        } else {
            draftStore.append(data);
        }
    }


    /**
     * Mode 2 treats each entry as an image file path. Mode 4 treats each entry as a key into the
     * video-path map and uploads the mapped file. Any other mode yields an empty list.
     */
    private List<File> buildMediaFiles() {
        List<File> files = new ArrayList<>();
        switch (itwDescrible.getMediaMode()) {
            case 2:

                for (int i = 0; i < itwDescrible.getImagesData().size(); i++) {
                    String key = (String) itwDescrible.getImagesData().get(i);
                    files.add(new File(key));
                }
                break;
            case 4:
                for (int i = 0; i < itwDescrible.getImagesData().size(); i++) {
                    String key = (String) itwDescrible.getImagesData().get(i);
                    files.add(new File((String) itwDescrible.getMapVideoPath().get(key)));
                }


                break;
        }
        return files;
    }

    //为了本地存数据。。
    private List<String> buildMediaPaths() {
        List<String> paths = new ArrayList<>();
        switch (itwDescrible.getMediaMode()) {
            case 2:

                for (int i = 0; i < itwDescrible.getImagesData().size(); i++) {
                    String key = (String) itwDescrible.getImagesData().get(i);
                    paths.add(key);
                }
                break;
            case 4:
                for (int i = 0; i < itwDescrible.getImagesData().size(); i++) {
                    String key = (String) itwDescrible.getImagesData().get(i);
                    paths.add((String) itwDescrible.getMapVideoPath().get(key));
                }
                break;
        }

        return paths;

    }


    private void uploadMediaThenSubmit() {
        if (itwDescrible.getImagesData().size() == 0) {
            ToastUtils.show(getResources().getString(R.string.upload_media));
            presenter.submitWelvoVex(buildWelvoVexBody(itwDescrible.getMediaMode(), null));

            return;
        }
        // The upload is retried by the shared transformer and tied to this activity's lifecycle.
        // On success, the returned server URLs are attached in the order they come back.
        MultipartBody body = MultipartBuilder.filesToMultipartBody(buildMediaFiles());

        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(body)
                .compose(RetryTransformers.defaultRetry())
                .compose(bindLifecycle())
                .subscribe(new ResponseSubscriber<List<String>>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> paths) {//已上传的服务器图片地址
                        ToastUtils.show(getResources().getString(R.string.media_upload_success));
                        if (orderStyle == 1) {
                            presenter.submitWelvoVex(buildWelvoVexBody(itwDescrible.getMediaMode(), paths));
                        } else {
                            presenter.submitValetMaintenance(buildValetMaintenanceBody(itwDescrible.getMediaMode(), paths));
                        }
                    }


                    @Override
                    public void onFail(NetError error) {
                        // Only a failed upload re-enables the button here. Submission errors are
                        // handled by showSubmitError and showError.
                        btnConfirm.setEnabled(true);
                        ToastUtils.show(getResources().getString(R.string.media_upload_failure));
                    }
                }.setShowLaoding(true, this)));
    }

    /**
     * Replaces whatever fragment occupies R.id.content with the history for this house id.
     */
    private void showOwnerHistory(long id) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OwnerHistoryDataFragment itemFragment = new OwnerHistoryDataFragment();
        Bundle args = new Bundle();
        args.putLong("houseId", id);
        itemFragment.setArguments(args);
        transaction.replace(R.id.content, itemFragment).commit();
    }

    /**
     * A draft is worth saving when it has either a description or at least one media item.
     */
    private boolean hasDraftContent() {
        return !StringUtils.isEmpty(itwDescrible.getContent()) || itwDescrible.getImagesData().size() != 0;
    }

    /**
     * Checks run in order and stop at the first failure. Description, completion time and duty
     * person are always required. Example: a valet order in area 2 with a category, a time and a
     * duty person passes without any room, name or phone.
     */
    private boolean validateForm() {
        if (StringUtils.isEmpty(itwDescrible.getContent())) {
            ToastUtils.show(getResources().getString(R.string.please_description_problem));
            return false;
        }
        if (orderStyle == 1 && taskItemDivisionId == 0) {
            ToastUtils.show(getResources().getString(R.string.please_choose_standard));
            return false;
        }
        if (orderStyle == 0 && worksheetDivisionId == 0) {
            ToastUtils.show(getResources().getString(R.string.please_choose_problem_type));
            return false;
        }
        //非公共区域才需要填写业主信息
        if (2 != rangeType) {
            if (orderStyle == 0 && StringUtils.isEmpty(itvOwnerRoomNumber.getContent())) {
                ToastUtils.show(getResources().getString(R.string.please_choose_room_num));
                return false;
            }
            if (orderStyle == 0 && StringUtils.isEmpty(itvOwnerName.getContent())) {
                ToastUtils.show(getResources().getString(R.string.no_author_name));
                return false;
            }
            if (orderStyle == 0 && StringUtils.isEmpty(itvContactInformation.getContent())) {
                ToastUtils.show(getResources().getString(R.string.no_author_phone));
                return false;
            }

        }

        //投诉才需要选择被投诉人
        if (orderStyle == 0 && StringUtils.isEmpty(itvRespondent.getContent()) && problemCategoryType == 1) {
            ToastUtils.show(getResources().getString(R.string.please_choose_complaint_people));
            return false;
        }
        if (StringUtils.isEmpty(itvCompleteTime.getContent())) {
            ToastUtils.show(getResources().getString(R.string.please_select_specified_completion_time));
            return false;
        }
        if (StringUtils.isEmpty(itvDuty.getContent())) {
            ToastUtils.show(getResources().getString(R.string.please_select_person_responsible));
            return false;
        }
        return true;
    }


    /**
     * Here type is the media mode passed by the caller. With null paths, no media list is set.
     * Example: URLs [u0, u1] in mode 2 give ItemMediaBody(2, u0, 0) and ItemMediaBody(2, u1, 1).
     */
    private WelvoVexBody buildWelvoVexBody(int type, List<String> paths) {
        WelvoVexBody data = new WelvoVexBody();
        data.setDescription(itwDescrible.getContent());
        data.setRequiredTime(itvCompleteTime.getContent());
        data.setTaskItemDivisionId(taskItemDivisionId);
        data.setRequiredUploadMediaType(requiredUploadMediaType);
        data.setEmployeeId(principalId);
        data.setWorkitemId(workitemId);
        data.setPropertyProjectId(propertyProjectId);

        if (paths != null) {
            List<ItemMediaBody> medias = new ArrayList<>();
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    String url = paths.get(i);
                    ItemMediaBody mediaBean = new ItemMediaBody(type, url, i);
                    medias.add(mediaBean);
                }
            }

            data.setMedias(medias);
        }

        return data;
    }

    /**
     * Mirrors saveValetDraft without the display texts. Media beans take (url, media mode) in
     * upload order.
     */
    private ValetMaintenanceBody buildValetMaintenanceBody(int type, List<String> paths) {
        ValetMaintenanceBody data = new ValetMaintenanceBody();
        data.setPropertyProjectId(SpUtils.getInstance().getInt("propertyprojectid", 0));
        data.setBuildingId(buildingId);
        data.setHouseId(houseId);
        data.setOwnerName(itvOwnerName.getContent());
        data.setPhone(itvContactInformation.getContent());
        data.setByTheComplainant(byTheComplainant);
        data.setWorksheetDivisionId(worksheetDivisionId);
        data.setCreatedIn(itvNewspaperTime.getContent());
        data.setVisitTime(itvSubscribeVisitTime.getContent());
        data.setRequireTime(itvCompleteTime.getContent());
        data.setRangeType(rangeType);
        data.setResidentId(residentId);
        data.setRequiredUploadMediaType(requiredUploadMediaType);
        data.setDescription(itwDescrible.getContent());
        data.setPropertyProjectName(SpUtils.getInstance().getString("villagetitle"));
        data.setPrincipal(principalId);
        data.setWorkitemId(workitemId);
        data.setGroupWorksheet(groupWorksheet);
        // Drafts cannot open the assistant dialog, so the assistant list saved with the draft is
        // sent instead.
        data.setAssistant(this.type == 4 ? draftsValetMaintenance.getAssistant() : buildAssistants());


        if (paths != null) {
            List<ValetMaintenanceBody.MediasBean> medias = new ArrayList<>();
            if (paths != null) {
                for (int i = 0; i < paths.size(); i++) {
                    String url = paths.get(i);
                    ValetMaintenanceBody.MediasBean mediaBean = new
                            ValetMaintenanceBody.MediasBean(url, type);
                    medias.add(mediaBean);
                }
            }

            data.setMedias(medias);
        }

        return data;
    }


    /**
     * Returns null rather than an empty list when no assistant is selected. Each entry pairs the
     * parsed user id with the parsed department id.
     */
    private List<ValetMaintenanceBody.AssistantBean> buildAssistants() {
        List<ValetMaintenanceBody.AssistantBean> assistants = new ArrayList<>();
        if (assistingPeople == null || assistingPeople.size() == 0) return null;
        for (DataListEntity user : assistingPeople) {
            assistants.add(new ValetMaintenanceBody.AssistantBean(Integer.parseInt(user.getId()), Integer.parseInt(user.getDepartid())));
        }
        return assistants;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 1002 carries the category name, id, type and a default require_time, whatever
        // the request code. All other results go to the media widget.
        if (resultCode == 1002) {
            itvQuestionCategory.setContent(data.getStringExtra("PROBLEM_CATEGORY_NAME"));
            worksheetDivisionId = data.getIntExtra("id", 0);
            problemCategoryType = data.getIntExtra("type", 0);
            itvRespondent.setVisibility(problemCategoryType == 1 ? View.VISIBLE : View.GONE);
            itvCompleteTime.setContent(data.getStringExtra("require_time"));
        } else {
            itwDescrible.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckStandardEntity event) {
        if (event != null) {
            itvStandard.setContent(event.getName());
            taskItemDivisionId = event.getId();

        }

    }

    @Override
    public void handleBundle(Bundle arguments) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public void showDataList(ArrayList list) {
        userGroups = list;
        if (list == null || list.size() == 0) {
            ToastUtils.show(getResources().getString(R.string.was_there_is_no_alternative));
            return;
        }
        LinkedWheelDialog linkedWheelDialog = new LinkedWheelDialog(this);
        linkedWheelDialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {
            @Override
            public void onButton(int which) {

            }

            @Override
            public void onSelect(DataListEntity department, DataListEntity user) {
                if (department == null || user == null) return;
                if (respondentModeFlag) {//负责人
                    itvDuty.setContent(department.getName() + "-" + user.getName());
                    selectedDutyPerson = user;
                    principalId = Integer.parseInt(selectedDutyPerson.getId());
                    personLiableDepartmentId = Integer.parseInt(department.getId());
                } else {//被投诉人
                    itvRespondent.setContent(department.getName() + "-" + user.getName());
                    byTheComplainant = Integer.parseInt(user.getId());
                    selectedRespondent = user;
                }

            }
        });
        // Checking and clearing the flag in this order means each duty or respondent tap opens at
        // most one picker.
        if (pendingPicker) {
            linkedWheelDialog.setData(list).show();
        }

        pendingPicker = false;
    }

    @Override
    public void showMessage(String message) {
        btnConfirm.setEnabled(true);
        if (type == 4) {
            deleteDraft(draftsWelvoVex.getKeyId());
            ToastUtils.show(getResources().getString(R.string.publish_success));
        } else if (type == 5) {
            ActivityStack.getInstance().finishActivity(CheckTaskDetailActivity.class);
            EventBus.getDefault().post(new CheckTaskEvent());
            finish();
        } else {
            ToastUtils.show(getResources().getString(R.string.publish_success));
            finish();
        }
    }

    /**
     * The store entry is removed at once, and the database row asynchronously. The screen closes
     * only when deletion reports a value. onDone leaves it open.
     */
    private void deleteDraft(int id) {
        draftStore.removeAt(id);
        AppDatabaseUtils.getInstance().deleteDrafts(new DraftsEntity(id),
                AppDatabase.getDatabase(this), new DraftsContract.ItemCallback() {
                    @Override
                    public void onDoneWithValue(Integer value) {
                        if (type == 4) {//草稿箱
                            EventBus.getDefault().post(new DraftsEvent());
                        }
                        finish();
                    }

                    @Override
                    public void onDone() {

                    }
                });
    }

    @Override
    public void showError(String message) {
        btnConfirm.setEnabled(true);
        ToastUtils.show(message);
    }

    @Override
    public void showGroups(List groupList) {
        if (groupList.size() > 0) {
            groups.clear();
            groups.addAll(groupList);
            presenter.loadBuildingData(projectId, groups.get(0).getId());
        }
    }

    @Override
    public void showBuildings(List buildingList) {
        buildings.clear();
        buildings.addAll(buildingList);
        if (searchDialog != null) {
            searchDialog.setMiddleData(buildBuildingNames(buildings));
        }

        if (buildingList.size() > 0) {
            presenter.loadHouseData(buildings.get(0).getId());
        } else {
            houses.clear();
            if (searchDialog != null) {
                searchDialog.setRightData(buildHouseNames(houses));
            }

        }
    }

    @Override
    public void showHouses(List houseList) {
        houses.clear();
        houses.addAll(houseList);
        if (searchDialog != null) {
            searchDialog.setRightData(buildHouseNames(houses));
        }
    }

    @Override
    public void showOwnerInformation(OwnerInformationEntity info) {
        if (info != null) {
            ownerName = info.getOwnerName();
            ownerPhone = info.getPhone1();

            itvOwnerRoomNumber.setContent(info.getRoomName());
            itvOwnerName.setEditeContent(ownerName);
            residentId = info.getOwnerId();
            itvContactInformation.setEditeContent(ownerPhone);
            searchDialog.dismiss();//自动关闭  不用用户自己点了
            showOwnerHistory(houseId);//房屋id
        }
    }

    @Override
    public void showLoadError(String message) {

    }

    /**
     * Names keep list order, so a wheel index picks the same group, building or house from the
     * backing list.
     */
    private ArrayList<String> buildGroupNames(List<GroupEntity> groups) {
        ArrayList<String> contents = new ArrayList<>();
        for (GroupEntity group : groups) {
            contents.add(group.getName());
        }
        return contents;
    }

    private ArrayList<String> buildBuildingNames(List<BuildingEntity> names) {
        ArrayList<String> contents = new ArrayList<>();
        for (BuildingEntity buildingEntity : names) {
            contents.add(buildingEntity.getName());
        }
        return contents;
    }

    private ArrayList<String> buildHouseNames(List<HouseEntity> names) {
        ArrayList<String> contents = new ArrayList<>();
        for (HouseEntity houseEntity : names) {
            contents.add(houseEntity.getName());
        }
        return contents;
    }

    @Override
    public void showValetResult(WelvoVexResult data) {
        btnConfirm.setEnabled(true);
        ToastUtils.show(getResources().getString(R.string.publish_success));
        if (type == 3) {
            Intent intent = new Intent();
            VisitedItemEntity entity = new VisitedItemEntity();
            entity.setCategoryName(itvQuestionCategory.getContent());
            entity.setRequireTime(itvCompleteTime.getContent());
            entity.setEmployeeName(itvDuty.getContent());
            entity.setId(data.getId());
            intent.putExtra("data_key", entity);
            setResult(RESULT_OK, intent);
            finish();
        } else if (type == 4) {//草稿箱
            deleteDraft(draftsValetMaintenance.getKeyId());
        } else if (type == 5) {//从日常巡查发布
            ActivityStack.getInstance().finishActivity(CheckTaskDetailActivity.class);
            EventBus.getDefault().post(new CheckTaskEvent());
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void showSubmitError(String message) {
        // Re-enables publishing and shows the server message.
        btnConfirm.setEnabled(true);
        ToastUtils.show(message);
    }

    /**
     * Texts keep the order of the given list, so a selected position indexes searchRoomNumbers
     * directly.
     */
    private List<String> buildRoomNumberTexts(List<SearchRoomNumberEntity> rooms) {
        List<String> contents = new ArrayList<>();
        for (SearchRoomNumberEntity room : rooms) {
            contents.add(room.showContent());
        }
        return contents;

    }

    @Override
    public void showRoomNumbers(List rooms) {
        searchRoomNumbers.clear();
        searchRoomNumbers.addAll(rooms);
        searchDialog.showSearchResults(buildRoomNumberTexts(rooms));
    }

    @Override
    public void showEmptyMessage(String message) {
        ToastUtils.showLong(message);
    }
}
