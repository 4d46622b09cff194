/*
 * Shows one finished visit record in read-only form. initData reads the record id from the
 * launching intent and asks the presenter to load it, and the presenter answers through
 * showVisitedDetails. That method fills the bound views, keeps the signature URL, and builds both
 * the related work-order list and the media grid. Tapping the signature thumbnail opens a dialog
 * that reuses the hand-write layout to show the stored signature larger. Tapping a work order
 * opens its dispatch detail, and tapping a media item opens either a photo viewer or a video
 * player, depending on the item's type.
 */
package com.lorsara.kServiceApp.feature.view.ui.customerVisit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.adapter.complain.SceneMediaAdapter;
import app.customer.presenter.VisitedDetailPresenter;
import app.di.ComponentFactory;
import app.ui.TitleBarUtils;
import app.util.LabelText;
import app.visit.VisitedDetailsContract;
import customer.visit.adapter.VisitedItemAdapter;
import divider.DividerDecoration;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.di.module.ImageLoader;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedDetailsEntity;
import com.lorsara.kServiceApp.feature.view.ui.common.PhotoViewActivity;
import com.lorsara.kServiceApp.feature.view.ui.common.fragment.OwnerHistoryDataFragment;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchDetailActivity;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.LocalVideoPlayActivity;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAddressPhotoView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemAllTextView;
import com.lorsara.kServiceApp.feature.view.widget.ItemCustomWidget.ItemEditTextView;
import com.lorsara.kServiceApp.feature.view.widget.OneLineTextView;

/**
 * 访客详情
 */
public class VisitedDetailsActivity extends XDaggerActivity<VisitedDetailPresenter> implements VisitedDetailsContract.View2 {
    @BindView(R.id.iapv_address_photo)
    ItemAddressPhotoView iapvAddressPhoto;

    @BindView(R.id.iTextView_visited_action_owner_room_number)
    ItemAllTextView iTextViewVisitedActionOwnerRoomNumber;

    @BindView(R.id.iTextView_visited_action_owner_name)
    ItemAllTextView iTextViewVisitedActionOwnerName;

    @BindView(R.id.iTextView_visited_action_phone)
    ItemAllTextView iTextViewVisitedActionPhone;

    @BindView(R.id.iEditText_visited_action_visiting_party)
    ItemEditTextView itemEditTextViewVisitedActionVisitingParty;

    @BindView(R.id.iEditText_visited_action_visiting_phone)
    ItemEditTextView itemEditTextViewVisitedActionVisitingPhone;

    @BindView(R.id.iTextView_visited_action_time)
    ItemAllTextView iTextViewVisitedActionTime;
    @BindView(R.id.iTextView_requite_satisfaction)
    OneLineTextView iTextViewRequiteSatisfaction;

    @BindView(R.id.tv_question_list)
    TextView tvQuestionList;
    @BindView(R.id.rv_question_list)
    RecyclerView rvQuestionList;

