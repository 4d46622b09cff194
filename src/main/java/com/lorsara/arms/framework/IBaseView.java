package com.lorsara.arms.framework;

import contract.LifecycleView;

/**
 * The view side of the Kotlin contracts: a view that can bind requests to its lifecycle.
 */
public interface IBaseView extends LifecycleView {
}
