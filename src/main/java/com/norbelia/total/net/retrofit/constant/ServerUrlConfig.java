package com.norbelia.total.net.retrofit.constant;

import androidx.compose.runtime.internal.StabilityInferred;

import app.startup.AppHolder;

@StabilityInferred(parameters = 1)
public final class ServerUrlConfig {
    public static final int $stable = 0;
    public static final ServerUrlConfig INSTANCE = new ServerUrlConfig();
    private static final String ANGUO_BASE_URL = ("https://" + (AppHolder.INSTANCE.isEnabled() ? "t-" : "") + "api.appvendor.example");
    private static final String ANGUO_PY_BASE_URL = ("https://" + (AppHolder.INSTANCE.isEnabled() ? "t-" : "") + "py.appvendor.example");

    private ServerUrlConfig() {
    }

    public final String getANGUO_BASE_URL() {
        return ANGUO_BASE_URL;
    }

    public final String getANGUO_PY_BASE_URL() {
        return ANGUO_PY_BASE_URL;
    }
}
