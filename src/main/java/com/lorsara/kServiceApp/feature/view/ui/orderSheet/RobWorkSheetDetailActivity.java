/*
 * Shows one work sheet that can be grabbed. newIntent packs the sheet id and a type flag into the
 * Intent. initView asks the presenter to load that sheet and wires the grab button to
 * presenter.grabWorkSheet, and the presenter answers through the View2 callbacks.
 * showRobWorkSheetDetail fills the rows, opens scene media on tap and, for type 0, starts the
 * button's countdown. A grab result hides the button and shows a two-button dialog, an error shows
 * a one-button failure dialog, and the handled dialog buttons all post a RefreshEvent tagged "rob"
 * before closing the dialog or the screen.
 */
package com.lorsara.kServiceApp.feature.view.ui.orderSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.oderSheet.RobWorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.event.RefreshEvent;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;
import com.lorsara.kServiceApp.feature.view.widget.RobButton;

import app.adapter.complain.SceneMediaAdapter;
import util.StringUtils;
import app.worksheet.RobWorkSheetDetails;
import app.di.ComponentFactory;
import app.dialog.TipDialog;
import app.ui.TitleBarUtils;
import app.util.LabelText;

import org.greenrobot.eventbus.EventBus;

import presenter.RobWorkSheetDetailPresenter;

