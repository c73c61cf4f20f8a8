package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGIntegralApi;

import he.a_2;

public final class AGIntegralRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGIntegralRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGIntegralRepository_Factory create(a_2 provider) {
        return new AGIntegralRepository_Factory(provider);
    }

    public static AGIntegralRepository newInstance(AGIntegralApi api) {
        return new AGIntegralRepository(api);
    }

    @Override
    public AGIntegralRepository get() {
        // The provider's result is cast to AGIntegralApi, so a wrongly bound provider throws
        // ClassCastException here on the first get().
        return newInstance((AGIntegralApi) this.myAPiProvider.get());
    }
}
