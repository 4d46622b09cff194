package com.lorsara.kServiceApp.feature.view.ui.specialTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;

/**
 * Binds the rectification screen's views into SpecialTaskModificationActivity fields and routes
 * save-button clicks to showDialog. The confirm button is only bound as a field here, because the
 * activity subscribes to its clicks itself. unbind clears every field it set and detaches the save
 * listener, and it throws if called a second time.
 */
public class SpecialTaskModificationActivity_ViewBinding implements Unbinder
{
    private SpecialTaskModificationActivity target;

    private View viewBtnSave;

    /**
     * Searches the window's decor view, so any view in the activity's layout can be bound.
     */
    @UiThread
    public SpecialTaskModificationActivity_ViewBinding(SpecialTaskModificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws an IllegalStateException naming the field when its id is missing under
     * source or the view has a different type.
     */
    @UiThread
    public SpecialTaskModificationActivity_ViewBinding(final SpecialTaskModificationActivity target, View source) {
        this.target = target;

        target.isvRequired = Utils.findRequiredViewAsType(source, R.id.isv_required, "field 'isvRequired'", ItemRadioSelectView.class);
        target.itwdMedia = Utils.findRequiredViewAsType(source, R.id.itwd_media, "field 'itwdMedia'", ItemTextWriteDescribePhotoView.class);
        target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        // The save button is fetched as a plain View because it is both a field and a click
        // source; the description names both roles.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'showDialog'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        viewBtnSave = view;
        // Debouncing drops repeat clicks until the first has been handled, so one tap opens one
        // confirmation dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.showDialog();
                }
            });
        target.itvCompleteTime = Utils.findRequiredViewAsType(source, R.id.itv_complete_time, "field 'itvCompleteTime'", ItemTextWithArrowsView.class);
    }

    /**
     * Nulls target before clearing the fields, so a second call finds null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        SpecialTaskModificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.isvRequired = null;
        target.itwdMedia = null;
        target.btn_confirm = null;
        target.btnSave = null;
        target.itvCompleteTime = null;
        // Removing the listener drops its reference to the activity, so the button no longer keeps
        // the activity reachable.
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;

    }
}
