package app.startup

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.activity.MainActivity
import com.norbelia.total.utils.AdminConfigHolder
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class AppStarterTest {
    private val config get() = TestServer.server.apps.getValue("com.norbelia.screen.usage")

    @After fun tearDown() { config["payment_switch"] = 1L; config["integral_switch"] = 1L }

    /** The toolbar menu items the user sees once the server's config has arrived. */
    private fun menuWith(paymentSwitch: Long, integralSwitch: Long): List<String> {
        config["payment_switch"] = paymentSwitch
        config["integral_switch"] = integralSwitch
        MMKV.defaultMMKV().encode("agree_privacy", true)
        // The menu is built before the server answers, as on a first start.
        val main = synchronized(TestServer.server) {
            Robolectric.buildActivity(MainActivity::class.java).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (AdminConfigHolder.getParams()?.let { it.payment_switch == paymentSwitch.toInt() && it.integral_switch == integralSwitch.toInt() } != true &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val menu = main.requireViewById<Toolbar>(R.id.viewIdA).menu
        return (0 until menu.size()).map { menu.getItem(it) }
            .filter { it.isVisible && it.itemId in listOf(R.id.menu_vip, R.id.menu_integral, R.id.menu_about, R.id.menu_more) }
            .map { it.title.toString() }
    }

    @Test
    fun menuShowsWhatTheConfigEnables() {
        assertEquals(listOf("会员", "积分", "更多", "关于"), menuWith(1, 1))
        assertEquals(listOf("积分", "更多", "关于"), menuWith(0, 1))
        assertEquals(listOf("会员", "更多", "关于"), menuWith(1, 0))
    }
}
