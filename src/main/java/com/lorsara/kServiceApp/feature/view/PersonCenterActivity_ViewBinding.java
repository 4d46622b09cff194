/*
 * ButterKnife binding for PersonCenterActivity: the constructor looks up each annotated view by id
 * under a root view and assigns it to the activity's field, and unbind clears those fields. Each
 * lookup uses findRequiredViewAsType, which throws if an id is not found or the view has a
 * different type, so every id must be present in the view tree when binding runs. A binding can be
 * unbound only once.
 */
package com.lorsara.kServiceApp.feature.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemTextDrawView;
import com.lorsara.kServiceApp.feature.view.widget.circleImage.CircularImage;
import com.lorsara.kServiceApp.feature.view.widget.labellist.view.LabelListView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class PersonCenterActivity_ViewBinding implements Unbinder {
  private PersonCenterActivity target;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Uses the window's decor view as the root, so both the base layout and any content already
    // added to it (such as the inflated profile content) are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    // The string argument names the field in the exception message when the lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.circularImage_head, "field 'imageHead'", CircularImage.class);
    target.itemTextDrawViewName = Utils.findRequiredViewAsType(source, R.id.itemTextDrawView_name, "field 'itemTextDrawViewName'", ItemTextDrawView.class);
    target.itemTextDrawViewPhone = Utils.findRequiredViewAsType(source, R.id.itemTextDrawView_phone, "field 'itemTextDrawViewPhone'", ItemTextDrawView.class);
    target.itemTextDrawViewPosition = Utils.findRequiredViewAsType(source, R.id.itemTextDrawView_position, "field 'itemTextDrawViewPosition'", ItemTextDrawView.class);
    target.itemTextDrawViewEstate = Utils.findRequiredViewAsType(source, R.id.itemTextDrawView_estate, "field 'itemTextDrawViewEstate'", ItemTextDrawView.class);
    target.itemTextDrawViewDuty = Utils.findRequiredViewAsType(source, R.id.itemTextDrawView_duty, "field 'itemTextDrawViewDuty'", ItemTextDrawView.class);
    target.itemTextWithArrowsSetting = Utils.findRequiredViewAsType(source, R.id.itemTextWithArrows_setting, "field 'itemTextWithArrowsSetting'", ItemTextWithArrowsView.class);
    target.tvPersonSkill = Utils.findRequiredViewAsType(source, R.id.tv_person_skill, "field 'tvPersonSkill'", TextView.class);
    target.labelListView = Utils.findRequiredViewAsType(source, R.id.label_list_view, "field 'labelListView'", LabelListView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // This row is bound as ItemTextWithArrowsView, not ItemTextDrawView, so its XML element must
    // be that type or the cast check throws.
    target.itdwShiftChange = Utils.findRequiredViewAsType(source, R.id.itdw_shift_change, "field 'itdwShiftChange'", ItemTextWithArrowsView.class);
    target.rlPersonSkill = Utils.findRequiredViewAsType(source, R.id.rl_person_skill, "field 'rlPersonSkill'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using any of them
    // afterwards gives null.
    target.titleBar = null;
    target.refreshLayout = null;
    target.imageHead = null;
    target.itemTextDrawViewName = null;
    target.itemTextDrawViewPhone = null;
    target.itemTextDrawViewPosition = null;
    target.itemTextDrawViewEstate = null;
    target.itemTextDrawViewDuty = null;
    target.itemTextWithArrowsSetting = null;
    target.tvPersonSkill = null;
    target.labelListView = null;
    target.tvTip = null;
    target.itdwShiftChange = null;
    target.rlPersonSkill = null;
  }
}
