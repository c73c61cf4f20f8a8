// Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk): no ad network here. Init
// succeeds; banners give a blank placeholder view; full-screen and reward ads report shown, closed
// and, for reward ads, the reward.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() { }

    public interface Callback {
        void success();
        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) { config = adConfig; }

    public static void start(Callback callback) {
        if (config == null) callback.fail(4000, "init was not called");
        else callback.success();
    }

    public static void updateAdConfig(TTAdConfig adConfig) { config = adConfig; }
    public static TTAdManager getAdManager() { return manager; }
}
