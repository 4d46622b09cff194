/*
 * Dagger members injector for XDaggerRefreshRecycleFragment. Each injectMembers call gets a
 * presenter from the provider and stores it through XDaggerFragmentInjector.injectPresenter. The
 * view is attached later, by XDaggerFragment.onViewCreated, not here.
 */
package com.lorsara.arms.base;

import javax.inject.Provider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import contract.Presenter;
import dagger.MembersInjector;

public final class XDaggerRefreshRecycleFragmentInjector<T extends BaseQuickAdapter, VH extends Presenter> implements MembersInjector<XDaggerRefreshRecycleFragment<T, VH>> {

    private final Provider<VH> provider;

    public XDaggerRefreshRecycleFragmentInjector(Provider<VH> provide) {
        provider = provide;
    }

    public static <T extends BaseQuickAdapter, VH extends Presenter> MembersInjector<XDaggerRefreshRecycleFragment<T, VH>> create(Provider<VH> provide) {
        return new XDaggerRefreshRecycleFragmentInjector<>(provide);
    }

    @Override
    public void injectMembers(XDaggerRefreshRecycleFragment<T, VH> fragment) {
        XDaggerFragmentInjector.injectPresenter(fragment, provider.get());
    }
}
