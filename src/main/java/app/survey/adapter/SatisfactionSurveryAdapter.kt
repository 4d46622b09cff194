/*
 * Binds each ClientTag to a list row, filling the title lines from formatted string resources. The
 * item's type decides which of lines four to six appear and what they say. Types 1 and 2 share the
 * name and resident-type lines and differ only in the time line, creation time versus expiry time.
 * Type 3 shows the score and creation time and removes the name line. Any other type hides lines
 * five and six. The status text is set for every row afterwards.
 */
package app.survey.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.lookup.LabelFormatter
import com.lorsara.kServiceApp.R
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.ClientTag

open class SatisfactionSurveryAdapter(private var layoutResId: Int, data: List<ClientTag>) : BaseQuickAdapter<ClientTag, BaseViewHolder>(layoutResId, data) {

    /**
     * Type codes that convert compares against item.type.
     */
    private val TAG_1 = 1
    private val TAG_2 = 2
    private val TAG_3 = 3


    override fun convert(helper: BaseViewHolder?, item: ClientTag?) {
        // A row with a null helper or item is left as it is, so a recycled view keeps what it
        // showed before.
        if (item == null || helper == null) {
            return
        }
        helper.setText(R.id.tv_title1, item.ext1 as String? ?: "")
        helper.setText(R.id.tv_title2, String.format(mContext.getString(R.string.satisfaction_survery_project_name_), item.projectName
                ?: ""))
        helper.setText(R.id.tv_title3, String.format(mContext.getString(R.string.satisfaction_survery_building_name_), item.buildingName + item.roomNo))
        when (item.type) {
            TAG_1 -> {
                helper.setVisible(R.id.tv_title4, true)
                helper.setText(R.id.tv_title4, String.format(mContext.getString(R.string.satisfaction_survery_owner_name_), item.name ?: ""))

                helper.setVisible(R.id.tv_title5, true)
                helper.setText(R.id.tv_title5, String.format(mContext.getString(R.string.satisfaction_survery_owner_type_), LabelFormatter.getUserTypeName(item.residentType)
                        ?: ""))
                helper.setVisible(R.id.tv_title6, true)
                helper.setText(R.id.tv_title6, String.format(mContext.getString(R.string.satisfaction_survery_apply_time_), item.metaCreated ?: ""))

            }
            TAG_2 -> {
                helper.setVisible(R.id.tv_title4, true)
                helper.setText(R.id.tv_title4, String.format(mContext.getString(R.string.satisfaction_survery_owner_name_), item.name ?: ""))

                helper.setVisible(R.id.tv_title5, true)
                helper.setText(R.id.tv_title5, String.format(mContext.getString(R.string.satisfaction_survery_owner_type_), LabelFormatter.getUserTypeName(item.residentType)
                        ?: ""))
                helper.setVisible(R.id.tv_title6, true)
                helper.setText(R.id.tv_title6, String.format(mContext.getString(R.string.satisfaction_survery_lose_efficacy_time_), item.expireTime ?: ""))

            }
            TAG_3 -> {
                // In this adapter library, setVisible false gives INVISIBLE, which keeps the
                // space. Here tv_title4 is set to GONE instead, so its space collapses and
                // tv_title5 moves up.
                helper.setVisible(R.id.tv_title5, true)
                helper.getView<View>(R.id.tv_title4).visibility = View.GONE

                helper.setText(R.id.tv_title5, String.format(mContext.getString(R.string.satisfaction_survery_questionnaire_score_), item.score))

                helper.setVisible(R.id.tv_title6, true)
                helper.setText(R.id.tv_title6, String.format(mContext.getString(R.string.satisfaction_survery_create_time_), item.metaCreated ?: ""))

            }

            else -> {
                helper.setVisible(R.id.tv_title5, false)
                helper.setVisible(R.id.tv_title6, false)

            }
        }
        helper.setText(R.id.tv_status, LabelFormatter.getAuditStateName(item.status))
    }


}
