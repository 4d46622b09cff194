/*
 * Shows one work order's details and lets the user remind, approve or ask for rework on it.
 * initData reads the intent extras, queries the stored permissions for pageNumber to reveal action
 * buttons, and asks the presenter to load the order by id. The presenter answers through
 * showWorkSheetDetail, which fills the rows, puts the owner history fragment into R.id.content,
 * and hides buttons by type and state. onClick routes the four clickable views either to the
 * presenter or to other screens, and the show callbacks report results as toasts. The permission
 * callback and showWorkSheetDetail both set the same three buttons' visibility, so whichever runs
 * last decides.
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

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ProjectWorkApprovalEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder.WorkOrderScheduleActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import app.adapter.complain.SceneMediaAdapter;
import util.StringUtils;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import app.util.LabelText;
import app.worksheet.OrderDetails;
import org.greenrobot.eventbus.EventBus;
import presenter.ProjectWorkSheetDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单详情
 */

public class WorkOrderDetailActivity extends XDaggerActivity<ProjectWorkSheetDetailPresenter> implements OrderDetails.View2 {

    @BindView(R.id.ipa_address_photo)
    ItemAddressPhotoView iapAddressPhoto;//地址
    @BindView(R.id.iTextView_sender)
    ItemAllTextView iTextViewSender;//添加人
    @BindView(R.id.iTextView_send_time)
    ItemAllTextView iTextViewSendTime;//添加时间
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;//任务类型
    @BindView(R.id.iTextView_question_classify)
    ItemAllTextView iTextViewQuestionClassify;//问题分类
    @BindView(R.id.iTextView_belong_to_area)
    ItemAllTextView iTextViewBelongToArea;//所属领域
    @BindView(R.id.iTextView_requite_uploading)
    ItemAllTextView iTextViewRequiteUploading;//需要上传
    @BindView(R.id.iTextView_owner_name)
    OneLineTextView iTextViewOwnerName;//业主姓名
    @BindView(R.id.iTextView_owner_phone)
    OneLineTextView iTextViewOwnerPhone;//业主电话
    @BindView(R.id.iTextView_subscribe_time)
    OneLineTextView iTextViewSubscribeTime;//预约时间
    @BindView(R.id.iTextView_require_time)
    OneLineTextView iTextViewRequireTime;//要求时间
    @BindView(R.id.iTextView_Person_liable)
    OneLineTextView iTextViewPersonLiable;//负责人
    @BindView(R.id.iTextView_assist_people)
    OneLineTextView iTextViewAssistPeople;//协助人员
    @BindView(R.id.iTextView_Respondent)
    OneLineTextView iTextViewRespondent;//被投诉人
    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;//工单进展
    @BindView(R.id.iTextView_end_time)
    OneLineTextView iTextViewEndTime;//完成时间
    @BindView(R.id.iTextView_return_visit_time)
    OneLineTextView iTextViewReturnVisitTime;//回访时间
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rl_btn)
    View rlBtn;
    @BindView(R.id.btn_reminder_completion)
    Button btnReminderCompletion;
    @BindView(R.id.btn_qualified)
    Button btnQualified;
    @BindView(R.id.btn_need_change)
    Button btnNeedChange;

    /**
     * Set by showWorkSheetDetail and null until the presenter delivers, which is why the reminder
     * click checks it.
     */
    private WorkSheetDetailEntity workSheetDetail;//工作单详情

    /**
     * Read from the intent in initData, 0 if absent. Besides 4 and 5, the values 1, 2 and 3 choose
     * what the end-time row shows.
     */
    private int type;//4：待审核 5：待回访

    /**
     * Key passed to the permission query. It is 0 when the short createIntent overload was used,
     * because that overload puts no pageNumber extra.
     */
    private long pageNumber;

    /**
     * Filled from the loaded detail and handed to the schedule screen on the work-plan click. It
     * is an ArrayList because putParcelableArrayListExtra requires one.
     */
    private ArrayList<WorkSheetDetailEntity.ProgressBean> progress = new ArrayList<>();

    /**
     * Full overload: it also carries workitemid, employeeId and pageNumber, and pageNumber is what
     * selects the permission set in initSwipeBack.
     */
    public static Intent createIntent(Context context, int id, int type, String str, int workItemId, int employeeId, long pageNumber) {
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("DETAIL_FORM", str);
        intent.putExtra("workitemid", workItemId);
        intent.putExtra("employeeId", employeeId);
        intent.putExtra("pageNumber", pageNumber);
        return intent;
    }

    /**
     * Short overload: without a pageNumber extra, the permission query runs with 0.
     */
    public static Intent createIntent(Context context, int id, int type, String str) {
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("DETAIL_FORM", str);
        return intent;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_project_work_order_detail;
    }

    @Override
    public void initData(Bundle bundle) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.details));
        // pageNumber must be read before initSwipeBack, which passes it to the query.
        pageNumber = getIntent().getLongExtra("pageNumber", 0);
        initSwipeBack();
        // The id defaults to 0 when the extra is missing; onClick repeats the same lookup for
        // approval and rework.
        presenter.loadOrderDetails(getIntent().getIntExtra("id", 0));
        iTextViewSubscribeTime.alignContentRight();
        iTextViewAssistPeople.alignContentRight();
        iTextViewOwnerName.alignContentRight();
        iTextViewOwnerPhone.alignContentRight();
        iTextViewRespondent.alignContentRight();
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void handleBundle(Bundle bundle) {

        // Builds the activity component from getActivityModule() and injects this activity through
        // it, so the presenter calls elsewhere depend on this step.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);

    }

    /**
     * Reads the jurisdiction list for pageNumber from AppDatabase. For each entry whose number
     * matches one of the listed codes, it makes the matching button visible and labels it with the
     * entry's short name. Entries with other numbers change nothing, and an empty list leaves all
     * three buttons as the layout defines them.
     */
    private void initSwipeBack() {
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntities) {
                if (jurisdictionEntities.size() != 0) {
                    for (JurisdictionEntity jurisdictionEntity : jurisdictionEntities) {
                        if (jurisdictionEntity.getNo().equals("1080201030101")) {//合格
                            btnQualified.setVisibility(View.VISIBLE);
                            btnQualified.setText(jurisdictionEntity.getShortName());
                        } else if (jurisdictionEntity.getNo().equals("1080201030102")) {//需整改
                            btnNeedChange.setVisibility(View.VISIBLE);
                            btnNeedChange.setText(jurisdictionEntity.getShortName());
                        } else if (jurisdictionEntity.getNo().equals("1080201030201")) {//提醒完成
                            btnReminderCompletion.setVisibility(View.VISIBLE);
                            btnReminderCompletion.setText(jurisdictionEntity.getShortName());
                        } else if (jurisdictionEntity.getNo().equals("1080201030201")) {
                            btnReminderCompletion.setVisibility(View.VISIBLE);
                            btnReminderCompletion.setText(jurisdictionEntity.getShortName());
                        } else if (jurisdictionEntity.getNo().equals("1080201030301")) {//合格
                            btnQualified.setVisibility(View.VISIBLE);
                            btnQualified.setText(jurisdictionEntity.getShortName());
                        } else if (jurisdictionEntity.getNo().equals("1080201030302")) {//需整改
                            btnNeedChange.setVisibility(View.VISIBLE);
                            btnNeedChange.setText(jurisdictionEntity.getShortName());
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
     * 加载业主历史数据页面
     */
    private void showOwnerHistory(long houseId) {
        // Every call replaces the fragment in R.id.content.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        OwnerHistoryDataFragment historyDataFragment = new OwnerHistoryDataFragment();
        Bundle bundle = new Bundle();
        // The house id is stored as a long under the key houseId in the fragment's arguments.
        bundle.putLong("houseId", houseId);
        historyDataFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.content, historyDataFragment).commit();

    }

    /**
     * Presenter callback once the order has loaded. It keeps the detail for later clicks, fills
     * every row, and then applies the type and state rules to the action buttons.
     */
    @Override
    public void showWorkSheetDetail(WorkSheetDetailEntity detail) {
        workSheetDetail = detail;
        // Long.parseLong throws NumberFormatException if houseId is null or not numeric; then no
        // owner history is shown.
        try {
            showOwnerHistory(Long.parseLong(detail.getHouseId()));
        } catch (NumberFormatException e) {
            // No usable house id, so the owner history is not shown.
        }

        iTextViewRequireTime.alignContentRight();
        iTextViewPersonLiable.setContent(detail.getPrincipalName());
        iTextViewPersonLiable.alignContentRight();
        iapAddressPhoto.setTextViewTitle(detail.getDescription());
        iTextViewSender.setContent(detail.getCreateByName());
        iTextViewSendTime.setContent(detail.getCreatedIn());
        iTextViewTaskType.setContent(LabelText.getReportSourceName(detail.getOriginType()));
        // Prefers the second-level category and falls back to the top one. For example, an empty
        // second category with top category "Roof" shows "Roof".
        iTextViewQuestionClassify.setContent(StringUtils.isEmpty(detail.getSecondCategory()) ? detail.getTopCategory() : detail.getSecondCategory());
        iTextViewBelongToArea.setContent(LabelText.getCategoryName(detail.getRangeType()));
        iTextViewRequiteUploading.setContent(LabelText.getUploadTypeName(detail.getRequiredUploadMediaType()));
        iTextViewOwnerName.setContent(detail.getOwnerName());
        iTextViewOwnerPhone.setContent(detail.getPhone());
        iTextViewRespondent.setContent(detail.getByTheComplainantUsername());
        iTextViewAssistPeople.setContent(detail.getAssistsName());
        iTextViewSubscribeTime.setContent(detail.getVisitTime());
        // The address is the project, building and house names joined with no separator between
        // them.
        iapAddressPhoto.setTextViewAddress(detail.getPropertyProjectName() + detail.getBuildingName() + detail.getHouseName());
        progress.addAll(detail.getProgress());
        // The adapter and the click handler both index detail.getSceneMedia(), and the handler
        // also indexes detail.getPaths() at the same position, so the two lists must line up item
        // for item.
        SceneMediaAdapter adapter = new SceneMediaAdapter(this, detail.getSceneMedia());
        iapAddressPhoto.setPictureAdapter(adapter);
        iTextViewReturnVisitTime.setContent(detail.getRevisitTime());
        // The return-visit time shows only for type 5; type 4, for example, hides the row.
        iTextViewReturnVisitTime.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        iapAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Media type 2 opens the photo viewer with the whole path list and the tapped
                // index. Any other type plays the single path at that index in
                // LocalVideoPlayActivity, with is_show_delect set to false.
                if (detail.getSceneMedia().get(i).getType() == 2) {
                    Intent intent = new Intent(WorkOrderDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("image_urls", detail.getPaths());
                    intent.putExtra("image_index", i);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(WorkOrderDetailActivity.this, LocalVideoPlayActivity.class);
                    intent.putExtra("video", detail.getPaths().get(i));
                    intent.putExtra("is_show_delect", false);
                    startActivity(intent);
                }

            }
        });
        iTextViewRequireTime.setContent(detail.getRequiredTime());

        // Show state 9 relabels the required-time row with the transfer-time string.
        if (detail.getShowState() == 9) {
            iTextViewRequireTime.setTag(getResources().getString(R.string.transfer_time));
        }
        // Types 1 to 3 decide the end-time row. Type 1 repeats the required time. Types 2 and 3
        // show the operate time, labelled as transfer time when the show state is 9 and as
        // reported time otherwise. Other types leave the row as laid out.
        if (type == 1) {
            iTextViewEndTime.setContent(detail.getRequiredTime());
        } else if (type == 2 || type == 3) {
            iTextViewEndTime.setContent(detail.getOperateTime());
            iTextViewEndTime.setTag(detail.getShowState() == 9 ? getResources().getString(R.string.transfer_time) : getResources().getString(R.string.reported_time));
        }
        // For type 4, the approve and rework buttons are hidden when the show state is 4 or the
        // audit type is anything but 1. For example, show state 2 with audit type 1 leaves them as
        // the permission callback set them. Type 5 hides all three action buttons.
        if (type == 4) {
            if (detail.getShowState() == 4) {
                btnNeedChange.setVisibility(View.GONE);
                btnQualified.setVisibility(View.GONE);
            } else if (detail.getAuditType() != 1) {//1：未审核
                btnNeedChange.setVisibility(View.GONE);
                btnQualified.setVisibility(View.GONE);
            }
        } else if (type == 5) {
            btnReminderCompletion.setVisibility(View.GONE);
            btnNeedChange.setVisibility(View.GONE);
            btnQualified.setVisibility(View.GONE);
        }

    }


    /**
     * Handles the four views bound to this method; clicks arrive through the view binding's
     * debouncing listeners.
     */
    @OnClick({R.id.iTextView_work_plan, R.id.btn_reminder_completion, R.id.btn_qualified, R.id.btn_need_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reminder_completion://提醒完成
                // The click is ignored until the detail has loaded, since both ids come from it.
                if (workSheetDetail != null)
                    presenter.loadProjectRemind(workSheetDetail.getId(), workSheetDetail.getWorkSheetId());
                break;
            case R.id.iTextView_work_plan://工单进度

                Intent intent = new Intent(this, WorkOrderScheduleActivity.class);
                // With an empty list no progress extra is added, so the schedule screen receives
                // none rather than an empty list.
                if (progress != null && !progress.isEmpty())
                    intent.putParcelableArrayListExtra("progress", progress);
                startActivity(intent);
                break;
            case R.id.btn_qualified://合格

                // Sends audit state 1 with the id taken from the launch intent (0 if absent), not
                // from the loaded detail.
                ProjectWorkApprovalEntity entity = new ProjectWorkApprovalEntity();
                entity.setAuditState(1);
                entity.setId(getIntent().getIntExtra("id", 0));
                presenter.submitApproval(entity);

                break;
            case R.id.btn_need_change://需整改
                // Rework is not submitted here; NeedAbarbeitungActivity is opened with the order
                // id instead.
                startActivity(NeedAbarbeitungActivity.buildIntent(getContext2(), getIntent().getIntExtra("id", 0)));
                break;

        }
    }

    @Override
    public void showFinished() {
        // Reports reminder success with a fixed string resource.
        ToastUtils.show(getResources().getString(R.string.was_reminder_completion_success));
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showProcessing() {
        ToastUtils.show(getResources().getString(R.string.approval_successful));
        // The refresh event is posted before finish() so that subscribers handling
        // PROJECT_WORK_ORDER_EVENT can reload while this screen closes.
        EventBus.getDefault().post(new RefreshEvent("PROJECT_WORK_ORDER_EVENT"));
        finish();
    }

    @Override
    public void showResult(String message) {
        ToastUtils.show(message);
    }
}
