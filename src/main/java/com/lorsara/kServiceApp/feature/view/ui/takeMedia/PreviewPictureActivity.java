/*
 * Full-screen activity that hosts PreviewImageFragment to show a list of image URLs, starting at a
 * chosen position. The list, the start index and whether deletion is allowed all come from intent
 * extras. The fragment reports deletions and back clicks to this activity. When deletion is
 * allowed, every exit goes through onBackClick, which returns the collected deleted URLs to the
 * caller.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.lorsara.arms.base.BaseActivity;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.ui.takeMedia.Fragment.PreviewImageFragment;

import java.util.ArrayList;

public class PreviewPictureActivity extends BaseActivity implements PreviewImageFragment.OnPreviewImageFragmentClickListener{

    //var
    private boolean showDelete;

    //array
    private ArrayList<String> selectedImages;


    @Override
    public int getLayoutId2() {
        return R.layout.activity_preview_picture;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Window features must be requested before any content is added, so these calls run ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        showDelete = getIntent().getBooleanExtra("is_show_delect", false);
        ArrayList<String> imageList = getIntent().getStringArrayListExtra("data_key");
        int currPosition = getIntent().getIntExtra("curr_position",0);
        FragmentTransaction  fragmentTransaction = getSupportFragmentManager().beginTransaction();

        PreviewImageFragment fragment = PreviewImageFragment.newInstance(imageList,currPosition,showDelete);
        fragment.setOnPreviewImageFragmentClickListener(this);
        fragmentTransaction.add(R.id.rl_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void finish() {

        // Routing finish through onBackClick means a result intent is always set when deletion is
        // possible. onBackClick calls super.finish, which avoids recursion.
        if (showDelete){

            onBackClick();
        }else {
            super.finish();
        }
    }

    @Override
    public void onBackClick() {

        Intent intent = new Intent();
        if (showDelete){

            // If nothing was deleted, this list is still null, so the caller receives no usable
            // "data_key" list.
            intent.putStringArrayListExtra("data_key", selectedImages);
        }

        // The result code is RESULT_CANCELED even when images were deleted, so the caller must
        // check the extra rather than the code.
        setResult(Activity.RESULT_CANCELED,intent);
        super.finish();
    }

    @Override
    public void onImageDeleted(String imageUrl) {

        if (selectedImages == null){

            selectedImages = new ArrayList<>();
        }

        // URLs are appended in the order they are reported, and duplicates are not filtered.
        selectedImages.add(imageUrl);
    }
}
