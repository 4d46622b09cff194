/*
 * Shows the details of one work sheet and lets the user open its progress schedule or ask to
 * invalidate it. initData(Bundle) reads the task type and the house, task and work item ids from
 * the launching intent. It then loads the house's jurisdictions from the local database, and only
 * when they arrive asks the presenter for the detail. showWorkSheetDetail fills the rows, the
 * media grid and the time rows, and relies on canInvalidApply and taskType being set by then. An
 * ItemListEvent closes the screen; showMedia posts a "complete" event and also closes it.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet.PendingOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabaseUtils;
import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.ItemListEvent;
import com.lorsara.kServiceApp.feature.modle.event.WorkSheetItemListEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.ListSearchDialogFragment;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.home.JurisdictionView;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.AssistingPeopleFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ApplyForDisableActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.adapter.complain.SceneMediaAdapter;
import app.di.ComponentFactory;
import app.lookup.MediaTypeNames;
import app.lookup.ServiceAreaNames;
import app.ui.TitleBarUtils;
import app.util.LabelText;
import app.worksheet.contract.WorkSheetDetailContracts;
import app.worksheet2.PendingDetailPresenter;
import annotation.BindEventBus;

import util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待处理完成状态工单详情页
 */

@BindEventBus
@Route(path = "/pendingorder/PendingCompleteDetailsActivity")
public class PendingCompleteDetailsActivity extends XDaggerActivity<PendingDetailPresenter> implements WorkSheetDetailContracts.WorkSheetDetailView {

    @BindView(R.id.ipa_address_photo)
    ItemAddressPhotoView iapAddressPhoto;
    @BindView(R.id.iTextView_sender)
    ItemAllTextView iTextViewSender;        //创建
    @BindView(R.id.iTextView_send_time)
    ItemAllTextView iTextViewSendTime;      //创建时间
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;
    @BindView(R.id.iTextView_question_classify)
    ItemAllTextView iTextViewQuestionClassify;        //事件分类
    @BindView(R.id.iTextView_belong_to_area)
    ItemAllTextView iTextViewBelongToArea;        //所属区域
    @BindView(R.id.iTextView_requite_uploading)
    ItemAllTextView iTextView_requite_uploading;
    @BindView(R.id.iTextView_end_time)
    OneLineTextView iTextViewEndTime;       //规定处理时间

