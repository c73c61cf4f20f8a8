/*
 * Supplies a new AGVipRepository on each get(), wrapping whatever AGVipApi the stored provider
 * returns for that call.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGVipApi;

import javax.inject.Provider;

public final class AGVipRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGVipRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGVipRepository_Factory create(Provider provider) {
        return new AGVipRepository_Factory(provider);
    }

    public static AGVipRepository newInstance(AGVipApi api) {
        return new AGVipRepository(api);
    }

    @Override
    public AGVipRepository get() {
        // Casts the provider's result to AGVipApi; a wrongly typed binding throws
        // ClassCastException here.
        return newInstance((AGVipApi) this.myAPiProvider.get());
    }
}
