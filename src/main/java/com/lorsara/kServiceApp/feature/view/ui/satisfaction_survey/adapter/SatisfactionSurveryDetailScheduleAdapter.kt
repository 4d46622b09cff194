/*
 * Renders each approval entry of a satisfaction survey detail as one line of schedule text, plus
 * an optional cause line. The caller sets type, status and approval text through the setters, and
 * convert reads them at bind time. convert picks a text builder by myType; each builder checks the
 * entry's opinion first, then its position in datas, to choose pending text, a "now" format, an
 * appeal line or the LabelFormatter operation text.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.adapter

import app.lookup.LabelFormatter as TypeHelper
import util.StringUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsara.kServiceApp.R
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail

open class SatisfactionSurveryDetailScheduleAdapter : BaseQuickAdapter<Detail.ApprovalsBean, BaseViewHolder> {
    /**
     * Opinion codes checked before position: -1 gives the pending-approval text, and -2, only in
     * type 3, gives myApproval followed by the notification string.
     */
    val TYPE_NEGATIVE_1 = -1
    val TYPE_NEGATIVE_2 = -2

    val STATUS_3 = 3

    val TYPE_1 = 1
    val TYPE_2 = 2
    val TYPE_3 = 3

    var myApproval = ""
    var myRoleName = ""
    /**
     * Same list handed to the base adapter; positions come from indexOf, which compares by equals,
     * so equal entries all resolve to the first match.
     */
    var datas: List<Detail.ApprovalsBean>

    private var layoutResId: Int = 0

    var myType: Int = 0

    var myStatus: Int = 0

    constructor(layoutResId: Int, datas: List<Detail.ApprovalsBean>) : super(layoutResId, datas) {
        this.layoutResId = layoutResId
        this.datas = datas
    }

    override fun convert(helper: BaseViewHolder?, item: Detail.ApprovalsBean?) {
        if (item != null && helper != null) {
            // Any other myType, including the default 0, leaves tv_schedule_content untouched.
            when(myType) {
                TYPE_1, TYPE_2 -> {
                    helper.setText(R.id.tv_schedule_content, getScheduleContentType1_2(item))
                }

                TYPE_3 -> {
                    helper.setText(R.id.tv_schedule_content, getScheduleContentType3(item))
                }
            }

            // Both branches set visibility so a recycled row does not keep the previous entry's
            // cause line.
            if (!StringUtils.isEmpty(item.remark)) {
                val tvCause = helper!!.getView<TextView>(R.id.tv_cause)
                tvCause.visibility = View.VISIBLE
                val string = mContext.resources.getString(R.string.satisfaction_survery_cause_)
                helper.setText(R.id.tv_cause, String.format(string, item.remark ?: ""))
            } else {
                val tvCause = helper!!.getView<TextView>(R.id.tv_cause)
                tvCause.visibility = View.GONE
            }
        }
    }

    private fun getScheduleContentType1_2(item: Detail.ApprovalsBean): String {
        return when {
            item!!.opinion == TYPE_NEGATIVE_1 -> {
                val string = mContext.resources.getString(R.string.satisfaction_survery_approve_schedule_now_)
                String.format (
                        string,
                        (item.roleName) + mContext.resources.getString(R.string.satisfaction_survery_approval_pending))
            }
            // The first entry is shown plain when myStatus is 3 or myRoleName is empty, otherwise
            // wrapped in the "now" format.
            datas!!.indexOf(item) == 0 -> {
                if (myStatus == STATUS_3 || StringUtils.isEmpty(myRoleName)) {
                    TypeHelper.buildOperationText(item.opinion, item.roleName, item.userName)
                } else {
                    val string = mContext.resources.getString(R.string.satisfaction_survery_approve_schedule_now_)
                    String.format(string, TypeHelper.buildOperationText(item.opinion, item.roleName, item.userName))
                }
            }
            else -> {
                TypeHelper.buildOperationText(item.opinion, item.roleName, item.userName)
            }
        }
    }

    private fun getScheduleContentType3(item: Detail.ApprovalsBean): String {
        val opinion = item!!.opinion
        return when {
            opinion == TYPE_NEGATIVE_1 -> {
                val string = mContext.resources.getString(R.string.satisfaction_survery_approve_schedule_now_)
                String.format(string, item!!.roleName + mContext.resources.getString(R.string.satisfaction_survery_approval_pending))
            }
            opinion == TYPE_NEGATIVE_2 -> {
                "$myApproval${mContext.resources.getString(R.string.satisfaction_survery_notification)}"
            }
            // With two or fewer entries, a type 3 opinion other than -1 or -2 yields an empty
            // string. With four entries, index 0 follows the first-entry rule, index 2 shows the
            // appeal originator, and indices 1 and 3 get plain operation text.
            datas!!.size > 2 -> {
                if (datas!!.indexOf(item) == 0) {
                    if (myStatus == STATUS_3 || StringUtils.isEmpty(myRoleName)) {
                        TypeHelper.buildOperationText(item!!.opinion, item.roleName, item.userName)
                    } else {
                        val string = mContext.resources.getString(R.string.satisfaction_survery_approve_schedule_now_)
                        String.format(string, TypeHelper.buildOperationText(item!!.opinion, item.roleName, item.userName))
                    }
                } else if (datas!!.indexOf(item) == datas!!.size - 2) {
                    // second to last entry is the one that raised the appeal
                    item!!.roleName + item.userName + mContext.resources.getString(R.string.satisfaction_survery_originate_appeal)
                } else {
                    TypeHelper.buildOperationText(item!!.opinion, item.roleName, item.userName)
                }
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Changing type, status or approval affects only rows bound afterwards, so the list must be
     * refreshed for shown rows to change.
     */
    fun setType(type: Int) {
        myType = type
    }

    fun setStatus(status: Int) {
        myStatus = status
    }

    fun setApproval(approval: String) {
        myApproval = approval
    }
}
