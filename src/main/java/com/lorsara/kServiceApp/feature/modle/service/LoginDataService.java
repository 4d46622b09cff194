/*
 * Implements LoginContract.Model with a single login request. The phone number and password are
 * put into a map under account and password, and a fixed tenantId is added. The map then goes to
 * Api.loginMap with the default retry transformer.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;

import storage.RetrofitManager;

import app.contract.LoginContract;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LoginDataService implements LoginContract.Model
{
    private RetrofitManager mHttpHelper;
    @Inject
    public LoginDataService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }

    @Override
    public Flowable<InfoResponse<Object>> login(String phone, String passWord) {
        // The map is Object-valued although every entry here is a String. tenantId is always "1",
        // whatever the input.
        Map<String, Object> stringMap = new HashMap<>();
        //手机号
        stringMap.put("account",phone);
        //密码
        stringMap.put("password",passWord);
        //tenantId
        stringMap.put("tenantId","1");
        return mHttpHelper
                .createWithBuiltClient(Api.class)
                .loginMap(stringMap)
                .compose(RetryTransformers.defaultRetry());
    }
}
