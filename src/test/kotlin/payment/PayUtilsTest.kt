/*
 * Sets up a VIP test user, waits for the admin config, and asks PayUtils for its ad tip on the ad
 * settings screen. It then finds the tip's button by its label in the view tree and clicks it. The
 * started intent must name VipOpenActivity and carry jumps_vip_look_ad set to true.
 */
package payment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelia.total.activity.AGADSettingActivity
import com.norbelia.total.activity.VipOpenActivity
import com.norbelia.total.activity.VipTesting.until
import com.norbelia.total.activity.VipTesting.vipUser
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AdminConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayUtilsTest {
    /**
     * Collects every TextView in the tree, depth first. ViewGroups are only descended into, and
     * other views add nothing.
     */
    private fun texts(view: View): List<TextView> =
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: listOfNotNull(view as? TextView)

    @Test
    fun closeAdTipOffersTheVipPageWithTheAd() {
        vipUser()
        JustOneNet.initNetWorkParams()
        until { AdminConfigHolder.getParams() != null }
        val activity = Robolectric.buildActivity(AGADSettingActivity::class.java).setup().get()
        PayUtils.showAdTipsIfNeeded(activity)
        val lookAd = { texts(activity.window.decorView).firstOrNull { it.text == "看广告领会员" } }
        // The tip may not be in the view tree yet when showAdTipsIfNeeded returns, so the label is
        // polled.
        until { lookAd() != null }
        lookAd()!!.performClick()
        // Lets the click's Compose work run: left queued, it is dropped between tests and Compose's main dispatcher stalls for the rest of the JVM.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VipOpenActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("jumps_vip_look_ad", false))
    }
}
