/*
 * Pages through a list of image paths, one LoadImageFragment per path. A title bar shows "position
 * of total", and when deletion is enabled a delete bar and a confirm button are shown. onCreate
 * copies the arguments from newInstance into fields; initData wires the buttons and builds the
 * pager. A tap on any page comes back through onFragmentClick and slides the bars in or out.
 * Deleting removes the current entry from the parallel imagePaths and fragments lists, tells the
 * host listener, and refreshes the adapter. Back goes to the host listener; confirm triggers the
 * activity's back press.
 */
package com.lorsara.kServiceApp.feature.view.ui.takeMedia.Fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsara.arms.base.BaseFragment;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.view.widget.HackyViewPager;

import java.util.ArrayList;

public class PreviewImageFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, LoadImageFragment.OnLoadFragmentClickListener {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp_image)
    HackyViewPager vpImage;
    @BindView(R.id.rl_perview)
    RelativeLayout rlPerview;
    @BindView(R.id.rl_anim_parent)
    RelativeLayout rlAnimParent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Index to open at, taken from the arguments; after start-up the pager's current item is what
     * deleteCurrentImage uses.
     */
    private int currentPosition;
    /**
     * imagePaths and fragments are parallel: index i in both refers to the same image, and
     * deleteCurrentImage removes the same index from each to keep them aligned.
     */
    private ArrayList<String> imagePaths;
    private boolean showDelete;
    private OnPreviewImageFragmentClickListener clickListener;
    private PagerAdapter pagerAdapter;
    private ArrayList<LoadImageFragment> fragments;

    /**
     * Both animation pairs are built on the first toggle in each direction and reused after that.
     */
    private Animation titleShowAnimation;
    private Animation titleHideAnimation;
    private Animation parentShowAnimation;
    private Animation parentHideAnimation;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The three keys must match the ones onCreate reads.
     */
    public static PreviewImageFragment newInstance(ArrayList<String> imagePaths, int currentPosition, boolean showDelete) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data_key", imagePaths);
        bundle.putInt("curr_position", currentPosition);
        bundle.putBoolean("is_show_delect", showDelete);
        PreviewImageFragment imageFragment = new PreviewImageFragment();
        imageFragment.setArguments(bundle);
        return imageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViews();
        initViewPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("必须使用 PreviewImageFragment newInstance 方法初始化");
        }
        showDelete = bundle.getBoolean("is_show_delect", false);
        // The paths are copied into a new list, so removals affect only this copy and not the list
        // stored in the arguments; the list under "data_key" is required for addAll.
        imagePaths = new ArrayList<>();
        imagePaths.addAll(bundle.getStringArrayList("data_key"));
        currentPosition = bundle.getInt("curr_position", 0);
    }

    private void initViews() {
        // When showDelete is false, the delete bar and confirm button are hidden and get no click
        // listener, so deletion cannot be triggered from the UI.
        if (showDelete) {
            tvConfirm.setText(R.string.delete);
            rlPerview.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            rlPerview.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
        } else {
            rlPerview.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);
        }
        vpImage.addOnPageChangeListener(this);
        ivBack.setOnClickListener(this);
    }

    /**
     * Child fragments go through getChildFragmentManager, so the pages belong to this fragment
     * rather than the activity.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        for (String o : imagePaths) {
            LoadImageFragment loadImageFragment = LoadImageFragment.newInstance(o.toString());
            loadImageFragment.setOnLoadFragmentClickListener(this);
            fragments.add(loadImageFragment);
        }
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // Pages are keyed by their fragment, not their index, so a deleted page is dropped
            // and the pages after it move up.
            @Override
            public long getItemId(int position) {
                return System.identityHashCode(fragments.get(position));
            }

            // After notifyDataSetChanged the pager asks this for each live page. A removed
            // fragment is no longer in the list, so it gets POSITION_NONE and is dropped.
            // Survivors report their new index, for example C in [A, B, C] reports 1 once B is
            // deleted.
            @Override
            public int getItemPosition(Object object) {
                int index = fragments.indexOf(object);
                return index >= 0 ? index : POSITION_NONE;
            }
        };
        // Keeps one page alive on each side of the current one.
        vpImage.setOffscreenPageLimit(1);
        vpImage.setAdapter(pagerAdapter);
        vpImage.setCurrentItem(currentPosition);
        // The indicator is 1-based: opening at index 0 of 5 paths passes 1 and 5 to the format
        // string.
        String indicator = getString(R.string.viewpager_indicator, currentPosition + 1, imagePaths.size());
        tvIndicator.setText(indicator);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String indicator = getString(R.string.viewpager_indicator, position + 1, imagePaths.size());
        tvIndicator.setText(indicator);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A back tap calls clickListener directly, so the host must register a listener before back
     * can be pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                clickListener.onBackClick();
                break;
            case R.id.rl_perview: // delete current image
                deleteCurrentImage();
                break;
            case R.id.btn_confirm:
                getActivity().onBackPressed();
                break;
        }
    }

    private void deleteCurrentImage() {
        // The index comes from the pager and not from currentPosition, because the user may have
        // swiped since opening.
        int curr = vpImage.getCurrentItem();
        String delectedImage = fragments.get(curr).getImageUrl();
        if (showDelete) {
            if (clickListener != null) {
                // The host is told before the lists change, using the URL held by the page being
                // removed.
                clickListener.onImageDeleted(delectedImage);
            }
            imagePaths.remove(curr);
            fragments.remove(curr);
            // Removing the last image ends the hosting activity, and the return skips the
            // indicator and adapter updates, which have nothing left to show.
            if (fragments.size() == 0) {
                getActivity().finish();
                return;
            }
            // Example: deleting index 2 of 4 images shows position 2 of 3 and selects index 1;
            // deleting index 0 stays on index 0.
            String indicator = getString(R.string.viewpager_indicator, Math.max(curr, 1), imagePaths.size());
            tvIndicator.setText(indicator);
            // This triggers getItemPosition on every live page, which drops the removed fragment
            // and shifts the rest.
            pagerAdapter.notifyDataSetChanged();

            vpImage.setCurrentItem(Math.max(curr - 1, 0));
        }
    }

    // Toggles the title and bottom bars, sliding them in or out along with the full-screen flag
    @TargetApi(11)
    @Override
    public void onFragmentClick() {
        // The full-screen flag on vpImage is the toggle state. The test is an exact equality, so
        // any other flag value counts as "bars shown" and leads to the hide branch.
        if (vpImage.getSystemUiVisibility() == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            rlTitle.setVisibility(View.VISIBLE);
            rlAnimParent.setVisibility(View.VISIBLE);
            rlPerview.setVisibility(View.VISIBLE);

            if (titleShowAnimation == null) {
                // The title slides from one own height above its place (-1) down to 0, and the
                // bottom bar slides from one height below (1) up to 0. Each slide takes 200 ms,
                // and fillAfter keeps the end position.
                titleShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
                titleShowAnimation.setFillAfter(true);
                titleShowAnimation.setDuration(200);

                parentShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                parentShowAnimation.setFillAfter(true);
                parentShowAnimation.setDuration(200);
            }
            rlTitle.startAnimation(titleShowAnimation);
            rlAnimParent.startAnimation(parentShowAnimation);
            // Clearing the full-screen flag makes the next tap take the hide branch.
            vpImage.setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
        } else {
            if (titleHideAnimation == null) {
                // The hide pair mirrors the show pair: from 0 out to -1 above for the title and to
                // 1 below for the bottom bar.
                titleHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
                titleHideAnimation.setFillAfter(true);
                titleHideAnimation.setDuration(200);

                parentHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
                parentHideAnimation.setFillAfter(true);
                parentHideAnimation.setDuration(200);
            }
            // The flag is set before the slides start, so a tap during the animation already takes
            // the show branch.
            vpImage.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            rlTitle.startAnimation(titleHideAnimation);
            rlAnimParent.startAnimation(parentHideAnimation);
            // The bars become GONE only after the slide ends, so they stay visible while moving
            // and take no space or taps afterwards. Each hide replaces the previous listener on
            // the reused animation.
            parentHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rlTitle.setVisibility(View.GONE);
                    rlAnimParent.setVisibility(View.GONE);
                    rlPerview.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * The host registers here to hear about back taps and deletions.
     */
    public void setOnPreviewImageFragmentClickListener(OnPreviewImageFragmentClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from this fragment's view and keeps the Unbinder, so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields after the view is gone; the binding throws if this runs twice.
        unbinder.unbind();
    }

    /**
     * Host callbacks: onBackClick for the back button, onImageDeleted with the URL of each removed
     * image.
     */
    public interface OnPreviewImageFragmentClickListener {
        void onBackClick();

        void onImageDeleted(String image);
    }
}
