/*
 * Shows a paged, refreshable list of satisfaction survey records of one type and opens the
 * matching detail screen when a row is tapped. On start it reads the type from its arguments and
 * asks the presenter for the first page. Results come back through getDataSuccess or getDataFaile.
 * getDataSuccess merges each page into datas and advances pageIndex while more records remain, so
 * refresh and load-more calls share that counter. Survey events posted on the EventBus reload the
 * list from the first page.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import annotation.BindEventBus
import app.di.ComponentFactory
import app.survey.SatisfactionSurveryPresenter
import app.survey.adapter.SatisfactionSurveryAdapter
import app.survey.contract.ISatisfactionSurveryContract
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorsara.arms.base.XDaggerRefreshRecycleFragment
import com.lorsara.arms.utils.ToastUtils
import com.lorsara.kServiceApp.R
import com.lorsara.kServiceApp.feature.modle.entity.PageData
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.ClientTag
import com.lorsara.kServiceApp.feature.modle.event.SatisfactionSurveryEvent
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.SatisfactionSurveyAppealDetailActivity
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.SatisfactionSurveyDetailActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the fragment with the EventBus so onMessageEvent receives SatisfactionSurveryEvent
 * posts on the main thread.
 */
@BindEventBus
class SatisfactionSurveryFragment : XDaggerRefreshRecycleFragment<SatisfactionSurveryAdapter, SatisfactionSurveryPresenter>(), BaseQuickAdapter.OnItemClickListener,ISatisfactionSurveryContract.IView{
    override fun getLayoutId(): Int {
        return R.layout.base_refresh_recycler_view
    }

    override fun initInject(savedInstanceState: Bundle?) {
        val component = ComponentFactory.create(fragmentModule)
        component.inject(this)
    }

    override fun initEventAndData(savedInstanceState: Bundle?) {
        // Must run before surveyMessages, because the request reads the lateinit type set here.
        initIntent()
        addDivider(R.dimen.marge_size_10)
        // The first request passes true for loadTag, while refresh and load-more pass false.
        surveyMessages(true)
        setRefreshEnabled(true)
        initListener()
    }


    private fun initListener() {
        (adapter as SatisfactionSurveryAdapter).onItemClickListener = this
    }

    override fun getDataSuccess(pageData: PageData<ClientTag>?){
        if (pageData == null) return
        // Page 0 means a fresh load, so earlier rows are dropped before the new page is appended.
        if (pageIndex == 0) {
            datas.clear()
        }
        val list = pageData!!.entities as ArrayList<ClientTag>
        datas.addAll(list)

        onDataLoaded(datas)

        // While the server reports more records than the adapter holds, pageIndex advances for the
        // next request; for example, 25 total records with 10 shown moves pageIndex from 0 to 1.
        if (pageData!!.totalRecords > (adapter as SatisfactionSurveryAdapter).data.size) {
            beginRefresh()
            pageIndex++
        } else {
            showEmptyView()
        }
        (adapter as SatisfactionSurveryAdapter).notifyDataSetChanged()
    }

    override fun getDataFaile(message: String) {
        ToastUtils.show(message)
    }


    private fun initIntent() {
        val arguments = arguments
        // Falls back to an empty type when no argument was supplied.
        type = arguments?.getString("data_key")?: ""
    }

    private fun surveyMessages(loadTag: Boolean) {
        val presenter = presenter as SatisfactionSurveryPresenter
        presenter.surveyMessages(type, pageIndex.toString(), pageSize.toString(), loadTag)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null) {
            throw NullPointerException()
        }
        val data = adapter!!.getItem(position) ?: throw NullPointerException()
        val tag = data as ClientTag
        // Types 1 and 2 open the survey detail, which also receives the type; type 3 opens the
        // appeal detail; any other type does nothing.
        when (tag.type) {
            1, 2 -> jumpSatisfactionSurveyDetail(data)
            3 -> jumpSatisfactionSurveyAppealDetail(data)
        }
    }

    private fun jumpSatisfactionSurveyDetail(data: ClientTag) {
        val intent = Intent(mContext, SatisfactionSurveyDetailActivity::class.java)
        intent.putExtra("data_key", data.id)
        intent.putExtra("type", data.type)
        startActivity(intent)
    }

    private fun jumpSatisfactionSurveyAppealDetail(data: ClientTag) {
        val intent = Intent(mContext, SatisfactionSurveyAppealDetailActivity::class.java)
        intent.putExtra("data_key", data.id)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SatisfactionSurveryEvent?) {
        if (event == null) {
            throw NullPointerException()
        }
        // Both known refresh types reload the first page, and other values are ignored.
        if ("event_satisfaction_survery" == event!!.refreshType) {
            onRefreshData()
        } else if ("event_satisfaction_survery_appeal" == event!!.refreshType) {
            onRefreshData()
        }
    }

    // ----- 实现模板类抽象方法 ----- //
    override fun onRefreshData() {
        // Resetting to 0 makes the next successful response clear the existing rows.
        pageIndex = 0
        surveyMessages(false)
    }

    override fun onLoadMoreData() {
        // Requests whatever page pageIndex points to, as advanced by the last successful response.
        surveyMessages(false)
    }

    override fun createAdapter():SatisfactionSurveryAdapter {
        return SatisfactionSurveryAdapter(R.layout.item_satisfaction_sauvery, datas)
    }


    lateinit var type: String

    var pageIndex = 0
    var datas = arrayListOf<ClientTag>()
    var pageSize = 10

    /**
     * Stores data under the same "data_key" that initIntent reads back into type.
     */
    fun newInstance(data:String?): SatisfactionSurveryFragment? {
        val fragment = SatisfactionSurveryFragment()
        val args = Bundle()
        args.putString("data_key", data)
        fragment.arguments = args
        return fragment
    }
}
