/*
 * Looks up the WelvoVexActivity form's views under one root view, assigns them to the activity's
 * fields, and attaches click listeners to the seven views that have handlers. All lookups happen
 * in the constructor in one pass, and a missing id or a wrong view class throws there. That means
 * the layout must already be in place before binding. The fields and listeners stay set until
 * unbind() nulls all 26 activity fields and detaches the seven listeners.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.HorizontalSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

/**
 * Binds WelvoVexActivity's views by id with ButterKnife and wires their click handlers. unbind()
 * undoes both and may run only once.
 */
public class WelvoVexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() checks this field to refuse a second call.
   */
  private WelvoVexActivity target;

  /**
   * Each of these seven fields holds the same view as the matching activity field, kept here as a
   * plain View. This lets unbind() still remove the click listener after it has nulled the
   * activity's fields.
   */
  private View newsPaperTimeView;

  private View questionCategoryView;

  private View roomNumberView;

  private View subscribeVisitTimeView;

  private View assistPeopleView;

  private View respondentView;

  private View saveView;

  @UiThread
  public WelvoVexActivity_ViewBinding(WelvoVexActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched in the whole window
    // content. setContentView must have run first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelvoVexActivity_ViewBinding(final WelvoVexActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each view that gets both a field and a click handler.
    View view;
    // findRequiredViewAsType finds the id under source and casts it in one step. The string names
    // the field in the exception thrown when the view is absent or of another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.itwDescrible = Utils.findRequiredViewAsType(source, R.id.itw_describle, "field 'itwDescrible'", ItemTextWriteDescribePhotoView.class);
    target.itsvOrderStyle = Utils.findRequiredViewAsType(source, R.id.itsv_order_style, "field 'itsvOrderStyle'", ItemRadioSelectView.class);
    target.itvStandard = Utils.findRequiredViewAsType(source, R.id.itv_standard, "field 'itvStandard'", ItemTextWithArrowsView.class);
    target.isvRequired = Utils.findRequiredViewAsType(source, R.id.isv_required, "field 'isvRequired'", ItemRadioSelectView.class);
    target.itvCompleteTime = Utils.findRequiredViewAsType(source, R.id.itv_complete_time, "field 'itvCompleteTime'", ItemTextWithArrowsView.class);
    target.itvDuty = Utils.findRequiredViewAsType(source, R.id.itv_duty, "field 'itvDuty'", ItemTextWithArrowsView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Views with a handler are fetched as a plain View first and then cast with castView. This way
    // the same reference can be kept for unbind() and given the listener, and the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.itv_newspaper_time, "field 'itvNewspaperTime' and method 'newsPaperTimeClick'");
    target.itvNewspaperTime = Utils.castView(view, R.id.itv_newspaper_time, "field 'itvNewspaperTime'", ItemTextWithArrowsView.class);
    newsPaperTimeView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        // castParam casts the clicked view to ItemTextWithArrowsView for the handler's first
        // parameter. The name and index arguments only feed the error text if that cast fails.
        target.newsPaperTimeClick(Utils.castParam(doClick, "doClick", 0, "newsPaperTimeClick", 0, ItemTextWithArrowsView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_question_category, "field 'itvQuestionCategory' and method 'chooseQuestionCategory'");
    target.itvQuestionCategory = Utils.castView(view, R.id.itv_question_category, "field 'itvQuestionCategory'", ItemTextWithArrowsView.class);
    questionCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        // This handler takes no argument, so the clicked view is not passed on.
        target.chooseQuestionCategory();
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_owner_room_number, "field 'itvOwnerRoomNumber' and method 'roomNumberViewClick'");
    target.itvOwnerRoomNumber = Utils.castView(view, R.id.itv_owner_room_number, "field 'itvOwnerRoomNumber'", ItemTextWithArrowsView.class);
    roomNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.roomNumberViewClick();
      }
    });
    target.itvOwnerName = Utils.findRequiredViewAsType(source, R.id.itv_owner_name, "field 'itvOwnerName'", ItemEditTextView.class);
    target.itvContactInformation = Utils.findRequiredViewAsType(source, R.id.itv_contact_information, "field 'itvContactInformation'", ItemEditTextView.class);
    view = Utils.findRequiredView(source, R.id.itv_subscribe_visit_time, "field 'itvSubscribeVisitTime' and method 'subscribeVisitTime'");
    target.itvSubscribeVisitTime = Utils.castView(view, R.id.itv_subscribe_visit_time, "field 'itvSubscribeVisitTime'", ItemTextWithArrowsView.class);
    subscribeVisitTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.subscribeVisitTime(Utils.castParam(doClick, "doClick", 0, "subscribeVisitTime", 0, ItemTextWithArrowsView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_assist_people, "field 'itvAssistPeople' and method 'assistPeopleClick'");
    target.itvAssistPeople = Utils.castView(view, R.id.itv_assist_people, "field 'itvAssistPeople'", ItemTextWithArrowsView.class);
    assistPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.assistPeopleClick();
      }
    });
    // Bound as plain View, with no type cast.
    target.viewInterval = Utils.findRequiredView(source, R.id.view_interval, "field 'viewInterval'");
    target.viewInterva1 = Utils.findRequiredView(source, R.id.view_interva1, "field 'viewInterva1'");
    view = Utils.findRequiredView(source, R.id.itv_respondent, "field 'itvRespondent' and method 'respondentClick'");
    target.itvRespondent = Utils.castView(view, R.id.itv_respondent, "field 'itvRespondent'", ItemTextWithArrowsView.class);
    respondentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        // Same pattern as newsPaperTimeClick: the clicked itvRespondent view is cast and passed as
        // the only argument.
        target.respondentClick(Utils.castParam(doClick, "doClick", 0, "respondentClick", 0, ItemTextWithArrowsView.class));
      }
    });
    target.hsvArea = Utils.findRequiredViewAsType(source, R.id.hsv_area, "field 'hsvArea'", HorizontalSelectView.class);
    // The activity field is saveBtn, while the listener view is kept as saveView; both refer to
    // btn_save.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'saveDrafts'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.saveDrafts();
      }
    });
    target.llOwnerInformation = Utils.findRequiredView(source, R.id.ll_owner_information, "field 'llOwnerInformation'");
    target.llWorksheet = Utils.findRequiredView(source, R.id.ll_worksheet, "field 'llWorksheet'");
    target.rgWorkSheet400 = Utils.findRequiredViewAsType(source, R.id.rg_worksheet_400, "field 'rgWorkSheet400'", RadioGroup.class);
    target.lineWorkSheet = Utils.findRequiredView(source, R.id.line_worksheet, "field 'lineWorkSheet'");
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before any clearing. A second unbind() call
    // then finds null and throws IllegalStateException instead of running again.
    WelvoVexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. After this, activity
    // code reading these fields gets null.
    target.titleBar = null;
    target.itwDescrible = null;
    target.itsvOrderStyle = null;
    target.itvStandard = null;
    target.isvRequired = null;
    target.itvCompleteTime = null;
    target.itvDuty = null;
    target.btnConfirm = null;
    target.itvNewspaperTime = null;
    target.itvQuestionCategory = null;
    target.itvOwnerRoomNumber = null;
    target.itvOwnerName = null;
    target.itvContactInformation = null;
    target.itvSubscribeVisitTime = null;
    target.itvAssistPeople = null;
    target.viewInterval = null;
    target.viewInterva1 = null;
    target.itvRespondent = null;
    target.hsvArea = null;
    target.saveBtn = null;
    target.llOwnerInformation = null;
    target.llWorksheet = null;
    target.rgWorkSheet400 = null;
    target.lineWorkSheet = null;
    target.rbNo = null;
    target.rbYes = null;

    // Listeners are removed because each anonymous listener captures target. A view that outlives
    // the binding would otherwise keep the activity reachable. Each view reference is then dropped
    // as well.
    newsPaperTimeView.setOnClickListener(null);
    newsPaperTimeView = null;
    questionCategoryView.setOnClickListener(null);
    questionCategoryView = null;
    roomNumberView.setOnClickListener(null);
    roomNumberView = null;
    subscribeVisitTimeView.setOnClickListener(null);
    subscribeVisitTimeView = null;
    assistPeopleView.setOnClickListener(null);
    assistPeopleView = null;
    respondentView.setOnClickListener(null);
    respondentView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
