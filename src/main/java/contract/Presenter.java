/*
 * Presenter contract for binding to and unbinding from a LifecycleView.
 */
package contract;

public interface Presenter<V extends LifecycleView> {


    void attachView(V view);

    void detachView();
}
