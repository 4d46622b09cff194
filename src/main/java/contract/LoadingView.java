/*
 * View-side contract for loading, toast, error and empty-state display plus visibility toggles for
 * single views.
 */
package contract;

import android.view.View;

public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showToast(String msg);

    void setViewVisible(boolean visible, View view);

    void setViewGone(boolean enable, View view) ;

    void showError(String msg);

    void showEmptyView(View rootView);

    void dismissDialog();
}
