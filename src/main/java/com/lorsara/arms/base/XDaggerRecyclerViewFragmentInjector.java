/*
 * Dagger members injector for XDaggerRecyclerViewFragment. injectMembers pulls a presenter from
 * the provider and passes it to XDaggerFragmentInjector.injectPresenter, which only assigns the
 * field. The fragment attaches itself as the view later, in onViewCreated.
 */
package com.lorsara.arms.base;

import javax.inject.Provider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import contract.Presenter;
import dagger.MembersInjector;

public final class XDaggerRecyclerViewFragmentInjector<T extends BaseQuickAdapter, VH extends Presenter>
    implements MembersInjector<XDaggerRecyclerViewFragment<T,VH>> {

    private final Provider<VH> provider;

    public XDaggerRecyclerViewFragmentInjector(Provider<VH> provide) {
        provider = provide;
    }

    public static <T extends BaseQuickAdapter, VH extends Presenter> MembersInjector<XDaggerRecyclerViewFragment<T, VH>>
    create(Provider<VH> provide) {
        return new XDaggerRecyclerViewFragmentInjector<>(provide);
    }

    @Override
    public void injectMembers(XDaggerRecyclerViewFragment<T,VH> instance) {
        XDaggerFragmentInjector.injectPresenter(instance, provider.get());
    }
}
