package com.norbelia.total.activity

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.utils.LoginManager
import org.robolectric.shadows.ShadowLooper
import server.Server
import testing.TestServer

/** Helpers of the VIP tests: a signed-in stand-in server user without VIP, and waiting on the server. */
internal object VipTesting {
    val server: Server get() = TestServer.server

    fun vipUser(points: Long = 0): Server.User {
        val user = Server.User(System.nanoTime(), phone = "13700137000", nickname = "会员用户").also { it.points = points }
        synchronized(server) {
            server.users[user.id] = user
            server.tokens["vip-${user.id}"] = user.id
        }
        TokenManager.setToken("vip-${user.id}")
        LoginManager.saveUserInfo(AGV2UserInfo().apply { user_id = user.id.toString(); nickname = user.nickname })
        return user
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
