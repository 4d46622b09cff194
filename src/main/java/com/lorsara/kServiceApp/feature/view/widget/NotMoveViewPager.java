/*
 * ViewPager whose swiping stays off until setPagerMoving(true). While it is off, both touch hooks
 * return false, so the pager neither intercepts nor consumes gestures and its children still
 * receive them.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NotMoveViewPager extends ViewPager {

  /**
   * Starts false, so a new pager cannot be swiped.
   */
  private boolean pagerMoving = false;

  public NotMoveViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (pagerMoving) return super.onTouchEvent(event);
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (pagerMoving) return super.onInterceptTouchEvent(ev);
    return false;
  }

  public void setPagerMoving(boolean pagerCanMove) {
    this.pagerMoving = pagerCanMove;
  }

}
