/*
 * Base fragment that inflates its layout once, binds views, and runs its init hooks a single time,
 * either when the view is created or on first lazy display. Each lifecycle callback pushes a
 * FragmentEvent into mLifecycleSubject, and the bind methods turn it into transformers that end Rx
 * streams at a named or matching event. Fragments marked with BindEventBus stay registered with
 * EventBus from onCreate to onDestroy. Static helpers build instances with arguments, and the
 * soft-keyboard helpers post through a Handler shared by every instance.
 */
package com.lorsara.arms.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import contract.BaseFragmentView;

import io.reactivex.Observable;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import annotation.BindEventBus;

/**
 * 因为 Java 只能单继承, 所以如果要用到需要继承特定 Fragment 的三方库, 那你就需要自己自定义 Fragment
 * 继承于这个特定的 Fragment, 然后再按照 {@link BaseFragment} 的格式, 将代码复制过去
 */
public abstract class BaseFragment extends SupportFragment implements com.trello.rxlifecycle2.LifecycleProvider, BaseFragmentView {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * Static, so one Handler serves every instance; new Handler() takes the Looper of the thread
     * that first loads this class, which must have one.
     */
    private static final Handler mHandler = new Handler();
    /**
     * Argument key written by newInstanceWithType and read back with
     * getArguments().getInt(ARG_TYPE).
     */
    public static final String ARG_TYPE = "type";
    /**
     * Kept across view destruction, so a recreated view reuses the first inflated tree and its
     * bindings.
     */
    protected View mRootView;
    protected Context mContext;
    /**
     * Set when the layout is inflated and cleared by whichever of onViewCreated or onLazyInitView
     * runs initView, so initView runs at most once per instance.
     */
    private boolean mIsInited = false;
    private final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle2.android.FragmentEvent> mLifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    @CheckResult
    @NonNull
    public com.trello.rxlifecycle2.LifecycleTransformer bindUntilEvent(@NonNull Object event) {
        return bindUntilEvent((com.trello.rxlifecycle2.android.FragmentEvent) event);
    }

