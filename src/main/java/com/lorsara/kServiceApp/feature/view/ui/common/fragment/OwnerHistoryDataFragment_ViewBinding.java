/*
 * Connects OwnerHistoryDataFragment's view fields to views in its inflated layout and routes
 * clicks on its five header rows to the fragment's onClick. The constructor looks up each required
 * view by id and casts it into the matching field; for each header it also keeps the view so that
 * its listener can be removed later. unbind reverses this by nulling every field and listener, and
 * it can succeed only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class OwnerHistoryDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private OwnerHistoryDataFragment target;

  /**
   * The five header views are kept only so unbind can detach their click listeners.
   */
  private View rlTagView;

  private View rlHistoryWorkSheetView;

  private View rlHistoryVisitedView;

  private View rlHistoryReturnVisitedView;

  private View rlHistorySurveyView;

  @UiThread
  public OwnerHistoryDataFragment_ViewBinding(final OwnerHistoryDataFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this id.
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_tag, "field 'rlTag' and method 'onClick'");
    target.rlTag = ButterKnifeUtils.castView(view, R.id.rl_tag, "field 'rlTag'", RelativeLayout.class);
    rlTagView = view;
    // Every header gets its own ClickCallback, and all of them forward to the same target.onClick,
    // which tells the headers apart by view id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.tagFlowLayout = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_history_work_sheet, "field 'rlHistoryWorkSheet' and method 'onClick'");
    target.rlHistoryWorkSheet = ButterKnifeUtils.castView(view, R.id.rl_history_work_sheet, "field 'rlHistoryWorkSheet'", RelativeLayout.class);
    rlHistoryWorkSheetView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvHistoryWorkSheet = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_history_worksheet, "field 'rvHistoryWorkSheet'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_history_visited, "field 'rlHistoryVisited' and method 'onClick'");
    target.rlHistoryVisited = ButterKnifeUtils.castView(view, R.id.rl_history_visited, "field 'rlHistoryVisited'", RelativeLayout.class);
    rlHistoryVisitedView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvHistoryVisited = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_history_visited, "field 'rvHistoryVisited'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_history_return_visited, "field 'rlHistoryReturnVisited' and method 'onClick'");
    target.rlHistoryReturnVisited = ButterKnifeUtils.castView(view, R.id.rl_history_return_visited, "field 'rlHistoryReturnVisited'", RelativeLayout.class);
    rlHistoryReturnVisitedView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvHistoryReturnVisited = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_history_return_visited, "field 'rvHistoryReturnVisited'", RecyclerView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_history_survey, "field 'rlHistorySurvey' and method 'onClick'");
    target.rlHistorySurvey = ButterKnifeUtils.castView(view, R.id.rl_history_survey, "field 'rlHistorySurvey'", RelativeLayout.class);
    rlHistorySurveyView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvHistorySurvey = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_history_survey, "field 'rvHistorySurvey'", RecyclerView.class);
    // The five arrow icons are bound last; their order has no effect because none of them gets a
    // listener.
    target.ivTag = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.ivHistoryWorkSheet = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_history_work_sheet, "field 'ivHistoryWorkSheet'", ImageView.class);
    target.ivHistoryVisited = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_history_visited, "field 'ivHistoryVisited'", ImageView.class);
    target.ivHistoryReturnVisited = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_history_return_visited, "field 'ivHistoryReturnVisited'", ImageView.class);
    target.ivHistorySurvey = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_history_survey, "field 'ivHistorySurvey'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerHistoryDataFragment target = this.target;
    // A second unbind reaches this throw because the field was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the guard still holds if anything below fails.
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout; any later access to them,
    // as in resetHistory, would hit null.
    target.rlTag = null;
    target.tagFlowLayout = null;
    target.rlHistoryWorkSheet = null;
    target.rvHistoryWorkSheet = null;
    target.rlHistoryVisited = null;
    target.rvHistoryVisited = null;
    target.rlHistoryReturnVisited = null;
    target.rvHistoryReturnVisited = null;
    target.rlHistorySurvey = null;
    target.rvHistorySurvey = null;
    target.ivTag = null;
    target.ivHistoryWorkSheet = null;
    target.ivHistoryVisited = null;
    target.ivHistoryReturnVisited = null;
    target.ivHistorySurvey = null;

    // Removing the listeners stops the header views from calling back into the fragment after
    // unbind.
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    rlHistoryWorkSheetView.setOnClickListener(null);
    rlHistoryWorkSheetView = null;
    rlHistoryVisitedView.setOnClickListener(null);
    rlHistoryVisitedView = null;
    rlHistoryReturnVisitedView.setOnClickListener(null);
    rlHistoryReturnVisitedView = null;
    rlHistorySurveyView.setOnClickListener(null);
    rlHistorySurveyView = null;
  }
}
