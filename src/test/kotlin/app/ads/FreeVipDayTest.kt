package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelia.total.activity.AGADSettingActivity
import com.norbelia.total.activity.VipTesting.until
import com.norbelia.total.activity.VipTesting.vipUser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeVipDayTest {
    private fun texts(view: View): List<TextView> =
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: listOfNotNull(view as? TextView)

    @Test
    fun claimingTheFreeDayMakesTheUserVipForADay() {
        val user = vipUser()
        val activity = Robolectric.buildActivity(AGADSettingActivity::class.java).setup().get()
        var granted = false
        AdsLauncher.requestFreeVip(activity, null, { granted = true }, {})
        val claim = { texts(activity.window.decorView).firstOrNull { it.text == "立即领取" } }
        until { claim() != null }
        claim()!!.performClick()
        until { granted }
        assertTrue(user.freeDay && user.vipUntil > System.currentTimeMillis() + 23 * 3_600_000L)
    }
}
