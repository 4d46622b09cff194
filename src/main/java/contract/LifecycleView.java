package contract;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * bindLifecycle gives a transformer that ties a stream to this view.
 */
public interface LifecycleView {

    <T> LifecycleTransformer<T> bindLifecycle();

    /**
     * Same as bindLifecycle.
     */
    default <T> LifecycleTransformer<T> bindToLifecycle() {
        return bindLifecycle();
    }

    Context getContext2();
}
