/*
 * Hands a view straight to RxBinding's RxView.clicks, which emits one item per click while
 * subscribed; any throttling is up to the subscriber.
 */
package rxview;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

/**
 * View clicks as an Observable, for throttling repeated taps.
 */
public class RxViewHelper {

    public static Observable<Object> clicks(View view) {
        return RxView.clicks(view);
    }
}
