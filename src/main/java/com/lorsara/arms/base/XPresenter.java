/*
 * A base presenter that only adds getV, the Java getter behind Kotlin's v, which returns the
 * attached view.
 */
package com.lorsara.arms.base;

import contract.LifecycleView;

/**
 * A presenter whose view is read as {@code v} (Kotlin presenters use that name).
 */
public class XPresenter<V extends LifecycleView> extends BasePresenter<V> {

    protected V getV() {
        return getView();
    }
}
