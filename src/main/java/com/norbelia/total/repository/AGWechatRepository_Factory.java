package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWechatApi;

import he.a_2;

public final class AGWechatRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGWechatRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGWechatRepository_Factory create(a_2 provider) {
        return new AGWechatRepository_Factory(provider);
    }

    /**
     * Builds the repository straight from a supplied API, without the provider. Every call creates
     * a new AGWechatRepository instance.
     */
    public static AGWechatRepository newInstance(AGWechatApi api) {
        return new AGWechatRepository(api);
    }

    @Override
    public AGWechatRepository get() {
        return newInstance((AGWechatApi) this.myAPiProvider.get());
    }
}
