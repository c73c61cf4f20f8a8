// Stand-in for Umeng's MobclickAgent (com.umeng.analytics): analytics calls are taken and dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() { }
    public static void setCatchUncaughtExceptions(boolean enabled) { }
    public static void onEvent(Context context, String eventId) { }
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) { }
    public static void onPause(Context context) { }
    public static void onResume(Context context) { }
}
