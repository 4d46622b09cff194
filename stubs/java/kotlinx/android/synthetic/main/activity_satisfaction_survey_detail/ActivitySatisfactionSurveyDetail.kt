// Stand-in for the Kotlin Android Extensions synthetic view accessors of layout
// activity_satisfaction_survey_detail (kotlinx.android.synthetic.main.*): only the views the app's code uses.
package kotlinx.android.synthetic.main.activity_satisfaction_survey_detail

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorsara.kServiceApp.R
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView

/**
 * Each access here calls findViewById again and throws when the view is absent. The extensions
 * plugin caches views per activity and returns the lookup as a platform type, so a missing view
 * gives null there.
 */
val Activity.ipv_supplementary_instruction: ItemPhotoView get() = findViewById(R.id.ipv_supplementary_instruction)!!
val Activity.ipv_supplementary_instruction_again: ItemPhotoView get() = findViewById(R.id.ipv_supplementary_instruction_again)!!
val Activity.itwd_media: ItemTextWriteDescribePhotoView get() = findViewById(R.id.itwd_media)!!
val Activity.rl_btn: RelativeLayout get() = findViewById(R.id.rl_btn)!!
val Activity.btn_save: Button get() = findViewById(R.id.btn_save)!!
val Activity.btn_commit: Button get() = findViewById(R.id.btn_commit)!!
val Activity.tv_shield_testify: TextView get() = findViewById(R.id.tv_shield_testify)!!
val Activity.recyclerview: RecyclerView get() = findViewById(R.id.recyclerview)!!
val Activity.tv_company: TextView get() = findViewById(R.id.tv_company)!!
val Activity.tv_project_name: TextView get() = findViewById(R.id.tv_project_name)!!
val Activity.tv_create_time: TextView get() = findViewById(R.id.tv_create_time)!!
val Activity.tv_notification_content: TextView get() = findViewById(R.id.tv_notification_content)!!
val Activity.tv_owner_name: TextView get() = findViewById(R.id.tv_owner_name)!!
val Activity.tv_involve_lawsuit: TextView get() = findViewById(R.id.tv_involve_lawsuit)!!
val Activity.tv_approve_schedule_tips: TextView get() = findViewById(R.id.tv_approve_schedule_tips)!!
val Activity.tv_visit_result: TextView get() = findViewById(R.id.tv_visit_result)!!
val Activity.ll_prove: LinearLayout get() = findViewById(R.id.ll_prove)!!
val Activity.ll_result: LinearLayout get() = findViewById(R.id.ll_result)!!
