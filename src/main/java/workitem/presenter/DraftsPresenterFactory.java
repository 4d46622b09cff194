/*
 * Supplies DraftsPresenter objects, which need no dependencies. One shared factory instance serves
 * all callers through getInstance(), while get() still builds a new presenter on each call.
 */
package workitem.presenter;

import dagger.internal.Factory;

public final class DraftsPresenterFactory implements Factory<DraftsPresenter> {

    private static final DraftsPresenterFactory INSTANCE = new DraftsPresenterFactory();

    @Override
    public DraftsPresenter get() {
        return newInstance();
    }

    public DraftsPresenter newInstance() {
        return new DraftsPresenter();
    }

    public static DraftsPresenterFactory getInstance() {
        return INSTANCE;
    }
}
