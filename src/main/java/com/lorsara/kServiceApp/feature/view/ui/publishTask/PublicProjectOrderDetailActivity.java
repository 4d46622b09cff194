/*
 * Shows the detail of one dispatched work order and lets a permitted user send a reminder on it.
 * The create methods build the launching intent. initData reads the order id from that intent,
 * asks the injected PendingDetailPresenter to load the detail, and starts a permission query that
 * may reveal the confirm button. The WorkOrderDetails.View2 callbacks feed results back:
 * showWorkOrderDetail fills the bound views, keeps the entity for the reminder and embeds an owner
 * history fragment. showDone toasts and closes the screen, while showMessage and showError toast
 * their text. Clicks on the work plan row and the confirm button are routed by view id in onClick.
 */
package com.lorsara.kServiceApp.feature.view.ui.publishTask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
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
import app.di.ComponentFactory;
import app.worksheet.WorkOrderDetails;
import app.util.LabelText;
import presenter.task.PendingDetailPresenter;
import app.ui.TitleBarUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicProjectOrderDetailActivity extends XDaggerActivity<PendingDetailPresenter> implements WorkOrderDetails.View2 {

    /**
     * Order to load and to remind on, read from the "id" extra; it is 0 when the extra is absent.
     */
    private int orderId;
    private int type;
    /**
     * Key for the permission query in initSwipeBack, read from "parentid" as a long; it is 0 when
     * absent.
     */
    private long parentId;

    @BindView(R.id.ipa_address_photo)
    ItemAddressPhotoView iapAddressPhoto;
    @BindView(R.id.iTextView_sender)
    ItemAllTextView iTextViewSender;
    @BindView(R.id.iTextView_send_time)
    ItemAllTextView iTextViewSendTime;
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;
    @BindView(R.id.iTextView_question_classify)
    ItemAllTextView iTextViewQuestionClassify;
    @BindView(R.id.iTextView_belong_to_area)
    ItemAllTextView iTextViewBelongToArea;
    @BindView(R.id.iTextView_requite_uploading)
    ItemAllTextView iTextViewRequiteUploading;
    @BindView(R.id.iTextView_owner_name)
    OneLineTextView iTextViewOwnerName;
    @BindView(R.id.iTextView_owner_phone)
    OneLineTextView iTextViewOwnerPhone;
    @BindView(R.id.iTextView_subscribe_time)
    OneLineTextView iTextViewSubscribeTime;
    @BindView(R.id.iTextView_require_time)
    OneLineTextView iTextViewRequireTime;
    @BindView(R.id.iTextView_assist_people)
    OneLineTextView iTextViewAssistPeople;
    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.button_confirm)
    Button buttonConfirm;
    /**
     * Null until showWorkOrderDetail runs; the confirm click does nothing while it is null.
     */
    private WorkSheetDetailEntity workSheetDetail;
    /**
     * Progress steps handed to the work plan screen; created empty so it is never null, and filled
     * in showWorkOrderDetail.
     */
    private ArrayList<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();

    /**
     * Only this builder sets "parentid", and it stores it as a long so that initData's
     * getLongExtra finds it. Intents from the other builders leave parentId at 0, so their
     * permission query runs with 0.
     */
    public static Intent createIntent(Context context, int id, long parentId) {
        Intent intent = new Intent(context, PublicProjectOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("parentid", parentId);
        return intent;
    }

    public static Intent createIntentWithType(Context context, int id, int type, String form) {
        Intent intent = new Intent(context, PublicProjectOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("DETAIL_FORM", form);
        return intent;
    }

    public static Intent createIntentWithEmployee(Context context, int id, int type, String form, int workItemId, int employeeId) {
        Intent intent = new Intent(context, PublicProjectOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("DETAIL_FORM", form);
        intent.putExtra("workitemid", workItemId);
        intent.putExtra("employeeId", employeeId);
        return intent;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_public_project_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getLongExtra returns the default 0 if "parentid" is missing or was stored as another
        // type, such as an int.
        parentId = getIntent().getLongExtra("parentid", 0);
        orderId = getIntent().getIntExtra("id", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.details));
        // The detail fields are not filled here; they are set later, when showWorkOrderDetail
        // receives the loaded entity.
        mPresenter.loadDispatchDetail(orderId);
        iTextViewSubscribeTime.alignContentRight();
        iTextViewAssistPeople.alignContentRight();
        iTextViewOwnerName.alignContentRight();
        iTextViewOwnerPhone.alignContentRight();
        buttonConfirm.setText(R.string.reminder_completion);
        // The button is hidden by default and only the permission callback in initSwipeBack can
        // make it visible, so a failed query leaves it hidden.
        buttonConfirm.setVisibility(View.GONE);
        initSwipeBack();
    }

    private void initSwipeBack() {
        // Looks up the stored permissions for parentId in the app database and answers through the
        // JurisdictionView callbacks.
        AppDatabaseUtils.getInstance().queryJurisdiction(parentId, AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> purviewList) {
                // Every entry is checked; one match is enough to show the button, and no entry
                // hides it again.
                for (JurisdictionEntity item : purviewList) {
                    // the reminder button is only shown to users holding this permission code
                    if ("1080104020101".equals(item.getNo())) {
                        buttonConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void refresh() {
                // On refresh only a toast appears, and the button keeps whatever visibility it
                // had.
                ToastUtils.show(getResources().getString(R.string.software_exceptions_please_again));
            }
        });
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Builds the activity component and injects this activity, which is how its
        // PendingDetailPresenter is supplied for initData and onClick.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @OnClick({R.id.iTextView_work_plan, R.id.button_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iTextView_work_plan:
                Intent intent = new Intent(this, WorkOrderScheduleActivity.class);
                // When no progress is loaded yet, the "progress" extra is left out, so
                // WorkOrderScheduleActivity gets no list rather than an empty one.
                if (progressList != null && !progressList.isEmpty()) {
                    intent.putParcelableArrayListExtra("progress", progressList);
                }
                startActivity(intent);
                break;
            case R.id.button_confirm:
                // A tap before the detail arrives is ignored, because the reminder needs both the
                // order id and the work sheet id of the loaded entity.
                if (workSheetDetail != null) {
                    mPresenter.sendRemind(orderId, workSheetDetail.getWorkSheetId());
                }
                break;
        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void showDone() {
        ToastUtils.show(getResources().getString(R.string.reminder_completion));
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(error);
    }

    /**
     * Each call replaces the history fragment in R.id.content.
     */
    private void showOwnerHistory(long houseId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        OwnerHistoryDataFragment fragment = new OwnerHistoryDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);
        fragment.setArguments(bundle);
        // commit schedules the transaction instead of running it at once; replace removes any
        // fragment already in R.id.content.
        ft.replace(R.id.content, fragment).commit();
    }

    /**
     * Picks which timestamp of the entity to show from getShowState. For example, state 2 gives
     * getCompleteTime, 3 or 4 gives getApproveTime, and 8 and 11 both give getDelayApplyTime.
     * States 0 and 5, and any state not listed, give an empty string.
     */
    public String getDisplayTime(WorkSheetDetailEntity item) {
        if (item.getShowState() == 0) {
            return "";
        }
        switch (item.getShowState()) {
            case 2:
                return item.getCompleteTime();
            case 3:
            case 4:
                return item.getApproveTime();
            case 5:
                return "";
            case 6:
                return item.getCloseTime();
            case 7:
                return item.getReportTime();
            case 8:
                return item.getDelayApplyTime();
            case 9:
                return item.getTransferTime();
            case 10:
                return item.getRevisitTime();
            case 11:
                return item.getDelayApplyTime();
        }
        return "";
    }

    @Override
    public void showWorkOrderDetail(final WorkSheetDetailEntity item) {
        // Kept for the confirm click, which needs its work sheet id.
        workSheetDetail = item;
        try {
            // Long.parseLong throws NumberFormatException for a null, empty or non-numeric id.
            // That skips only the fragment; the remaining views below are still filled.
            showOwnerHistory(Long.parseLong(item.getHouseId()));
        } catch (NumberFormatException e) {
            // No usable house id, so the owner history is not shown.
        }
        iTextViewRequireTime.setContent(item.getRequiredTime());
        iTextViewRequireTime.alignContentRight();
        iapAddressPhoto.setTextViewTitle(item.getDescription());
        iTextViewSender.setContent(item.getPrincipalName());
        iTextViewSendTime.setContent(item.getCreatedIn());
        iTextViewTaskType.setContent(LabelText.getReportSourceName(item.getOriginType()));
        // Shows the second-level category and falls back to the top category when that is empty.
        iTextViewQuestionClassify.setContent(StringUtils.isEmpty(item.getSecondCategory()) ? item.getTopCategory() : item.getSecondCategory());
        iTextViewBelongToArea.setContent(LabelText.getCategoryName(item.getRangeType()));
        iTextViewRequiteUploading.setContent(LabelText.getUploadTypeName(item.getRequiredUploadMediaType()));
        iTextViewOwnerName.setContent(item.getOwnerName());
        iTextViewOwnerPhone.setContent(item.getPhone());
        // An empty assistant name is replaced by the localized "none" text.
        if (!item.getAssistsName().isEmpty()) {
            iTextViewAssistPeople.setContent(item.getAssistsName());
        } else {
            iTextViewAssistPeople.setContent(this.getResources().getString(R.string.none));
        }
        iTextViewSubscribeTime.setContent(item.getVisitTime());
        // Project, building and house names are joined with no separator.
        iapAddressPhoto.setTextViewAddress(item.getPropertyProjectName() + item.getBuildingName() + item.getHouseName());
        // addAll appends, so each call adds this detail's progress to whatever the list already
        // holds.
        progressList.addAll(item.getProgress());
        final SceneMediaAdapter adapter = new SceneMediaAdapter(this, item.getSceneMedia());
        iapAddressPhoto.setPictureAdapter(adapter);
        iapAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both getSceneMedia() and getPaths(), so the two lists must
                // share their order. Media of type 2 opens the photo viewer at that index with all
                // paths; any other type plays the single path at that index as a video.
                if (item.getSceneMedia().get(position).getType() == 2) {
                    Intent intent = new Intent(PublicProjectOrderDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("image_urls", item.getPaths());
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PublicProjectOrderDetailActivity.this, LocalVideoPlayActivity.class);
                    intent.putExtra("video", item.getPaths().get(position));
                    intent.putExtra("is_show_delect", false);
                    startActivity(intent);
                }
            }
        });
    }
}
