package com.lorsara.kServiceApp.feature.modle;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;

import hp.l_2;

import java.util.List;

/**
 * Argument and result share one wrapped type, so a cached source can stand in for a fresh one.
 */
public interface CacheApi {

    l_2<InfoResponse<List<MainEntity>>> getMainData(l_2<InfoResponse<List<MainEntity>>> userList);
}
