package com.norbelia.total.net.module;

import ed.b_2;

import he.a_2;

public final class AGNetModule_ProvideBaseUrlApiFactory implements a_2 {

    /**
     * The holder class delays creating the shared instance until create() first runs. JVM class
     * initialization makes that thread-safe.
     */
    private static final class InstanceHolder {
        private static final AGNetModule_ProvideBaseUrlApiFactory INSTANCE = new AGNetModule_ProvideBaseUrlApiFactory();
    }

    public static AGNetModule_ProvideBaseUrlApiFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideBaseUrlApi() {
        return (String) b_2.c(AGNetModule.INSTANCE.provideBaseUrlApi());
    }

    @Override
    public String get() {
        return provideBaseUrlApi();
    }
}
