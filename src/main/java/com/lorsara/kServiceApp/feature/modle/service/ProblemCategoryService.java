/*
 * Loads problem categories level by level, in the model role of ProblemCategory: parent
 * categories, their children, and a second child level. Each method builds an object map of a
 * parent id plus page settings. It then creates an Api proxy through createWithBuiltClient on the
 * injected RetrofitManager and composes the default retry transformer onto the paged reply. The
 * three levels differ only in the Api method called and, for the last level, the key used for the
 * parent id.
 */
package com.lorsara.kServiceApp.feature.modle.service;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SecondChildProblemCategoryEntity;

import storage.RetrofitManager;

import app.welvovex.ProblemCategory;

import app.network.RetryTransformers;

import io.reactivex.Flowable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 问题的分类
 */
public class ProblemCategoryService implements ProblemCategory.Model {

    /**
     * Set once by the injected constructor and shared by the three category requests.
     */
    private RetrofitManager mHttpHelper;

    @Inject
    public ProblemCategoryService(RetrofitManager httpHelper) {

        this.mHttpHelper = httpHelper;
    }



    @Override
    public Flowable<InfoResponse<PageData<ParentProblemCategoryEntity>>> getProblemCategoryList(int parentId, int pageIndex, int pageSize, int type) {
        // For parentId 5, pageIndex 0 and pageSize 20, the map is {parentid=5, pagesize=20,
        // pageindex=0}.
        HashMap<String, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("parentid", parentId);
        objectHashMap.put("pagesize", pageSize);
        objectHashMap.put("pageindex", pageIndex);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getParentProblemCategoryList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());

    }

    @Override
    public Flowable<InfoResponse<PageData<ChildProblemCategoryEntity>>> getChildProblemCategoryList(int parentId, int pageIndex, int pageSize, int type) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Uses the same key set as the parent-level request; the Api method chosen decides which
        // level comes back.
        objectHashMap.put("parentid", parentId);
        objectHashMap.put("pagesize", pageSize);
        objectHashMap.put("pageindex", pageIndex);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getChildProblemCategoryList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

    @Override
    public Flowable<InfoResponse<PageData<SecondChildProblemCategoryEntity>>> getSecondChildProblemCategoryList(int parentId, int pageIndex, int pageSize, int partsCategory, int assetBrand, int assetCategory) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // At this level the parent id goes under the key cid rather than parentid.
        objectHashMap.put("cid", parentId);
        objectHashMap.put("pagesize", pageSize);
        objectHashMap.put("pageindex", pageIndex);
        return mHttpHelper.createWithBuiltClient(Api.class)
                .getSecondChildProblemCategoryList(objectHashMap)
                .compose(RetryTransformers.defaultRetry());
    }

}
