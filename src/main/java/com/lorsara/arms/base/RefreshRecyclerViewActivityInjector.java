/*
 * Dagger members injector for BaseRefreshRecyclerViewActivity. Each injectMembers call fetches a
 * presenter from the provider and hands it to XDaggerActivityInjector.injectPresenter. As a
 * result, the activity's presenter and mPresenter fields get the same instance and the presenter
 * is attached at once.
 */
package com.lorsara.arms.base;

import javax.inject.Provider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import contract.Presenter;
import dagger.MembersInjector;

public final class RefreshRecyclerViewActivityInjector<T extends BaseQuickAdapter, VH extends Presenter> implements MembersInjector<BaseRefreshRecyclerViewActivity<T, VH>> {

    private final Provider<VH> provider;

    public RefreshRecyclerViewActivityInjector(Provider<VH> provide) {
        provider = provide;
    }

    public static <T extends BaseQuickAdapter, VH extends Presenter> MembersInjector<BaseRefreshRecyclerViewActivity<T, VH>>
    create(Provider<VH> provide) {
        return new RefreshRecyclerViewActivityInjector<>(provide);
    }

    @Override
    public void injectMembers(BaseRefreshRecyclerViewActivity<T, VH> instance) {
        XDaggerActivityInjector.injectPresenter(instance, provider.get());
    }
}
