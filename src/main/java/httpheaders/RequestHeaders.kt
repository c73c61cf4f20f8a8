/*
 * Builds the HTTP request headers the app sends and the User-Agent string among them. Both getters
 * rebuild their values from the application context on every read, so a new token or privacy
 * consent takes effect on the next call. The headers map reads userAgent, which stays an empty
 * string until privacy consent is given.
 */
package httpheaders

import android.content.Context
import android.os.Build
import android.text.TextUtils
import app.startup.AppHolder
import app.startup.AppStarter
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.ChannelUtils
import com.norbelia.total.utils.DeviceUtils
import java.net.URLEncoder

/**
 * Desc 请求头
 */
object RequestHeaders {

    val headers: Map<String, String>
        get() {
            val context = AppHolder.getApplication()
            // LinkedHashMap keeps insertion order, so the headers come out in the order they are
            // set below, with Authorization last and present only when a token exists.
            val headers: MutableMap<String, String> = LinkedHashMap()
            headers["User-Agent"] = userAgent
            headers["Package-Name"] = context.packageName
            headers["Device-Unique-Id"] = DeviceUtils.getDeviceId(context)
            headers["Apikey"] = "YOUR_API_KEY"
            val token = TokenManager.getToken()
            if (!TextUtils.isEmpty(token)) {
                headers["Authorization"] = token ?: ""
            }
            return headers
        }

    fun getHelpUrl(context: Context): String {
        return "https://docx.vendor.example/docs/app/help/${context.packageName}.md"
    }

    /**
     * 获取UA头
     *
     * @return 应用程序的UA字符串，如果当前未同意隐私政策，则返回空字符串
     */
    val userAgent: String
        get() {
            val context = AppHolder.getApplication()
            if (!AppStarter.isPrivacyAgreed()) {
                return ""
            }
            // When the system agent property is null or empty, falls back to the Android release
            // and device model.
            var userAgent: String? = System.getProperty("http.agent")
            if (userAgent == null || userAgent.isEmpty()) {
                userAgent = "(Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ")"
            }
            val sb = StringBuffer()
            for (i in userAgent.indices) {
                val c = userAgent[i]
                // Printable ASCII (0x20 to 0x7E) is copied as is, and every other character is
                // URL-encoded. For example, a space stays a space but a tab becomes %09.
                if (c.code > 0x1f && c.code < 0x7f) {
                    sb.append(c)
                } else {
                    sb.append(URLEncoder.encode(c.toString()))
                }
            }
            sb.append(" AppVer/" + DeviceUtils.getVersionName(context))
            sb.append(" Channel/" + ChannelUtils.channelName)
            if (AppHolder.isDebug()) {
                sb.append(" BuildType/debug")
            }
            return sb.toString()
        }

}
