/*
 * Base for custom frame layouts that inflate their own layout into themselves during construction
 * and then bind their @BindView fields. Subclasses only supply the layout id.
 */
package com.lorsara.kServiceApp.feature.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class BaseFrameLayout extends FrameLayout {

    protected View layoutView;

    public BaseFrameLayout(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the superclass constructor, so getLayoutId cannot depend on subclass fields.
        // Subclass @BindView fields must not have initializers, or those initializers would
        // overwrite the values bound here.
        initLayout(context);
    }

    private void initLayout(Context context) {
        if (getLayoutId() != 0) {
            // With this as root, inflate attaches the children and returns this, so layoutView is
            // the layout itself; a layout id of 0 skips both inflation and binding.
            layoutView = LayoutInflater.from(context)
                    .inflate(getLayoutId(), this);
        }
        if (layoutView != null) {
            ButterKnife.bind(this, layoutView);
        }
    }

    public abstract int getLayoutId();
}
