/*
 * Shows one satisfaction survey record, loaded by the id passed in the launching intent, and lets
 * the user act on it according to its status and message type. initEventAndData reads the id,
 * prepares the views and list, then asks the presenter for the detail; the presenter answers
 * through getDataSuccess or getDataFaile. getDataSuccess fills the header texts and the approval
 * schedule, then picks agree/disagree buttons, an extension area, or no action area. Button clicks
 * go either straight to presenter.approval, or first to presenter.fileUpload, whose uploadSuccess
 * callback then submits the approval with the returned URLs. approvalSuccess reloads the detail
 * and posts an event on the default EventBus.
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
import com.lorsara.kServiceApp.feature.view.ui.BaseWebViewActivity
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.adapter.SatisfactionSurveryDetailScheduleAdapter
import app.di.ComponentFactory
import kotlinx.android.synthetic.main.activity_satisfaction_survey_detail.*
import app.lookup.LabelFormatter
import app.util.ListUtils
import org.greenrobot.eventbus.EventBus
import util.StringUtils
import app.ui.TitleBarUtils

class SatisfactionSurveyDetailActivity : XDaggerActivity<SatisfactionSurveryDetailPresenter>(), View.OnClickListener, ISatisfactionSurveryDetailContract.IView {

    /**
     * Created in initRecyclerView, which initEventAndData runs before requestDetail, so
     * getDataSuccess can use it without an uninitialized-property error.
     */
    lateinit var adapter: SatisfactionSurveryDetailScheduleAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_satisfaction_survey_detail
    }

    /**
     * Falls back to 0 when the intent has no "data_key" extra. The same id is used both to load
     * the detail and to submit the approval.
     */
    var id: Int = 0
    /**
     * status and type are copied from the last loaded detail. onClick reads type to decide what
     * btn_commit does.
     */
    var status:Int = 0
    var type = 0

    /**
     * The adapter holds this same list, so getDataSuccess clears and refills it in place and then
     * calls notifyDataSetChanged instead of replacing it.
     */
    val schedules: ArrayList<Detail.ApprovalsBean> = arrayListOf()

    /**
     * Used as the opinion of the extra first schedule row that carries the record's role name,
     * keeping it apart from the real approval rows.
     */
    val TYPE_NEGATIVE_1 = -1

    val TYPE_1 = 1
    val TYPE_2 = 2

    val STATUS_2 = 2
    val STATUS_3 = 3

    val OPINION_TYPE_1 = 1
    val OPINION_TYPE_2 = 2
    val OPINION_TYPE_3 = 3
    val OPINION_TYPE_4 = 4
    val OPINION_TYPE_5 = 5
    val OPINION_TYPE_6 = 6

    /**
     * initIntent must run before requestDetail so the request uses the real id, and
     * initRecyclerView must run first so the adapter exists when data arrives.
     */
    override fun initEventAndData(bundle: Bundle?) {
        initIntent()
        initView()

        initToolBar()
        initRecyclerView()
        initListenter()
        requestDetail()
    }

    private fun initView() {
        ipv_supplementary_instruction.setLlTagVisible(View.GONE)
        ipv_supplementary_instruction_again.visibility = View.GONE
    }

    /**
     * Hides btn_save and leaves btn_commit as the only action. Because this is reached only for
     * message type 2, onClick sends btn_commit to fileUpload. Photo taking is enabled here.
     */
    private fun extensionVisible() {
        itwd_media.visibility = View.VISIBLE
        rl_btn.visibility = View.VISIBLE
        btn_save.visibility = View.GONE
        itwd_media.setClickToTakePhotoImageVisible(true)
        itwd_media.bindActivity(this).setMediaMode(2)
        btn_commit.setText(R.string.extension_action)
        btn_commit.setOnClickListener(this)
    }

    /**
     * btn_save submits opinion 1. btn_commit submits opinion 2 when type is 1 and otherwise goes
     * through fileUpload. Pictures and photo taking are hidden, so only the typed reason is
     * collected.
     */
    private fun showAgreeButtons() {

        itwd_media.visibility = View.VISIBLE
        rl_btn.visibility = View.VISIBLE

        btn_save.setText(R.string.was_agree)
        btn_save.setOnClickListener(this)

        btn_commit.setText(R.string.was_disagree)
        btn_commit.setOnClickListener(this)

        itwd_media.setPictureVisible(false)
        itwd_media.setClickToTakePhotoImageVisible(false)

        itwd_media.setTag(resources.getString(R.string.satisfaction_survery_input_cause))
        itwd_media.setHintContent(resources.getString(R.string.satisfaction_survery_please_input_cause))
    }

    private fun hideSubmitArea() {
        itwd_media.visibility = View.GONE
        rl_btn.visibility = View.GONE
    }

    private fun initListenter() {
        tv_shield_testify.setOnClickListener(this)
    }

    private fun initRecyclerView() {
        recyclerview.layoutManager = LinearLayoutManager(this)
        adapter = SatisfactionSurveryDetailScheduleAdapter(R.layout.srv_item_detail_schedules, schedules)
        recyclerview.adapter = adapter
    }

    override fun initInject(bundle: Bundle?) {
        ComponentFactory.createActivityComponent(activityModule).inject(this)
    }

    private fun initIntent() {
        id = intent.getIntExtra("data_key", 0)
    }



    private fun initToolBar() {
        TitleBarUtils.enableBackNavigation(this)
        TitleBarUtils.setCenterText(this, getString(R.string.details))
    }

    private fun requestDetail() {
        presenter.getSurveyDetail(id)
    }

    /**
     * Taken from the detail's annex, with an empty string when that is null, and opened in a web
     * view when tv_shield_testify is tapped.
     */
    var url: String = ""

    @SuppressLint("StringFormatInvalid")
    override fun getDataSuccess(data: Detail?) {
        // A null result leaves the screen as it was.
        if (data == null) return

        this.url = data.annex ?: ""

        this.type = data.messageType
        this.status =  data.status
        tv_company.text = resources.getString(R.string.satisfaction_survery_belong_to_filiale_, data.company
                ?: "")
        tv_project_name.text = resources.getString(R.string.satisfaction_survery_belong_to_project_, data.projectName
                ?: "")
        tv_create_time.text = resources.getString(R.string.satisfaction_survery_create_time_, data.releaseTime
                ?: "")
        tv_notification_content.text = resources.getString(R.string.satisfaction_survery_notification_content_, data.content
                ?: "")
        tv_owner_name.text = resources.getString(R.string.satisfaction_survery_owner_type_, LabelFormatter.getYesNo(data.residentType)
                ?: "")
        tv_involve_lawsuit.text = resources.getString(R.string.satisfaction_involve_lawsuit_, LabelFormatter.getYesNo(data.isLitigation)
                ?: "")

        // Each non-empty reload rebuilds the schedule. A header row is put first only when
        // roleName is non-empty; for example, 2 approvals plus a role name give 3 rows, the first
        // with opinion -1.
        if (!data.approvals.isEmpty()) {
            tv_approve_schedule_tips.visibility = View.VISIBLE
            schedules.clear()
            if (!StringUtils.isEmpty(data.roleName)) {
                Detail.ApprovalsBean().run {
                    opinion = TYPE_NEGATIVE_1
                    projectName = data.projectName
                    roleName = data.roleName
                    schedules.add(this)
                }
            }
            schedules.addAll(data.approvals)
            adapter.setType(type)
            adapter.setStatus(status)
            adapter.notifyDataSetChanged()
        } else {
            tv_approve_schedule_tips.visibility = View.GONE
        }

        // Status 2 shows agree/disagree. Status 3 shows the extension area only for type 2 and
        // otherwise hides it. Any other status hides it.
        if (data.getStatus() == STATUS_2) {
            showAgreeButtons()
        } else if (data.getStatus() == STATUS_3) {
            submitVisible(data.messageType)
        } else {
            hideSubmitArea()
        }

        // The supplementary panel is shown if there is other info, media, or both. The check below
        // hides it when neither is present.
        if (!StringUtils.isEmpty(data.otherInfo)) {
            ipv_supplementary_instruction.visibility = View.VISIBLE
            ipv_supplementary_instruction.setContent(String.format(resources.getString(R.string.satisfaction_survery_supplementary_instruction_), data.otherInfo))
        }

        if (!ListUtils.isNullOrEmpty(data.medias)) {
            ipv_supplementary_instruction.visibility = View.VISIBLE
            ipv_supplementary_instruction.setGridViewNumColumns(4)
            ipv_supplementary_instruction.setPictures(this, 2, data.medias)
        }

        if (StringUtils.isEmpty(data.otherInfo) && ListUtils.isNullOrEmpty(data.medias)) {
            ipv_supplementary_instruction.visibility = View.GONE
        }
    }

    /**
     * Shows the extension area only for message type 2 and hides the action area for any other
     * type.
     */
    fun submitVisible(type: Int) {
        if (type == TYPE_2) {
            extensionVisible()
        } else {
            hideSubmitArea()
        }
    }

    override fun getDataFaile(errorMessage: String) {
        ToastUtils.show(errorMessage)
    }

    /**
     * Reloading makes the new status redraw the action area after a successful approval.
     */
    override fun approvalSuccess(data: Any?) {
        requestDetail()
        EventBus.getDefault().post(SatisfactionSurveryEvent("event_satisfaction_survery"))
    }

    /**
     * The uploaded file URLs are sent with opinion 4 and isEditable false. The reason text was
     * already checked in fileUpload before the upload started.
     */
    override fun uploadSuccess(list: MutableList<String>?) {
        submitApproval(OPINION_TYPE_4, list, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_shield_testify -> {
                BaseWebViewActivity.start(mActivity, url)
            }
            R.id.btn_save ->
                submitApproval(OPINION_TYPE_1, null, true)
            // For type 1 this is a disagree with opinion 2. For any other type it goes through
            // fileUpload, which ends in opinion 4.
            R.id.btn_commit -> if (type == TYPE_1) {
                submitApproval(OPINION_TYPE_2, null, true)
            } else {
                fileUpload()
            }
        }
    }

    /**
     * 同意 && 不同意
     */
    private fun submitApproval(opinionType: Int, urls: MutableList<String>?, isEditable: Boolean) {
        // Every approval needs a reason; with empty content only a toast is shown and nothing is
        // sent.
        if (StringUtils.isEmpty(itwd_media.getContent())) {
            ToastUtils.showRes(R.string.satisfaction_survery_please_input_cause)
            return
        }
        presenter.approval(id, itwd_media.getContent(), opinionType, urls, isEditable)
    }

    /**
     * 文件上传
     */
    private fun fileUpload() {

        // With no images there is nothing to upload, so opinion 4 is submitted directly. The
        // reason check then happens inside submitApproval.
        if (itwd_media.getImagesData().isEmpty()) {
            submitApproval(OPINION_TYPE_4,null,true)
            return
        }

        // Checked before uploading so that files are not uploaded when the later submission could
        // not be sent.
        if (StringUtils.isEmpty(itwd_media.getContent())) {
            ToastUtils.showRes(R.string.satisfaction_survery_please_input_cause)
            return
        }
        presenter.fileUpload(itwd_media.getImagesData())
    }

    /**
     * Forwards results to the media widget so that photos picked or taken in another activity
     * reach it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        itwd_media.onActivityResult(requestCode, resultCode, data)
    }
}
