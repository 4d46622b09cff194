/*
 * Base screen that ties content setup, view binding, swipe-back, EventBus registration, Rx
 * disposal and page transitions into one lifecycle. onCreate sets the content from a ContentView
 * annotation or from the layout id, binds views with ButterKnife, then runs the Bundle init hooks
 * in a fixed order. Each lifecycle callback pushes an ActivityEvent into mLifecycleSubject, and
 * the bind methods turn that subject into transformers that end streams at a named or matching
 * event. onDestroy releases what onCreate and registerCallback acquired: the cache-manager entry,
 * the EventBus registration and the gathered disposables.
 */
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

import io.reactivex.Observable;

import manager.AppCacheManager;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

import annotation.BindEventBus;

/**
 * 因为 Java 只能单继承, 所以如果要用到需要继承特定 {@link Activity} 的三方库, 那你就需要自己自定义 {@link Activity}
 * 继承于这个特定的 {@link Activity}, 然后再按照 {@link BaseActivity} 的格式, 将代码复制过去
 */
public abstract class BaseActivity extends SwipeBackActivity implements com.trello.rxlifecycle2.LifecycleProvider, BaseActivityView {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Created lazily by registerCallback and stays null until the first disposable is added, which
     * is why clearCallbacks checks it.
     */
    public io.reactivex.disposables.CompositeDisposable mCallbacks;
    protected Activity mActivity;
    /**
     * Set by the field initializer, so it is usable from construction on, unlike mActivity, which
     * is assigned midway through onCreate.
     */
    protected android.content.Context mContext = this;
    protected AppCacheManager mLoader = AppCacheManager.getInstance();
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound late
     * still learns the current lifecycle state.
     */
    protected final io.reactivex.subjects.BehaviorSubject<com.trello.rxlifecycle2.android.ActivityEvent> mLifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();

    @Override
    @CheckResult
    @NonNull
    public com.trello.rxlifecycle2.LifecycleTransformer bindUntilEvent(@NonNull Object event) {
        // The cast throws ClassCastException for anything that is not an ActivityEvent.
        return bindUntilEvent((com.trello.rxlifecycle2.android.ActivityEvent) event);
    }

    /**
     * Ends the stream when the page is destroyed.
     */
    public <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack();
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.CREATE);

        if (getClass().isAnnotationPresent(ContentView.class)) {
            ContentViewBinder.bind(this);
        } else if (getLayoutId() > 0) {
            // Only this layout-id branch adds the page to the cache manager.
            mLoader.addActivity(this);
            setContentView(getLayoutId());
        }

        // 带有 BindEventBus 注解的页面注册到 EventBus
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            // EventBus.register throws when the class and its superclasses declare no @Subscribe
            // method, so an annotated page needs at least one.
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        initData();

        // Assigned only here, so the no-argument initData() still sees mActivity as null while the
        // Bundle hooks below see it set.
        mActivity = this;
        timber.log.Timber.e("mActivity: " + getClass().getSimpleName() + " onCreate()");

        // Views are bound only after the content (layout, then initData()) is set. The Bundle hooks
        // run after binding, so they can use bound fields.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initView(savedInstanceState);
        initViews(savedInstanceState);
        initEventAndData(savedInstanceState);
    }

    /**
     * The layout set in onCreate; by default the one named by getLayoutId2().
     */
    public int getLayoutId() {
        return getLayoutId2();
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    /**
     * The Bundle hook, run after the views are bound. initView, initViews and initEventAndData are
     * other spellings of it, run right after it in that order.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initEventAndData(Bundle savedInstanceState) {
    }

    /**
     * 可以在需要的时候去初始化数据
     */
    protected void initData() {

    }

    private void initSwipeBack() {
        // 从左侧边缘滑动返回
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(0.3f);
        setSwipeBackEnable(true);
        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.OnSwipeListener() {
            @Override
            public void onDragScrolled(float fractionAnchor) {

            }

            @Override
            public void onDragStateChange(int state) {

            }

            @Override
            public void onEdgeTouch(int focusEdge) {

            }
        });
    }

    public void registerCallback(io.reactivex.disposables.Disposable callback) {
        // Once created, the composite is kept and reused, since clear() disposes its members
        // without closing it.
        if (mCallbacks == null) mCallbacks = new io.reactivex.disposables.CompositeDisposable();
        mCallbacks.add(callback);
    }

    /**
     * Same as registerCallback.
     */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        registerCallback(disposable);
    }

    /**
     * Same as registerCallback.
     */
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {
        registerCallback(disposable);
    }

    public void clearCallbacks() {
        // clear() disposes every registered disposable and leaves the composite open for later
        // adds; a page that never registered anything skips it.
        if (mCallbacks != null) mCallbacks.clear();
    }

    @Override
    public <T extends View> T findView(int resourceId) {
        // The return type is inferred at the call site, e.g. TextView t = findView(id); a
        // mismatched target type fails there with ClassCastException.
        return super.findViewById(resourceId);
    }

    @Override
    protected void onDestroy() {
        mLoader.removeActivity(this);
        // DESTROY is pushed before super.onDestroy, so streams bound with bindUntilDestroy or
        // bindToLifecycle end while the page is still intact.
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY);

        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        clearCallbacks();
        super.onDestroy();
        Log.i(TAG, "mActivity: " + getClass().getSimpleName() + " onDestroy()");
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Runs after the launch so the slide pair applies to that transition; every
        // startActivity(Intent) made through this class gets it.
        overridePendingTransition(R.anim.activity_in_from_right, R.anim.activity_out_to_left);
    }

    @Override
    public void onBackPressedSupport() {
        proceed();
    }

    /**
     * The back-press hook; goBack and navigateBack are other spellings of it, called from here in
     * turn. Unless one is overridden, the page is left.
     */
    public void proceed() {
        goBack();
    }

    public void goBack() {
        navigateBack();
    }

    public void navigateBack() {
        // super here reaches SwipeBackActivity's handling rather than this class's override, so
        // the hook chain does not call itself.
        super.onBackPressedSupport();
    }

    @Override
    public final void killMyself() {
        finish();
    }

    @Override
    public final void setLoadingVisible(boolean loadingVisible) {
        // true rebuilds this activity in place with the fade window animation; false finishes the
        // page and starts it again from its own intent, flagged for no animation.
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
    public final Observable<com.trello.rxlifecycle2.android.ActivityEvent> lifecycle() {
        // hide() hands out the subject as a plain Observable, so callers cannot push events into
        // it.
        return mLifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    public final <T> com.trello.rxlifecycle2.LifecycleTransformer<T> bindUntilEvent(@NonNull com.trello.rxlifecycle2.android.ActivityEvent event) {
        // Ends the stream when the named event arrives, e.g. PAUSE ends it at the next onPause.
        return com.trello.rxlifecycle2.RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final com.trello.rxlifecycle2.LifecycleTransformer bindToLifecycle() {
        // bindActivity picks the end from the latest event: bound after CREATE a stream ends at
        // DESTROY, after START at STOP, after RESUME at PAUSE.
        return com.trello.rxlifecycle2.android.RxLifecycleAndroid.bindActivity(mLifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        // START and RESUME are pushed after super completes, while PAUSE and STOP go out before
        // super, so bound streams stop before the activity's own pause or stop work runs.
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        mLifecycleSubject.onNext(com.trello.rxlifecycle2.android.ActivityEvent.STOP);
        super.onStop();
    }
}
