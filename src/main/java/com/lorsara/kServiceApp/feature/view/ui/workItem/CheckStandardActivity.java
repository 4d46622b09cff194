/*
 * Shows one check standard's detail and media, identified by the "data_key" intent extra, inside a
 * refresh container whose refresh gestures are turned off. initData(Bundle) sets the title from
 * the "type" extra and wires the title bar. When "isselect" is true it switches to select mode. It
 * then asks the presenter for the detail and the media, while showCheckStandard and
 * showStandardMedia put what they receive on screen and keep the entity. In select mode the
 * confirm button closes the stack down to RelateCheckStandardActivity and posts the kept entity on
 * EventBus, where a subscriber such as CheckStandardUpActivity.onMessageEvent takes its name and
 * id.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.CheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.CommonMediaEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.contract.CheckStandardContract;
import app.di.ComponentFactory;
import common.ActivityStack;
import app.ui.TitleBarUtils;
import org.greenrobot.eventbus.EventBus;
import workitem.presenter.CheckStandardPresenter;

import java.util.ArrayList;
import java.util.List;

public class CheckStandardActivity extends XDaggerActivity<CheckStandardPresenter> implements CheckStandardContract.View2 {
    @BindView(R.id.itv_profession)
    ItemAllTextView itvProfession;
    @BindView(R.id.itv_category)
    ItemAllTextView itvCategory;
    @BindView(R.id.itv_word_standard)
    ItemAllTextView itvWordStandard;
    @BindView(R.id.itv_chech_standard)
    ItemAllTextView itvChechStandard;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.ipv_standard)
    ItemPhotoView ipvMedia;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.itv_standard_categories)
    ItemAllTextView itvStandardCategories;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.rl_btn_confrim)
    RelativeLayout rlBtnConfrim;
    /**
     * Last entity passed to showCheckStandard; it stays null until then and is what the confirm
     * button posts.
     */
    private CheckStandardEntity standardEntity;

    @Override
    protected void initData() {
        // The page body is not the activity layout itself: activity_check_standard is inflated and
        // added as a child of the shared refresh layout, and both refresh and load-more are
        // disabled so the container only holds the content.
        SmartRefreshLayout smartRefreshLayout=findViewById(R.id.refreshLayout);
        smartRefreshLayout.addView(getLayoutInflater().inflate(R.layout.activity_check_standard,null));
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void injectComponent(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);

    }

    @Override
    public int getLayoutId2() {
        return R.layout.layout_smartrefresh_title_righttext_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSwipeBack();


        TitleBarUtils.enableBackNavigation(this);
        // Actions 1 and 2 both go back, 3 opens CheckStandardUpActivity, and any other action is
        // ignored.
        titleBar.setListener(
                (v, action, extra) -> {
                    switch (action) {
                        case 1:
                        case 2:
                            onBackPressed();
                            break;
                        case 3:
                            startActivity(new Intent(mActivity, CheckStandardUpActivity.class));
                            break;

                    }
                });

        //获取intent参数
        String stdId = getIntent().getStringExtra("data_key");
        // Select mode hides the title bar's right text and shows the confirm bar; without the
        // extra it defaults to false and the bar keeps the visibility the layout gives it.
        boolean isSelect = getIntent().getBooleanExtra("isselect", false);
        if (isSelect) {
            titleBar.getRightTextView().setVisibility(View.GONE);
            btnConfirm.setText("确定");
            rlBtnConfrim.setVisibility(View.VISIBLE);
        }
        //获取详情
        mPresenter.loadCheckStandard(stdId);
        //获取图片和视频
        mPresenter.loadCheckStandardMedia(stdId);

    }

    private void initSwipeBack() {
        // Each check tests for null before equals, so a missing "type" extra falls through to the
        // default title, while "Patrol" and "Relation" pick the other two titles.
        boolean isPatrol = getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Patrol");
        boolean isRalation = getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("Relation");
        String title = isPatrol ? "巡查标准" : isRalation ? "关联标准" : "核查标准";
        //设置tile
        TitleBarUtils.setCenterText(this, title);
    }

    @Override
    public void showCheckStandard(CheckStandardEntity standardEntity) {
        // Kept so the confirm button can post it; a later call replaces the earlier entity.
        this.standardEntity = standardEntity;
        // Appending an empty string turns the category id into text for the widget.
        itvProfession.setContent(standardEntity.getCategoryId()+"");
        itvCategory.setContent(standardEntity.getName());
        itvWordStandard.setContent(standardEntity.getTextStandard());
        itvChechStandard.setContent(standardEntity.getCheckRequirement());
        itvStandardCategories.setContent(standardEntity.getCategoryName());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void showStandardMedia(PageData data) {
        List<CommonMediaEntity> standardMediaEntities = data.getEntities();
        ArrayList<String>oldPhotosUrls=new ArrayList<>();
        // The type starts at 2 and each entity overwrites it, so the last entity's type applies to
        // all URLs: types 2 then 4 give 4, and an empty list leaves 2.
        int mediaType = 2;
        for (int i = 0; i < standardMediaEntities.size(); i++) {
            oldPhotosUrls.add(standardMediaEntities.get(i).getUrl());
            mediaType = standardMediaEntities.get(i).getType();
        }
        ipvMedia.setPictures(this, mediaType, oldPhotosUrls);
        // setPictures runs even with no URLs; visibility then depends only on the URL count.
        if (oldPhotosUrls.size() > 0) {
            ipvMedia.setVisibility(View.VISIBLE);
        } else {
            ipvMedia.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate returns and looks views up in the window, so
        // any bound view inside the inflated body must already be attached by then, or the
        // required lookup throws.
        ButterKnife.bind(this);
    }

    /**
     * Reached through btn_confirm, whose bar is made visible in select mode; if showCheckStandard
     * has not run yet, standardEntity is still null when it is posted.
     */
    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmViewClicked() {

        //回到关联页面
        ActivityStack.getInstance().finishUntil(RelateCheckStandardActivity.class);
        //eventbus把标准传过去
        EventBus.getDefault().post(standardEntity);
        finish();
    }
}
