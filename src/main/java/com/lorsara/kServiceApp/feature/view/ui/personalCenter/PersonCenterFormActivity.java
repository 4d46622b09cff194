/*
 * Base for the person-centre forms. It holds the injected service that subclasses use to build
 * their request, and offers send, which runs one request with the button turned off. Callbacks
 * arrive on the main thread and are bound to the activity's lifecycle. Success shows the given
 * text and closes the screen; failure turns the button back on and shows the error message.
 */
package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import android.widget.Button;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.service.PersonCenterService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * A person-centre form that sends one request: the button is off while it runs; on success a
 * toast shows and the screen closes, on failure the server's message shows.
 */
public abstract class PersonCenterFormActivity extends BaseActivity {

    /**
     * Package-private so the MembersInjectors in this package can set it; subclasses inject before
     * super.onCreate, so it is set before any send.
     */
    @Inject
    PersonCenterService personCenterService;

    protected void send(Flowable<InfoResponse<Object>> request, final Button button, final int successText) {
        // Turned off before subscribing so a second tap cannot start a second request; only
        // failure turns it back on, because success closes the screen.
        button.setEnabled(false);
        // Requests run on the io scheduler and callbacks on the main thread; bindToLifecycle ends
        // the subscription with the activity, so no callback runs after it.
        request.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(getString(successText));
                        finish();
                    }

                    @Override
                    public void onFail(NetError e) {
                        // The parent's failure handling runs first, then the button comes back and
                        // the error message shows.
                        super.onFail(e);
                        button.setEnabled(true);
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }
}
