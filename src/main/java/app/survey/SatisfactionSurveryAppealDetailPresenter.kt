/*
 * Fetches the detail of one survey message by id through SafisfactionSurveryService and hands the
 * result to the bound view. The request is tied to the view's lifecycle through compose. Results
 * arrive through a LoadingSubscriber wrapped in a ResponseSubscriber, and loading display is
 * always switched on for this call.
 */
package app.survey

import com.lorsara.kServiceApp.feature.presenter.contract.satisfaction_survery.ISatisfactionSurveryDetailContract
import com.lorsara.arms.base.XPresenter
import com.lorsara.arms.data.net.NetError
import com.lorsara.arms.data.net.NetSubscriber
import com.lorsara.kServiceApp.base.LoadingSubscriber
import com.lorsara.kServiceApp.base.ResponseSubscriber
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail
import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService
import javax.inject.Inject

class SatisfactionSurveryAppealDetailPresenter @Inject constructor(val safisfactionSurveryService: SafisfactionSurveryService) : XPresenter<ISatisfactionSurveryDetailContract.IView>() {




    fun surveyMessagesDetail(id: Int) {


        // The chain uses safe calls, so if the service returns null nothing is subscribed and
        // neither getDataSuccess nor getDataFaile is reached.
        safisfactionSurveryService.surveyMessagesDetail(id)?.compose(v.bindLifecycle())?.subscribe(ResponseSubscriber(object : LoadingSubscriber<Detail>() {

            override fun onSuccess(bean: Detail?) {
                v.getDataSuccess(bean)

            }

            override fun onFail(errorMsg: NetError) {
                // The base subscriber's failure handling runs before the view is told about the
                // error.
                super.onFail(errorMsg)
                v.getDataFaile(errorMsg.message!!)
            }

        }.setShowLaoding(true, v.getContext2()) as NetSubscriber<Detail>))

    }


}
