/*
 * Groups callback interfaces that report the results of local database work: a generic pair of
 * success with a result or failure with a cause, a worksheet-list query pair, an insert pair and a
 * single data-response callback.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import java.util.List;

public interface EafWorkSheetDataDbListener {

    interface SqlControlListener<T> {
        void controlSuccess(T t);
        void controlFail(Throwable throwable);
    }

    // 本地数据库查询巡检工单的回调监听
    interface EafWorkSheetQueryListener {
        void queryEafWorkSheetSuccess(List<EafWorkSheet> workSheetList);
        void queryEafWorkSheetFailure();
    }

    // 本地数据库插入数据的回调监听
    interface InsertListener {
        void onInsertSuccess();
        void onInsertFailure();
    }

    // 请求数据以后的回调监听
    interface H5RequestDataListener {
        void responseData(CacheDataResponse cacheDataResponse);
    }

}
