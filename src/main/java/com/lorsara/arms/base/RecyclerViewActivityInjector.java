/*
 * Dagger members injector for BaseRecyclerViewActivity. Each injectMembers call takes one
 * presenter from the provider and passes it, with the activity, to
 * XDaggerActivityInjector.injectPresenter. That method stores it in both presenter and mPresenter
 * and attaches the activity as its view.
 */
package com.lorsara.arms.base;

import javax.inject.Provider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import contract.Presenter;
import dagger.MembersInjector;

public final class RecyclerViewActivityInjector<T extends BaseQuickAdapter, VH extends Presenter> implements MembersInjector<BaseRecyclerViewActivity<T, VH>> {

    private final Provider<VH> provider;

    public RecyclerViewActivityInjector(Provider<VH> provide) {
        provider = provide;
    }

    public static <T extends BaseQuickAdapter, VH extends Presenter> MembersInjector<BaseRecyclerViewActivity<T, VH>>
    create(Provider<VH> provide) {
        return new RecyclerViewActivityInjector<>(provide);
    }

    @Override
    public void injectMembers(BaseRecyclerViewActivity<T, VH> instance) {
        XDaggerActivityInjector.injectPresenter(instance, provider.get());
    }
}
