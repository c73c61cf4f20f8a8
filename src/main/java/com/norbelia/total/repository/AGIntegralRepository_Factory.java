/*
 * Makes a fresh AGIntegralRepository on every get(), handing it the AGIntegralApi that the stored
 * provider returns for that call.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import javax.inject.Provider;

public final class AGIntegralRepository_Factory implements Provider {

    /**
     * Final and set only in the constructor, so one factory always draws from the same provider.
     */
    private final Provider myAPiProvider;

    public AGIntegralRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGIntegralRepository_Factory create(Provider provider) {
        return new AGIntegralRepository_Factory(provider);
    }

    public static AGIntegralRepository newInstance(AGIntegralApi api) {
        return new AGIntegralRepository(api);
    }

    @Override
    public AGIntegralRepository get() {
        return newInstance((AGIntegralApi) this.myAPiProvider.get());
    }
}
