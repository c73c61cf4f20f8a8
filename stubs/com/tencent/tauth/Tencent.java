// Stand-in for QQ connect (com.tencent.tauth): no QQ app here. login answers the listener as QQ does
// once the user agrees, with an openid and access token made for that login; the session lasts
// until logout or expiry.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final long EXPIRES_IN = 7776000L;
    private final String appId;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId) { this.appId = appId; }
    public static void setIsPermissionGranted(boolean granted, String model) { }
    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Always false, and the listener is never called; the QQ SDK reads the login result from
        // this intent and calls the listener, which login does itself in this stub.
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000;
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0).put("openid", openId).put("access_token", accessToken).put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }

    public boolean isSessionValid() { return accessToken != null && System.currentTimeMillis() < expiresAt; }
    public String getOpenId() { return openId; }
    public String getAccessToken() { return accessToken; }
    public long getExpiresIn() { return expiresAt; }
}
