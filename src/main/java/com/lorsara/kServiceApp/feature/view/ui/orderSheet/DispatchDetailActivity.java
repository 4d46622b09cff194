/*
 * Shows one dispatched work order and lets a permitted user ask to invalidate it. The steps run in
 * a fixed order: initData reads the "pageNumber" extra and aligns the rows, then initSwipeBack
 * looks up the permission entries for that page in the local database. Its callback sets
 * hasInvalidPermission and then asks the presenter to load the order by its "id" extra. The
 * presenter answers through showWorkSheetDetail, which fills every row, stores the progress list,
 * attaches the owner history fragment and wires the media clicks. The permission flag must be
 * settled before that answer, because it decides whether the invalid-application button is shown.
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
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import app.util.LabelText;
import app.worksheet.OrderDetails;
import util.StringUtils;
import org.greenrobot.eventbus.EventBus;
import presenter.ProjectWorkSheetDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 派发工单详情界面
 */

public class DispatchDetailActivity extends XDaggerActivity<ProjectWorkSheetDetailPresenter>
        implements OrderDetails.View2 {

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

    @BindView(R.id.iTextView_Person_liable)
    OneLineTextView iTextViewPersonLiable;

    @BindView(R.id.iTextView_assist_people)
    OneLineTextView iTextViewAssistPeople;

    @BindView(R.id.iTextView_Respondent)
    OneLineTextView iTextViewRespondent;

    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;

    @BindView(R.id.iTextView_setup_time)
    OneLineTextView setUpTime;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.btn_invalid_application)
    Button btnInvalidApplication;

    /**
     * Query key for the permission lookup; only buildIntent supplies it, so with the other two
     * builders it stays 0.
     */
    private long pageNumber;

    /**
     * Filled from the loaded detail and handed to the schedule screen when the work plan row is
     * tapped; addAll appends to what is already held.
     */
    private ArrayList<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();
    /**
     * Set only inside the permission callback, which runs before the presenter load, so it is
     * final by the time showWorkSheetDetail reads it.
     */
    private boolean hasInvalidPermission = false;

    /**
     * The only builder that carries "pageNumber", so only launches through it query permissions
     * for a real page.
     */
    public static Intent buildIntent(Context context, int id, long pageNumber) {
        Intent intent = new Intent(context, DispatchDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageNumber", pageNumber);
        return intent;
    }

    /**
     * Of these extras this class itself reads only "id"; "type", "DETAIL_FORM", "workitemid" and
     * "employeeId" are put for other readers.
     */
    public static Intent buildFormIntent(Context context, int id, int type,
                                         String form, int workItemId, int employeeId) {
        Intent intent = new Intent(context, DispatchDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("DETAIL_FORM", form);
        intent.putExtra("workitemid", workItemId);
        intent.putExtra("employeeId", employeeId);
        return intent;
    }

    /**
     * Like buildFormIntent without the work item and employee ids; "pageNumber" is also absent
     * here and defaults to 0.
     */
    public static Intent buildTypedIntent(Context context, int id, int type, String form) {
        Intent intent = new Intent(context, DispatchDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("DETAIL_FORM", form);
        return intent;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_dispatch_order_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.details));
        // A missing extra gives 0, which is then passed unchanged to the permission query.
        pageNumber = getIntent().getLongExtra("pageNumber", 0);
        iTextViewSubscribeTime.alignContentRight();
        iTextViewAssistPeople.alignContentRight();
        iTextViewOwnerName.alignContentRight();
        iTextViewOwnerPhone.alignContentRight();
        iTextViewRespondent.alignContentRight();

        // Runs last because its callback starts the detail load, which fills the views set up
        // above.
        initSwipeBack();
    }

    @Override
    public void handleBundle(Bundle arguments) {
        // Injects the presenter that the permission callback later uses to load the order.
        ComponentFactory.createActivityComponent(getActivityModule())
                .inject(this);
    }

    /**
     * 动态加载历史数据
     */
    private void addHistoryFragment(long houseId) {
        // replace (not add) keeps a single history fragment in R.id.content even if details arrive
        // more than once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OwnerHistoryDataFragment fragment = new OwnerHistoryDataFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("houseId", houseId);
        fragment.setArguments(arguments);
        transaction.replace(R.id.content, fragment).commit();
    }

    @Override
    public void showWorkSheetDetail(WorkSheetDetailEntity detail) {
        // Long.parseLong throws NumberFormatException on a null or non-numeric house id; then no
        // owner history is shown. Each call replaces the history fragment in R.id.content.
        try {
            addHistoryFragment(Long.parseLong(detail.getHouseId()));
        } catch (NumberFormatException e) {
            // No usable house id, so the owner history is not shown.
        }
        iTextViewRequireTime.setContent(detail.getRequiredTime());
        iTextViewRequireTime.alignContentRight();
        iTextViewPersonLiable.setContent(detail.getPrincipalName());
        iTextViewPersonLiable.alignContentRight();
        // All three conditions must hold: for example canInvalidApplication true and permission
        // granted but applyValid 2 still gives GONE.
        btnInvalidApplication.setVisibility(detail.isCanInvalidApplication() && hasInvalidPermission && detail.getApplyValid() == 1 ?
                View.VISIBLE : View.GONE);
        iapAddressPhoto.setTextViewTitle(detail.getDescription());
        iTextViewSender.setContent(detail.getCreateByName());
        iTextViewSendTime.setContent(detail.getCreatedIn());
        iTextViewTaskType.setContent(LabelText.getReportSourceName(detail.getOriginType()));
        // The second-level category wins when present; an empty one falls back to the top
        // category.
        iTextViewQuestionClassify.setContent(StringUtils.isEmpty(detail.getSecondCategory()) ?
                detail.getTopCategory() : detail.getSecondCategory());
        iTextViewBelongToArea.setContent(LabelText.getCategoryName(detail.getRangeType()));
        iTextViewRequiteUploading.setContent(LabelText.getUploadTypeName(detail.getRequiredUploadMediaType()));
        iTextViewOwnerName.setContent(detail.getOwnerName());
        iTextViewOwnerPhone.setContent(detail.getPhone());
        showSetUpTime(detail);
        iTextViewRespondent.setContent(detail.getByTheComplainantUsername());
        iTextViewAssistPeople.setContent(detail.getAssistsName());
        iTextViewSubscribeTime.setContent(detail.getVisitTime());
        // Joined with no separator; by Java string concatenation a null part shows as the text
        // "null".
        iapAddressPhoto.setTextViewAddress(detail.getPropertyProjectName()
                + detail.getBuildingName() + detail.getHouseName());
        progressList.addAll(detail.getProgress());
        SceneMediaAdapter adapter = new SceneMediaAdapter(this, detail.getSceneMedia());
        iapAddressPhoto.setPictureAdapter(adapter);
        iapAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Type 2 opens the photo viewer with every path and the tapped index; any other
                // type is played as video. Both branches use the tapped position to index
                // getPaths(), so paths must be in the same order as the scene media.
                if (detail.getSceneMedia().get(position).getType() == 2) {
                    Intent intent = new Intent(DispatchDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("image_urls", detail.getPaths());
                    intent.putExtra("image_index", position);
                    DispatchDetailActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(DispatchDetailActivity.this, LocalVideoPlayActivity.class);
                    intent.putExtra("video", detail.getPaths().get(position));
                    intent.putExtra("is_show_delect", false);
                    DispatchDetailActivity.this.startActivity(intent);
                }
            }
        });

    }

    private void initSwipeBack() {
        AppDatabaseUtils
                .getInstance()
                .queryJurisdiction(pageNumber, AppDatabase.getDatabase(this), new JurisdictionView() {
                    @Override
                    public void showJurisdictions(List<JurisdictionEntity> list) {
                        // An empty list skips the search, but the detail load below still runs.
                        // There is no break, so if several entries match, the last one's short
                        // name ends up on the button.
                        if (list.size() != 0) {
                            for (JurisdictionEntity entity : list) {
                                if (entity.getNo().equals("1080201020201")) {
                                    hasInvalidPermission = true;
                                    btnInvalidApplication.setText(entity.getShortName());
                                }
                            }
                        }
                        // Loads the order only after the permission flag is decided; a missing
                        // "id" extra sends 0.
                        presenter.loadOrderDetails(getIntent().getIntExtra("id", 0));
                    }

                    @Override
                    public void refresh() {

                    }
                });
    }


    /**
     * Picks which time row to show from showState. For example, 14 shows the delay time with its
     * label, 8 the delay application time, and any unlisted state such as 3 shows the completion
     * time. State 1 hides the row and returns early, skipping the final VISIBLE.
     */
    private void showSetUpTime(WorkSheetDetailEntity entity) {
        setUpTime.alignContentRight();
        switch (entity.getShowState()) {
            case 1:
                setUpTime.setVisibility(View.GONE);
                return;

            case 7:
                setUpTime.setTag(getResources().getString(R.string.was_report_time));
                setUpTime.setContent(entity.getReportTime());
                break;

            case 14:
                setUpTime.setTag(getResources().getString(R.string.was_delay_time));
                setUpTime.setContent(entity.getDelayTime());
                break;

            case 9:
                setUpTime.setTag(getResources().getString(R.string.was_transfer_time_detail));
                setUpTime.setContent(entity.getTransferTime());
                break;

            case 8:
                setUpTime.setTag(getResources().getString(R.string.was_application_delay_time));
                setUpTime.setContent(entity.getDelayApplyTime());
                break;

            default:
                setUpTime.setTag(getResources().getString(R.string.was_complete_time));
                setUpTime.setContent(entity.getCompleteTime());
                break;
        }

        setUpTime.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iTextView_work_plan, R.id.btn_invalid_application})
    public void onClick(View view){

        switch (view.getId()) {
            case R.id.iTextView_work_plan:
                Intent intent = new Intent(this, WorkOrderScheduleActivity.class);
                // The list is created with the field and is never null here; when empty, no
                // "progress" extra is sent.
                if (progressList != null && !progressList.isEmpty())
                    intent.putParcelableArrayListExtra("progress", progressList);
                startActivity(intent);
                break;
            case R.id.btn_invalid_application:
                // Opens the disable application for the same order id this screen was launched
                // with.
                startActivity(ApplyForDisableActivity.newIntent(this, getIntent()
                        .getIntExtra("id", 0)));
                break;
        }
    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showFinished() {

    }

    /**
     * After a successful action, posts a refresh event tagged "PROJECT_WORK_ORDER_EVENT" so
     * subscribed lists can reload, then closes this screen.
     */
    @Override
    public void showProcessing() {
        ToastUtils.showToast(getResources().getString(R.string.approval_successful));
        EventBus.getDefault().post(new RefreshEvent("PROJECT_WORK_ORDER_EVENT"));
        finish();
    }

    @Override
    public void showResult(String result) {
        ToastUtils.showToast(result);
    }
}
