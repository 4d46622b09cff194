/*
 * Declares the callbacks the survey list presenter reports to: one page of ClientTag items on
 * success, or an error message on failure.
 */
package app.survey.contract

import com.lorsara.arms.framework.IBaseView
import com.lorsara.kServiceApp.feature.modle.entity.PageData
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.ClientTag

interface ISatisfactionSurveryContract{

    interface IView : IBaseView {

        fun getDataSuccess(response: PageData<ClientTag>?)

        fun getDataFaile(message: String)
    }

}
