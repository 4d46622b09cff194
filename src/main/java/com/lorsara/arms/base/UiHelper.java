/*
 * LoadingView implementation, created through create(Context), that shows messages as toasts and
 * toggles view visibility; its loading and dialog methods do nothing. setViewVisible and
 * setViewGone act only when their flag is true, so passing false leaves the view as it was.
 */
package com.lorsara.arms.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import contract.LoadingView;

public class UiHelper implements LoadingView {

    private Context context;

    private UiHelper(Context context) {
        this.context = context;
    }

    public static LoadingView create(Context context) {
        return new UiHelper(context);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void setViewVisible(boolean isShow, View view) {
        if (isShow) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setViewGone(boolean isGone, View view) {
        if (isGone)
            view.setVisibility(View.GONE);
    }


    @Override
    public void showEmptyView(View rootView) {
        // INVISIBLE hides the root but keeps its layout space, unlike GONE.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError(String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }


}
