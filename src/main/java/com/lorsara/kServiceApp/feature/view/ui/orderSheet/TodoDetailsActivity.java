/*
 * Builds a work-sheet detail screen entirely from values written in initView, reading no presenter
 * or Intent extras. It sets the labels and contents of each row, a title and address, a max length
 * of 300 on the completion description, and a three-option satisfaction selector. initListeners
 * runs last in initView and hooks the description's image button to SinglePhotoActivity and its
 * picture grid to an item listener. @OnClick routes taps on the assist-people row and the reported
 * text to onClick.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.MediaEntity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.SinglePhotoActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemOneLineShowRightSideView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemRadioSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemSelectView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemTextWriteDescribePhotoView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.titlebar.widget.CommonTitleBar;

import app.adapter.complain.SceneMediaAdapter;
import app.ui.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TodoDetailsActivity extends BaseActivity {

    /**
     * Butter Knife fills these fields from activity_to_do_detailsl. Several ids match those of the
     * grab detail screen, but here owner name and phone are ItemAllTextView rather than
     * OneLineTextView.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ipa_address_photo)
    ItemAddressPhotoView iapAddressPhoto;
    @BindView(R.id.iTextView_sender)
    ItemAllTextView iTextViewSender;
    @BindView(R.id.iTextView_send_time)
    ItemAllTextView iTextViewSendTime;
    @BindView(R.id.iTextView_task_type)
    ItemAllTextView iTextViewTaskType;
    @BindView(R.id.iTextView_question_classify)
    ItemAllTextView iTextViewQuestionClassify;
    @BindView(R.id.iTextView_belong_to_area)
    ItemAllTextView iTextViewBelongToArea;
    @BindView(R.id.iTextView_requite_uploading)
    ItemAllTextView iTextView_requite_uploading;
    @BindView(R.id.iTextView_owner_name)
    ItemAllTextView iTextViewOwnerName;
    @BindView(R.id.iTextView_owner_phone)
    ItemAllTextView iTextViewOwnerPhone;
    @BindView(R.id.iTextView_subscribe_time)
    OneLineTextView iTextViewSubscribeTime;
    @BindView(R.id.iTextView_assist_people)
    ItemOneLineShowRightSideView iTextViewAssistPeople;
    @BindView(R.id.iTextView_complaint_people)
    OneLineTextView iTextViewComplaintPeople;
    @BindView(R.id.iTextView_work_plan)
    ItemOneLineShowRightSideView iTextViewWorkPlan;
    @BindView(R.id.iTextView_end_time)
    ItemAllTextView iTextViewEndTime;
    @BindView(R.id.textView_reported)
    TextView textViewReported;
    @BindView(R.id.iTextView_requite_satisfaction)
    ItemSelectView  iTextViewRequiteSatisfaction;
    @BindView(R.id.itwd_complete_describe)
    ItemTextWriteDescribePhotoView itwdCompleteDescribe;
    private SceneMediaAdapter pictureAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,"详情");

        // Each row's setTag receives that row's label text before any content is set.
        iTextViewSender.setTag("发布人");
        iTextViewSendTime.setTag("发布时间");
        iTextViewTaskType.setTag("工单类型");
        iTextViewQuestionClassify.setTag("问题分类");
        iTextViewBelongToArea.setTag("所属区域");
        iTextViewOwnerName.setTag("业主姓名");
        iTextViewOwnerPhone.setTag("业主电话");
        iTextViewSubscribeTime.setTag("预约上门时间");
        iTextViewComplaintPeople.setTag("被投诉人");
        iTextViewEndTime.setTag("截止时间");
        iTextView_requite_uploading.setTag("要求上传");
        itwdCompleteDescribe.setTag("完成描述");
        // Only the two OneLineTextView rows are right-aligned; the ItemAllTextView and
        // ItemOneLineShowRightSideView rows are left as they are.
        iTextViewSubscribeTime.alignContentRight();
        iTextViewComplaintPeople.alignContentRight();
        iapAddressPhoto.setTextViewTitle("A栋105水管爆裂");
        iapAddressPhoto.setTextViewAddress("深圳市罗湖区");

        // Caps the completion description input at 300.
        itwdCompleteDescribe.setMaxLen(300);

        List<MediaEntity> list = new ArrayList<>();
        MediaEntity entity =new MediaEntity();
        entity.setSrc("/Upload/app/dispatch_task/scene_pictures/5ad0a5427fac8.jpg");
        list.add(entity);

        iapAddressPhoto.setPictureAdapter(pictureAdapter);

        // static sample content
        iTextViewSender.setContent("测试数据");
        iTextViewSendTime.setContent("测试数据");
        iTextViewTaskType.setContent("测试数据");
        iTextViewQuestionClassify.setContent("测试数据");
        iTextViewBelongToArea.setContent("测试数据");
        iTextViewOwnerName.setContent("测试数据");
        iTextViewOwnerPhone.setContent("测试数据");
        iTextViewSubscribeTime.setContent("测试数据");
        iTextViewAssistPeople.setContent("测试数据");
        iTextViewEndTime.setContent("测试数据");
        iTextView_requite_uploading.setContent("测试数据");

        iTextViewRequiteSatisfaction.setTagText("业主满意度",false);
        // Index 0 is set before the three option strings are supplied; it refers to the first
        // entry of that array.
        iTextViewRequiteSatisfaction.setPosition(0);
        iTextViewRequiteSatisfaction.setOptions(new String[]{"满意","一般","不满意"}, new ItemRadioSelectView.OnSelectListener() {
            @Override
            public void onSelected(int position) {

            }
        });
        // Listeners are attached only after every view has been configured above.
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_do_detailsl;
    }

    private void initListeners() {
        itwdCompleteDescribe.setImageViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TodoDetailsActivity.this,SinglePhotoActivity.class);
                // Android hands request code 11 back to onActivityResult when SinglePhotoActivity
                // returns, which identifies this request.
                startActivityForResult(intent,11);
            }
        });

        itwdCompleteDescribe.setPictureOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Butter Knife binds this method to clicks on both ids, and the switch dispatches on
     * view.getId(); any other id falls to default and does nothing.
     */
    @OnClick({R.id.iTextView_assist_people,R.id.textView_reported})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iTextView_assist_people:
                break;
            case R.id.textView_reported:
                break;
            default:
        }
    }

}