    /**
     * Ties a stream to this fragment's lifecycle.
     */
    public <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super, so code reached from super.onAttach can already use it;
        // onDestroyView clears it again.
        this.mContext = context;
        super.onAttach(context);
    }

    public final Handler getHandler() {
        return mHandler;
    }

    @Override
    public <T extends View> T findView(int id) {
        // Needs mRootView, which is null before onCreateView and stays null when getLayoutId() is
        // 0 or less.
        return mRootView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE_VIEW);

        int layoutResID = getLayoutId();
        //如果布局 id 不大于 0, 则不加载布局, 当然也不会 Bind ButterKnife
        if (layoutResID > 0 && mRootView == null) {
            // Inflating with a null parent means the container's layout params are not applied to
            // the root.
            mRootView = inflater.inflate(layoutResID, null);
            //绑定到butterknife
            ButterKnife.bind(this, mRootView);
            mIsInited = true;
        }

        timber.log.Timber.e("mFragment: " + getClass().getSimpleName() + " onCreateView()");
        // Returns null when no layout id is given, so the fragment then has no view.
        return mRootView;
    }

    public static <T extends SupportFragment> T newInstanceWithArgs(Class c, Bundle bundle) {
        SupportFragment instantiate = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor on c.
            instantiate = (SupportFragment) c.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        instantiate.setArguments(bundle);
        return (T) instantiate;
    }

    public static <T extends SupportFragment> T newInstanceWithType(Class c, int argStr) {
        SupportFragment instantiate = null;
        try {
            instantiate = (SupportFragment) c.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();

        bundle.putInt(ARG_TYPE, argStr);
        instantiate.setArguments(bundle);

        return (T) instantiate;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 使用默认的水平左右切换
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With lazy loading off, initView runs here right after the view exists; with it on, the
        // default, this is skipped and onLazyInitView runs it instead.
        if (!isLazyLoad()) {
            if (mIsInited) {
                mIsInited = false;
                initView(savedInstanceState);
            }
        }
        Log.i(TAG, getClass().getName() + "onViewCreated");
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // mIsInited limits this to one run even if the lazy callback comes again.
        if (isLazyLoad()) {
            if (mIsInited) {
                mIsInited = false;
                initView(savedInstanceState);
                Log.i(TAG, getClass().getName() + "onLazyInitView");
            }
        }
    }


    /**
     * The layout inflated in onCreateView; by default the one named by getLayoutId2().
     */
    public int getLayoutId() {
        return getLayoutId2();
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    /**
     * The Bundle hook, run once the bound views are ready. initData, initViews, initEventAndData and
     * setupFragment are other spellings of it: unless overridden, it runs them in that order.
     */
    public void initView(Bundle savedInstanceState) {
        initData(savedInstanceState);
        initViews(savedInstanceState);
        initEventAndData(savedInstanceState);
        setupFragment(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initEventAndData(Bundle savedInstanceState) {
    }

    public void setupFragment(Bundle savedInstanceState) {
    }

    /**
     * true by default, so initView waits for onLazyInitView; return false to run it in
     * onViewCreated.
     */
    public boolean isLazyLoad() {
        return true;
    }

    // 显示软键盘
    protected void showSoftInputDelayed(final View view) {
        // Focus is requested first so that the check 300 ms later can tell whether it held.
        if (view != null) view.requestFocus();
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null view still shows the keyboard; a non-null view that lost focus during the
                // delay does not.
                if (view == null || view.isFocused()) {
                    toggleSoftInput(true);
                }
            }
        }, 300);
    }

    /**
     * 切换软键盘
     *
     * @param show {@code true} 显示输入法, {@code false}隐藏
     */
    protected void toggleSoftInput(boolean show) {
        Activity activity = getActivity();
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (show) {
            // With nothing focused there is no view to attach the keyboard to, so SHOW_FORCED
            // toggles it for the window; otherwise the focused view receives it.
            if (activity.getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            // Hiding needs a window token, so nothing happens when no view has focus.
            if (activity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean hideSoftInput() {

        // Returns false before the fragment is attached or once its view is gone.
        if (_mActivity == null || getView() == null) return false;

        FragmentActivity p1 = _mActivity;
        Context mContext = this.mContext;
        final InputMethodManager imm = (InputMethodManager) p1.getSystemService(Context.INPUT_METHOD_SERVICE);
        // true only when this call actually hid the keyboard.
        if (imm.hideSoftInputFromWindow(getView().getWindowToken(), 0)) {
            return true;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<com.trello.rxlifecycle2.android.FragmentEvent> lifecycle() {
        // hide() exposes the subject read-only, so callers cannot push events into it.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(@NonNull com.trello.rxlifecycle2.android.FragmentEvent event) {
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.trello.rxlifecycle2.LifecycleTransformer bindToLifecycle() {
        // bindFragment ends a stream at the event matching the latest one, e.g. bound after
        // CREATE_VIEW it ends at DESTROY_VIEW, after RESUME at PAUSE.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindFragment(mLifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ATTACH is pushed in this Activity overload; the Context overload above only stores the
        // context.
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.CREATE);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // EventBus.register throws when no @Subscribe method is declared, so an annotated
            // fragment needs one; the registration lasts until onDestroy.
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP, DESTROY_VIEW, DESTROY and DETACH go out before super, while ATTACH through
        // RESUME go out after it, so bound streams end before the fragment's own teardown.
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // The fragment stays attached until onDetach, but from here on mContext is null, so code
        // running after the view is gone must not use it.
        this.mContext = null;
        Log.i(TAG, getClass().getName() + "onDestroyView");
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        super.onDestroy();

        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DETACH);
        super.onDetach();
    }
}
