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

import hp.ab_2;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import scope.ActivityScope;

/**
 * 因为 Java 只能单继承, 所以如果要用到需要继承特定 Fragment 的三方库, 那你就需要自己自定义 Fragment
 * 继承于这个特定的 Fragment, 然后再按照 {@link BaseFragment} 的格式, 将代码复制过去
 */
public abstract class BaseFragment extends SupportFragment implements com.trello.rxlifecycle2.b_2, BaseFragmentView {
    private static final String TAG = BaseFragment.class.getSimpleName();
    /**
     * One Handler is shared by every fragment instance. new Handler() binds to the looper of the
     * thread that first loads this class.
     */
    private static final Handler mHandler = new Handler();
    public static final String ARG_TYPE = "type";
    protected View mRootView;
    protected Context mContext;
    /**
     * This is set when the layout is inflated and bound. It is cleared by whichever path runs
     * initView, so initView runs at most once per inflation.
     */
    private boolean mIsInited = false;
    private final it.b_2<ga.c_2> mLifecycleSubject = it.b_2.a();

    @Override
    @CheckResult
    @NonNull
    public com.trello.rxlifecycle2.c_2 b_(@NonNull Object event) {
        return bindUntilEvent((ga.c_2) event);
    }

    @Override
    public void onAttach(Context context) {
        // mContext is set before super.onAttach and cleared in onDestroyView. So it is null from
        // onDestroyView until the next attach.
        this.mContext = context;
        super.onAttach(context);
    }

    public final Handler getHandler() {
        return mHandler;
    }

    @Override
    public <T extends View> T findView(int id) {
        return mRootView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLifecycleSubject.onNext(ga.c_2.CREATE_VIEW);

        int layoutResID = getLayoutId();
        //如果布局 id 不大于 0, 则不加载布局, 当然也不会 Bind ButterKnife
        if (layoutResID > 0 && mRootView == null) {
            // Inflating with a null parent means the root's XML layout params are not resolved
            // against container.
            mRootView = inflater.inflate(layoutResID, null);
            //绑定到butterknife
            ButterKnife.bind(this, mRootView);
            mIsInited = true;
        }

        le.b_2.e("mFragment: " + getClass().getSimpleName() + " onCreateView()");
        // Returns null when getLayoutId() is not positive.
        return mRootView;
    }

    /**
     * c must be a SupportFragment subclass with an accessible no-argument constructor. bundle
     * becomes its arguments.
     */
    public static <T extends SupportFragment> T newInstanceWithArgs(Class c, Bundle bundle) {
        SupportFragment instantiate = null;
        try {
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

        // argStr is stored as an int under ARG_TYPE, so read it back with getInt.
        bundle.putInt(ARG_TYPE, argStr);
        instantiate.setArguments(bundle);

        return (T) instantiate;
    }

    @Override
    public FragmentAnimator b() {
        // 使用默认的水平左右切换
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the default isLazyLoad() of true, this branch is skipped and initView waits for the
        // lazy-init callback below.
        if (!isLazyLoad()) {
            if (mIsInited) {
                mIsInited = false;
                initView(savedInstanceState);
            }
        }
        Log.i(TAG, getClass().getName() + "onViewCreated");
    }

    @Override
    public void a_(@Nullable Bundle savedInstanceState) {
        super.a_(savedInstanceState);
        if (isLazyLoad()) {
            if (mIsInited) {
                mIsInited = false;
                initView(savedInstanceState);
                Log.i(TAG, getClass().getName() + "onLazyInitView");
            }
        }
    }


    /**
     * Return false to run initView from onViewCreated instead of deferring it.
     */
    public boolean isLazyLoad() {
        return true;
    }

    // 显示软键盘
    protected void showSoftInputDelayed(final View view) {
        if (view != null) view.requestFocus();
        // The 300 ms delay gives the focus request time to take effect. The keyboard is then shown
        // only if the view still has focus, or always when view is null.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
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
            // With no focused view, SHOW_FORCED toggles the keyboard, so an already visible
            // keyboard is hidden instead.
            if (activity.getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(activity.getCurrentFocus(), 0);
            }
        } else {
            if (activity.getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean hideSoftInput() {

        // Returns false without touching the input method when there is no fragment view.
        if (p == null || getView() == null) return false;

        FragmentActivity p1 = p;
        Context mContext = this.mContext;
        final InputMethodManager imm = (InputMethodManager) p1.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The return value is true only when the hide call reports that the keyboard state
        // changed.
        if (imm.hideSoftInputFromWindow(getView().getWindowToken(), 0)) {
            imm.showSoftInput(getView(), 0);//先隐藏再显示
            return true;
        }
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean g() {
        return super.g();
    }

    @Override
    public void b_() {
        super.b_();
    }

    @Override
    public void i() {
        super.i();
    }

    @Override
    @NonNull
    @CheckResult
    public final ab_2<ga.c_2> e() {
        return mLifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> com.trello.rxlifecycle2.c_2<T> bindUntilEvent(@NonNull ga.c_2 event) {
        return com.trello.rxlifecycle2.d_2.a(mLifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.trello.rxlifecycle2.c_2 f() {
        return ga.e_2.b(mLifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload is reached through super.onAttach(Context), so mContext is already set
        // when ATTACH is emitted.
        mLifecycleSubject.onNext(ga.c_2.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ga.c_2.CREATE);
        if (getClass().isAnnotationPresent(ActivityScope.class)) {
            org.greenrobot.eventbus.c_2.a().a(this);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ga.c_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ga.c_2.RESUME);
    }

    @Override
    public void onPause() {
        mLifecycleSubject.onNext(ga.c_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifecycleSubject.onNext(ga.c_2.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Teardown events are emitted before the super call and setup events after it, in the same
        // order as BaseActivity.
        mLifecycleSubject.onNext(ga.c_2.DESTROY_VIEW);
        super.onDestroyView();
        this.mContext = null;
        Log.i(TAG, getClass().getName() + "onDestroyView");

        if (getClass().isAnnotationPresent(ActivityScope.class)) {
            org.greenrobot.eventbus.c_2.a().c(this);
        }
    }

    @Override
    public void onDestroy() {
        mLifecycleSubject.onNext(ga.c_2.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mLifecycleSubject.onNext(ga.c_2.DETACH);
        super.onDetach();
    }
}
