/*
 * Holds one view between attachView and detachView and hands it to subclasses through getView.
 * When no view is attached, getView throws IllegalStateException instead of returning null.
 */
package com.lorsara.arms.base;

import contract.LifecycleView;
import contract.Presenter;

public class BasePresenter <V extends LifecycleView> implements Presenter<V>{

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(){
        view = null;
    }

    protected V getView(){
        if(view == null)
            throw new IllegalStateException("view can not be null");
        return view;
    }

    /**
     * The view under the name most presenters use.
     */
    protected V getView2(){
        return getView();
    }

}
