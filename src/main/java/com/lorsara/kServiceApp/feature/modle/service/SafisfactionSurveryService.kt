/*
 * Wraps three satisfaction-survey calls on the Api interface: a paged message list, one message's
 * detail by id, and an approval submission. Each call builds the Retrofit service through the
 * injected RetrofitManager and composes the default retry transformer onto the returned Flowable,
 * so the retry is attached before the caller subscribes.
 */
package com.lorsara.kServiceApp.feature.modle.service

import app.network.RetryTransformers
import storage.RetrofitManager
import com.lorsara.kServiceApp.base.InfoResponse
import com.lorsara.kServiceApp.feature.modle.Api
import com.lorsara.kServiceApp.feature.modle.body.ApprovalBody
import com.lorsara.kServiceApp.feature.modle.entity.PageData
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.ClientTag
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail
import io.reactivex.Flowable
import java.util.HashMap
import javax.inject.Inject

class SafisfactionSurveryService @Inject constructor(val mHttpHelper: RetrofitManager) {

    fun surveyMessages(type: String, pageIndex: String, pageSize: String): Flowable<InfoResponse<PageData<ClientTag>>>? {
        // All three query values are sent as strings under the keys type, pageIndex and pageSize,
        // for example type "3", pageIndex "1", pageSize "10".
        val map = HashMap<String, String>()
        map["type"] = type
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize
        return mHttpHelper.createService<Api>(Api::class.java).surveyMessages(map).compose(RetryTransformers.defaultRetry())
    }

    fun surveyMessagesDetail(id: Int): Flowable<InfoResponse<Detail>>? {
        return mHttpHelper.createService<Api>(Api::class.java).surveyMessagesDetail(id).compose(RetryTransformers.defaultRetry())
    }

    fun approval(body: ApprovalBody): Flowable<InfoResponse<Any>>? {
        return mHttpHelper.createService<Api>(Api::class.java).approval(body).compose(RetryTransformers.defaultRetry())
    }


}
