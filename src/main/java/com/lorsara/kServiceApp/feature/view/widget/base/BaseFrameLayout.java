/*
 * Base for FrameLayouts that inflate a layout into themselves and bind their annotated views in
 * the constructor. getLayoutId runs here, before subclass fields are initialised, so it must
 * return a constant; 0 skips inflation and binding.
 */
package com.lorsara.kServiceApp.feature.view.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * 所有FrameLayout的 的基类，包含初始化butterknife 和viewgroup
 */

public abstract class BaseFrameLayout extends FrameLayout {
    protected View contentView;

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent(context);
    }

    private void inflateContent(Context context) {
        if (getLayoutId() != 0) {
            contentView = LayoutInflater.from(context).inflate(getLayoutId(), this);
        }

        if (contentView != null) {
            // Subclass bound fields need no initialiser, because initialisers run after this and
            // would overwrite the bindings.
            ButterKnife.bind(this, contentView);
        }
    }

    public abstract int getLayoutId();
}
