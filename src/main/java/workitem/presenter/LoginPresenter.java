/*
 * Handles sign-in for the login screen. login2 sends the account and password through
 * LoginDataService, ties the request to the view's lifecycle, and reports the outcome to the view.
 * On success, the string form of the returned value is kept in SpUtils under "k-saas-token".
 * MainPresenter later reads that key back to build its cookies.
 */
package workitem.presenter;

import app.contract.LoginContract;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.service.LoginDataService;
import db.SpUtils;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View2> implements LoginContract.Presenter {

    private LoginDataService loginDataService;

    @Inject
    public LoginPresenter(LoginDataService loginDataService) {
        this.loginDataService = loginDataService;
    }


    @Override
    public void login2(String account, String accountPsd) {

        // bindLifecycle is composed in before subscribe, so the request follows the view's
        // lifecycle. The anonymous LoadingSubscriber receives the outcome through onSuccess or
        // onFail.
        loginDataService.login(account,accountPsd).compose(getView2().bindLifecycle()).subscribe(new ResponseSubscriber(new LoadingSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // The token is saved before the view is told, so anything the view starts on
                // success can already read it from SpUtils.
                SpUtils.getInstance().put("k-saas-token",o.toString());

                getView2().showLoginSuccess(o.toString());
            }

            @Override
            public void onFail(NetError error) {
                super.onFail(error);
                getView2().showLoginError(error.getMessage());

            }
        }));

    }

    @Override
    public void requestCaptcha() {

    }

    @Override
    public void openForgotPassword() {

    }

    @Override
    public void clearFields() {

    }
}