    @BindView(R.id.iv_owner_signature)
    ImageView ivOwnerSignature;
    /**
     * Set in showVisitedDetails and null until the details arrive, so a tap on the thumbnail
     * before then passes null to the image loader.
     */
    private String signature;
    @Override
    public int getLayoutId2() {
        return R.layout.activity_visited_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, getResources().getString(R.string.customer_visited_details));
        // If the extra is missing, the id falls back to 0, and that 0 is still sent to the
        // presenter as a visit id.
        int visitedId = getIntent().getIntExtra("id",0);
        presenter.fetchVisitedDetails(visitedId);
        // The same component injection also runs in handleBundle.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }
@OnClick(R.id.iv_owner_signature)
public void showImage(){
    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this)
            .inflate(R.layout.dialog_hand_write, null);
    // Reuses the hand-write layout in view-only form. The confirm button is hidden, the reset
    // button is relabelled with the "sure" text and only dismisses the dialog, and the image view
    // is made visible to show the stored signature.
    final Dialog dialog = new Dialog(this, R.style.TipDialog);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setContentView(linearLayout);
    dialog.getWindow().setGravity(Gravity.CENTER);
    Button btn_confirm = (Button) linearLayout.findViewById(R.id.btn_confirm);
    Button btn_reset = (Button) linearLayout.findViewById(R.id.btn_reset);
    btn_confirm.setVisibility(View.GONE);
    ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_handWrite);
    dialog.show();
    btn_reset.setText(getResources().getString(R.string.sure));
    imageView.setVisibility(View.VISIBLE);

    ImageLoader.with(this).load(signature).into(imageView);
    // The relabelled reset button now only closes the dialog; no drawing or clearing is wired to
    // it.
    btn_reset.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    @Override
    public void handleBundle(Bundle savedInstanceState) {
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);
    }

    /**
     * 显示工单历史
     *
     * @param houseId
     */
    private void showOwnerHistory(long houseId) {
        // Adds the history fragment into R.id.content, with the house id as its argument. Each
        // call adds a new fragment instance and does not replace an earlier one.
        FragmentManager fManager = getSupportFragmentManager();

        FragmentTransaction fTransaction = fManager.beginTransaction();

        OwnerHistoryDataFragment ownerHistoryDataFragment = new OwnerHistoryDataFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("houseId", houseId);

        ownerHistoryDataFragment.setArguments(bundle);
        fTransaction.add(R.id.content, ownerHistoryDataFragment)
                .commit();

    }

    @Override
    public void showVisitedDetails(final VisitedDetailsEntity entity) {
        // Stored so that showImage can load the signature again at a larger size.
        this.signature=entity.getSignature();
        // The address/photo widget shows the description as its title, along with the resident
        // address. The same address also fills the room-number row below.
        iapvAddressPhoto.setTextViewTitle(entity.getDescription());
        iapvAddressPhoto.setTextViewAddress(entity.getResidentAddress());

        iTextViewVisitedActionOwnerRoomNumber.setContent(entity.getResidentAddress());
        iTextViewVisitedActionOwnerName.setContent(entity.getResidentName());
        iTextViewVisitedActionPhone.setContent(entity.getResidentPhone());

        itemEditTextViewVisitedActionVisitingParty.setEditeContent(entity.getVisitName());
        // Both visitor fields are edit widgets with editing turned off, so the values shown cannot
        // be changed on this screen.
        itemEditTextViewVisitedActionVisitingParty.setEidtEnabled(false);

        itemEditTextViewVisitedActionVisitingPhone.setEidtEnabled(false);
        itemEditTextViewVisitedActionVisitingPhone.setEditeContent(entity.getVisitPhone());
        iTextViewVisitedActionTime.setContent(entity.getVisitTime());

        // LabelText maps the raw satisfaction value to display text.
        iTextViewRequiteSatisfaction.setContent(LabelText.getSatisfactionText(entity.getSatisfaction()));

        // The question heading and list are made visible only when at least one related work sheet
        // exists. Otherwise they keep the visibility the layout gives them.
        if (entity.getRelevanceWorksheets() != null && entity.getRelevanceWorksheets().size() > 0) {
            tvQuestionList.setVisibility(View.VISIBLE);
            rvQuestionList.setVisibility(View.VISIBLE);
            final VisitedItemAdapter adapter = new VisitedItemAdapter(this, R.layout.item_history_work_sheet, entity.getRelevanceWorksheets(), true);
            rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
            adapter.bindToRecyclerView(rvQuestionList);
            rvQuestionList.setAdapter(adapter);
            // A divider of width 1 in the common background colour separates the rows.
            rvQuestionList.addItemDecoration(new DividerDecoration(this, LinearLayout.VERTICAL, 1, getResources().getColor(R.color.common_bg)));
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                    // Opens the dispatch detail for the tapped work sheet's id, passing 0 and the
                    // "DispatchCenter" tag as the other arguments.
                    Intent intent = DispatchDetailActivity.buildTypedIntent(VisitedDetailsActivity.this,
                            adapter.getData().get(position).getId(), 0, "DispatchCenter");
                        startActivity(intent);
                }
            });
        }
        ImageLoader.with(this).load(entity.getSignature()).into(ivOwnerSignature);
        // The media grid shows getMedias(), but the click handler reads getPaths() at the same
        // position, so the two lists are taken to line up index for index.
        SceneMediaAdapter sceneMediaAdapter = new SceneMediaAdapter(this, entity.getMedias());
        iapvAddressPhoto.setPictureAdapter(sceneMediaAdapter);
        iapvAddressPhoto.setPictureOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 opens the photo viewer with the whole path list and the tapped index. Any
                // other type is treated as a video: only the path at that position is played, with
                // the delete control hidden.
                if(entity.getMedias().get(position).getType() == 2){
                    Intent intent = new Intent(VisitedDetailsActivity.this, PhotoViewActivity.class);
                    //传递图片
                    intent.putExtra("image_urls", entity.getPaths());
                    //传递用户点击图片的位置
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(VisitedDetailsActivity.this, LocalVideoPlayActivity.class);
                    intent.putExtra("video",entity.getPaths().get(position));
                    intent.putExtra("is_show_delect",false);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear only as a toast; no view is changed.
        ToastUtils.showToast(message);
    }
}
