/*
 * Records a customer visit for a task and submits it. The user picks a room either from three
 * cascading wheels (group, building, house) or by text search. The presenter then loads the
 * owner's details, which fill the owner fields and default the visiting party. The user adds the
 * visit time, a satisfaction level, a description with photos or video, optional feedback
 * worksheets and a hand-written signature. validateAndSubmit checks the form, and submitForm packs
 * the fields into a VisitedActionBody that goes to the presenter with the signature file and media
 * files. The presenter answers through the View2 callbacks: showGroups, showBuildings and
 * showHouses keep the wheel lists in step, and resetSelection, once called, notifies the visit
 * list and closes the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseApplication;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.PermissionUtils;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedActionBody;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.ActionSheetDialog;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.SearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.WelvoVexActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.OnAddClickListener;
import com.lorsara.lib_ui.widget.handWriteView.HandWriteView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import rxview.RxViewHelper;

import db.SpUtils;
import util.AppContextHolder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import util.StringUtils;
import date.DateFormatUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import org.greenrobot.eventbus.EventBus;
import app.customer.presenter.OwnerVisitPresenter;
import app.visit.VisitSelectionContract;
import app.di2.DaggerActivityComponent;
import app.injection.module.RxPermissionsModule;
import app.ui.TitleBarUtils;
import customer.visit.adapter.VisitedItemAdapter;
import divider.DividerDecoration;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VisitingActionActivity extends XDaggerActivity<OwnerVisitPresenter> implements VisitSelectionContract.View2 {
    /**
     * Request code for the feedback screen; onActivityResult matches it to append the returned
     * worksheet item.
     */
    private static final int REQUEST_FEEDBACK = 1000;

    public static final int REQUEST_EXTRA = 0x3E9;
    private static final int VIEW_MODE_DEFAULT = 1;
    /**
     * Filled by the Dagger injection in handleBundle and passed, with rxErrorHandler, to both
     * permission requests.
     */
    @Inject
    RxPermissions rxPermissions;
    @Inject
    RxErrorHandler rxErrorHandler;

    @BindView(R.id.itwdpv_visited_describe)
    ItemTextWriteDescribePhotoView itwdpvVisitedDescribe;

    @BindView(R.id.iTextView_visited_action_owner_name)
    ItemAllTextView iTextViewVisitedActionOwnerName;
    @BindView(R.id.iTextView_visited_action_phone)
    ItemAllTextView iTextViewVisitedActionPhone;

    @BindView(R.id.iEditText_visited_action_visiting_party)
    ItemEditTextView itemEditTextViewVisitedActionVisitingParty;
    @BindView(R.id.iEditText_visited_action_visiting_phone)
    ItemEditTextView itemEditTextViewVisitedActionVisitingPhone;
    @BindView(R.id.iolsrsv_visited_action_time)
    ItemTextWithArrowsView iolsrsvVisitedActionTime;

    @BindView(R.id.iTextView_requite_satisfaction)
    ItemSelectView iTextViewRequiteSatisfaction;
    @BindView(R.id.btn_confirm_distribution)
    Button confirmBtn;
    @BindView(R.id.iv_handWrite)
    ImageView ivHandWrite; //手写

    @BindView(R.id.itv_owner_room_number)
    ItemTextWithArrowsView itvOwnerRoomNumber;

    @BindView(R.id.rv_question_list)
    RecyclerView rvQuestionList;
    @BindView(R.id.tv_feedback_question)
    TextView tvFeedbackQuestion;

    @BindView(R.id.tv_question_list)
    TextView tvQuestionList;

    /**
     * Back the three wheels of the room dialog; a wheel index chosen in the dialog is used
     * directly as an index into these lists.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    private List<BuildingEntity> buildings = new ArrayList<>();
    private List<HouseEntity> houses = new ArrayList<>();

    /**
     * Concatenated into the visit address on submit; they start empty, and a search pick clears
     * the first two so the address is just the searched room name.
     */
    private String groupName = "";
    private String buildingName = "";
    private String houseName = "";

    /**
     * Read from SpUtils in initData, 0 when absent; used when loading buildings for a group.
     */
    private int propertyProjectId;
    private VisitedItemAdapter questionAdapter;
    /**
     * Holds worksheet items returned from the feedback screen; questionAdapter displays this same
     * list, and their ids go into worksheetIds.
     */
    private List<VisitedItemEntity> questionItems = new ArrayList<>();
    private List<VisitedItemEntity> visitedItems = new ArrayList<>();
    private VisitedItemAdapter visitedAdapter;

    private int taskId;
    private int houseId;
    private int buildingId;
    /**
     * Set from the owner info's getHouseId() when owner info loads and reset to 0 when none is
     * found; sent as the body's residentId and to the feedback screen.
     */
    private int residentId;
    private int ownerId;
    /**
     * Default 2 matches wheel position 0, because onSelected stores index + 2: index 0 gives 2,
     * index 2 gives 4.
     */
    private int satisfaction = 2;
    /**
     * Raw list of worksheet ids, one added per successful feedback result, sent with the body.
     */
    private List worksheetIds = new ArrayList<>();
    /**
     * Null until a signature is saved; submitForm builds the signature File from it, and it is
     * only reached once signed is true.
     */
    private String signaturePath;
    /**
     * Gate checked last by validateAndSubmit; set when a signature saves and cleared by the
     * dialog's reset button.
     */
    private boolean signed = false;
    /**
     * Kept so that reopening the signature dialog can show the saved signature instead of a blank
     * pad.
     */
    private Bitmap signatureBitmap;
    /**
     * The task id goes under "id", which initData reads back into taskId, defaulting to 0.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, VisitingActionActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visiting_action;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //读取项目id
        propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.customer_visited));
        itwdpvVisitedDescribe.setTagVisibily(false);
        tvQuestionList.setVisibility(View.GONE);
        // A missing extra gives 0, which is then sent as the body's cimTaskId.
        taskId = getIntent().getIntExtra("id", 0);
        //设置满意度选择布局
        initSatisfaction();
        // Media mode starts at 0; submitForm attaches files only for mode 2 (images) or mode 4
        // (video), so with mode 0 no media is sent.
        itwdpvVisitedDescribe.bindActivity(this).setMediaMode(0);
        itwdpvVisitedDescribe.setMediaTypeMode(0);
        // Starts the loading chain: showGroups loads buildings for the first group, showBuildings
        // loads houses for the first building, and showHouses fills the house list.
        presenter.loadGroups(SpUtils.getInstance().getInt("propertyprojectid", 0));
        // Tapping an image and tapping add both go through the same permission request before any
        // capture or pick.
        itwdpvVisitedDescribe.setImageViewOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestMediaPermissions();
            }
        });
        // The adapter shares questionItems, so onActivityResult only has to append and notify for
        // new rows to appear.
        questionAdapter = new VisitedItemAdapter(this, R.layout.item_history_work_sheet, questionItems);
        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter.bindToRecyclerView(rvQuestionList);
        rvQuestionList.setAdapter(questionAdapter);
        rvQuestionList.addItemDecoration(new DividerDecoration(this, 1, 1, getResources().getColor(R.color.common_bg)));
        itwdpvVisitedDescribe.setCustomClickListener(new OnAddClickListener() {
            @Override
            public void onAddClick() {
                //请求权限
                requestMediaPermissions();
            }
        });

        //确认提交
        RxViewHelper.clicks(confirmBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onConfirmClick);
        // throttleFirst passes the first tap and drops later taps for one second, so a double tap
        // cannot trigger validateAndSubmit or the signature permission request twice in a row.
        RxViewHelper.clicks(ivHandWrite).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onHandWriteClick);

    }

    private void onConfirmClick(Object o) throws Exception {
        validateAndSubmit();
    }

    private void onHandWriteClick(Object o) throws Exception {
        requestHandWritePermissions();
    }

    /**
     * Mode 4 means the description view already holds video, so the camera is launched directly;
     * in other modes the user chooses between camera and album.
     */
    private void onMediaPermissionGranted(){
        if (itwdpvVisitedDescribe.getMediaMode() == 4){
            //直接启动摄像头录制
            itwdpvVisitedDescribe.launchMediaActivity();
        }else{
            showMediaSourceDialog();
        }
    }

    /**
     * Storage, camera and audio are requested together; only onGranted continues to capture, and
     * the other two outcomes just show a toast.
     */
    private void requestMediaPermissions(){
        PermissionUtils.requestPermissions(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                onMediaPermissionGranted();
            }

            @Override
            public void onFailure(List<String> permission) {
                ToastUtils.showToast(getResources().getString(R.string.failure_obtain_permission));
            }

            @Override
            public void onDenied(List<String> permission) {
                ToastUtils.showToast(getResources().getString(R.string.deny_access));
            }
        }, rxPermissions, rxErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 弹出拍照或相册选择
     */
    private void showMediaSourceDialog(){
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.setTwoButtonsRes(R.string.take_a_picture, R.string.album, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The first button captures through the description view; the second opens the
                // gallery, with results returned under request code 188.
                if (which == ActionSheetDialog.BUTTON_INDEX_1){
                    itwdpvVisitedDescribe.launchMediaActivity();
                }else if (which == ActionSheetDialog.BUTTON_INDEX_2){
                    // maxSelectNum caps the total at nine images: with 3 already held, up to 6
                    // more can be picked.
                    PictureSelector.create(VisitingActionActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9 - itwdpvVisitedDescribe.getImagesData().size())
                            .minSelectNum(0)
                            .imageSpanCount(4)
                            .selectionMode(2)
                            .previewImage(true)
                            .previewVideo(false)
                            .enablePreviewAudio(false)
                            .isCamera(false)
                            .imageFormat(".png")
                            .isZoomAnim(true)
                            .sizeMultiplier(0.5f)
                            .enableCrop(false)
                            .compress(false)
                            .minimumCompressSize(100)
                            .synOrAsy(true)
                            .videoMaxSecond(15)
                            .videoMinSecond(10)
                            .isDragFrame(false)
                            .forResult(188);

                }
            }
        });
        actionSheetDialog.getDialog().show();
    }


    /**
     * 设置满意度布局
     */
    private void initSatisfaction(){
        // Position 0 matches the default satisfaction of 2.
        iTextViewRequiteSatisfaction.setTagText(getResources().getString(R.string.visit_action_satisfaction),false);
        iTextViewRequiteSatisfaction.setPosition(0);
        iTextViewRequiteSatisfaction.setOptions(getResources().getStringArray(R.array.satisfactions), new ItemRadioSelectView.OnSelectListener() {
            @Override
            public void onSelected(int index) {
                satisfaction = index + 2;
            }
        });
    }


    /**
     * 提交表单
     */
    private void submitForm(){
        // Assumes validateAndSubmit has passed, so the room, visiting party, phone, time,
        // description and signature are all filled.
        final VisitedActionBody visitedActionBody = new VisitedActionBody();
        visitedActionBody.setCimTaskId(taskId);
        visitedActionBody.setResidentId(residentId);
        visitedActionBody.setVisitName(itemEditTextViewVisitedActionVisitingParty.getContent());
        visitedActionBody.setVisitPhone(itemEditTextViewVisitedActionVisitingPhone.getContent());
        // The time is the formatted string the picker wrote into the view, not a parsed date.
        visitedActionBody.setVisitTime(iolsrsvVisitedActionTime.getContent());
        visitedActionBody.setSatisfaction(satisfaction);
        visitedActionBody.setDescription(itwdpvVisitedDescribe.getContent());
        visitedActionBody.setWorksheets(worksheetIds);
        // Plain concatenation with no separator: group "A", building "B1" and house "101" give
        // "AB1101"; after a search pick it is just the room name.
        visitedActionBody.setAddress(groupName + buildingName + houseName);
        // houseId goes as a string and is 0 if no room was ever chosen.
        visitedActionBody.setHouseId(houseId + "");

        //添加图片或视频
        final List<File> mediaFiles = new ArrayList<>();
        // In mode 2 each stored path is an image file. In mode 4 each stored path is a key into
        // getMapVideoPath, and the mapped video file is sent instead. Any other mode sends no
        // media.
        switch (itwdpvVisitedDescribe.getMediaMode()){
            case 2:{
                for(int i = 0; i < itwdpvVisitedDescribe.getImagesData().size(); i++){
                    String mImagePath = itwdpvVisitedDescribe.getImagesData().get(i);
                    mediaFiles.add(new File(mImagePath));
                }
                break;
            }
            case 4:{
                for(int i = 0; i < itwdpvVisitedDescribe.getImagesData().size(); i++) {
                    String mImagePath = itwdpvVisitedDescribe.getImagesData().get(i);
                    String videoPath = itwdpvVisitedDescribe.getMapVideoPath().get(mImagePath);
                    File videoFile = new File(videoPath);
                    mediaFiles.add(videoFile);
                }
                break;
            }
        }

        //签名文件
        List<File> signFiles = new ArrayList<>();
        // Exactly one signature file is sent, at the path saved by the signature dialog.
        signFiles.add(new File(signaturePath));

        //提交
        presenter.uploadFilesAndSubmit(signFiles, mediaFiles, visitedActionBody);

    }

    /**
     * 前端验证，提交表单
     */
    private void validateAndSubmit() {
        // Checks run in form order and stop at the first failure, each showing its own toast, so
        // only a fully valid form reaches submitForm.
        if (StringUtils.isEmpty(itvOwnerRoomNumber.getContent())) {
            ToastUtils.showToast(getResources().getString(R.string.please_choice_room_number));
            return;
        }
        if (StringUtils.isEmpty(itemEditTextViewVisitedActionVisitingParty.getContent())) {
            ToastUtils.showToast(getResources().getString(R.string.visited_action_visiting_party_hint));
            return;
        }
        // The phone must be exactly 11 characters; only the length is checked, so 10 digits are
        // rejected but 11 non-digits pass.
        if (StringUtils.isEmpty(itemEditTextViewVisitedActionVisitingPhone.getContent()) ||
                itemEditTextViewVisitedActionVisitingPhone.getContent().toString().length() != 11) {
            ToastUtils.showToast(getResources().getString(R.string.visited_action_visiting_phone_hint));
            return;
        }
        if (StringUtils.isEmpty(iolsrsvVisitedActionTime.getContent())) {
            ToastUtils.showToast(getResources().getString(R.string.visited_action_time_tips));
            return;
        }
        if (StringUtils.isEmpty(itwdpvVisitedDescribe.getContent())) {
            ToastUtils.showToast(getResources().getString(R.string.please_input_visited_describe));
            return;
        }
        // Cleared by the dialog's reset button, so a reset signature blocks submit until a new one
        // is confirmed.
        if(!signed){
            ToastUtils.showToast(getResources().getString(R.string.please_sign_your_name));
            return;
        }
        submitForm();
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {

        // Fills the @Inject fields rxPermissions and rxErrorHandler, which both permission
        // requests need.
        DaggerActivityComponent
                .builder()
                .appComponent(((BaseApplication) AppContextHolder.get()).getAppComponent())
                .initialize(new RxPermissionsModule(this))
                .build().inject(this);

    }

    /**
     * Created on the first room tap and reused afterwards; showBuildings and showHouses push new
     * wheel data into it only once it exists.
     */
    private SearchDialogFragment searchDialog;
    private List<SearchRoomNumberEntity> searchRoomNumbers = new ArrayList<>();

    @OnClick(R.id.iolsrsv_visited_action_time)
    public void showSelectTime() {
        //可选范围为今天到一年后
        Calendar selectedDate = Calendar.getInstance();
        // set(year, month, date) leaves the time-of-day fields as they are, so the range runs from
        // now to the same month and day one year later.
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedDate.get(Calendar.YEAR) + 1, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // setType enables year, month, day, hour and minute but not seconds; the chosen date is
        // formatted into the time field.
        new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                iolsrsvVisitedActionTime.setContent(DateFormatUtils.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(startDate, endDate).build().show();
    }

    @OnClick(R.id.itv_owner_room_number)
    public void roomNumberViewClick() {
        // The initial wheels are built from whatever groups, buildings and houses have loaded so
        // far; later changes arrive through setMiddleData and setRightData.
        if (searchDialog == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("dialog_back", false);
            bundle.putBoolean("dialog_cancelable", true);
            bundle.putBoolean("dialog_cancelable_touch_out_side", true);
            bundle.putString("dialog_left", getResources().getString(R.string.cancel));
            bundle.putString("dialog_right", getResources().getString(R.string.sure));
            bundle.putBoolean("edit", true);
            bundle.putStringArrayList("left_wheel", buildGroupNames(groups));
            bundle.putStringArrayList("middle_wheel", buildBuildingNames(buildings));
            bundle.putStringArrayList("right_wheel", buildHouseNames(houses));
            searchDialog = (SearchDialogFragment) SearchDialogFragment.newInstanceWithArgs(SearchDialogFragment.class, bundle);
            searchDialog.show(getSupportFragmentManager(), "");
            searchDialog.setWheelDialogListener(new SearchDialogFragment.WheelDialogListener() {
                @Override
                public void onCancelClicked() {
                    searchDialog.dismiss();
                }

                @Override
                public void onConfirmClicked(DialogFragment dialog, int leftId, int middleId, int rightId) {
                    // Nothing is selected until buildings and houses have loaded. Otherwise the
                    // three indexes pick entities from the lists, and loadOwnerInformation replies
                    // through showOwnerInfo, which dismisses this dialog.
                    if (houses == null || houses.size() <= 0 || buildings == null || buildings.size() <= 0) return;
                    buildingId = buildings.get(middleId).getId();
                    houseId = houses.get(rightId).getId();
                    groupName = groups.get(leftId).getName();
                    buildingName = buildings.get(middleId).getName();
                    houseName = houses.get(rightId).getName();
                    presenter.loadOwnerInformation(houseId);
                }

                @Override
                public void onLeftWheelChanged(int index, String name) {
                    // Changing the group reloads its buildings; showBuildings then loads houses
                    // for the first building, so the right wheel follows too.
                    presenter.loadBuildings(propertyProjectId, groups.get(index).getId());
                }

                @Override
                public void onMiddleWheelChanged(int index, String name) {
                    presenter.loadHouses(buildings.get(index).getId());
                }

                @Override
                public void onRightWheelChanged(int index, String name) {

                }

                @Override
                public void onSearchQueryChanged(String query) {

                }

                @Override
                public void onSearchResultSelected(int id) {
                    // An index with no stored results is ignored; otherwise the ids and the room
                    // name come from the search entity at that position.
                    if (searchRoomNumbers.size() == 0) return;
                    // A search pick sets the ids and replaces the wheel names with the picked
                    // room's name, so submitForm builds the address from the chosen room.
                    groupName = "";
                    buildingName = "";
                    houseName = searchRoomNumbers.get(id).getRoomName();
                    houseId = searchRoomNumbers.get(id).getHouseId();
                    buildingId = searchRoomNumbers.get(id).getBuildingId();
                    presenter.loadOwnerInformation(houseId);
                }

                @Override
                public void onQuerySubmitted(String query) {
                    // Search runs only on submit, not on each change; results come back through
                    // showSearchResults.
                    presenter.searchRoomNumber(query);
                }
            });
        } else {
            searchDialog.show(getSupportFragmentManager(), "");
        }

    }

    @OnClick(R.id.tv_feedback_question)
    public void feedBack() {
        // Owner info must have loaded from a room selection first; its ids and the visiting party
        // are passed to the feedback screen.
        if (null == ownerInformation){
            ToastUtils.showToast(getResources().getString(R.string.please_choice_room_number));
            return;
        }
        Intent intent = new Intent(this, WelvoVexActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("room_number", itvOwnerRoomNumber.getContent());
        intent.putExtra("room_name", itemEditTextViewVisitedActionVisitingParty.getContent());
        intent.putExtra("phone_number", itemEditTextViewVisitedActionVisitingPhone.getContent());
        intent.putExtra("buildId", buildingId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("residentid", residentId);
        startActivityForResult(intent, REQUEST_FEEDBACK);
    }

    @Override
    public void showGroups(List groups) {
        // Groups are appended, not replaced, and only the first group's buildings are loaded at
        // first.
        if (groups.size() > 0) {
            this.groups.addAll(groups);
            presenter.loadBuildings(propertyProjectId, this.groups.get(0).getId());
        }

    }

    @Override
    public void showBuildings(List buildings) {
        // Buildings are replaced; when the new list is empty, houses are cleared too, so the right
        // wheel does not keep the previous building's houses.
        this.buildings.clear();
        this.buildings.addAll(buildings);
        if (searchDialog != null) {
            searchDialog.setMiddleData(buildBuildingNames(this.buildings));
        }
        if (buildings.size() > 0) {
            presenter.loadHouses(this.buildings.get(0).getId());
        } else {
            this.houses.clear();
            if (searchDialog != null) {
                searchDialog.setRightData(buildHouseNames(this.houses));
            }
        }
    }

    @Override
    public void showHouses(List houses) {
        this.houses.clear();
        this.houses.addAll(houses);
        if (searchDialog != null) {
            searchDialog.setRightData(buildHouseNames(this.houses));
        }
    }

    private int lastIndex;
    private OwnerInformationEntity ownerInformation;

    @Override
    public void showOwnerInfo(OwnerInformationEntity ownerInformation) {
        // Non-null owner info fills the room, owner name and phone, defaults the visiting party to
        // the owner and shows the history. Null shows the selected house name and sets residentId
        // to 0. Both branches dismiss the room dialog that started the load.
        if (ownerInformation != null) {
            this.ownerInformation = ownerInformation;
            searchDialog.dismiss();
            itvOwnerRoomNumber.setContent(ownerInformation.getRoomName());
            iTextViewVisitedActionOwnerName.setContent(ownerInformation.getOwnerName());
            iTextViewVisitedActionPhone.setContent(ownerInformation.getPhone1());
            //默认显示房主
            itemEditTextViewVisitedActionVisitingParty.setEditeContent(ownerInformation.getOwnerName());
            itemEditTextViewVisitedActionVisitingPhone.setEditeContent(ownerInformation.getPhone1());
            residentId = ownerInformation.getHouseId();
            ownerId = ownerInformation.getOwnerId();
            showOwnerHistory(residentId);
        } else {
            searchDialog.dismiss();
            itvOwnerRoomNumber.setContent(houseName);
            residentId = 0;
        }
    }

    /**
     * 显示客户的历史数据
     */
    private void showOwnerHistory(long houseId) {
        // replace swaps out any history fragment shown for an earlier room instead of stacking a
        // second one.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        OwnerHistoryDataFragment ownerHistoryDataFragment = new OwnerHistoryDataFragment();
        //向fragment给值
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);
        ownerHistoryDataFragment.setArguments(bundle);
        //提交
        fragmentTransaction.replace(R.id.content, ownerHistoryDataFragment).commit();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Names keep the order of their entities, so a wheel position equals a list index in the
     * matching entity list.
     */
    private ArrayList<String> buildGroupNames(List<GroupEntity> groups) {
        ArrayList<String> groupNames = new ArrayList<>();
        for (GroupEntity groupEntity : groups) {
            groupNames.add(groupEntity.getName());
        }
        return groupNames;
    }

    private ArrayList<String> buildBuildingNames(List<BuildingEntity> buildings) {
        ArrayList<String> buildingNames = new ArrayList<>();
        for (BuildingEntity buildingEntity : buildings) {
            buildingNames.add(buildingEntity.getName());
        }
        return buildingNames;
    }

    private ArrayList<String> buildHouseNames(List<HouseEntity> houses) {
        ArrayList<String> houseNames = new ArrayList<>();
        for (HouseEntity houseEntity : houses) {
            houseNames.add(houseEntity.getName());
        }
        return houseNames;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. OK results are handled here by request code; any other
        // result code is passed to the description view, which handles its own capture requests.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188: {
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> mImageData = new ArrayList<>();
                    for (LocalMedia localMedia : selectList) {
                        mImageData.add(localMedia.getPath());
                    }
                    // Gallery picks switch the view to mode 2, so submitForm sends these paths as
                    // image files.
                    itwdpvVisitedDescribe.setMediaMode(2);
                    itwdpvVisitedDescribe.setImageData(mImageData);
                    break;
                }
                case REQUEST_FEEDBACK:{
                    // The returned item is read under "data_key"; its id joins worksheetIds so the
                    // worksheet is submitted with the visit.
                    VisitedItemEntity entity = data.getParcelableExtra("data_key");
                    questionItems.add(entity);
                    questionAdapter.notifyDataSetChanged();
                    tvQuestionList.setVisibility(View.VISIBLE);
                    worksheetIds.add(entity.getId());
                    break;
                }
            }
        }else{
            itwdpvVisitedDescribe.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showVisitedItems(PageData pageData) {
        if (pageData != null && pageData.getEntities() != null && pageData.getEntities().size() > 0) {
            visitedItems.addAll(pageData.getEntities());
            visitedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showBuildingsMessage(String message) {

    }

    /**
     * Posts a refresh tagged for the to-be-visited list before closing this screen.
     */
    @Override
    public void resetSelection() {
        //更新到待visit列表
        EventBus.getDefault().post(new RefreshEvent("tobevisitedfragment"));
        finish();
    }

    @Override
    public void showHousesMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Shows a drawing pad; if a signature was already saved, the saved bitmap is shown in place of
     * the pad until reset is pressed.
     */
    private void showHandWriteDialog(){
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_hand_write, null);
        final Dialog dialog = new Dialog(this, R.style.TipDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        final HandWriteView handWriteView = (HandWriteView) view.findViewById(R.id.handWriteView);
        Button confirmBtn = (Button) view.findViewById(R.id.btn_confirm);
        Button resetBtn = (Button) view.findViewById(R.id.btn_reset);
        final ImageView iv_handWrite = (ImageView) view.findViewById(R.id.iv_handWrite);
        dialog.show();
        if(signed){
            handWriteView.setVisibility(View.GONE);
            iv_handWrite.setVisibility(View.VISIBLE);
            if(signatureBitmap != null) {
                iv_handWrite.setImageBitmap(signatureBitmap);
            }
        }
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming an empty pad just closes the dialog and leaves the previous signature
                // state as it was.
                if(handWriteView.hasContent()){
                    try {
                        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // Each save writes a new file, named by the current time in milliseconds,
                        // at the external storage root; this is why WRITE_EXTERNAL_STORAGE is
                        // requested before the dialog opens.
                        signaturePath = rootPath + File.separator + System.currentTimeMillis() + ".jpg";
                        handWriteView.save(signaturePath, true, 10, false);
                        // Reached only when save does not throw; on an IOException signed and
                        // signaturePath's file state stay unconfirmed for submit.
                        signed = true;
                        signatureBitmap = handWriteView.getBitmap();
                        if(signatureBitmap != null) {
                            ivHandWrite.setImageBitmap(handWriteView.getBitmap());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first press while the saved image is shown only reveals the pad; later
                // presses clear the strokes. Either way signed becomes false.
                if(iv_handWrite.getVisibility() == View.VISIBLE){
                    iv_handWrite.setVisibility(View.GONE);
                    handWriteView.setVisibility(View.VISIBLE);
                }else{
                    handWriteView.clear();
                }
                signed = false;
            }
        });
    }

    /**
     * Texts keep the order of searchRoomNumbers, so a result index from the dialog maps back to
     * the same entity.
     */
    private List<String> buildRoomNumberTexts(List<SearchRoomNumberEntity> roomNumbers) {
        List<String> roomNumberTexts = new ArrayList<>();
        for (SearchRoomNumberEntity entity : roomNumbers) {
            roomNumberTexts.add(entity.showContent());
        }
        return roomNumberTexts;

    }

    @Override
    public void showSearchResults(List searchResults) {
        // The list is replaced, not appended, so indexes always refer to the latest search.
        searchRoomNumbers.clear();
        searchRoomNumbers.addAll(searchResults);
        // Search results fill the dialog's results wheel. onSearchResultSelected treats its index
        // as a position in searchRoomNumbers.
        searchDialog.showSearchResults(buildRoomNumberTexts(searchRoomNumbers));
    }

    @Override
    public void showSearchMessage(String message) {
        ToastUtils.showErrorToast(message);
    }

    /**
     * Only storage permission is needed, since the signature is saved as a file on external
     * storage.
     */
    private void requestHandWritePermissions() {
        PermissionUtils.requestPermissions(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                showHandWriteDialog();
            }

            @Override
            public void onFailure(List<String> permission) {
                ToastUtils.showToast(getResources().getString(R.string.failure_obtain_permission));
            }

            @Override
            public void onDenied(List<String> permission) {
                ToastUtils.showToast(getResources().getString(R.string.deny_access));
            }
        }, rxPermissions, rxErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
