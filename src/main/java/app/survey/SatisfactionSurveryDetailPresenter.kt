/*
 * Turns the view's requests into network calls and routes each reply back to the view: the survey
 * detail, an approval with its opinion, and a multipart image upload. Every call is bound to the
 * view's lifecycle and handled by the shared subscriber helper. That helper sends data to the
 * matching view callback and failures to getDataFaile.
 */
package app.survey

import app.network.RetryTransformers
import com.lorsara.arms.base.XPresenter
import com.lorsara.arms.data.net.NetError
import com.lorsara.kServiceApp.base.LoadingSubscriber
import com.lorsara.kServiceApp.base.ResponseSubscriber
import com.lorsara.kServiceApp.feature.modle.body.ApprovalBody
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail
import com.lorsara.kServiceApp.feature.modle.service.SafisfactionSurveryService
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder
import com.lorsara.kServiceApp.feature.presenter.contract.satisfaction_survery.ISatisfactionSurveryDetailContract
import java.io.File
import javax.inject.Inject

/**
 * Detail of one survey message, its approval or appeal, and the upload of the images sent with an
 * appeal or an extension.
 */
class SatisfactionSurveryDetailPresenter @Inject constructor(val safisfactionSurveryService: SafisfactionSurveryService) : XPresenter<ISatisfactionSurveryDetailContract.IView>() {

    fun getSurveyDetail(id: Int) {
        // The safe calls mean a null stream from the service sends nothing and calls no view
        // method. The detail request always shows the loading indicator.
        safisfactionSurveryService.surveyMessagesDetail(id)?.compose(v.bindLifecycle())?.subscribe(subscriber<Detail>(true) { v.getDataSuccess(it) })
    }

    /**
     * Sends one opinion with its reason and the urls of the images uploaded for it (none for an
     * agree or disagree). isShowLoding decides whether a loading indicator is shown.
     */
    fun approval(id: Int, remark: String, opinion: Int, medias: List<String>?, isShowLoding: Boolean) {
        val body = ApprovalBody()
        body.id = id
        body.remark = remark
        body.opinion = opinion
        // A null list becomes an empty one, so medias is never null in the body.
        body.medias = medias ?: ArrayList()
        safisfactionSurveryService.approval(body)?.compose(v.bindLifecycle())?.subscribe(subscriber<Any>(isShowLoding) { v.approvalSuccess(it) })
    }

    /**
     * Uploads the image files and hands the urls the server returns to uploadSuccess.
     */
    fun fileUpload(paths: List<String>) {
        // Each path becomes a File in the same order, and all of them go into one multipart
        // request that is retried by defaultRetry before the lifecycle binding.
        val files = paths.map { File(it) }
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService::class.java)
                .uploadFileWithRequestBody(MultipartBuilder.filesToMultipartBody(files))
                .compose(RetryTransformers.defaultRetry())
                .compose(v.bindLifecycle())
                .subscribe(subscriber<List<String>>(true) { v.uploadSuccess(it) })
    }

    /**
     * Hands the data of a reply to onSuccess; a failure goes to the view as getDataFaile.
     */
    private fun <T> subscriber(showLoading: Boolean, onSuccess: (T?) -> Unit) = ResponseSubscriber(object : LoadingSubscriber<T>() {

        override fun onSuccess(bean: T?) {
            // The data may be null and is passed on as it is, since the view callbacks take T?.
            onSuccess(bean)
        }

        override fun onFail(errorMsg: NetError) {
            // The parent's handling runs first, then the view gets the message. The message must
            // be non-null here, because !! throws otherwise.
            super.onFail(errorMsg)
            v.getDataFaile(errorMsg.message!!)
        }

    }.setShowLaoding(showLoading, v.getContext2()))
}
