/*
 * Declares one method that takes a Flowable of main-data responses and returns a Flowable of the
 * same type.
 */
package com.lorsara.kServiceApp.feature.modle;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface CacheApi {

    Flowable<InfoResponse<List<MainEntity>>> getMainData(Flowable<InfoResponse<List<MainEntity>>> userList);
}
