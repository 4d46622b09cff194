/*
 * Sends one delay-audit request: the id and body go unchanged to Api.delayAudit, and the result is
 * composed with the default retry transformer. The Api instance comes from createService rather
 * than the createWithBuiltClient call that most sibling services use.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.DelayAuditBody;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DelayAuditService
{
    private RetrofitManager mHttpHelper;

    @Inject
    public DelayAuditService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }

    public Flowable<InfoResponse<String>> delayAudit(String id,DelayAuditBody body){

        return mHttpHelper
                .createService(Api.class)
                .delayAudit(id,body)
                .compose(RetryTransformers.defaultRetry());
    }
}
