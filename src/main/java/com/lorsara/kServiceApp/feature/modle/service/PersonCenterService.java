/*
 * Sends personal-centre actions to the server: user feedback, and a password change for one
 * account. Both methods create an Api proxy through createService on the injected RetrofitManager,
 * pass their arguments on unchanged, and compose the default retry transformer. The reply carries
 * no typed data, only InfoResponse<Object>.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.FeedBackBody;
import com.lorsara.kServiceApp.feature.modle.body.ModifyPasswordBody;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class PersonCenterService {

    private RetrofitManager httpHelper;

    @Inject
    public PersonCenterService(RetrofitManager httpHelper) {
        this.httpHelper = httpHelper;
    }

    /**
     * 反馈问题
     */
    public Flowable<InfoResponse<Object>> feedBack(FeedBackBody body) {
        return httpHelper.createService(Api.class)
                .feedBack(body)
                .compose(RetryTransformers.defaultRetry());
    }

    /**
     * 修改密码
     */
    public Flowable<InfoResponse<Object>> modifyPassword(String accountId, ModifyPasswordBody body) {
        // The account id is passed beside the body rather than inside it.
        return httpHelper.createService(Api.class)
                .modifyPassword(accountId, body)
                .compose(RetryTransformers.defaultRetry());
    }
}
