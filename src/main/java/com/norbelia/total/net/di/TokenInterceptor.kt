/*
 * Inspects every response for business error codes in its JSON body: certain codes log the user
 * out and 70003 shows a toast. Because reading the body consumes it, the interceptor reads it once
 * as a string and returns a copy of the response carrying a rebuilt body.
 */
package com.norbelia.total.net.di

import android.content.Intent
import app.startup.AppHolder
import com.norbelia.total.R
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginManager
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.ResponseBody
import toast.ToastUtils

class TokenInterceptor : Interceptor {

    /**
     * Returns null for a null string or for text Gson cannot parse, so a non-JSON body simply
     * skips the code checks.
     */
    private fun parseResponseBody(responseString: String?): NetResponse? {
        return responseString?.let {
            try {
                val gson = Gson()
                gson.fromJson(it, NetResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        // 拦截请求和响应
        val response = chain.proceed(chain.request())
        val responseBody = response.body
        // string() buffers the whole body in memory and closes it, so the original body cannot be
        // read again further down.
        val rawJson = responseBody?.string()

        // 解析 rawJson
        val netResponse = parseResponseBody(rawJson)

        // 检查特定的错误码
        if (netResponse?.code in arrayOf(70001, 70002, 70004, 70005, 70006)) {
            // 在这里处理错误码
            LogUtils.logError("网络===$rawJson |\n 重新登录")
            // A null netResponse yields a null code, which matches none of these values.
            LoginManager.logout()
        }

        if (netResponse?.code in arrayOf(70003)) {
            // 在这里处理错误码
            LogUtils.logError("网络===$rawJson")
            ToastUtils.showToast(R.string.error_70003)
        }

        // 重新构建响应体
        val newResponseBody = ResponseBody.create(responseBody?.contentType(), rawJson ?: "")
        return response.newBuilder()
            .body(newResponseBody).build()
    }

    private fun redirectToLogin() {
        val applicationContext = AppHolder.application.applicationContext

        // 跳转到登录页面
        val intent = Intent(applicationContext, AGLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        applicationContext.startActivity(intent)
    }

    private fun redirectToBlack() {
        val applicationContext = AppHolder.application.applicationContext

        val intent = Intent(applicationContext, AGLoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        applicationContext.startActivity(intent)
    }
}
