/*
 * Holds an injected RetrofitManager but defines no requests; the class is marked deprecated.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import storage.RetrofitManager;

import javax.inject.Inject;

@Deprecated
public class OrgService
{
    private RetrofitManager mHttpHelper;
    @Inject
    public OrgService(RetrofitManager mHttpHelper)
    {
        this.mHttpHelper = mHttpHelper;
    }
}
