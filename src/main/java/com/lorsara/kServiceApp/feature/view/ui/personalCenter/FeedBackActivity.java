/*
 * Feedback screen. onCreate injects the service before the base class builds the screen, and
 * initView sets up the title bar, finds the views and wires the button. submit checks the trimmed
 * text and passes the request to the shared send helper. That helper disables the button, shows a
 * toast and closes the screen on success.
 */
package com.lorsara.kServiceApp.feature.view.ui.personalCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.body.FeedBackBody;

import app.di.ComponentFactory;
import app.injection.module.ActivityModule;
import app.ui.TitleBarUtils;

import util.StringUtils;

/**
 * 意见反馈: the user writes a text and sends it to the server.
 */
public class FeedBackActivity extends PersonCenterFormActivity {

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
        // Each tap runs submit; the button stays enabled until send disables it.
        btnFeedbackSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming makes text of only spaces count as empty.
        String content = etFeedbackContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.feedback_empty));
            return;
        }
        // The button is passed so send can disable it during the request and enable it again only
        // on failure.
        send(personCenterService.feedBack(new FeedBackBody(content)), btnFeedbackSubmit, R.string.feedback_success);
    }
}
