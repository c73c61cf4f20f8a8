/*
 * Tests the points page: daily sign-in, reward ads, QR recharge and the history list, each with a
 * fresh pointsUser on the shared test server. The page loads the balance into tvTotalIntegral from
 * the server, so every test waits on that text before tapping. A radio button picks the action,
 * and tvSubmit runs it. TestServer.skippingAds switches the server to the case where no ad
 * answers.
 */
package com.norbelia.total.activity.integral

import android.app.AlertDialog
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.AdsLauncher
import com.norbelia.total.utils.AdminConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class IntegralActivityTest {

    @Test
    fun signInAddsPointsOnceADay() {
        val user = pointsUser()
        val hub = Robolectric.buildActivity(IntegralSystemActivity::class.java).setup().get()
        // The hub's integral entry starts the points page, which next() then builds.
        hub.binding.integral.performClick()
        val points = next<IntegralActivity>(hub)
        awaitUntil { points.mBinding.tvTotalIntegral.text == "0" }
        points.mBinding.aiRadio0.performClick()
        points.mBinding.tvSubmit.performClick()
        // Signing in adds 20 points to a balance of 0.
        awaitUntil { points.mBinding.tvTotalIntegral.text == "20" }
        assertEquals("成功获得20积分", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, points.mBinding.aiRadio0.visibility)
        // Back on the screen the same day the sign-in stays hidden, and the server refuses it.
        val again = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        // The total and the sign-in status arrive by separate requests: wait for both.
        awaitUntil { again.mBinding.tvTotalIntegral.text == "20" && again.mBinding.aiRadio0.visibility == View.GONE }
        // The radio is forced on even though it is hidden, so the submit reaches the server and
        // the server's refusal can be checked.
        again.mBinding.aiRadio0.isChecked = true
        again.mBinding.tvSubmit.performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() == "今天已签到" }
        // The balance is still 20: the second sign-in changed nothing on the server.
        assertEquals(20L, user.points)
    }

    @Test
    fun rewardAdAddsPoints() {
        val user = pointsUser()
        // The ads SDK starts once the user has agreed to the privacy policy.
        AdsLauncher.initSdk(ApplicationProvider.getApplicationContext())
        val points = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        awaitUntil { points.mBinding.tvTotalIntegral.text == "0" }
        points.mBinding.aiRadio1.performClick()
        points.mBinding.tvSubmit.performClick()
        // Only the prefix is checked because the reward amount is not fixed by this test.
        awaitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("成功获得") == true }
        assertTrue(user.points > 0)
        // history.first() is the newest entry, as the history test below also relies on.
        assertEquals("看广告奖励", user.history.first()["subject"])
    }

    /** Where ads are skipped the reward option credits nothing and leaves no loading over the screen. */
    @Test
    fun rewardOptionWithAdsSkippedEndsItsLoading() = TestServer.skippingAds {
        val user = pointsUser()
        val points = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        // The wait also covers the admin parameters reporting compliance, so the tap below runs
        // with ads skipped.
        awaitUntil { points.mBinding.tvTotalIntegral.text == "0" && AdminConfigHolder.getParams()?.quavomexCompliance == 1 }
        points.mBinding.aiRadio1.performClick()
        points.mBinding.tvSubmit.performClick()
        // No ad answers: give a reward the time to arrive before checking that none did.
        val settled = System.currentTimeMillis() + 1_000
        awaitUntil { System.currentTimeMillis() > settled }
        // The last dialog shown has to be closed by now; otherwise something would still be
        // covering the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0L, user.points)
    }

    /** The order code reads the same radio buttons the listeners set: a QR purchase shows a code. */
    @Test
    fun rechargeByQrShowsAPaymentCode() {
        pointsUser()
        val points = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        points.mBinding.aiRadio3.performClick()
        // aiRadio3 picks the recharge, and rbPurchaseQr chooses QR payment, which asks for
        // confirmation in a dialog first.
        points.mBinding.rbPurchaseQr.performClick()
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitUntil { points.mBinding.qrCodeLayout.visibility == View.VISIBLE }
        val order = synchronized(TestServer.server) { TestServer.server.payOrders.last() }
        assertEquals("qr", order["method"])
        // The integral amount is sent as a string, 5000 for the aiRadio3 option.
        assertEquals("5000", order["integral"])
        assertEquals(false, order["paid"])
    }

    @Test
    fun detailListsEachChangeOfPoints() {
        val user = pointsUser(points = 80)
        synchronized(TestServer.server) {
            user.history.add(linkedMapOf<String, Any?>("id" to 1L, "fraction" to 100L, "subject" to "签到", "type" to 1, "created_at" to "2024-05-01 08:00:00"))
            // The newer entry goes in at index 0, the order in which the history is listed. From
            // the expected rows below, type 1 shows as a plus and type 2 as a minus.
            user.history.add(0, linkedMapOf<String, Any?>("id" to 2L, "fraction" to 20L, "subject" to "兑换商品", "type" to 2, "created_at" to "2024-05-02 08:00:00"))
        }
        val points = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        points.mBinding.tvIntegralDetail.performClick()
        val detail = next<IntegralDetailActivity>(points)
        val list = detail.requireViewById<androidx.recyclerview.widget.RecyclerView>(com.norbelia.total.R.id.recyclerView)
        // childCount counts the rows laid out, which is two once both entries are bound.
        awaitUntil { list.childCount == 2 }
        // Each row's text is built from the subject (the first child of the first child) and the
        // signed amount (the second child), joined by a space.
        val texts = (0..1).map { row ->
            val line = list.getChildAt(row) as android.view.ViewGroup
            ((line.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString() + " " +
                (line.getChildAt(1) as android.widget.TextView).text
        }
        assertEquals(listOf("兑换商品 -20", "签到 +100"), texts)
    }
}
