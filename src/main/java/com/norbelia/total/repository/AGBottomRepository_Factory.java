/*
 * Builds a new AGBottomRepository on each get() around the AGBottomApi pulled from the injected
 * provider. Whether that API object is shared depends only on the provider.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGBottomApi;

import javax.inject.Provider;

public final class AGBottomRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGBottomRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGBottomRepository_Factory create(Provider provider) {
        return new AGBottomRepository_Factory(provider);
    }

    public static AGBottomRepository newInstance(AGBottomApi api) {
        return new AGBottomRepository(api);
    }

    @Override
    public AGBottomRepository get() {
        // The raw provider's result is cast to AGBottomApi, so a wrongly typed binding fails at
        // this line.
        return newInstance((AGBottomApi) this.myAPiProvider.get());
    }
}
