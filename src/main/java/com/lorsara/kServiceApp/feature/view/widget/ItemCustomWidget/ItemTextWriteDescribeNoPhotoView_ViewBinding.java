/*
 * Connects ItemTextWriteDescribeNoPhotoView's editeTextContent field to the EditText with id
 * editeText_content inside a source view, and clears it on unbind. The one-argument constructor
 * uses the target itself as the source.
 */
package com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;

import butterknife.internal.Utils;

public class ItemTextWriteDescribeNoPhotoView_ViewBinding implements Unbinder {
    private ItemTextWriteDescribeNoPhotoView target;

    @UiThread
    public ItemTextWriteDescribeNoPhotoView_ViewBinding(ItemTextWriteDescribeNoPhotoView target) {
        this(target, target);
    }

    @UiThread
    public ItemTextWriteDescribeNoPhotoView_ViewBinding(ItemTextWriteDescribeNoPhotoView target, View source) {
        this.target = target;
        // Throws if the view is missing or is not an EditText, naming the field in the message.
        target.editeTextContent = Utils.findRequiredViewAsType(source, R.id.editeText_content, "field 'editeTextContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemTextWriteDescribeNoPhotoView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editeTextContent = null;
    }
}
