/*
 * Connects the view fields of a WorkItemDetailActivity to the views in its layout, and later
 * disconnects them. A constructor looks up each view by its resource id inside a root view and
 * stores it directly in the activity's field, so those fields must be visible to this class and
 * every id must be in the inflated layout. unbind reverses this by nulling each field the
 * constructor set. Each binding can be unbound only once, because the first call drops the stored
 * target.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import binding.ButterKnifeUtils;

public class WorkItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. The constructor sets it and unbind clears it, and unbind
   * uses the null value to detect a repeated call.
   */
  private WorkItemDetailActivity target;

  @UiThread
  public WorkItemDetailActivity_ViewBinding(WorkItemDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all the listed ids can be the source. Each lookup passes the field's
   * name as a text label along with the expected view class.
   */
  @UiThread
  public WorkItemDetailActivity_ViewBinding(WorkItemDetailActivity target, View source) {
    this.target = target;

    target.refreshLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iatvTaskType = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_type, "field 'iatvTaskType'", ItemAllTextView.class);
    target.iatvTaskDes = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_des, "field 'iatvTaskDes'", ItemAllTextView.class);
    target.iatvTaskUpdatatype = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_updatatype, "field 'iatvTaskUpdatatype'", ItemAllTextView.class);
    target.iatvTaskStandard = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_standard, "field 'iatvTaskStandard'", ItemTextWithArrowsView.class);
    target.iatvTaskFrequency = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_frequency, "field 'iatvTaskFrequency'", ItemAllTextView.class);
    target.oltvFrequencyWork = ButterKnifeUtils.findRequiredViewAsType(source, R.id.oltv_frequency_work, "field 'oltvFrequencyWork'", OneLineTextView.class);
    target.itwdMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwd_media, "field 'itwdMedia'", ItemTextWriteDescribePhotoView.class);
    target.tvReport = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvClose = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.btnConfirm = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.ipvMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipv_media, "field 'ipvMedia'", ItemPhotoView.class);
    target.tvCommit = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.rlBtnConfrim = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_btn_confrim, "field 'rlBtnConfrim'", RelativeLayout.class);
    target.iatvCompleteDes = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_complete_des, "field 'iatvCompleteDes'", ItemAllTextView.class);
    target.ipvCompleteMedia = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ipv_complete_media, "field 'ipvCompleteMedia'", ItemPhotoView.class);
    target.llParent = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.iatvTaskSchedule = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_schedule, "field 'iatvTaskSchedule'", ItemTextWithArrowsView.class);
    target.iatvTaskRequireTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_task_require_time, "field 'iatvTaskRequireTime'", ItemEditTextView.class);
    target.ietPublishTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iet_publish_time, "field 'ietPublishTime'", ItemEditTextView.class);
    target.llBtns = ButterKnifeUtils.findRequiredViewAsType(source, R.id.ll_btns, "field 'llBtns'", LinearLayout.class);
    target.iatvCompleteTime = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iatv_complete_time, "field 'iatvCompleteTime'", ItemAllTextView.class);
    // Unlike the other lookups, this one passes no class, so no specific view type is requested
    // for llBtn.
    target.llBtn = ButterKnifeUtils.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.btnSave = ButterKnifeUtils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any views are nulled, so a
    // second call finds null and throws IllegalStateException instead of running again.
    WorkItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity holds no view references after
    // unbinding. This list must stay in step with the constructor's assignments.
    target.refreshLayout = null;
    target.iatvTaskType = null;
    target.iatvTaskDes = null;
    target.iatvTaskUpdatatype = null;
    target.iatvTaskStandard = null;
    target.iatvTaskFrequency = null;
    target.oltvFrequencyWork = null;
    target.itwdMedia = null;
    target.tvReport = null;
    target.tvClose = null;
    target.btnConfirm = null;
    target.ipvMedia = null;
    target.tvCommit = null;
    target.rlBtnConfrim = null;
    target.iatvCompleteDes = null;
    target.ipvCompleteMedia = null;
    target.llParent = null;
    target.iatvTaskSchedule = null;
    target.iatvTaskRequireTime = null;
    target.ietPublishTime = null;
    target.llBtns = null;
    target.iatvCompleteTime = null;
    target.llBtn = null;
    target.btnSave = null;
  }
}
