/*
 * Yields a new AGWechatRepository on each get(), built on the AGWechatApi the stored provider
 * returns. The provider is queried anew every time.
 */
package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWechatApi;

import javax.inject.Provider;

public final class AGWechatRepository_Factory implements Provider {

    private final Provider myAPiProvider;

    public AGWechatRepository_Factory(Provider provider) {
        this.myAPiProvider = provider;
    }

    /**
     * Works the same as the public constructor; both just store the provider.
     */
    public static AGWechatRepository_Factory create(Provider provider) {
        return new AGWechatRepository_Factory(provider);
    }

    public static AGWechatRepository newInstance(AGWechatApi api) {
        return new AGWechatRepository(api);
    }

    @Override
    public AGWechatRepository get() {
        return newInstance((AGWechatApi) this.myAPiProvider.get());
    }
}
