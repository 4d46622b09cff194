/*
 * Shows one worksheet's dispatch form and sends the dispatch request. initData reads the worksheet
 * id and jurisdiction key from the intent, asks the presenter for the detail, and checks stored
 * jurisdictions to decide whether the confirm button is shown and what it says.
 * showWorkSheetDetail fills the form and keeps the detail; the pickers and the category screen
 * then edit its principal, respondent and division category in place. Person lists are fetched
 * once and cached in departmentUserList, and two selection flags decide whether a fetched list
 * opens the wheel picker or the assistant dialog. On confirm the input is checked and a
 * DispatchBody is built from the detail and the form; success posts a refresh event and closes the
 * screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.DispatchBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ListSearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.home.ProblemCategoryActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.AssistingPeopleFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.WorkOrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import app.adapter.complain.SceneMediaAdapter;
import app.worksheet.Dispatch;
import date.DateFormatUtils;
import db.SpUtils;
import app.di.ComponentFactory;
import app.util.LabelText;
import org.greenrobot.eventbus.EventBus;
import presenter.DispatchPresenter;
import app.ui.TitleBarUtils;
import util.StringUtils;
import app.wheel.LinkedWheelDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 派单详情
 */
public class DispatchActivity extends XDaggerActivity<DispatchPresenter> implements Dispatch.View2 {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ipa_address_photo)
    ItemAddressPhotoView ipaAddressPhoto;
    @BindView(R.id.iTextView_sender)
    ItemAllTextView iTextViewSender;//发件人
    @BindView(R.id.iTextView_send_time)
    ItemAllTextView iTextViewSendTime;//发件时间
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;//任务类型
    @BindView(R.id.iTextView_belong_to_area)
    ItemAllTextView iTextViewBelongToArea;//所属区域
    @BindView(R.id.iTextView_question_classify)
    ItemOneLineShowRightSideView iTextViewQuestionClassify;//问题分类
    @BindView(R.id.iTextView_owner_name)
    ItemEditTextView iTextViewOwnerName;//业主姓名
    @BindView(R.id.iTextView_owner_phone)
    ItemEditTextView iTextViewOwnerPhone;//业主电话
    @BindView(R.id.iTextView_require_time)
    OneLineTextView iTextViewRequireTime;
    @BindView(R.id.iTextView_Person_liable)
    ItemOneLineShowRightSideView iTextViewPersonLiable;//责任人
    @BindView(R.id.iTextView_assist_people)
    ItemOneLineShowRightSideView iTextViewAssistPeople;//协助人
    @BindView(R.id.itsv_requite_uploading)
    ItemRadioSelectView itsvRequiteUploading;
    @BindView(R.id.btn_confirm_distribution)
    Button btnConfirmDistribution;
    @BindView(R.id.iTextView_Respondent)
    ItemOneLineShowRightSideView iTextViewRespondent;
    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;//工单进度
    @BindView(R.id.iTextView_subscribe_time)
    ItemOneLineShowRightSideView iTextViewSubscribeTime;//预约上门时间
    /**
     * Media type code sent in the body. Only the upload selector's listener sets it, so it stays 0
     * until that listener runs.
     */
    private int requiredUploadMediaType;
    /**
     * Taken from the wheel's second-level item when picking the principal. filterDepartmentUsers
     * removes the user with this id from the assistant choices.
     */
    private String principalUserId;//负责人id
    /**
     * Department of the picked principal; filterDepartmentUsers searches only this department for
     * the principal to remove.
     */
    private String principalDepartmentId;
    /**
     * Replaced as a whole on each dialog confirm. buildSelectedAssistantBeans reads it only when
     * assistantsChanged is true.
     */
    private List<DataListEntity> selectedAssistants = new ArrayList<>(); //协助人筛选结果
    private boolean assistantsChanged = false; //协助人是否有变化
    private boolean isRespondentSelection = false;//是否是受理人选择
    private boolean isAssistantSelection = false;//是否是协助人选择
    private int worksheetId;//工单id
    private int propertyProjectId;//所属项目id
    /**
     * Null until showWorkSheetDetail receives a detail, and onConfirmDistribution returns early
     * while it is null. The pickers write the principal, respondent and category straight into
     * this object.
     */
    private WorkSheetDetailEntity worksheetDetail;//详情
    /**
     * Appended from the detail and passed to the schedule screen only when it is non-empty.
     */
    private ArrayList<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();
    private int worksheetDivisionCategoryId;//问题分类 ID
    private int problemType;
    private int worksheetDivisionId;
    private int extraCount;
    /**
     * Read from the intent's "pageNumber" extra and used as the key for the jurisdiction query.
     */
    private long jurisdictionKey;

    /**
     * Builds the launch intent. The jurisdiction key travels under the "pageNumber" extra, which
     * initData reads back with the same key.
     */
    public static Intent newIntent(Context context, int id, long jurisdictionKey) {
        Intent intent = new Intent(context, DispatchActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageNumber", jurisdictionKey);
        return intent;
    }


    @Override
    public int getLayoutId2() {
        return R.layout.activity_dispathc_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Falls back to 0 when no project id is stored. The value is sent as the project when
        // fetching people.
        propertyProjectId = SpUtils.getInstance().getInt("propertyprojectid", 0);
        jurisdictionKey = getIntent().getLongExtra("pageNumber", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.details));
        worksheetId = getIntent().getIntExtra("id", 0);//工单id
        // The loaded detail is delivered to showWorkSheetDetail, which fills the form; until then
        // worksheetDetail is null.
        mPresenter.loadDispatchDetail(String.valueOf(worksheetId));
        iTextViewRequireTime.alignContentRight();

        //需求上传
        itsvRequiteUploading.setItems(getResources().getStringArray(R.array.request_uploads), 0,
                new ItemRadioSelectView.OnSelectListener() {
                    @Override
                    public void onSelected(int index) {
                        // Maps the selector position to the media type code: position 0 gives 2, 1
                        // gives 3 and 2 gives 1. Any other position leaves the previous value.
                        switch (index) {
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
                    }
                });
        itsvRequiteUploading.setCanClick(true);
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap sends only one dispatch request.
        registerCallback(RxView.clicks(btnConfirmDistribution).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onConfirmDistribution));
        loadJurisdiction();
    }

    /**
     * Does nothing if the detail has not arrived yet. Otherwise a failed check shows its own toast
     * and stops before any request is made.
     */
    private void onConfirmDistribution(Object o) throws Exception {
        if(worksheetDetail == null || !validateInput()){
            return;
        }
        mPresenter.dispatchSheet(worksheetId, buildDispatchBody());
    }

    /**
     * Queries the stored jurisdictions under jurisdictionKey. Only entries with one of the two
     * numbers checked below make the confirm button visible.
     */
    private void loadJurisdiction() {
        AppDatabaseUtils.getInstance().queryJurisdiction(jurisdictionKey, AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntities) {
                if (jurisdictionEntities.size() != 0) {
                    for (JurisdictionEntity jurisdictionEntity : jurisdictionEntities) {
                        // If both numbers are present, the button ends up with the short name of
                        // whichever comes later in the list. An empty list leaves the button
                        // untouched.
                        if (jurisdictionEntity.getNo().equals("1080201020101") ||
                                jurisdictionEntity.getNo().equals("1080201020301")) {
                            btnConfirmDistribution.setVisibility(View.VISIBLE);
                            btnConfirmDistribution.setText(jurisdictionEntity.getShortName());
                        }
                    }
                }
            }

            @Override
            public void refresh() {
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears:
     * principal, required time, owner name, owner phone.
     */
    private boolean validateInput() {
        //负责人
        if (worksheetDetail.getPrincipal() == 0) {
            // A principal of 0 means none has been picked; the wheel picker sets it from the
            // chosen user's id.
            ToastUtils.show(getResources().getString(R.string.please_choose_person));
            return false;
        }
        //要求完成时间
        if (StringUtils.isEmpty(iTextViewRequireTime.getContent())) {
            // The required time is read from the view text, which both the detail and the category
            // screen fill.
            ToastUtils.show(getResources().getString(R.string.please_choose_complete_time));
            return false;
        }
        //业主姓名
        if(StringUtils.isEmpty(iTextViewOwnerName.getContent())){
            ToastUtils.show(getResources().getString(R.string.please_input_owner_name));
            return false;
        }
        //业主电话
        if(StringUtils.isEmpty(iTextViewOwnerPhone.getContent())){
            ToastUtils.show(getResources().getString(R.string.please_input_owner_phone));
            return false;
        }
        return true;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Injects the presenter that initData, the click handlers and the confirm step call
        // through mPresenter.
        ComponentFactory.create(getAppComponent()).inject(this);
    }

    /**
     * Puts an owner history fragment for the given house into the content container, passing the
     * id as the "houseId" argument.
     */
    private void showOwnerHistory(long houseId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OwnerHistoryDataFragment ownerHistoryDataFragment = new OwnerHistoryDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);
        ownerHistoryDataFragment.setArguments(bundle);
        // Each call replaces the fragment in R.id.content.
        transaction.replace(R.id.content, ownerHistoryDataFragment).commit();
    }

    @Override
    public void showWorkSheetDetail(WorkSheetDetailEntity detail) {
        if (detail != null) {
            // The history panel appears only when the detail carries a house id. The id must be a
            // decimal number, since Long.parseLong throws otherwise.
            if (!StringUtils.isEmpty(detail.getHouseId())) {
                showOwnerHistory(Long.parseLong(detail.getHouseId()));
            }
            // Kept for later edits: the pickers and onActivityResult write into this object, and
            // buildDispatchBody reads from it.
            worksheetDetail = detail;
            itsvRequiteUploading.setPosition(detail.getRequiredPosition());
            worksheetDivisionId = detail.getWorksheetDivisionId();
            ipaAddressPhoto.setTextViewTitle(detail.getDescription());
            // Project, building and house names are joined with no separator; for example "P",
            // "B1" and "101" become "PB1101".
            ipaAddressPhoto.setTextViewAddress(detail.getPropertyProjectName() + detail.getBuildingName() + detail.getHouseName());
            iTextViewSender.setContent(detail.getCreateByName());
            iTextViewSendTime.setContent(detail.getCreatedIn());
            iTextViewTaskType.setContent(LabelText.getReportSourceName(detail.getOriginType()));
            iTextViewQuestionClassify.setContent(detail.getSecondCategory());
            iTextViewBelongToArea.setContent(LabelText.getCategoryName(detail.getRangeType()));
            iTextViewOwnerName.setEditeContent(detail.getOwnerName());
            iTextViewOwnerPhone.setEditeContent(detail.getPhone());
            iTextViewRequireTime.setContent(detail.getRequiredTime());
            // The respondent row is hidden whenever a detail is shown.
            iTextViewRespondent.setVisibility(View.GONE);
            iTextViewSubscribeTime.setContent(detail.getVisitTime());
            iTextViewAssistPeople.setContent(detail.getAssistsName());
            iTextViewPersonLiable.setContent(detail.getPrincipalName());
            // Progress entries are appended rather than replaced, and are later passed to the
            // schedule screen.
            progressList.addAll(detail.getProgress());

            SceneMediaAdapter sceneMediaAdapter = new SceneMediaAdapter(this, detail.getSceneMedia());
            ipaAddressPhoto.setPictureAdapter(sceneMediaAdapter);
            ipaAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes both getSceneMedia and getPaths, so the two
                    // lists must be in the same order. Type 2 opens the photo viewer at that index
                    // with all paths; any other type plays that path as a video with no delete
                    // option.
                    if (detail.getSceneMedia().get(position).getType() == 2) {//图片
                        Intent intent = new Intent(DispatchActivity.this, PhotoViewActivity.class);
                        intent.putExtra("image_urls", (ArrayList) detail.getPaths());
                        intent.putExtra("image_index", position);
                        startActivity(intent);
                    } else {//视频
                        Intent intent = new Intent(DispatchActivity.this, LocalVideoPlayActivity.class);
                        intent.putExtra("video", (String) detail.getPaths().get(position));
                        intent.putExtra("is_show_delect", false);
                        startActivity(intent);
                    }
                }
            });

        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Department entries whose user lists hold the selectable people. Empty until the first fetch
     * result arrives in showDataList.
     */
    private ArrayList<DataListEntity> departmentUserList = new ArrayList<>();

    @Override
    public void showDataList(ArrayList departmentUsers) {
        // Caches the fetched list so later taps on the person rows reuse it instead of fetching
        // again.
        departmentUserList = departmentUsers;
        // A fetch started by the assistant row opens the assistant dialog instead of the wheel.
        if (isAssistantSelection) {
            showAssistingPeopleDialog();
            return;
        }
        LinkedWheelDialog linkedWheelDialog = new LinkedWheelDialog(this);
        linkedWheelDialog.setOnLinkedSelectListener(new LinkedWheelDialog.LinkedWheelListener() {
            @Override
            public void onSelect(DataListEntity data1, DataListEntity data2) {
                // Both levels must be picked: data1 is the department and data2 the user, shown as
                // "Department-User".
                if (!isRespondentSelection && data1 != null && data2 != null) {

                    iTextViewPersonLiable.setContent(data1.getName() + "-" + data2.getName());
                    //负责人id
                    principalUserId = data2.getId();
                    // The user id must parse as an int. It becomes the principal sent by
                    // buildDispatchBody and, together with principalDepartmentId, the user that
                    // filterDepartmentUsers excludes from the assistants.
                    worksheetDetail.setPrincipal(Integer.parseInt(principalUserId));
                    principalDepartmentId = data1.getId();
                } else if (isRespondentSelection && data1 != null && data2 != null) {
                    iTextViewRespondent.setContent(data1.getName() + "-" + data2.getName());
                    // With the respondent flag set, the choice updates only the respondent on the
                    // detail; the principal fields stay as they were.
                    worksheetDetail.setByTheComplainant(Integer.parseInt(data2.getId()));
                }
            }

            @Override
            public void onButton(int type) {

            }
        });
        linkedWheelDialog.setData(departmentUserList)
                .show();
    }

    @Override
    public void showDispatchSuccess() {
        ToastUtils.show(getResources().getString(R.string.successful_dispatch));
        // Subscribers listening for a RefreshEvent tagged "DispatchCenter" can reload before this
        // screen finishes.
        EventBus.getDefault().post(new RefreshEvent("DispatchCenter"));
        finish();
    }


    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showDispatchResult(String httpResult) {
        ToastUtils.show(httpResult);
    }

    @OnClick({R.id.iTextView_work_plan, R.id.iTextView_subscribe_time,
            R.id.iTextView_Person_liable, R.id.iTextView_assist_people,
            R.id.iTextView_Respondent, R.id.iTextView_question_classify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iTextView_Person_liable://责任人
                // Both flags are cleared so that a fetched list opens the wheel for the principal.
                isRespondentSelection = false;
                isAssistantSelection = false;
                // An empty cache triggers a fetch. Its result arrives in showDataList, which then
                // reads the flags set here.
                if (departmentUserList.size() == 0) {
                    //获取责任人 协助人数据
                    mPresenter.loadAssistingPeople(String.valueOf(propertyProjectId),
                            "was", worksheetDivisionId);
                    return;
                }
                showDataList(departmentUserList);
                break;
            case R.id.iTextView_Respondent://受理人
                // Only the respondent flag differs from the principal case, so the same wheel
                // writes to the respondent instead.
                isRespondentSelection = true;
                isAssistantSelection = false;
                if (departmentUserList.size() == 0) {
                    //获取责任人 协助人数据
                    mPresenter.loadAssistingPeople(String.valueOf(propertyProjectId),
                            "was", worksheetDivisionId);
                    return;
                }
                showDataList(departmentUserList);
                break;
            case R.id.iTextView_assist_people://协助人
                // The respondent flag is left as it is. The assistant flag makes showDataList open
                // the assistant dialog and return before any wheel is built.
                isAssistantSelection = true;
                if (departmentUserList.size() == 0) {
                    mPresenter.loadAssistingPeople(String.valueOf(propertyProjectId),
                            "was", worksheetDivisionId);
                    return;
                }
                showAssistingPeopleDialog();
                break;
            case R.id.iTextView_question_classify://问题分类
                // Request code 1001 is passed, but onActivityResult checks only for result code
                // 1002.
                startActivityForResult(new Intent(this, ProblemCategoryActivity.class), 1001);
                break;
            case R.id.iTextView_subscribe_time://预约上门时间
                showSubscribeTimePicker();
                break;
            case R.id.iTextView_work_plan://工单进度
                Intent orderScheduleIntent = new Intent(this, WorkOrderScheduleActivity.class);
                // For an empty list the schedule screen gets no "progress" extra at all.
                if (progressList != null && !progressList.isEmpty()) {
                    orderScheduleIntent.putParcelableArrayListExtra("progress", progressList);
                }
                startActivity(orderScheduleIntent);
                break;
        }
    }

    /**
     * Combines the edited detail with the current view texts. validateInput has already passed, so
     * the principal, required time and owner fields are non-empty here.
     */
    private DispatchBody buildDispatchBody() {
        final DispatchBody body = new DispatchBody();
        body.setId(worksheetId);
        // assistantsChanged becomes true only in the assistant dialog's confirm callback; until
        // then the worksheet's existing assistants are sent unchanged.
        if (assistantsChanged) {
            body.setAssistant(buildSelectedAssistantBeans());
        } else {
            body.setAssistant(buildWorksheetAssistantBeans());
        }
        body.setRequiredUploadMediaType(requiredUploadMediaType);
        body.setByTheComplainant(worksheetDetail.getByTheComplainant());
        body.setPrincipal(worksheetDetail.getPrincipal());
        // The division id sent is the category id stored on the detail, which onActivityResult
        // overwrites when a new category is picked.
        body.setWorksheetDivisionId(worksheetDetail.getWorksheetDivisionCategoryId());
        body.setRequireTime(iTextViewRequireTime.getContent());
        body.setVisitTime(iTextViewSubscribeTime.getContent());
        body.setOwnerName(iTextViewOwnerName.getContent());
        body.setPhone1(iTextViewOwnerPhone.getContent());
        return body;
    }


    /**
     * Turns each confirmed assistant into a bean. Both the department id and the user id must
     * parse as ints.
     */
    private List<DispatchBody.AssistantBean> buildSelectedAssistantBeans() {
        List<DispatchBody.AssistantBean> assistantBeans = new ArrayList<>();
        for (DataListEntity entity : selectedAssistants) {
            DispatchBody.AssistantBean assistantBean = new DispatchBody.AssistantBean();
            assistantBean.setDepartmentId(Integer.parseInt(entity.getDepartid()));
            assistantBean.setEmployeeId(Integer.parseInt(entity.getId()));
            assistantBeans.add(assistantBean);
        }
        return assistantBeans;
    }

    /**
     * Copies the worksheet's existing assistants into beans. Used while the assistant dialog has
     * not been confirmed.
     */
    private List<DispatchBody.AssistantBean> buildWorksheetAssistantBeans() {
        List<DispatchBody.AssistantBean> assistantBeans = new ArrayList<>();
        for (WorkSheetDetailEntity.AssistantBean assistantBean : worksheetDetail.getAssistant()) {
            DispatchBody.AssistantBean assistantBeanIn = new DispatchBody.AssistantBean();
            assistantBeanIn.setDepartmentId(assistantBean.getDepartmentId());
            assistantBeanIn.setEmployeeId(assistantBean.getId());
            assistantBeans.add(assistantBeanIn);
        }
        return assistantBeans;
    }


    /**
     * 协助人
     */
    public void showAssistingPeopleDialog() {
        // Assistants can be picked only after the principal row has text, since the principal is
        // removed from the choices.
        if (StringUtils.isEmpty(iTextViewPersonLiable.getContent())) {
            ToastUtils.show(getResources().getString(R.string.please_select_person_responsible));
            return;
        }
        // filterDepartmentUsers works on copies of the departments, so the principal and respondent
        // pickers keep the full list. The users themselves are shared, so their checks stay.
        ArrayList list = filterDepartmentUsers();
        // An empty result means no department has any user left once the principal is removed.
        if (list.size() == 0) {
            ToastUtils.show(getResources().getString(R.string.assist_people_empty));
            return;
        }
        Bundle bundle = new Bundle();
        // These keys set the dialog's buttons and cancel behaviour; the departments go under
        // "data_key".
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("dialog_left", getResources().getString(R.string.cancel));
        bundle.putString("dialog_right", getResources().getString(R.string.sure));
        bundle.putParcelableArrayList("data_key", list);
        final AssistingPeopleFragment fragment = (AssistingPeopleFragment) AssistingPeopleFragment.newInstanceWithArgs(AssistingPeopleFragment.class, bundle);
        fragment.show(getSupportFragmentManager(), "");
        // The listener is attached after show. Cancel only dismisses, so selectedAssistants and
        // assistantsChanged stay unchanged.
        fragment.setOnSearchDialogListener(new ListSearchDialogFragment.OnSearchDialogListener() {
            @Override
            public void onSearchCancel() {
                fragment.dismiss();
            }

            @Override
            public void onSearchConfirm() {
                // The checked users are read in this callback; onSearchCancel only closes the
                // dialog. From here on the body sends this selection, even an empty one, in place
                // of the worksheet's own assistants.
                assistantsChanged = true;
                selectedAssistants.clear();
                fragment.dismiss();
                // Read from the fragment after dismiss, and added unchanged into
                // selectedAssistants.
                List list = fragment.getCheckedUsers();
                selectedAssistants.addAll(list);
                refreshAssistantText();
            }
        });
    }

    /**
     * Joins the selected names with commas, so A, B and C become "A,B,C". An empty selection
     * leaves the previous text in place.
     */
    private void refreshAssistantText(){
        if(selectedAssistants.size()==0) {
            return;
        }
        StringBuffer buffer = new StringBuffer("");
        for(int i=0;i<selectedAssistants.size();i++){
            buffer.append(selectedAssistants.get(i).getName());
            if(i!=selectedAssistants.size()-1){
                buffer.append(",");
            }
        }
        iTextViewAssistPeople.setContent(buffer.toString());
    }

    /**
     * 从部门人员中去掉已选的负责人，并去掉没有人员的部门
     */
    private ArrayList filterDepartmentUsers() {
        // Each new department entry gets the original's id, name and user list.
        ArrayList<DataListEntity> dataListEntities = new ArrayList<>();
        for (DataListEntity department : departmentUserList) {
            DataListEntity copy = new DataListEntity();
            copy.setId(department.getId());
            copy.setName(department.getName());
            copy.setUserList(department.getUserList());
            dataListEntities.add(copy);
        }
        ArrayList<DataListEntity> datas = dataListEntities;
        // Example: if the principal is user 7 in department 3 and that department holds only user
        // 7, the user is removed and then department 3 itself is dropped. Departments with other
        // ids keep all their users.
        for (Iterator<DataListEntity> iterator = datas.iterator(); iterator.hasNext(); ) {
            DataListEntity dataListEntity = iterator.next();
            if (dataListEntity.getId().equals(principalDepartmentId)) {
                for (Iterator<DataListEntity> in = dataListEntity.getUserList().iterator(); in.hasNext(); ) {
                    DataListEntity dataListIn = in.next();
                    if (dataListIn.getId().equals(principalUserId)) {
                        in.remove();
                    }
                }
            }
            // Departments with no users, whether emptied here or empty from the start, are dropped
            // through the iterator, which avoids a ConcurrentModificationException.
            if (dataListEntity.getUserList().size() == 0) {
                iterator.remove();
            }
        }
        return datas;
    }

    /**
     * 预约上门时间
     */
    private void showSubscribeTimePicker() {
        //起始时间
        Calendar today = Calendar.getInstance();
        // Setting only year, month and date keeps the current time of day, so the earliest
        // selectable moment is about now.
        Calendar now = Calendar.getInstance();
        now.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));

        Calendar endTime = Calendar.getInstance();
        // The end is the same day and time one year later: a start on day D at 14:30 allows
        // choices up to day D of the next year at 14:30.
        endTime.set(today.get(Calendar.YEAR) + 1, today.get(Calendar.MONTH), today.get(Calendar.DATE));
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted by DateFormatUtils and shown in the row;
                // buildDispatchBody sends that text as the visit time.
                String time = DateFormatUtils.format(date);
                iTextViewSubscribeTime.setContent(time);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})//是否显示年月日时分秒
                .setRangDate(now, endTime)
                .setDate(today)
                .build();
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 is handled, whatever the request code. data and worksheetDetail
        // are expected to be non-null here.
        if (resultCode == 1002) {
            String content = data.getStringExtra("PROBLEM_CATEGORY_NAME");
            iTextViewQuestionClassify.setContent(content);
            // The picked category id defaults to 0 when absent. It is written to the detail for
            // buildDispatchBody and also becomes the division id for person fetches made after
            // this point.
            worksheetDivisionCategoryId = data.getIntExtra("id", 0);
            worksheetDivisionId = worksheetDivisionCategoryId;
            worksheetDetail.setWorksheetDivisionCategoryId(worksheetDivisionCategoryId);
            problemType = data.getIntExtra("type", 0);
            // This updates only the view; validateInput checks and buildDispatchBody sends this
            // view's text.
            iTextViewRequireTime.setContent(data.getStringExtra("require_time"));
        }
    }
}
