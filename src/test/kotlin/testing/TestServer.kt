package testing

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.LoginManager
import org.robolectric.shadows.ShadowLooper
import server.Server
import java.net.ServerSocket

/** The stand-in server for a test JVM, on a free port that -Dserver.url names before the app reads it. */
object TestServer {
    val server: Server by lazy {
        val port = System.getProperty("server.url")?.substringAfterLast(':')?.toIntOrNull() ?: ServerSocket(0).use { it.localPort }
        System.setProperty("server.url", "http://127.0.0.1:$port")
        Server().start(port)
    }

    /** A new server user signed in on this device, as a finished login leaves the app. */
    fun signIn(phone: String, nickname: String, points: Long = 0, id: Long = System.nanoTime()): Server.User {
        val user = Server.User(id, phone = phone, nickname = nickname).also { it.points = points }
        synchronized(server) {
            server.users[user.id] = user
            server.tokens["token-${user.id}"] = user.id
        }
        TokenManager.setToken("token-${user.id}")
        LoginManager.saveUserInfo(AGV2UserInfo().apply { user_id = user.id.toString(); this.nickname = nickname; this.phone = phone })
        return user
    }

    /** Runs [block] while the admin setting of every app on the server says to skip ads. */
    fun skippingAds(block: () -> Unit) {
        fun compliance(value: Int) = synchronized(server) { server.apps.values.forEach { it["quavomexCompliance"] = value } }
        compliance(1)
        try { block() } finally { compliance(0) }
    }

    /** Runs the main looper until [done] while the server answers on its own threads. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
