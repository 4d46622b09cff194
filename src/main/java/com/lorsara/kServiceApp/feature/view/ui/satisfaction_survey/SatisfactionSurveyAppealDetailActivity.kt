/*
 * Shows one satisfaction survey record and lets the user approve it, reject it or appeal it.
 * initEventAndData reads the record id from the intent and sets up the views and the schedule
 * list, then asks the presenter for the detail. getDataSuccess fills the header text and rebuilds
 * the shared schedules list. It also chooses which buttons to show from status and approvalTimes.
 * Clicks go through onClick to approval or fileUpload, and an appeal with pictures is uploaded
 * first and then submitted from uploadSuccess. After approvalSuccess the detail is fetched again
 * and an event is posted on EventBus.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.lorsara.arms.base.XDaggerActivity
import com.lorsara.arms.utils.ToastUtils
import com.lorsara.kServiceApp.R
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail
import com.lorsara.kServiceApp.feature.modle.event.SatisfactionSurveryEvent
import com.lorsara.kServiceApp.feature.presenter.contract.satisfaction_survery.ISatisfactionSurveryDetailContract
import app.survey.SatisfactionSurveryDetailPresenter
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.adapter.SatisfactionSurveryDetailScheduleAdapter
import app.di.ComponentFactory
import kotlinx.android.synthetic.main.activity_satisfaction_survey_detail.*
import app.util.ListUtils
import org.greenrobot.eventbus.EventBus
import util.StringUtils
import app.ui.TitleBarUtils

class SatisfactionSurveyAppealDetailActivity : XDaggerActivity<SatisfactionSurveryDetailPresenter>(),
        View.OnClickListener, ISatisfactionSurveryDetailContract.IView {


    // 同意
    val OPINION_TYPE_1 = 1
    // 不同意
    val OPINION_TYPE_2 = 2
    val OPINION_TYPE_3 = 3
    val OPINION_TYPE_4 = 4
    // 申诉（审批次数为0）
    val OPINION_TYPE_5 = 5
    // 申诉（已审批过）
    val OPINION_TYPE_6 = 6
    val TYPE_1 = 1
    val TYPE_2 = 2
    // 初始化的卡片
    val TYPE_NEGATIVE_1 = -1
    // 提交评价结果的卡片
    val TYPE_NEGATIVE_2 = -2
    // 可申诉（再次）
    val STATUS_8 = 8
    // 可申诉
    val STATUS_3 = 3
    // 待审批，显示同意/不同意按钮
    val STATUS_2 = 2

    /**
     * Record id from the "data_key" extra, 0 when the extra is absent; the same value is sent to
     * getSurveyDetail and to every approval call.
     */
    var id = 0

    /**
     * messageType of the last loaded response, handed to the adapter.
     */
    var type = 0

    var url = ""

    /**
     * Assigned in initRecyclerView, which runs before the first request, so getDataSuccess can
     * always call into it.
     */
    lateinit var adapter: SatisfactionSurveryDetailScheduleAdapter

    /**
     * Approvals already made: 0 selects opinion 5 for an appeal, any other value selects 6; under
     * STATUS_8 it also limits further appeals.
     */
    var approvalTimes = 0

    /**
     * Status of the last loaded response; it decides the button layout and what btn_commit does in
     * onClick.
     */
    var status = 0

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, then
     * notifyDataSetChanged redraws it.
     */
    val schedules = ArrayList<Detail.ApprovalsBean>()

    override fun getLayoutId(): Int = R.layout.activity_satisfaction_survey_detail

    /**
     * Order matters: initIntent sets id and initRecyclerView creates the adapter before
     * surveyMessagesDetail triggers getDataSuccess.
     */
    override fun initEventAndData(savedInstanceState: Bundle?) {
        initIntent()
        initView()
        initToolBar()
        initRecyclerView()
        initListenter()
        surveyMessagesDetail()
    }

    /**
     * Both supplementary panels start without their tag row; whether each panel shows is decided
     * later from the response.
     */
    private fun initView() {
        ll_prove.visibility = View.GONE
        ipv_supplementary_instruction.setLlTagVisible(View.GONE)
        ipv_supplementary_instruction_again.setLlTagVisible(View.GONE)
    }

    /**
     * 显示申诉的按钮
     */
    private fun showAppealButtons() {
        // btn_save is hidden and photo taking is enabled, so only btn_commit remains, labelled as
        // appeal, and the appeal may carry pictures that fileUpload sends.
        itwd_media.visibility = View.VISIBLE
        rl_btn.visibility = View.VISIBLE
        tv_visit_result.visibility = View.VISIBLE
        btn_save.visibility = View.GONE
        itwd_media.setClickToTakePhotoImageVisible(true)
        itwd_media.bindActivity(this).mediaMode = 2
        itwd_media.setPictureVisible(false)
        itwd_media.setHintContent(resources.getString(R.string.please_import_describeReason))
        btn_commit.setText(R.string.appeal)
        btn_commit.setOnClickListener(this)
    }

    /**
     * 显示审批的按钮
     */
    private fun showApprovalButtons() {
        // Both buttons are shown and photo taking is turned off, so approve and reject are
        // submitted with no pictures.
        itwd_media.visibility = View.VISIBLE
        rl_btn.visibility = View.VISIBLE
        // 同意按钮
        btn_save.setText(R.string.was_agree)
        btn_save.setOnClickListener(this)
        // 不同意按钮
        btn_commit.setText(R.string.was_disagree)
        btn_commit.setOnClickListener(this)
        itwd_media.setPictureVisible(false)
        itwd_media.setClickToTakePhotoImageVisible(false)
        itwd_media.setHintContent(resources.getString(R.string.please_import_describeReason))
    }

    private fun hideButtons() {
        itwd_media.visibility = View.GONE
        rl_btn.visibility = View.GONE
    }

    private fun initListenter() {
    }

    private fun initRecyclerView() {
        // The adapter draws schedules with the srv_item_detail_schedules row layout.
        recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = SatisfactionSurveryDetailScheduleAdapter(R.layout.srv_item_detail_schedules, schedules)
        recyclerview.adapter = adapter
    }

    override fun initInject(savedInstanceState: Bundle?) {
        ComponentFactory
                .createActivityComponent(activityModule)
                .inject(this)
    }

    private fun initIntent() {
        id = intent.getIntExtra("data_key", 0)
    }

    private fun initToolBar() {
        TitleBarUtils.enableBackNavigation(this)
        TitleBarUtils.setCenterText(this, getString(R.string.details))
    }

    override fun onClick(v: View?) {
        // btn_save always approves; btn_commit means reject under STATUS_2 and appeal under any
        // other status.
        when (v?.id) {
        // 同意按钮 -> 直接提交审批
            R.id.btn_save -> approval(OPINION_TYPE_1, null, true)
            R.id.btn_commit -> {
                if (status == STATUS_2) {
                    // 不同意 -> 直接提交审批
                    approval(OPINION_TYPE_2, null, true)
                } else {
                    // 申诉 -> 提交图片
                    fileUpload()
                }
            }
        }
    }

    private fun surveyMessagesDetail() {
        presenter.getSurveyDetail(id)
    }

    /**
     * 请求数据成功
     */
    @SuppressLint("StringFormatInvalid")
    override fun getDataSuccess(response: Detail?) {
        // A null response returns at once and leaves the screen and fields as they were.
        if (response == null) {
            return
        }
        url = response?.annex ?: ""
        type = response.messageType
        approvalTimes = response.approvalTimes
        status = response.status
        tv_visit_result.visibility = View.VISIBLE
        // 部分数据
        tv_company.text = resources.getString(R.string.satisfaction_survery_belong_to_filiale_, response?.company
                ?: "")
        tv_project_name.text = resources.getString(R.string.satisfaction_survery_belong_to_project_, response?.projectName
                ?: "")
        tv_create_time.text = resources.getString(R.string.satisfaction_survery_create_time_, response?.releaseTime ?: "")
        tv_notification_content.text = resources.getString(R.string.satisfaction_survery_notification_content_, response?.content
                ?: "")
        // 结果和分数
        tv_owner_name.text = response?.answerContent + "：" + response.score + "分"
        // The result area is hidden only when both the answer text and the score are empty.
        if (StringUtils.isEmpty(response?.answerContent) && StringUtils.isEmpty(response?.score)) {
            tv_owner_name.visibility = View.GONE
            tv_visit_result.visibility = View.GONE
            ll_result.visibility = View.GONE
        }
        tv_involve_lawsuit.visibility = View.GONE

        // 审批数据
        schedules.clear()
        // With approvals and a roleName, 2 approvals give 4 cards: an initial card (-1), the 2
        // approvals and a closing card (-2). With no approvals, only the closing card is shown.
        if (response.approvals.isNotEmpty()) {
            if (!StringUtils.isEmpty(response?.roleName)) {
                val approvalsBean = Detail.ApprovalsBean()
                approvalsBean.opinion = TYPE_NEGATIVE_1
                approvalsBean.projectName = response?.projectName
                approvalsBean.roleName = response?.roleName
                // 先创建一个初始化的卡片
                schedules.add(approvalsBean)
            }
            // 再添加审批的数据
            schedules.addAll(response.approvals)
        }
        // 再创建一个提交评价结果的卡片
        val approvalsBean = Detail.ApprovalsBean()
        approvalsBean.opinion = TYPE_NEGATIVE_2
        schedules.add(approvalsBean)
        // The adapter gets type, status and content before the redraw, so the cards render with
        // the new values.
        adapter.setType(type)
        adapter.setStatus(status)
        adapter.setApproval(response.content ?: "")
        adapter.notifyDataSetChanged()
        // 待审批，显示同意/不同意按钮
        if (status == STATUS_2) {
            itwd_media.setTag(resources.getString(R.string.satisfaction_survery_supplementary_input_content))
            itwd_media.setMaxLen(300)
            showApprovalButtons()
        } else if (status == STATUS_3) {
            itwd_media.setTag(resources.getString(R.string.satisfaction_survery_supplementary_instruction))
            itwd_media.setMaxLen(800)
            approvalPending()
        } else if (status == STATUS_8) {
            // 审批次数小于2次时可再次申诉
            if (approvalTimes < 2) {
                itwd_media.setTag(resources.getString(R.string.satisfaction_survery_supplementary_instruction_again))
                itwd_media.setMaxLen(800)
                approvalPending()
            } else {
                hideButtons()
            }
        } else {
            hideButtons()
        }

        // 补充说明
        if (!StringUtils.isEmpty(response.otherInfo)) {
            ipv_supplementary_instruction.visibility = View.VISIBLE
            ipv_supplementary_instruction.setContent(String.format(resources.getString(R.string.satisfaction_survery_supplementary_instruction_), response?.otherInfo))
        }
        // 补充图片
        if (!ListUtils.isNullOrEmpty(response?.medias)) {
            ipv_supplementary_instruction.visibility = View.VISIBLE
            ipv_supplementary_instruction.setGridViewNumColumns(4)
            ipv_supplementary_instruction.setPictures(this, 2, response?.medias)
        }
        // 再次补充说明
        if (!StringUtils.isEmpty(response.otherInfo1)) {
            ipv_supplementary_instruction_again.visibility = View.VISIBLE
            ipv_supplementary_instruction_again.setContent(String.format(resources.getString(R.string.satisfaction_survery_supplementary_instruction_again_), response?.otherInfo1))
        }
        // 再次补充图片
        if (!ListUtils.isNullOrEmpty(response?.medias1)) {
            ipv_supplementary_instruction_again.visibility = View.VISIBLE
            ipv_supplementary_instruction_again.setGridViewNumColumns(4)
            ipv_supplementary_instruction_again.setPictures(this, 2, response?.medias1)
        }
        // 如果都是空, 占位隐藏
        if (StringUtils.isEmpty(response.otherInfo) && ListUtils.isNullOrEmpty(response?.medias)) {
            ipv_supplementary_instruction.visibility = View.GONE
        }
        // 如果都是空, 占位隐藏
        if (StringUtils.isEmpty(response.otherInfo1) && ListUtils.isNullOrEmpty(response?.medias1)) {
            ipv_supplementary_instruction_again.visibility = View.GONE
        }

    }

    /**
     * 申诉
     */
    fun approvalPending() {
        showAppealButtons()
    }

    override fun getDataFaile(message: String) {
        // The presenter's failure message is shown as a toast.
        ToastUtils.showShort(message)
    }


    /**
     * 提交成功
     * @param any
     */
    override fun approvalSuccess(any: Any?) {
        // 重新请求数据，并发送申诉事件
        surveyMessagesDetail()
        // Fetching again refreshes status and approvalTimes, so the buttons follow the new state;
        // the event tells any EventBus subscriber that an appeal was submitted.
        EventBus.getDefault().post(SatisfactionSurveryEvent("event_satisfaction_survery_appeal"))
    }

    /**
     * 上传图片成功
     */
    override fun uploadSuccess(images: List<String>?) {
        // Runs after presenter.fileUpload succeeds and submits the uploaded image list with the
        // same 5/6 choice as fileUpload's branch without images.
        if (approvalTimes == 0) {
            approval(OPINION_TYPE_5, images, true)
        } else {
            approval(OPINION_TYPE_6, images, true)
        }
    }

    /**
     * 上传图片，不包含点击同意的按钮
     */
    private fun fileUpload() {
        // With no pictures the appeal is submitted directly. With pictures the reason text is
        // checked first, so nothing is uploaded for a submission that approval would refuse.
        if (itwd_media.imagesData.isEmpty()) {
            // 没有图片，直接提交结果到服务器
            if (approvalTimes == 0) {
                approval(OPINION_TYPE_5, null, true)
            } else {
                approval(OPINION_TYPE_6, null, true)
            }
        } else {
            if (StringUtils.isEmpty(itwd_media.content)) {
                ToastUtils.showShort(R.string.satisfaction_survery_please_input_cause)
            } else {
                presenter.fileUpload(itwd_media.imagesData)
            }
        }
    }

    /**
     * 提交审批信息
     * @param opinion 审批意见
     * @param images 审批图片
     * @param isLoading
     */
    private fun approval(opinion: Int, images: List<String>?, isLoading: Boolean) {
        // Empty text blocks every submission, approve included, with a toast asking for a reason.
        if (StringUtils.isEmpty(itwd_media.content)) {
            ToastUtils.showShort(R.string.satisfaction_survery_please_input_cause)
        } else {
            presenter.approval(id, itwd_media.content, opinion, images, isLoading)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so itwd_media can collect the pictures taken or picked through the activity it
        // was bound to.
        itwd_media.onActivityResult(requestCode, resultCode, data)
    }


}
