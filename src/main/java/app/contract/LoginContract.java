/*
 * Declares the login roles. The presenter takes a phone number and password and the model's login
 * call returns a Flowable of InfoResponse with an untyped Object payload. The view only ever
 * receives a success or an error message string.
 */
package app.contract;

import com.lorsara.kServiceApp.base.InfoResponse;

import contract.BaseModel;
import contract.LifecycleView;

public interface LoginContract {

    interface View2<T> extends LifecycleView {

        void showLoginSuccess(String msg);
        void showLoginError(String msg);
    }

    interface Presenter extends contract.Presenter<LoginContract.View2> {

        void login2(String iphone, String password);

        void requestCaptcha();

        void clearFields();

        void openForgotPassword();
    }


    interface Model extends BaseModel {

        io.reactivex.Flowable<InfoResponse<Object>> login(String iphone, String password);

    }

}
