/*
 * Satisfies SortFilterContract.Model without adding any methods, and keeps only the
 * RetrofitManager handed in by injection.
 */
package com.lorsara.kServiceApp.feature.modle.special_task;

import storage.RetrofitManager;

import app.contract.SortFilterContract;

import javax.inject.Inject;

public class SpecialTaskDataService implements SortFilterContract.Model {

    private RetrofitManager mHttpHelper;

    @Inject
    public SpecialTaskDataService(RetrofitManager mHttpHelper) {
        this.mHttpHelper = mHttpHelper;
    }
}
