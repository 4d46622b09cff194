/*
 * Loads one page of survey messages filtered by type and passes the resulting PageData of
 * ClientTag items to the view. The request is bound to the view lifecycle and handled by a
 * ResponseSubscriber around a LoadingSubscriber. Unlike the detail presenter, the caller decides
 * through isShowLoding whether loading is shown.
 */
package app.survey

import app.survey.contract.ISatisfactionSurveryContract
import com.lorsara.arms.base.XPresenter
import com.lorsara.arms.data.net.NetError
import com.lorsara.arms.data.net.NetSubscriber
import com.lorsara.kServiceApp.base.LoadingSubscriber
import com.lorsara.kServiceApp.base.ResponseSubscriber
import com.lorsara.kServiceApp.feature.modle.entity.PageData
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.ClientTag
import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService
import javax.inject.Inject

class SatisfactionSurveryPresenter @Inject constructor(val safisfactionSurveryService: SafisfactionSurveryService) : XPresenter<ISatisfactionSurveryContract.IView>() {


    /**
     * pageIndex and pageSize go to the service unchanged as strings, with no parsing or range
     * check here.
     */
    fun surveyMessages(type: String, pageIndex: String, pageSize: String, isShowLoding: Boolean) {


        // If the service returns null, the safe calls skip the subscription and the view gets no
        // callback at all.
        safisfactionSurveryService.surveyMessages(type, pageIndex, pageSize)?.compose(v.bindLifecycle())?.subscribe(ResponseSubscriber(object : LoadingSubscriber<PageData<ClientTag>>() {

            override fun onSuccess(bean: PageData<ClientTag>?) {
                v.getDataSuccess(bean)

            }

            override fun onFail(errorMsg: NetError) {
                // super.onFail runs first, so the base subscriber handles the failure before the
                // view receives the message.
                super.onFail(errorMsg)
                v.getDataFaile(errorMsg.message!!)
            }

        }.setShowLaoding(isShowLoding, v.getContext2()) as NetSubscriber<PageData<ClientTag>>))

    }


}
