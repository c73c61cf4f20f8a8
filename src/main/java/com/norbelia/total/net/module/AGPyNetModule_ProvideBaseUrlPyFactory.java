/*
 * Supplies the py base URL string from AGPyNetModule.INSTANCE. create() always returns the same
 * stateless factory instance.
 */
package com.norbelia.total.net.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AGPyNetModule_ProvideBaseUrlPyFactory implements Provider {

    private static final class InstanceHolder {
        private static final AGPyNetModule_ProvideBaseUrlPyFactory INSTANCE = new AGPyNetModule_ProvideBaseUrlPyFactory();
    }

    public static AGPyNetModule_ProvideBaseUrlPyFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideBaseUrlPy() {
        // A null from the module throws here, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(AGPyNetModule.INSTANCE.provideBaseUrlPy());
    }

    @Override
    public String get() {
        return provideBaseUrlPy();
    }
}
