package com.norbelia.total.net.retrofit.constant;

import app.startup.AppHolder;

public final class ServerUrlConfig {
    public static final int $stable = 0;
    public static final ServerUrlConfig INSTANCE = new ServerUrlConfig();
    /** The setting: -Dserver.url=http://127.0.0.1:PORT sends api, py and upload requests to that server, read once. */
    public static final String SERVER_URL = System.getProperty("server.url", "").replaceAll("/+$", "");
    public static final String ANGUO_BASE_URL = SERVER_URL.isEmpty() ? ("https://" + (AppHolder.INSTANCE.isDebug() ? "t-" : "") + "api.appvendor.example") : SERVER_URL;
    public static final String ANGUO_PY_BASE_URL = SERVER_URL.isEmpty() ? ("https://" + (AppHolder.INSTANCE.isDebug() ? "t-" : "") + "py.appvendor.example") : SERVER_URL;
    /** host:port for Qiniu's uploader when the setting is given, else null (Qiniu's own zone). */
    public static final String QINIU_UP_HOST = SERVER_URL.isEmpty() ? null : SERVER_URL.replaceFirst("^https?://", "");

    private ServerUrlConfig() {
    }

    public final String getANGUO_BASE_URL() {
        return ANGUO_BASE_URL;
    }

    public final String getANGUO_PY_BASE_URL() {
        return ANGUO_PY_BASE_URL;
    }
}
