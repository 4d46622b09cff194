/*
 * Builds an ApiFactory whose create returns a dynamic proxy for any interface. Each get makes a
 * new factory, and each create makes a new proxy. Every interface method returns its first
 * argument, or null when it has none, so the request passes through unchanged.
 */
package com.lorsara.arms.di.module;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.inject.Provider;

import api.ApiFactory;

/**
 * Provides the ApiFactory of the cache interfaces (CacheApi): each of their methods takes the live
 * request and hands it back as the answer.
 */
public final class ApiFactoryModule {

    private ApiFactoryModule() {
    }

    public static Provider<ApiFactory> provideApiFactory(ClientModule clientModule, final Provider<File> cacheDir) {
        return new Provider<ApiFactory>() {
            @Override
            public ApiFactory get() {
                return new ApiFactory() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T> T create(Class<T> service) {
                        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
                            @Override
                            public Object invoke(Object proxy, Method method, Object[] args) {
                                // Object's methods get answers of their own so the proxy can be
                                // compared and hashed: equals is identity, hashCode the identity
                                // hash, and toString the interface name.
                                if (method.getDeclaringClass() == Object.class) {
                                    return method.getName().equals("equals") ? proxy == args[0]
                                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : service.getName();
                                }
                                // For a method taking (Observable o, key), the proxy returns o
                                // whatever the other arguments are.
                                return args == null || args.length == 0 ? null : args[0];
                            }
                        });
                    }
                };
            }
        };
    }
}
