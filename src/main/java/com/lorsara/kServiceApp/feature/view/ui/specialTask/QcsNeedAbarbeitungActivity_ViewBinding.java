/*
 * Binds the rework screen's three views and its click handling in the ButterKnife style. The
 * constructor finds each view by id under the source root and assigns it to the activity's
 * package-visible fields. It also routes clicks on the time row and the confirm button to the
 * activity's onClick. unbind reverses this by clearing the fields and listeners, and it can
 * succeed only once.
 */
package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribeNoPhotoView;

import binding.ButterKnifeUtils;
import binding.ClickCallback;

public class QcsNeedAbarbeitungActivity_ViewBinding implements Unbinder {
    private QcsNeedAbarbeitungActivity target;

    private View iolsSelectAbarbeitungTimeView;
    private View buttonConfirmView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set.
     */
    @UiThread
    public QcsNeedAbarbeitungActivity_ViewBinding(QcsNeedAbarbeitungActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QcsNeedAbarbeitungActivity_ViewBinding(QcsNeedAbarbeitungActivity target, View source) {
        this.target = target;

        View view;
        // The description view has no click handler, so it is found and cast in one step.
        target.itwdCompleteDescribe = ButterKnifeUtils.findRequiredViewAsType(source, R.id.itwd_complete_describe, "field 'itwdCompleteDescribe'", ItemTextWriteDescribeNoPhotoView.class);
        // Clickable views are first found as plain Views so that one reference can be cast into
        // the field, kept for unbind and given a listener.
        view = ButterKnifeUtils.findRequiredView(source, R.id.iols_select_abarbeitung_time, "field 'iolsSelectAbarbeitungTime' and method 'onClick'");
        target.iolsSelectAbarbeitungTime = ButterKnifeUtils.castView(view, R.id.iols_select_abarbeitung_time, "field 'iolsSelectAbarbeitungTime'", ItemOneLineShowRightSideView.class);
        iolsSelectAbarbeitungTimeView = view;
        // doClick passes the clicked view through, so onClick can tell the two sources apart by
        // id.
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ButterKnifeUtils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onClick'");
        target.buttonConfirm = ButterKnifeUtils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
        buttonConfirmView = view;
        view.setOnClickListener(new ClickCallback() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QcsNeedAbarbeitungActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itwdCompleteDescribe = null;
        target.iolsSelectAbarbeitungTime = null;
        target.buttonConfirm = null;

        // Detaching the listeners drops the callbacks, which capture the activity, from the views.
        iolsSelectAbarbeitungTimeView.setOnClickListener(null);
        iolsSelectAbarbeitungTimeView = null;
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
    }
}
