/*
 * A HeaderInterceptor with a null context, which adds the stored token header just as its parent
 * does.
 */
package com.lorsara.arms.data.net;

/**
 * The header interceptor of RetrofitManager's second client (buildAltClient): the same session
 * token header, without a context.
 */
public class FragmentInjector extends HeaderInterceptor {

    public FragmentInjector() {
        super(null);
    }
}
