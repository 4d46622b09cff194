package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.body.FeedBackBody;
import com.lorsara.kServiceApp.feature.modle.service.PersonCenterService;

import app.di.ComponentFactory;
import app.injection.module.ActivityModule;
import app.ui.TitleBarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import util.StringUtils;

/**
 * 意见反馈: the user writes a text and sends it to the server.
 */
public class FeedBackActivity extends BaseActivity {

    @Inject
    PersonCenterService personCenterService;

    private EditText etFeedbackContent;
    private Button btnFeedbackSubmit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The service is injected before the base class builds the screen.
        ComponentFactory.createActivityComponent(new ActivityModule(this)).inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getString(R.string.feedback_title));
        etFeedbackContent = findViewById(R.id.et_feedback_content);
        btnFeedbackSubmit = findViewById(R.id.btn_feedback_submit);
        btnFeedbackSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etFeedbackContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.feedback_empty));
            return;
        }
        btnFeedbackSubmit.setEnabled(false);
        personCenterService.feedBack(new FeedBackBody(content))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtils.show(getString(R.string.feedback_success));
                        finish();
                    }

                    @Override
                    public void onFail(NetError e) {
                        super.onFail(e);
                        btnFeedbackSubmit.setEnabled(true);
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }
}
