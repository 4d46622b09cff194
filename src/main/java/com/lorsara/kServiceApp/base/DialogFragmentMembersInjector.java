/*
 * Sets the presenter field directly. It must run inside injectDependencies, because onCreate
 * attaches the presenter right after that method returns.
 */
package com.lorsara.kServiceApp.base;

import contract.Presenter;

/**
 * Writes the presenter of a BaseLifeCycleDialogFragment (the dialog counterpart of
 * XDaggerFragmentInjector).
 */
public final class DialogFragmentMembersInjector {

    private DialogFragmentMembersInjector() {
    }

    public static <P extends Presenter> void injectFragment(BaseLifeCycleDialogFragment<P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
