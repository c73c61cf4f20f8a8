/*
 * Wraps the AGGoodsApi from the injected provider in a new AGGoodsRepository each time get() runs.
 * The factory cannot change once it is built.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGGoodsApi;

import javax.inject.Provider;

public final class AGGoodsRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGGoodsRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    public static AGGoodsRepository_Factory create(Provider provider) {
        return new AGGoodsRepository_Factory(provider);
    }

    public static AGGoodsRepository newInstance(AGGoodsApi api) {
        return new AGGoodsRepository(api);
    }

    @Override
    public AGGoodsRepository get() {
        // The cast fails with ClassCastException if the provider holds something other than an
        // AGGoodsApi.
        return newInstance((AGGoodsApi) this.myAPiProvider.get());
    }
}
