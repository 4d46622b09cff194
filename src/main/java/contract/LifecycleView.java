package contract;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * bindLifecycle gives a transformer that ties a stream to this view.
 */
public interface LifecycleView {

    <T> LifecycleTransformer<T> bindLifecycle();

    /**
     * The page's own lifecycle binding (what bindLifecycle hands out).
     */
    LifecycleTransformer bindToLifecycle();

    Context getContext2();
}
