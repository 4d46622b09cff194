/*
 * Shows the clause dialog and records acceptance in SpUtils under is_agree_clause, which
 * isClauseNotAgreed reads back. The action code from ClauseDialog selects the outcome. Code 1
 * stores the flag and then notifies the callback, and 0 shows a tip and clears the app cache.
 * Codes 3 and 2 open the user agreement or the privacy policy in BaseWebViewActivity.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.BaseWebViewActivity;

import app.dialog.ClauseDialog;
import manager.AppCacheManager;
import db.SpUtils;

public class PrivacyClauseDialog
    {

    public static void showPrivacyDialog(Context context, ClauseCallback callback)
        {
        ClauseDialog clauseDialog = new ClauseDialog(context, new ClauseDialog.ClauseListener()
            {
            @Override
            public void onButtonClick(int action)
                {
                switch (action)
                    {
                    case 1:
                        // The flag is written before onAgree, so code run from the callback
                        // already sees the clauses as agreed.
                        SpUtils.getInstance().putBoolean("is_agree_clause", true);
                        callback.onAgree();
                        break;
                    case 0:
                        ToastUtils.show(context.getResources().getString(R.string.clause_tips));
                        // Declining stores nothing, so isClauseNotAgreed keeps returning true.
                        AppCacheManager.getInstance().clear();
                        break;
                    case 3:
                        Intent clause = new Intent(context, BaseWebViewActivity.class);
                        clause.putExtra("url", "http://api.docs.example/h5/doc/kservice3/user_agreement.html");
                        clause.putExtra("title", "K服务用户协议");
                        context.startActivity(clause);
                        break;
                    case 2:
                        Intent privacy = new Intent(context, BaseWebViewActivity.class);
                        privacy.putExtra("url", "http://api.docs.example/h5/doc/kservice3/privacy_policy.html");
                        privacy.putExtra("title", "K服务隐私政策");
                        context.startActivity(privacy);
                        break;
                    }
                }
            });
        // Touches outside the dialog cannot dismiss it, so the user has to answer through its
        // buttons.
        clauseDialog.setCanceledOnTouchOutside(false);
        clauseDialog.show();

        }

    public static boolean isClauseNotAgreed(Context context)
        {
        // The default of false applies when the key was never written, so a fresh install reports
        // not agreed.
        return !SpUtils.getInstance().getBoolean("is_agree_clause", false);
        }

    }
