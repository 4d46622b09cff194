/*
 * Attaches MainActivity's layout views to its fields and routes their clicks to the activity's
 * handler methods. For each clickable view the constructor looks it up, casts it to the field's
 * type, keeps the raw view in a private field and installs a DebouncingOnClickListener. Views
 * without handlers are only looked up and cast. unbind reverses both halves: it clears every
 * activity field and then removes each saved listener, which is why the clickable views are kept
 * here and not read back from the activity.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.circleImage.CircularImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the uncast lookup goes to the click-view field and gets the
    // listener, the cast copy goes to the activity field.
    View view;
    // The message names the field and handler, so a missing id fails with a readable error.
    view = Utils.findRequiredView(source, R.id.textView_title, "field 'textViewTitle' and method 'testOnArouter'");
    target.textViewTitle = Utils.castView(view, R.id.textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    titleClickView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls testOnArouter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.testOnArouter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_standard_in, "field 'textViewStandardIn' and method 'onStandardViewClicked'");
    target.textViewStandardIn = Utils.castView(view, R.id.textView_standard_in, "field 'textViewStandardIn'", AppCompatTextView.class);
    standardInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onStandardViewClicked takes no argument, so the clicked view is not passed on.
        target.onStandardViewClicked();
      }
    });
    // testOnArouter receives the clicked view, so one handler serves the title, the header image
    // and the right arrow.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'testOnArouter'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", CircularImage.class);
    headerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.testOnArouter(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrows_right, "field 'ivArrowsRight' and method 'testOnArouter'");
    target.ivArrowsRight = Utils.castView(view, R.id.iv_arrows_right, "field 'ivArrowsRight'", ImageView.class);
    arrowRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.testOnArouter(clickedView);
      }
    });
    // tv_name and rl_point both go to onClick, each passing the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These three are looked up and cast only; no click handling is attached to them.
    target.imageViewBigEllipse = Utils.findRequiredViewAsType(source, R.id.imageView_big_ellipse, "field 'imageViewBigEllipse'", ImageView.class);
    target.tvMiddleEllipse = Utils.findRequiredViewAsType(source, R.id.tv_middle_ellipse, "field 'tvMiddleEllipse'", ImageView.class);
    target.tvSmallEllipse = Utils.findRequiredViewAsType(source, R.id.tv_small_ellipse, "field 'tvSmallEllipse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_point, "field 'rlPoint' and method 'onClick'");
    target.rlPoint = Utils.castView(view, R.id.rl_point, "field 'rlPoint'", RelativeLayout.class);
    pointClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition', method 'onClick', and method 'testOnArouter'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", AppCompatTextView.class);
    positionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both handlers run for tv_position, onClick first and then testOnArouter, each with the
        // same view.
        target.onClick(clickedView);
        target.testOnArouter(clickedView);
      }
    });
    // Plain field bindings from here on, except relativeLayout_photo below, which also gets a
    // click listener.
    target.linearLayoutOne = Utils.findRequiredViewAsType(source, R.id.linearLayout_one, "field 'linearLayoutOne'", LinearLayout.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", AppCompatTextView.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photoNum, "field 'tvPhotoNum'", AppCompatTextView.class);
    target.tvAlreadyComplete = Utils.findRequiredViewAsType(source, R.id.tv_already_complete, "field 'tvAlreadyComplete'", AppCompatTextView.class);
    target.tvNoAlreadyComplete = Utils.findRequiredViewAsType(source, R.id.tv_no_already_complete, "field 'tvNoAlreadyComplete'", AppCompatTextView.class);
    target.pbMyTask = Utils.findRequiredViewAsType(source, R.id.pb_my_task, "field 'pbMyTask'", ProgressBar.class);
    target.rlProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.relativeLayoutScanCode = Utils.findRequiredViewAsType(source, R.id.relativeLayout_scan_code, "field 'relativeLayoutScanCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relativeLayout_photo, "field 'relativeLayoutPhoto' and method 'Paizhao'");
    target.relativeLayoutPhoto = Utils.castView(view, R.id.relativeLayout_photo, "field 'relativeLayoutPhoto'", RelativeLayout.class);
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Paizhao receives the clicked photo layout as its argument.
        target.Paizhao(clickedView);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlMianTop = Utils.findRequiredViewAsType(source, R.id.rl_mian_top, "field 'rlMianTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Checked before anything is cleared, so a repeated call leaves the activity's fields as they
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer reaches its bound views through these fields.
    target.textViewTitle = null;
    target.textViewStandardIn = null;
    target.civHeader = null;
    target.ivArrowsRight = null;
    target.tvName = null;
    target.imageViewBigEllipse = null;
    target.tvMiddleEllipse = null;
    target.tvSmallEllipse = null;
    target.rlPoint = null;
    target.tvPosition = null;
    target.linearLayoutOne = null;
    target.tvPhoto = null;
    target.tvPhotoNum = null;
    target.tvAlreadyComplete = null;
    target.tvNoAlreadyComplete = null;
    target.pbMyTask = null;
    target.rlProgressbar = null;
    target.relativeLayoutScanCode = null;
    target.relativeLayoutPhoto = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.rlMianTop = null;

    // Uses the views saved at bind time, because the activity fields are already null by now; each
    // listener is removed before its saved reference is dropped.
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    standardInClickView.setOnClickListener(null);
    standardInClickView = null;
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    arrowRightClickView.setOnClickListener(null);
    arrowRightClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    pointClickView.setOnClickListener(null);
    pointClickView = null;
    positionClickView.setOnClickListener(null);
    positionClickView = null;
    photoClickView.setOnClickListener(null);
    photoClickView = null;
  }

  /**
   * One saved view per click listener installed in the constructor, eight in all, kept so unbind
   * can remove each listener.
   */
  private View titleClickView;
  private View standardInClickView;
  private View headerClickView;
  private View arrowRightClickView;
  private View nameClickView;
  private View pointClickView;
  private View positionClickView;
  private View photoClickView;
}
