/*
 * Looks up the CommonTitleBar with id title_bar in an activity to wire the back button or set the
 * center and right texts. Each method returns without effect when the activity has no such view.
 */
package app.ui;

import android.view.View;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

/**
 * 标题栏工具
 *
 */
public class TitleBarUtils {
    /**
     * 设置左上角for返回键
     */
    public static void enableBackNavigation(final BaseActivity activity) {
        CommonTitleBar mTitleBar = (CommonTitleBar) activity.findViewById(R.id.title_bar);
        if (mTitleBar == null) return;
        mTitleBar.setListener(new CommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String buttonText) {
                // Actions 1 and 2 both lead to the activity's back handling; other actions are
                // ignored.
                if (action == 2 || action == 1) {
                    activity.onBackPressed();
                }
            }
        });
    }

    public static void setCenterText(BaseActivity activity, String text) {
        CommonTitleBar mTitleBar = (CommonTitleBar) activity.findViewById(R.id.title_bar);
        if (mTitleBar == null) return;
        mTitleBar.getCenterTextView().setText(text);
    }

    public static void setRightText(BaseActivity activity, String text) {
        CommonTitleBar mTitleBar = (CommonTitleBar) activity.findViewById(R.id.title_bar);
        if (mTitleBar == null) return;
        mTitleBar.getRightTextView().setText(text);
    }
}
