package com.norbelia.total.repository;

import com.norbelia.total.interfacee.net.AGWithdrawApi;

import he.a_2;

public final class AGWithdrawRepository_Factory implements a_2 {

    private final a_2 myAPiProvider;

    public AGWithdrawRepository_Factory(a_2 provider) {
        this.myAPiProvider = provider;
    }

    public static AGWithdrawRepository_Factory create(a_2 provider) {
        return new AGWithdrawRepository_Factory(provider);
    }

    public static AGWithdrawRepository newInstance(AGWithdrawApi api) {
        return new AGWithdrawRepository(api);
    }

    @Override
    public AGWithdrawRepository get() {
        // The provider is consulted on every call and its value is cast to AGWithdrawApi; a
        // mismatched binding fails here at runtime.
        return newInstance((AGWithdrawApi) this.myAPiProvider.get());
    }
}
