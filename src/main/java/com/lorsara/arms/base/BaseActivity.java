package com.lorsara.arms.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import annotation.ContentView;
import view.ContentViewBinder;

import butterknife.ButterKnife;

import com.lorsara.arms.R;

import contract.BaseActivityView;

import hp.ab_2;

import manager.AppCacheManager;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import scope.ActivityScope;

/**
 * 因为 Java 只能单继承, 所以如果要用到需要继承特定 {@link Activity} 的三方库, 那你就需要自己自定义 {@link Activity}
 * 继承于这个特定的 {@link Activity}, 然后再按照 {@link BaseActivity} 的格式, 将代码复制过去
 */
public abstract class BaseActivity extends SwipeBackActivity implements com.trello.rxlifecycle2.b_2, BaseActivityView {
    private static final String TAG = BaseActivity.class.getSimpleName();
    public hu.b_2 mCallbacks;
    protected Activity mActivity;
    protected AppCacheManager mLoader = AppCacheManager.getInstance();
    protected final it.b_2<ga.a_2> mLifecycleSubject = it.b_2.a();

    @Override
    @CheckResult
    @NonNull
    public com.trello.rxlifecycle2.c_2 b_(@NonNull Object event) {
        return bindUntilEvent((ga.a_2) event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup events (CREATE, START, RESUME) are emitted after the super call. Teardown events
        // (PAUSE, STOP, DESTROY) are emitted before it. Subscribers see them in the order the
        // activity enters and leaves each state.
        super.onCreate(savedInstanceState);
        initSwipeBack();
        mLifecycleSubject.onNext(ga.a_2.CREATE);

        // @ContentView takes precedence over getLayoutId(). Only the getLayoutId path calls
        // mLoader.addActivity, but onDestroy always calls removeActivity.
        if (getClass().isAnnotationPresent(ContentView.class)) {
            ContentViewBinder.bind(this);
        } else if (getLayoutId() > 0) {
            mLoader.addActivity(this);
            setContentView(getLayoutId());
        }

        // 带有 ActivityScope 注解的页面注册到 EventBus
        if (getClass().isAnnotationPresent(ActivityScope.class)) {
            org.greenrobot.eventbus.c_2.a().a(this);
        }

        // initData runs before mActivity is assigned, so mActivity is still null inside initData.
        initData();

        mActivity = this;
        le.b_2.e("mActivity: " + getClass().getSimpleName() + " onCreate()");

        // Views are bound only after the content view is set. initView runs after binding, so it
        // can use bound fields.
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /**
     * 可以在需要的时候去初始化数据
     */
    protected void initData() {

    }

    private void initSwipeBack() {
        // 从左侧边缘滑动返回
        M().setEdgeOrientation(1);
        M().setParallaxOffset(0.3f);
        c(true);
        M().addSwipeListener(new SwipeBackLayout.c_2() {
            @Override
            public void a(float fractionAnchor) {

            }

            @Override
            public void a(int state) {

            }

            @Override
            public void b(int focusEdge) {

            }
        });
    }

    public void registerCallback(hu.c_2 callback) {
        // The holder is created on the first registration. Until then clearCallbacks does nothing.
        if (mCallbacks == null) mCallbacks = new hu.b_2();
        mCallbacks.a(callback);
    }

    public void clearCallbacks() {
        if (mCallbacks != null) mCallbacks.a();
    }

    @Override
    public <T extends View> T findView(int resourceId) {
        return super.findViewById(resourceId);
    }

    @Override
    protected void onDestroy() {
        // The activity is removed from mLoader and DESTROY is emitted while the activity is still
        // valid, before super.onDestroy().
        mLoader.removeActivity(this);
        mLifecycleSubject.onNext(ga.a_2.DESTROY);

        // This must use the same annotation check as onCreate, so every page registered there is
        // unregistered here.
        if (getClass().isAnnotationPresent(ActivityScope.class)) {
            org.greenrobot.eventbus.c_2.a().c(this);
        }

        clearCallbacks();
        super.onDestroy();
        Log.i(TAG, "mActivity: " + getClass().getSimpleName() + " onDestroy()");
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every start through this activity uses the right-to-left slide. That includes the
        // relaunch in setLoadingVisible(false).
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public final void killMyself() {
        setLoadingVisible(false);
    }

    @Override
    public final void setLoadingVisible(boolean loadingVisible) {
        // true recreates the activity with a fade window animation. false finishes it and starts a
        // new instance with the same intent, with the default transition suppressed.
        if (loadingVisible) {
            getWindow().setWindowAnimations(R.style.WindowAnimationFadeInOut);
            recreate();
        } else {
            Intent intent = getIntent();
            overridePendingTransition(0, 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            finish();
            overridePendingTransition(R.anim.fade_in, 0);
            startActivity(intent);
        }
    }

    @Override
    @NonNull
    @CheckResult
    public final ab_2<ga.a_2> e() {
        return mLifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> com.trello.rxlifecycle2.c_2<T> bindUntilEvent(@NonNull ga.a_2 event) {
        return com.trello.rxlifecycle2.d_2.a(mLifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.trello.rxlifecycle2.c_2 f() {
        return ga.e_2.a(mLifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ga.a_2.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ga.a_2.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        mLifecycleSubject.onNext(ga.a_2.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        mLifecycleSubject.onNext(ga.a_2.STOP);
        super.onStop();
    }
}
