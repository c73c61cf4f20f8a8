/*
 * Supplies the API base URL string from AGNetModule.INSTANCE. create() hands every caller the same
 * factory instance, which holds no state.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AGNetModule_ProvideBaseUrlApiFactory implements Provider {

    /**
     * The holder class is initialised on the first create() call, so the shared instance is built
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final AGNetModule_ProvideBaseUrlApiFactory INSTANCE = new AGNetModule_ProvideBaseUrlApiFactory();
    }

    public static AGNetModule_ProvideBaseUrlApiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideBaseUrlApi() {
        return Preconditions.checkNotNullFromProvides(AGNetModule.INSTANCE.provideBaseUrlApi());
    }

    @Override
    public String get() {
        return provideBaseUrlApi();
    }
}
