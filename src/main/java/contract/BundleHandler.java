/*
 * The default handleBundle calls seven empty hooks in a fixed order with the same Bundle, so an
 * implementer overrides only the hooks it needs.
 */
package contract;

import android.os.Bundle;

public interface BundleHandler {

    /**
     * An override of handleBundle itself skips every hook unless it calls them.
     */
    default void handleBundle(Bundle bundle) {
        initInject(bundle);
        initInjector(bundle);
        injectDependencies(bundle);
        injectComponent(bundle);
        inject(bundle);
        setupComponent(bundle);
        setupFragmentComponent(bundle);
    }

    /**
     * Other spellings of handleBundle; the default handleBundle runs them in this order.
     */
    default void initInject(Bundle bundle) {
    }

    default void initInjector(Bundle bundle) {
    }

    default void injectDependencies(Bundle bundle) {
    }

    default void injectComponent(Bundle bundle) {
    }

    default void inject(Bundle bundle) {
    }

    default void setupComponent(Bundle bundle) {
    }

    default void setupFragmentComponent(Bundle bundle) {
    }
}
