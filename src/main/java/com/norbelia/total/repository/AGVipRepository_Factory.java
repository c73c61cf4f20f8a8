package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGVipApi;

import he.a_2;

public final class AGVipRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGVipRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGVipRepository_Factory create(a_2 provider) {
        return new AGVipRepository_Factory(provider);
    }

    public static AGVipRepository newInstance(AGVipApi api) {
        return new AGVipRepository(api);
    }

    @Override
    public AGVipRepository get() {
        // Nothing is memoized here: repeated get() calls produce separate repositories, each built
        // from whatever the provider returns.
        return newInstance((AGVipApi) this.myAPiProvider.get());
    }
}
