package com.norbelia.total.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import com.norbelia.total.R
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import network.NetworkStateChecker
import org.json.JSONObject
import toast.ToastUtils

/**
 * Holds one lazily created Tencent instance for QQ login and logout. getTencent runs init when no
 * instance exists. init leaves the instance null when LoginUtils gives an empty app id, and login
 * and logout then do nothing. login checks the network first, then either starts the SDK login or,
 * if a valid session exists, reports the stored session to the listener at once.
 */
object QQLoginUtils {

    private var tencent: Tencent? = null
    /**
     * QQ 登录初始化
     *
     * @param context Context
     */
    fun init(context: Context) {
        val qq_app_id = LoginUtils.getQqAppId()
        if (qq_app_id.isEmpty()) {
            LogUtils.logDebugWithTag("QQLoginUtils", "qq_app_id not set")
            return
        }

        Tencent.setIsPermissionGranted(true, Build.MODEL)
        // 创建Tencent实例
        if (tencent == null) {
            tencent = Tencent.createInstance(qq_app_id, context.applicationContext)
        }
    }

    fun logout(context: Context) {
        val t = getTencent(context)
        if (t != null) {
            t.logout(context.applicationContext)
        }
    }

    /**
     * 拉起QQ登录
     *
     * @param context Context
     */
    fun login(context: Context, qqIUiListener: IUiListener) {
        // When no session is valid, the context must be an Activity, because it is cast for the
        // SDK login.
        val t = getTencent(context)
        if (t != null) {
            if (!NetworkStateChecker.isNetworkAvailable()) {
                ToastUtils.show(R.string.X)
                return
            }
            // 判断是否已经登录
            if (!t.isSessionValid) { // 未登录
                // 开始登录
                t.login(context as Activity, "all", qqIUiListener)
            } else { // 已经登录
                val openId = t.openId
                val accessToken = t.accessToken
                val expiresIn = t.expiresIn.toString()
                // The JSON has the shape of a login result: ret 0, openid, access_token, and
                // expires_in as a string. The same onComplete therefore handles both paths, and
                // here it is called synchronously.
                val jsonObject = JSONObject()
                jsonObject.put("ret", 0)
                jsonObject.put("openid", openId)
                jsonObject.put("access_token", accessToken)
                jsonObject.put("expires_in", expiresIn)
                qqIUiListener.onComplete(jsonObject)
            }
        }
    }

    /**
     * 获取Tencent实例
     *
     * @param context Context
     * @return Tencent
     */
    fun getTencent(context: Context): Tencent? {
        if (tencent == null) {
            init(context)
        }
        return tencent
    }
}
