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

import r.a_2;
import r.e_2;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the root here, so the layout must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are also kept in the private fields below. The target's fields
    // are nulled in unbind, but the listeners still have to be removed.
    view = e_2.a(source, R.id.textView_title, "field 'textViewTitle' and method 'testOnArouter'");
    target.textViewTitle = e_2.c(view, R.id.textView_title, "field 'textViewTitle'", AppCompatTextView.class);
    titleClickView = view;
    // The listener captures target. unbind detaches it so that no later click reaches the
    // activity.
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        // Title, header, right arrow and position all share testOnArouter, and clickedView tells
        // them apart.
        target.testOnArouter(clickedView);
      }
    });
    view = e_2.a(source, R.id.textView_standard_in, "field 'textViewStandardIn' and method 'onStandardViewClicked'");
    target.textViewStandardIn = e_2.c(view, R.id.textView_standard_in, "field 'textViewStandardIn'", AppCompatTextView.class);
    standardInClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onStandardViewClicked();
      }
    });
    view = e_2.a(source, R.id.civ_header, "field 'civHeader' and method 'testOnArouter'");
    target.civHeader = e_2.c(view, R.id.civ_header, "field 'civHeader'", CircularImage.class);
    headerClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.testOnArouter(clickedView);
      }
    });
    view = e_2.a(source, R.id.iv_arrows_right, "field 'ivArrowsRight' and method 'testOnArouter'");
    target.ivArrowsRight = e_2.c(view, R.id.iv_arrows_right, "field 'ivArrowsRight'", ImageView.class);
    arrowRightClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.testOnArouter(clickedView);
      }
    });
    view = e_2.a(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = e_2.c(view, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    nameClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views only get fields and no listener, so unbind has nothing to detach for them.
    target.imageViewBigEllipse = e_2.b(source, R.id.imageView_big_ellipse, "field 'imageViewBigEllipse'", ImageView.class);
    target.tvMiddleEllipse = e_2.b(source, R.id.tv_middle_ellipse, "field 'tvMiddleEllipse'", ImageView.class);
    target.tvSmallEllipse = e_2.b(source, R.id.tv_small_ellipse, "field 'tvSmallEllipse'", ImageView.class);
    view = e_2.a(source, R.id.rl_point, "field 'rlPoint' and method 'onClick'");
    target.rlPoint = e_2.c(view, R.id.rl_point, "field 'rlPoint'", RelativeLayout.class);
    pointClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This view has two handlers.
    view = e_2.a(source, R.id.tv_position, "field 'tvPosition', method 'onClick', and method 'testOnArouter'");
    target.tvPosition = e_2.c(view, R.id.tv_position, "field 'tvPosition'", AppCompatTextView.class);
    positionClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        // Every tap runs onClick first, then testOnArouter.
        target.onClick(clickedView);
        target.testOnArouter(clickedView);
      }
    });
    target.linearLayoutOne = e_2.b(source, R.id.linearLayout_one, "field 'linearLayoutOne'", LinearLayout.class);
    target.tvPhoto = e_2.b(source, R.id.tv_photo, "field 'tvPhoto'", AppCompatTextView.class);
    target.tvPhotoNum = e_2.b(source, R.id.tv_photoNum, "field 'tvPhotoNum'", AppCompatTextView.class);
    target.tvAlreadyComplete = e_2.b(source, R.id.tv_already_complete, "field 'tvAlreadyComplete'", AppCompatTextView.class);
    target.tvNoAlreadyComplete = e_2.b(source, R.id.tv_no_already_complete, "field 'tvNoAlreadyComplete'", AppCompatTextView.class);
    target.pbMyTask = e_2.b(source, R.id.pb_my_task, "field 'pbMyTask'", ProgressBar.class);
    target.rlProgressbar = e_2.b(source, R.id.rl_progressbar, "field 'rlProgressbar'", RelativeLayout.class);
    target.relativeLayoutScanCode = e_2.b(source, R.id.relativeLayout_scan_code, "field 'relativeLayoutScanCode'", RelativeLayout.class);
    view = e_2.a(source, R.id.relativeLayout_photo, "field 'relativeLayoutPhoto' and method 'Paizhao'");
    target.relativeLayoutPhoto = e_2.c(view, R.id.relativeLayout_photo, "field 'relativeLayoutPhoto'", RelativeLayout.class);
    photoClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clickedView) {
        target.Paizhao(clickedView);
      }
    });
    target.recyclerview = e_2.b(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = e_2.b(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlMianTop = e_2.b(source, R.id.rl_mian_top, "field 'rlMianTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, so each binding unbinds exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Each listener is detached before the held view is dropped, so the captured target is not
    // called after unbind.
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
   * These are held only so unbind can detach listeners, and they are null afterwards.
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
