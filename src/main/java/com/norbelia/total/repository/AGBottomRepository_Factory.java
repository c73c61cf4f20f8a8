package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGBottomApi;

import he.a_2;

public final class AGBottomRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGBottomRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGBottomRepository_Factory create(a_2 provider) {
        return new AGBottomRepository_Factory(provider);
    }

    public static AGBottomRepository newInstance(AGBottomApi api) {
        return new AGBottomRepository(api);
    }

    @Override
    public AGBottomRepository get() {
        // Builds a new repository on every get(). The provider must yield an AGBottomApi, or the
        // cast throws ClassCastException.
        return newInstance((AGBottomApi) this.myAPiProvider.get());
    }
}
