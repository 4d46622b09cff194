/*
 * Shows one complaint work order and lets the user approve or reject it. initView reads the order
 * id, sheet type and page number from the launching intent. It then asks the presenter for the
 * details and queries the local permission table, so only permitted approval buttons appear. The
 * presenter answers through the View2 callbacks: showSheetDetails fills the rows and attaches the
 * owner history fragment, showStatus broadcasts a refresh event and closes after an approval, and
 * showMessage toasts an error and also closes. Both approval paths make the same presenter call
 * with the project id stored in preferences, differing only in the numeric result and the reason
 * text.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.ComplainSheetDetailsEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import db.SpUtils;
import app.worksheet.ComplaintSheetDetails;
import app.di.ComponentFactory;
import org.greenrobot.eventbus.EventBus;
import presenter.ComplaintSheetDetailsPresenter;
import app.ui.DisplayUtils;
import app.ui.TitleBarUtils;

import java.util.List;

public class ComplaintSheetDetailsActivity extends XDaggerActivity<ComplaintSheetDetailsPresenter> implements ComplaintSheetDetails.View2 {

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
    @BindView(R.id.iTextView_complaint_owner_name)
    OneLineTextView iTextViewComplaintOwnerName;
    @BindView(R.id.iTextView_complaint_owner_phone)
    OneLineTextView iTextViewComplaintOwnerPhone;
    @BindView(R.id.iTextView_subscribe_time)
    OneLineTextView iTextViewSubscribeTime;
    @BindView(R.id.iTextView_complaint_people)
    OneLineTextView iTextViewComplaintPeople;
    @BindView(R.id.iTextView_assist_people)
    OneLineTextView iTextViewAssistPeople;
    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;
    @BindView(R.id.iTextView_end_time)
    OneLineTextView iTextViewEndTime;
    @BindView(R.id.iTextView_complete_time)
    OneLineTextView iTextViewCompleteTime;
    @BindView(R.id.iTextView_complaint_order_application_time)
    OneLineTextView iTextViewComplaintOrderApplicationTime;
    @BindView(R.id.iTextView_complaint_order_approval_status)
    OneLineTextView iTextViewComplaintOrderApprovalStatus;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rl_btn)
    View rlBtn;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.btn_not_pass)
    Button btnNotPass;

    /**
     * Order id used to load the details, to approve or reject, and to open the progress screen; 0
     * when the intent has no "id".
     */
    private int orderId;

    /**
     * Sheet type from the intent, default 1; only the value 3 makes the approval status row
     * visible.
     */
    private int sheetType;

    /**
     * Page number used as the key for the permission lookup that decides which approval buttons
     * appear.
     */
    private long pageNumber;

    /**
     * The extra keys "id", "type" and "pageNumber" must stay identical to the ones read in
     * initView, or the screen falls back to its defaults (order 0, type 1, page 0).
     */
    public static Intent createIntent(Context context, int id, int type, long pageNumber) {
        Intent intent = new Intent(context, ComplaintSheetDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pageNumber", pageNumber);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // A missing type becomes 1, so the approval status row stays hidden unless the caller
        // passes 3.
        orderId = getIntent().getIntExtra("id", 0);
        sheetType = getIntent().getIntExtra("type", 1);
        pageNumber = getIntent().getLongExtra("pageNumber", 0);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.details));

        // Details are requested before the rows are configured; the data comes back through
        // showSheetDetails, which writes into the same views set up below.
        presenter.loadSheetDetails(orderId);
        iTextViewSubscribeTime.alignContentRight();
        iTextViewComplaintPeople.alignContentRight();
        iTextViewAssistPeople.alignContentRight();

        iTextViewComplaintOwnerName.alignContentRight();
        iTextViewComplaintOwnerPhone.alignContentRight();
        // For example, type 3 shows the approval status row, while type 1 or 2 hides it.
        iTextViewComplaintOrderApprovalStatus.setVisibility(sheetType == 3 ? View.VISIBLE : View.GONE);
        iTextViewComplaintOrderApprovalStatus.alignContentRight();
        // The completion time row is always hidden here, although showSheetDetails still writes a
        // value into it.
        iTextViewCompleteTime.setVisibility(View.GONE);
        initApprovalButtons();
    }

    /**
     * Looks up the permissions stored for pageNumber and reveals each approval button whose
     * permission code is found, labelling it with that entry's short name. An empty list changes
     * nothing. The whole list is scanned, so if a code appears twice the later entry's label wins.
     */
    private void initApprovalButtons() {

        // 根据权限显示审批按钮
        AppDatabaseUtils.getInstance().queryJurisdiction(pageNumber, AppDatabase.getDatabase(this), new JurisdictionView() {
            @Override
            public void showJurisdictions(List<JurisdictionEntity> jurisdictionEntities) {
                if (jurisdictionEntities.size() != 0) {
                    for (JurisdictionEntity jurisdictionEntity : jurisdictionEntities) {
                        // One literal code maps to the pass button and the other to the reject
                        // button; entries with any other code are ignored.
                        if (jurisdictionEntity.getNo().equals("1080202010201")) {
                            btnPass.setVisibility(View.VISIBLE);
                            btnPass.setText(jurisdictionEntity.getShortName());
                        } else if (jurisdictionEntity.getNo().equals("1080202010202")) {
                            btnNotPass.setVisibility(View.VISIBLE);
                            btnNotPass .setText(jurisdictionEntity.getShortName());
                        }


                    }
                }
            }

            @Override
            public void refresh() {

            }

        });
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Fills the presenter field through the activity component; initView and the click
        // handlers both call into that presenter.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    /**
     * Opens a dialog asking for a rejection reason. Cancel, or a touch outside, only closes it.
     * Confirm hides the keyboard, sends the rejection with the typed text and closes the dialog.
     * The text is sent without checking, so the reason may be empty.
     */
    private void showRejectDialog() {

        // 创建自定义样式的Dialog
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.default_edit_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.TipDialog);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消

        // 设置Dialog的布局
        dialog.setContentView(view);
        // The dialog window is stretched to full width and centred before it is shown.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.CENTER);

        // 提示内容
        final EditText reasonEdit = view.findViewById(R.id.et_message);
        reasonEdit.setHint(getResources().getString(R.string.please_enter_reasons_not_passing));
        // 提示标题
        TextView tv_title = view.findViewById(R.id.textView_title);
        tv_title.setText(getResources().getString(R.string.tips));
        final Button btnLeft = view.findViewById(R.id.button_left);
        btnLeft.setText(getResources().getString(R.string.cancel));
        btnLeft.setTextColor(ContextCompat.getColor(this, R.color.black));
        Button btnRight = view.findViewById(R.id.button_right);
        btnRight.setText(getResources().getString(R.string.sure));
        btnRight.setTextColor(ContextCompat.getColor(this, R.color.orange));
        // 显示Dialog
        dialog.show();
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtils.hideKeyboard(btnLeft);
                // Rejection passes result 1 and the reason text; the project id comes from
                // preferences under "propertyprojectid", or 0 if unset. The screen itself closes
                // only when the presenter later calls showStatus or showMessage.
                presenter.approve(orderId, 1, SpUtils.getInstance().getInt("propertyprojectid", 0), reasonEdit.getText().toString());
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain_sheet_details;
    }

    /**
     * One handler serves all three clickable views, chosen by view id; the bindings forward each
     * of those clicks here.
     */
    @OnClick({R.id.btn_pass, R.id.btn_not_pass, R.id.iTextView_work_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pass:
                // 审批通过
                presenter.approve(orderId, 2, SpUtils.getInstance().getInt("propertyprojectid", 0), "");
                break;
            case R.id.btn_not_pass:
                // 审批不通过
                showRejectDialog();
                break;
            case R.id.iTextView_work_plan:
                // 查看审批进度
                startActivity(ComplainApprovalProgressActivity.newIntent(this, orderId));
                break;
            default:
                break;
        }
    }

    /**
     * Each call replaces the fragment in R.id.content.
     */
    private void addOwnerHistoryFragment(long houseId) {
        // The house id travels in the fragment's argument bundle under the key "houseId", and the
        // transaction is committed straight away.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 绑定fragment
        OwnerHistoryDataFragment fragment = new OwnerHistoryDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);
        fragment.setArguments(bundle);
        ft.replace(R.id.content, fragment).commit();
    }


    /**
     * 显示投诉工单详情
     *
     * @param complainSheetDetailsEntity 投诉工单详情数据
     */
    @Override
    public void showSheetDetails(ComplainSheetDetailsEntity complainSheetDetailsEntity) {
        // Long.parseLong throws NumberFormatException when the house id is null or not numeric. In
        // that case the owner history fragment is not added.
        try {
            addOwnerHistoryFragment(Long.parseLong(complainSheetDetailsEntity.getHouseId()));
        } catch (NumberFormatException e) {
            // No owner history is shown for this sheet.
        }
        // Both buttons are enabled here, once the details have arrived; whether they are visible
        // still depends on the permission lookup.
        btnNotPass.setEnabled(true);
        btnPass.setEnabled(true);
        // Each setter copies one entity field into its row as is; no formatting is applied here.
        iTextViewCompleteTime.setContent(complainSheetDetailsEntity.getCompleteTime());
        iTextViewComplaintOrderApplicationTime.setContent(complainSheetDetailsEntity.getApplyTime());
        iTextViewComplaintOrderApprovalStatus.setContent(complainSheetDetailsEntity.getWorksheetStateText());
        iapAddressPhoto.setTextViewTitle(complainSheetDetailsEntity.getDescription());
        iTextViewSender.setContent(complainSheetDetailsEntity.getCreateByName());
        iTextViewSendTime.setContent(complainSheetDetailsEntity.getCreatedIn());
        iTextViewTaskType.setContent(complainSheetDetailsEntity.getOriginTypeText());
        iTextViewQuestionClassify.setContent(complainSheetDetailsEntity.getWorksheetDivisionName());
        iTextViewBelongToArea.setContent(complainSheetDetailsEntity.getRangeTypeText());
        iTextViewRequiteUploading.setContent(complainSheetDetailsEntity.getRequiredUploadMediaTypeText());
        iTextViewComplaintOwnerName.setContent(complainSheetDetailsEntity.getOwnerName());
        iTextViewComplaintOwnerPhone.setContent(complainSheetDetailsEntity.getPhone());
        iTextViewEndTime.setContent(complainSheetDetailsEntity.getRequiredTime());
        iTextViewComplaintPeople.setContent(complainSheetDetailsEntity.getByTheComplainantUsername());
        iTextViewAssistPeople.setContent(complainSheetDetailsEntity.getAssistsName());
        iTextViewSubscribeTime.setContent(complainSheetDetailsEntity.getVisitTime());
        // The address joins project, building and house names with no separator, e.g. "Park", "B2"
        // and "301" give "ParkB2301".
        iapAddressPhoto.setTextViewAddress(complainSheetDetailsEntity.getPropertyProjectName() + complainSheetDetailsEntity.getBuildingName() + complainSheetDetailsEntity.getHouseName());
    }

    /**
     * 显示错误信息，退出
     *
     * @param error 错误信息
     */
    @Override
    public void showMessage(String error) {
        // Every message delivered here closes the screen after the toast.
        ToastUtils.show(error);
        finish();
    }

    /**
     * 审批成功，通知列表刷新并退出
     *
     * @param status 处理状态
     */
    @Override
    public void showStatus(int status) {
        // The refresh event is posted before finishing, so it is sent even though this screen
        // closes; the status argument does not change what happens.
        EventBus.getDefault().post(new RefreshEvent("REFRESH_COMPLAIN"));
        ToastUtils.show(getResources().getString(R.string.approval_successful));
        finish();
    }

    /**
     * 显示审批结果
     *
     * @param message 返回结果
     */
    @Override
    public void showApprovalResult(String message) {
        // Only toasts the message; unlike showMessage and showStatus, the screen stays open.
        ToastUtils.show(message);
    }
}