public class RobWorkSheetDetailActivity extends XDaggerActivity<RobWorkSheetDetailPresenter>
        implements RobWorkSheetDetails.View2 {

    /**
     * Butter Knife fills these fields from activity_rob_detail. The three OneLineTextView rows are
     * right-aligned in initView, and the ItemAllTextView rows keep their own alignment.
     */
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
    ItemAllTextView iTextViewRequiteUploading;
    @BindView(R.id.iTextView_owner_name)
    OneLineTextView iTextViewOwnerName;
    @BindView(R.id.iTextView_owner_phone)
    OneLineTextView iTextViewOwnerPhone;
    @BindView(R.id.oltv_end_time)
    OneLineTextView oltvEndTime;
    @BindView(R.id.rbutton)
    RobButton rbutton;

    /**
     * Type 0 is the only value that shows the grab button and starts its countdown; any other
     * value hides the button. Both extras are read back with default 0, so an Intent built without
     * them loads sheet id 0 and shows the button.
     */
    public static Intent newIntent(Context context,int id,int type) {

        Intent intent = new Intent(context,RobWorkSheetDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("type",type);
        return  intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rob_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this,getResources().getString(R.string.details));

        iTextViewOwnerName.alignContentRight();
        iTextViewOwnerPhone.alignContentRight();
        oltvEndTime.alignContentRight();
        // The id extra is read again on each grab tap, so the load and the grab always use the
        // sheet this screen was opened for.
        presenter.loadRobWorkSheetDetail(getIntent().getIntExtra("id",0));
        rbutton.setVisibility(getIntent().getIntExtra("type",0)==0?View.VISIBLE:View.GONE);
        rbutton.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.grabWorkSheet(getIntent().getIntExtra("id",0));
            }
        });
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Builds the activity component from the activity module and injects this activity's
        // dependencies through it.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    @Override
    public void showRobWorkSheetDetail(RobWorkSheetDetailEntity entity) {
        iapAddressPhoto.setTextViewTitle(entity.getDescription());
        iTextViewSender.setContent(entity.getCreateByName());
        iTextViewSendTime.setContent(entity.getCreatedIn());
        iTextViewTaskType.setContent(LabelText.getReportSourceName(entity.getOriginType()));
        // Falls back to the top category when StringUtils.isEmpty reports the second category
        // empty. For example, second "" and top "Leak" shows "Leak", while second "Pipe" shows
        // "Pipe".
        iTextViewQuestionClassify.setContent(StringUtils.isEmpty(entity.getSecondCategory())?entity.getTopCategory():entity.getSecondCategory());
        iTextViewBelongToArea.setContent(LabelText.getCategoryName(entity.getRangeType()));
        iTextViewRequiteUploading.setContent(LabelText.getUploadTypeName(entity.getRequiredUploadMediaType()));
        iTextViewOwnerName.setContent(entity.getOwnerName());
        iTextViewOwnerPhone.setContent(entity.getPhone());
        // The three parts are joined with no separator. For example, project "Garden", building
        // "B2" and house "301" give "GardenB2301".
        iapAddressPhoto.setTextViewAddress(entity.getPropertyProjectName()+entity.getBuildingName()+entity.getHouseName());
        // The tapped position later indexes both getSceneMedia() and getPaths(), so the two lists
        // must match item for item and be the same length.
        SceneMediaAdapter sceneMediaAdapter = new SceneMediaAdapter(this,entity.getSceneMedia());
        iapAddressPhoto.setPictureAdapter(sceneMediaAdapter);
        oltvEndTime.setContent(entity.getEndTime());

        iapAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // media type 2 is shown as a picture, anything else is played as a video
                if(entity.getSceneMedia().get(i).getType() == 2) {
                    // The photo viewer receives the whole path list and starts at the tapped
                    // index, while the video player gets only the tapped path with is_show_delect
                    // set to false.
                    Intent intent = new Intent(RobWorkSheetDetailActivity.this, PhotoViewActivity.class);
                    intent.putExtra("image_urls", entity.getPaths());
                    intent.putExtra("image_index", i);
                    startActivity(intent);
                } else{
                    Intent intent = new Intent(RobWorkSheetDetailActivity.this, LocalVideoPlayActivity.class);
                    intent.putExtra("video", entity.getPaths().get(i));
                    intent.putExtra("is_show_delect", false);
                    startActivity(intent);
                }
            }
        });
        // This repeats the type check from initView. Only a visible button gets the rob label as
        // its tag, is enabled, and counts down from entity.getLeftTime() with a step of 1000L.
        if(getIntent().getIntExtra("type",0) == 0) {
            rbutton.setTag(getResources().getString(R.string.rob));
            rbutton.setButtonEnabled(true);
            rbutton.startCountDown(entity.getLeftTime(),1000L);
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showRobStatus(int status) {
        // Hiding the button first stops another grab tap once the presenter has reported a result.
        // The status value is passed on to showRobResultDialog.
        rbutton.setVisibility(View.GONE);
        showRobResultDialog(status);
    }

    @Override
    public void showError(String msg) {
        showRobFailureDialog();
    }

    private void showRobResultDialog(int status) {
        // Both buttons use the c_ee7800 colour, and any which value other than 1 or 2 falls to
        // default and does nothing.
        TipDialog dialog = new TipDialog(this);
       dialog.setMessageLayout(R.layout.dialog_rob_success).setTitleVisible(false);
       dialog.setButtons(getResources().getString(R.string.rob_detail), getResources().getColor(R.color.c_ee7800),
               getResources().getString(R.string.rob_again),getResources().getColor(R.color.c_ee7800), new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       // 1: first button closes the dialog, 2: second button leaves the screen
                       switch (which) {
                           case 1:
                               // Both branches post RefreshEvent("rob") on the default EventBus
                               // before acting, so subscribers hear of the grab whichever button
                               // is pressed.
                               EventBus.getDefault().post(new RefreshEvent("rob"));
                               dialog.dismiss();
                               break;
                           case 2:
                               EventBus.getDefault().post(new RefreshEvent("rob"));
                               finish();
                               break;
                           default:
                       }
                   }
               });
        dialog.getDialog().show();
    }

    private void showRobFailureDialog() {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessageLayout(R.layout.dialog_rob_failure).setTitleVisible(false);
        // The single button posts RefreshEvent("rob") and then finishes, so after a failed grab
        // the user always leaves this screen.
        dialog.setSingleButton(R.string.rob_again,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EventBus.getDefault().post(new RefreshEvent("rob"));
                finish();
            }
        });
        dialog.getDialog().show();
    }
}
