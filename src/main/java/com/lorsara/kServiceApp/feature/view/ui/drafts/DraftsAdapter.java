/*
 * Binds each draft to an item_drafts row: the description after a fixed prefix, a thumbnail grid
 * when the draft has files, and one of three button layouts chosen by upload status. Status 0
 * shows the delete area, 1 a progress bar at the entity's progress, and 2 the cancel button alone.
 * The upload, delete and cancel buttons are registered as child click targets, so their taps reach
 * DraftsActivity's OnItemChildClickListener with the row position.
 */
package com.lorsara.kServiceApp.feature.view.ui.drafts;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.lib_ui.widget.ShowAllGridView;

import java.util.List;

public class DraftsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BaseDraftsEntity, com.chad.library.adapter.base.BaseViewHolder> {

    // 上下文
    private Context context;

    public DraftsAdapter(int layoutResId, @Nullable List<BaseDraftsEntity> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, BaseDraftsEntity item) {
        // The prefix comes from the drafts_des resource, and the description is added right after
        // it with no separator.
        helper.setText(R.id.textView_reportedReason, context.getResources().getString(R.string.drafts_des) + item.getDescribe());
        final ShowAllGridView gridView = (ShowAllGridView) helper.getView(R.id.showAllGridView);
        final TextView textViewLength = (TextView) helper.getView(R.id.textView_file_length);
        final TextView speedText = (TextView) helper.getView(R.id.textView_speed);
        final ProgressBar progressBar = (ProgressBar) helper.getView(R.id.my_progress);
        final RelativeLayout speedRelativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout_speed);
        final Button cancelUploading = (Button) helper.getView(R.id.button_cancel_uploading);
        final RelativeLayout deleteRelativeLayout = (RelativeLayout) helper.getView(R.id.relativeLayout_uploading_delete);
        final Button uploadingButton = (Button) helper.getView(R.id.button_uploading);
        final Button deleteButton = (Button) helper.getView(R.id.button_delete);
        // A new DraftsPhotoAdapter is built on every bind with the video overlay off; an empty
        // file list hides the grid instead.
        if (item.getDraftsFile().size() > 0) {
            DraftsPhotoAdapter photoAdapter = new DraftsPhotoAdapter(context, item.getDraftsFile(), false);
            gridView.setAdapter(photoAdapter);
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.GONE);
        }
        // A status other than 0, 1 or 2 changes none of these views, so a recycled row keeps the
        // state from its earlier bind.
        if (item.getUploadStatus() == 0) {
            showPendingState(progressBar, uploadingButton, speedRelativeLayout, cancelUploading, deleteRelativeLayout);
        } else if (item.getUploadStatus() == 1) {
            // showProgressState declares Exception, so the call is wrapped; a failure is only
            // printed and binding goes on to the click targets.
            try {
                showProgressState(item.getmProgress(), progressBar, speedRelativeLayout, cancelUploading, deleteRelativeLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (item.getUploadStatus() == 2) {
            showIdleState(speedRelativeLayout, cancelUploading, deleteRelativeLayout);
        }
        helper.addOnClickListener(
                R.id.button_uploading)
                .addOnClickListener(R.id.button_delete)
                .addOnClickListener(R.id.button_cancel_uploading);
        // The grid is made non-clickable, unpressed and disabled, so the thumbnails take no taps
        // of their own.
        gridView.setClickable(false);
        gridView.setPressed(false);
        gridView.setEnabled(false);
    }

    /**
     * Status 2: hides the speed and delete areas and shows cancel; the progress bar and upload
     * button are left as they were.
     */
    private void showIdleState(
            RelativeLayout speedRelativeLayout,
            Button cancelUploading,
            RelativeLayout deleteRelativeLayout) {
        speedRelativeLayout.setVisibility(View.GONE);
        cancelUploading.setVisibility(View.VISIBLE);
        deleteRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Status 1: ProgressBar keeps its value within its range, so the -1 set after a cancel or
     * error draws as an empty bar.
     */
    private void showProgressState(int progress, ProgressBar progressBar,
                                   RelativeLayout speedRelativeLayout,
                                   Button cancelUploading,
                                   RelativeLayout deleteRelativeLayout) throws Exception {

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        speedRelativeLayout.setVisibility(View.GONE);
        cancelUploading.setVisibility(View.VISIBLE);
        deleteRelativeLayout.setVisibility(View.GONE);
    }

    /**
     * Status 0: hides the progress, speed and cancel views, shows the delete area and sets the
     * upload button's label.
     */
    private void showPendingState(ProgressBar progressBar,
                                  Button uploadingButton,
                                  RelativeLayout speedRelativeLayout,
                                  Button cancelUploading,
                                  RelativeLayout deleteRelativeLayout) {
        progressBar.setVisibility(View.GONE);
        speedRelativeLayout.setVisibility(View.GONE);
        cancelUploading.setVisibility(View.GONE);
        deleteRelativeLayout.setVisibility(View.VISIBLE);
        uploadingButton.setText("\u4e0a\u4f20");
    }
}