    @BindView(R.id.iTextView_owner_name)
    ItemAllTextView iTextViewOwnerName;       //客户信息
    @BindView(R.id.iTextView_owner_phone)
    ItemAllTextView iTextViewOwnerPhone;
    @BindView(R.id.iTextView_subscribe_time)
    OneLineTextView iTextViewSubscribeTime;
    @BindView(R.id.iTextView_complaint_people)
    OneLineTextView iTextViewComplaintPeople;
    @BindView(R.id.iTextView_assist_people)
    OneLineTextView iTextViewAssistPeople;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.iTextView_first_setup_time)
    OneLineTextView firstSetUpTime;

    @BindView(R.id.iTextView_seconf_setup_time)
    OneLineTextView secondSetUpTime;


    @Override
    public void handleBundle(Bundle state) {
        // Injects the presenter and the other dependencies; it has to happen before presenter is
        // used in the jurisdiction callback.
        ComponentFactory.create(getActivityModule()).inject(this);
    }

    @Override
    public int getLayoutId2() {
        // The base layout is a refresh container with a title bar; initData() puts the actual
        // detail content inside it.
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        SmartRefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        // The detail layout is inflated with no parent and added as the refresh layout's content.
        // Both refresh and load-more are switched off, so the container only hosts the content.
        View view = getLayoutInflater().inflate(R.layout.activity_work_order_complete_detail, null);
        refreshLayout.addView(view);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "详情");
        Intent intent = getIntent();
        // taskType is used twice later: "complete" chooses which time rows show, and "revisited"
        // is one condition for showing the confirm button.
        taskType = intent.getStringExtra("tasktype");

        // The house id comes from the "pageNumber" extra and defaults to 0. The task and work item
        // ids default to 1 when their extras are absent.
        houseId = intent.getLongExtra("pageNumber", 0);
        taskId = intent.getIntExtra("task_id", 1);
        workItemId = intent.getIntExtra("workitemid", 1);
        // The detail request is sent only from showJurisdictions. This ordering means
        // canInvalidApply is already final when showWorkSheetDetail decides the confirm button's
        // visibility.
        AppDatabaseUtils
                .getInstance()
                .queryJurisdiction(houseId, AppDatabase.getDatabase(this), new JurisdictionView() {
                    @Override
                    public void showJurisdictions(List<JurisdictionEntity> jurisdictions) {
                        // Entries are appended without clearing, so a repeated callback adds
                        // duplicates. That is harmless to applyJurisdiction, which only ever sets
                        // the flag to true.
                        jurisdictionList.addAll(jurisdictions);
                        applyJurisdiction();
                        presenter.loadWorkSheetDetail("" + workItemId);
                    }

                    @Override
                    public void refresh() {

                    }
                });

    }

    /**
     * Scans the whole list for the entry whose number equals the fixed code. A match enables
     * invalid application and uses that entry's short name as the button text; if several match,
     * the last one's name wins.
     */
    private void applyJurisdiction() {
        for (JurisdictionEntity e : jurisdictionList) {
            if (e.getNo().equals("1080201010201")) {
                canInvalidApply = true;
                btnConfirm.setText(e.getShortName());
            }
        }
    }

    /**
     * Each call replaces whatever sits in R.id.content with a new owner history fragment, passing
     * the house id under "houseId". commit() schedules the transaction, so the fragment appears
     * after this method returns.
     */
    private void showOwnerHistory(long houseId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OwnerHistoryDataFragment ownerHistoryDataFragment = new OwnerHistoryDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);
        ownerHistoryDataFragment.setArguments(bundle);
        transaction.replace(R.id.content, ownerHistoryDataFragment).commit();
    }

    @Override
    public void showWorkSheetDetail(WorkSheetDetailEntity workSheetDetailEntity) {
        workSheetDetail = workSheetDetailEntity;
        // Long.parseLong throws NumberFormatException when the house id is null or not numeric;
        // then no owner history is shown. Each call replaces the history fragment in R.id.content.
        try {
            showOwnerHistory(Long.parseLong(workSheetDetailEntity.getHouseId()));
        } catch (NumberFormatException e) {
            // No usable house id, so the owner history is not shown.
        }
        iapAddressPhoto.setTextViewTitle(workSheetDetailEntity.getDescription());
        // The project, building and house names are joined with no separator; for example "P" +
        // "B" + "H" gives "PBH".
        iapAddressPhoto.setTextViewAddress(workSheetDetailEntity.getPropertyProjectName() + workSheetDetailEntity.getBuildingName() + workSheetDetailEntity.getHouseName());
        boolean executeCurrentNode = workSheetDetailEntity.isCanInvalidApplication();
        // The button is VISIBLE only when all four hold: the server allows invalid application,
        // the user holds the matching jurisdiction, the sheet type is 1, and taskType is
        // "revisited". Otherwise it is GONE and takes no space.
        btnConfirm.setVisibility(executeCurrentNode && canInvalidApply && workSheetDetailEntity.getType() == 1 && taskType.equals("revisited") ? View.VISIBLE : View.GONE);
        SceneMediaAdapter adapter = new SceneMediaAdapter(this, workSheetDetailEntity.getSceneMedia());
        iapAddressPhoto.setPictureAdapter(adapter);
        iapAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A media item of type 2 opens the photo viewer at the tapped index with the whole
                // path list; any other type plays the video at that index. This requires
                // getPaths() to be in the same order as getSceneMedia().
                if (workSheetDetailEntity.getSceneMedia().get(position).getType() == 2) {
                    //查看大图
                    Intent intent = new Intent(getContext2(), PhotoViewActivity.class);
                    intent.putExtra("image_urls", workSheetDetailEntity.getPaths());
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                } else {
                    //查看视频
                    Intent intent = new Intent(getContext2(), LocalVideoPlayActivity.class);
                    intent.putExtra("video", workSheetDetailEntity.getPaths().get(position));
                    intent.putExtra("is_show_delect", false);
                    startActivity(intent);
                }
            }
        });

        // The complaint row is always hidden on this screen.
        iTextViewComplaintPeople.setVisibility(View.GONE);
        iTextViewSender.setTag(getResources().getString(R.string.createPeople));
        iTextViewSender.setContent(workSheetDetailEntity.getCreateByName());
        iTextViewSendTime.setTag(getResources().getString(R.string.createTime));
        iTextViewSendTime.setContent(workSheetDetailEntity.getCreatedIn());

        iTextViewTaskType.setTag(getResources().getString(R.string.was_problem_type));
        iTextViewTaskType.setContent(LabelText.getReportSourceName(workSheetDetailEntity.getOriginType()));

        iTextViewQuestionClassify.setTag(getResources().getString(R.string.question_classification));
        // Prefers the second-level category and falls back to the top category when it is empty.
        iTextViewQuestionClassify.setContent(StringUtils.isEmpty(workSheetDetailEntity.getSecondCategory()) ? workSheetDetailEntity.getTopCategory() : workSheetDetailEntity.getSecondCategory());

        iTextViewBelongToArea.setTag(getResources().getString(R.string.respective_region));
        iTextViewBelongToArea.setContent(ServiceAreaNames.getLabel(workSheetDetailEntity.getRangeType()));

        iTextView_requite_uploading.setTag(getResources().getString(R.string.require_uploading));
        iTextView_requite_uploading.setContent(MediaTypeNames.getLabel(workSheetDetailEntity.getRequiredUploadMediaType()));

        iTextViewEndTime.setTag(getResources().getString(R.string.stipulate_complete_time));
        iTextViewEndTime.setContent(workSheetDetailEntity.getRequiredTime());

        iTextViewOwnerName.setTag(getResources().getString(R.string.owner_name));
        iTextViewOwnerName.setContent(workSheetDetailEntity.getOwnerName());

        iTextViewOwnerPhone.setTag(getResources().getString(R.string.owner_phone));
        iTextViewOwnerPhone.setContent(workSheetDetailEntity.getPhone());

        iTextViewSubscribeTime.setTag(getResources().getString(R.string.subscribe_visit_time));
        iTextViewSubscribeTime.setContent(workSheetDetailEntity.getVisitTime());
        iTextViewAssistPeople.setTag(getResources().getString(R.string.assist_people));
        List<WorkSheetDetailEntity.AssistantBean> assistant = workSheetDetailEntity.getAssistant();

        // Assistant names are joined with "、"; for example, assistants A and B give "A、B". A null
        // or empty list shows the "none" string instead.
        if (assistant != null && !assistant.isEmpty()) {
            String showstring = "";
            for (WorkSheetDetailEntity.AssistantBean assistantBean : assistant) {
                if (showstring.length() > 0) {
                    showstring += "、" + assistantBean.getEmployeeName();
                } else {
                    showstring += assistantBean.getEmployeeName();
                }
            }
            iTextViewAssistPeople.setContent(showstring);
        } else {
            iTextViewAssistPeople.setContent(getResources().getString(R.string.none));
        }
        // Clearing first makes a repeated detail load replace the progress list rather than extend
        // it. The list is later handed to the schedule screen.
        progressList.clear();
        if (workSheetDetailEntity.getProgress() != null && !workSheetDetailEntity.getProgress().isEmpty()) {
            progressList.addAll(workSheetDetailEntity.getProgress());
        }
        // The value "complete" shows the single completion or approval time; any other task type
        // shows the revisit or close times.
        if (taskType.equals("complete")) {
            showCompleteOrApproveTime(workSheetDetailEntity);
        } else {
            showRevisitOrCloseTime(workSheetDetailEntity);
        }
    }

    /**
     * secondSetUpTime always shows. firstSetUpTime is made visible only when showState is not 6.
     * For 6 the close time is written into secondSetUpTime instead.
     */
    private void showRevisitOrCloseTime(WorkSheetDetailEntity workSheetDetailEntity) {
        // Both rows are reset first so that visibility left over from an earlier call does not
        // persist.
        secondSetUpTime.setVisibility(View.VISIBLE);
        firstSetUpTime.setVisibility(View.GONE);
        if (workSheetDetailEntity.getShowState() != 6) {
            secondSetUpTime.setTag(getResources().getString(R.string.return_visit_time_title));
            secondSetUpTime.setContent(workSheetDetailEntity.getRevisitTime());

            firstSetUpTime.setVisibility(View.VISIBLE);
            firstSetUpTime.setTag(getResources().getString(R.string.completion_time));
            firstSetUpTime.setContent(workSheetDetailEntity.getCompleteTime());

        } else {
            secondSetUpTime.setTag(getResources().getString(R.string.was_close_time_detail));
            secondSetUpTime.setContent(workSheetDetailEntity.getCloseTime());

        }
    }

    /**
     * Only secondSetUpTime shows. showState picks label and value: 7 report, 9 transfer, 11 or 12
     * approval, anything else completion.
     */
    private void showCompleteOrApproveTime(WorkSheetDetailEntity workSheetDetailEntity) {
        // Resets both rows the same way as showRevisitOrCloseTime, so only the second row remains
        // visible.
        secondSetUpTime.setVisibility(View.VISIBLE);
        firstSetUpTime.setVisibility(View.GONE);
        switch (workSheetDetailEntity.getShowState()) {
            case 7:
                secondSetUpTime.setTag(getResources().getString(R.string.report_time));
                secondSetUpTime.setContent(workSheetDetailEntity.getReportTime());
                break;
            case 9:
                //转办时间
                secondSetUpTime.setTag(getResources().getString(R.string.transfer_time));
                secondSetUpTime.setContent(workSheetDetailEntity.getTransferTime());
                break;
            // States 11 and 12 share the approval label and value.
            case 11:
            case 12:
                //审批时间
                secondSetUpTime.setTag(getResources().getString(R.string.approval_time));
                secondSetUpTime.setContent(workSheetDetailEntity.getApproveTime());
                break;
            default:
                secondSetUpTime.setTag(getResources().getString(R.string.completion_time));
                secondSetUpTime.setContent(workSheetDetailEntity.getCompleteTime());
                break;
        }
    }


    @OnClick({R.id.iTextView_work_plan, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iTextView_work_plan:
                Intent intent = new Intent(this, WorkOrderScheduleActivity.class);
                // The extra is attached only when the list is non-empty, so the schedule screen
                // gets no "progress" key otherwise. The cast holds because progressList is always
                // the ArrayList created at its declaration.
                if (progressList != null && !progressList.isEmpty()) {
                    intent.putExtra("progress", (Serializable) progressList);
                }
                startActivity(intent);
                break;
            case R.id.btn_confirm:
                openApplyForDisable();
                break;
        }
    }

    private void openApplyForDisable() {
        // Only the task id is passed to the invalidation request screen.
        startActivity(ApplyForDisableActivity.newIntent(this, taskId));
    }

    private void openOrderReport() {
        // Passes the task and work item ids under the same keys this screen reads from its own
        // intent.
        Intent intent = new Intent(this, OrderReportActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("workitemid", workItemId);
        startActivity(intent);
    }

    @Override
    public void showMessage(String content) {
        ToastUtils.show(content);
    }

    private WorkSheetDetailEntity workSheetDetail;
    private String taskType = "";
    /**
     * Any ItemListEvent, whatever its content, closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ItemListEvent msg) {
        finish();
    }

    private boolean isLoaded = false;
    private AssistingPeopleFragment assistingPeopleFragment;
    private ArrayList<DataListEntity> personList;
    private List<DataListEntity> selectedAssistPeople = new ArrayList<>();
    private int taskId;
    private int workItemId;
    private long houseId;
    /**
     * Filled by showWorkSheetDetail and read by onClick for the schedule screen.
     */
    private List<WorkSheetDetailEntity.ProgressBean> progressList = new ArrayList<>();
    private List<JurisdictionEntity> jurisdictionList = new ArrayList<>();
    /**
     * Set only by applyJurisdiction and never reset, so one matching jurisdiction is enough for
     * the rest of the screen's life.
     */
    private boolean canInvalidApply = false;

    /**
     * Opens the assistant picker over personList; an empty list only shows a toast. The dialog
     * ignores back presses and outside touches, so only its cancel or confirm buttons close it.
     * When called from showDataList, personList is non-null and non-empty.
     */
    public void initSwipeBack() {
        if (personList.size() == 0) {
            ToastUtils.show(getResources().getString(R.string.assist_people_empty));
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean("dialog_back", false);
        args.putBoolean("dialog_cancelable", false);
        args.putBoolean("dialog_cancelable_touch_out_side", false);
        args.putString("dialog_left", getResources().getString(R.string.cancel));
        args.putString("dialog_right", getResources().getString(R.string.sure));
        args.putParcelableArrayList("data_key", personList);
        assistingPeopleFragment = (AssistingPeopleFragment) AssistingPeopleFragment.newInstanceWithArgs(AssistingPeopleFragment.class, args);
        assistingPeopleFragment.show(getSupportFragmentManager(), "assistingPeopleFragment");
        assistingPeopleFragment.setOnSearchDialogListener(new ListSearchDialogFragment.OnSearchDialogListener() {
            @Override
            public void onSearchCancel() {
                // The cancel callback only dismisses.
                assistingPeopleFragment.dismiss();
            }

            @Override
            public void onSearchConfirm() {
                // On confirm, the checked users replace the previous selection and the assistant
                // row is redrawn.
                assistingPeopleFragment.dismiss();
                // Checked users are collected in the confirm callback and replace the previous
                // selection.
                selectedAssistPeople.clear();
                selectedAssistPeople.addAll(assistingPeopleFragment.getCheckedUsers());
                refreshAssistPeopleText();
            }
        });

    }

    /**
     * Joins the selected names with commas and no trailing comma, for example "A,B,C". An empty
     * selection returns early and leaves the row's current text, such as the server's list,
     * unchanged.
     */
    private void refreshAssistPeopleText() {
        if (selectedAssistPeople.size() == 0) {
            return;
        }
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < selectedAssistPeople.size(); i++) {
            buffer.append(selectedAssistPeople.get(i).getName());
            if (i != (selectedAssistPeople.size() - 1)) {
                buffer.append(",");
            }
        }
        iTextViewAssistPeople.setContent(buffer.toString());
    }

    @Override
    public void showDataList(ArrayList dataList) {
        // Stores the list as the picker's source; the picker opens only when the list has entries.
        personList = dataList;
        if (personList != null && !personList.isEmpty()) {
            initSwipeBack();
        }
    }

    @Override
    public void showInfo(String dataList) {
    }

    @Override
    public void showMedia(List dataList) {
        // Tells listeners that a work sheet was completed by posting an event of type "complete",
        // then closes this screen.
        WorkSheetItemListEvent event = new WorkSheetItemListEvent();
        event.setType("complete");
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void showFailure(String failInfo) {
        ToastUtils.show(failInfo);
    }
}
