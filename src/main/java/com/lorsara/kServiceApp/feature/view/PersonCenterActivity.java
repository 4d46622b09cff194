/*
 * Shows the signed-in person's profile: a shared title-plus-refresh layout gets this screen's
 * content inflated into it, each row gets a label and icon, and the presenter is asked to load the
 * data, which comes back through showPersonData or showError. handleBundle injects mPresenter
 * through the activity component, and that must happen before initData(Bundle) runs, because
 * initData(Bundle) calls mPresenter.loadPersonData. Clicks on the settings row pass through
 * throttleFirst, so at most one click per second opens SettingActivity, and the subscription is
 * handed to registerCallback.
 */
package com.lorsara.kServiceApp.feature.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.PersonCenterEntity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWithArrowsView;
import com.lorsara.kServiceApp.feature.view.widget.ItemTextDrawView;
import com.lorsara.kServiceApp.feature.view.widget.circleImage.CircularImage;
import com.lorsara.kServiceApp.feature.view.widget.labellist.view.LabelListView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.jakewharton.rxbinding2.view.RxView;

import db.SpUtils;

import workitem.presenter.PersonCenterPresenter;

import app.contract.PersonCenterContract;
import app.di.ComponentFactory;
import app.model.ShareContent;
import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PersonCenterActivity extends XDaggerActivity<PersonCenterPresenter> implements PersonCenterContract.View2 {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.circularImage_head)
    CircularImage imageHead;
    @BindView(R.id.itemTextDrawView_name)
    ItemTextDrawView itemTextDrawViewName;
    @BindView(R.id.itemTextDrawView_phone)
    ItemTextDrawView itemTextDrawViewPhone;
    @BindView(R.id.itemTextDrawView_position)
    ItemTextDrawView itemTextDrawViewPosition;
    @BindView(R.id.itemTextDrawView_estate)
    ItemTextDrawView itemTextDrawViewEstate;
    @BindView(R.id.itemTextDrawView_duty)
    ItemTextDrawView itemTextDrawViewDuty;
    @BindView(R.id.itemTextWithArrows_setting)
    ItemTextWithArrowsView itemTextWithArrowsSetting;
    @BindView(R.id.tv_person_skill)
    TextView tvPersonSkill;
    @BindView(R.id.label_list_view)
    LabelListView labelListView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.itdw_shift_change)
    ItemTextWithArrowsView itdwShiftChange;
    @BindView(R.id.rl_person_skill)
    RelativeLayout rlPersonSkill;
    private Bundle bundle;
    private boolean firstLoad=true;

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_content;
    }

    @Override
    protected void initData() {
        //初始化下拉刷新布局
        SmartRefreshLayout smartRefreshLayout= findViewById(R.id.refreshLayout);
        // Inflated with no parent, so the root's layout attributes are ignored and addView applies
        // the refresh layout's default params; views from this content can only be looked up after
        // it is added.
        View customView=getLayoutInflater().inflate(R.layout.activity_person_center,null);
        smartRefreshLayout.addView(customView);
        // Pull-to-refresh and load-more are both off, so the SmartRefreshLayout only serves as a
        // container.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);


    }

    @Override
    public void initData(Bundle bundle) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,"个人中心");
        // Sets labels, icons and the settings click before the load starts, so showPersonData only
        // has to fill in content.
        initSwipeBack();
        mPresenter.loadPersonData();
    }

    /**
     * Gives each row its label through setTag and its left icon, hides the shift-change row, and
     * subscribes to settings clicks.
     */
    private void initSwipeBack() {
        itemTextDrawViewName.setTag("姓名");
        itemTextDrawViewName.setDrawLeft(getResources().getDrawable(R.mipmap.icon_personage_name));
        itemTextDrawViewPhone.setTag("手机");
        itemTextDrawViewPhone.setDrawLeft(getResources().getDrawable(R.mipmap.icon_personage_phone));
        itemTextDrawViewPosition.setTag("职位");
        itemTextDrawViewPosition.setDrawLeft(getResources().getDrawable(R.mipmap.icon_personage_position));
        itemTextDrawViewDuty.setTag("个人技能");
        itemTextDrawViewDuty.setDrawLeft(getResources().getDrawable(R.mipmap.icon_person_skill));
        itemTextDrawViewEstate.setTag("所属小区");
        // The row is hidden here but still gets its label, content and icon below, so making it
        // visible again shows a filled-in row.
        itdwShiftChange.setVisibility(View.GONE);
        Drawable  drawableSkill=ContextCompat.getDrawable(this, R.mipmap.icon_person_skill);
        tvPersonSkill.setCompoundDrawablesWithIntrinsicBounds(drawableSkill,null,null,null);
        tvPersonSkill.setText("个人技能");
        itdwShiftChange.setTag("休假交班");
        itdwShiftChange.setContent("待确认");
        itdwShiftChange.setDrawLeft(ContextCompat.getDrawable(this,R.mipmap.icon_handover));
        itemTextDrawViewEstate.setDrawLeft(getResources().getDrawable(R.mipmap.icon_estate));
        itemTextWithArrowsSetting.setTag("设置");
        itemTextWithArrowsSetting.setDrawLeft(getResources().getDrawable(R.mipmap.icon_setting));
        // 打开设置
        registerCallback(RxView.clicks(itemTextWithArrowsSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> openSettings(o)));
    }

    // 打开设置
    private void openSettings(Object o) throws Exception {
        // mActivity is the context for the intent; the new screen is started on top without
        // finishing this one.
        Intent settingIntent=new Intent(mActivity, SettingActivity.class);
        startActivity(settingIntent);
    }

    /**
     * The name, phone and position fields come from the entity, but the estate row reads the
     * "villagetitle" preference, which SettingActivity.logout removes.
     */
    @Override
    public void showPersonData(PersonCenterEntity entity) {
        itemTextDrawViewName.setContent(entity.getTrueName());
        itemTextDrawViewPhone.setContent(entity.getPhone());
        itemTextDrawViewPosition.setContent(entity.getPositionName());
        itemTextDrawViewEstate.setContent(SpUtils.getInstance().getString("villagetitle"));
        List<ShareContent> shareContentList=new ArrayList<>();
        // Each duty string becomes one label, in list order; an empty list gives an empty label
        // list.
        for (int i=0;i<entity.getDutys().size();i++){
            ShareContent t=new ShareContent();
            t.setName(entity.getDutys().get(i));
            // Every label gets the same fixed content and link values and an empty image URL, so
            // only the name differs between labels.
            t.setContent("FFA500");
            t.setImageUrl("");
            t.setLink("FFA500");
            shareContentList.add(t);
        }
        // Alignment and size are set before setData, so the labels are laid out with them.
        labelListView.setAlignRight(true);
        labelListView.setSize(14);
        labelListView.setData(shareContentList);
    }

    /**
     * The error text is dropped; the screen keeps whatever it already shows.
     */
    @Override
    public void showError(String error) {
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Builds the activity component and injects this instance, which fills mPresenter; the
        // bundle is not read.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }
}
