package contract;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * bindLifecycle gives a transformer that ties a stream to this view.
 */
public interface LifecycleView {

    <T> LifecycleTransformer<T> bindLifecycle();

    Context getContext2();
}
