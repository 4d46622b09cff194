/*
 * Shows the satisfaction survey screen: a titled toolbar with back navigation, and a ViewPager
 * whose only page is a TopTabFragment holding two survey list tabs. initEventAndData sets up the
 * toolbar first, then builds the tab titles and fragments and hands them to the pager.
 */
package com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.lorsara.arms.base.BaseActivity
import com.lorsara.arms.base.TopTabFragment
import com.lorsara.kServiceApp.R
import com.lorsara.kServiceApp.feature.view.ui.BaseFragmentStatePagerAdapter
import com.lorsara.kServiceApp.feature.view.ui.satisfaction_survey.fragment.SatisfactionSurveryFragment
import app.ui.TitleBarUtils
import java.util.ArrayList

class SatisfactionSurveyActivity : BaseActivity() {

    private val datas: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_satisfaction_survey
    }

    override fun initEventAndData(savedInstanceState: Bundle?) {
        initToolBar()
        initFragment()
    }

    private fun initFragment() {
        val tab = ArrayList<String>()
        val list = ArrayList<Fragment>()

        val viewPagerList = ArrayList<Fragment>()
        //新建自定义fragment
        tab.add(resources.getString(R.string.satisfaction_survery_tag))
        tab.add(resources.getString(R.string.satisfaction_survery_appeal))

        // Tab titles and fragments are added in the same order, so index 0 pairs the tag title
        // with the "1,2" fragment and index 1 pairs the appeal title with the "3" fragment; the !!
        // throws if newInstance returns null.
        val firstTab = SatisfactionSurveryFragment().newInstance("1,2")
        list.add(firstTab!!)
        val secondTab = SatisfactionSurveryFragment().newInstance("3")
        list.add(secondTab!!)
        val topTabFragment = TopTabFragment()
        topTabFragment.setAdapterData(supportFragmentManager,list,tab)

        viewPagerList.add(topTabFragment)
        findViewById<ViewPager>(R.id.viewPager)!!.adapter = BaseFragmentStatePagerAdapter(supportFragmentManager, viewPagerList)

    }

    private fun initToolBar() {
        TitleBarUtils.enableBackNavigation(this)
        TitleBarUtils.setCenterText(this, getString(R.string.satisfaction_survery_title))
    }
}
