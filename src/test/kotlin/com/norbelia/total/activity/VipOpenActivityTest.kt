/*
 * Drives the VIP purchase screen under Robolectric against the shared test server. Each test signs
 * in a user through vipUser and opens the page with open(), which waits until the first plan shows
 * its price from the server. The test then taps plans and payment options and checks the order the
 * server recorded, the toast shown or the activity started. buy() counts the server's pay orders
 * before tapping and waits for the count to grow, so it returns the order made by that tap rather
 * than one left by an earlier step. Server state is read under synchronized(server) because the
 * server answers on other threads.
 */
package com.norbelia.total.activity

import android.view.View
import android.widget.CheckBox
import com.norbelia.total.R
import com.norbelia.total.activity.VipTesting.server
import com.norbelia.total.activity.VipTesting.until
import com.norbelia.total.activity.VipTesting.vipUser
import com.norbelia.total.utils.LoginManager
import com.tencent.mmkv.MMKV
import app.ads.AdsLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class VipOpenActivityTest {
    /**
     * The property is read and its value discarded, so all this does is reach TestServer.server
     * before each test builds an activity.
     */
    @Before fun setUp() { server }

    /** The VIP page of a signed-in user, once the plans from the server are shown. */
    private fun open(): VipOpenActivity {
        // setup() takes the activity through create, start, resume and visible, so the page's
        // requests to the server begin here.
        val activity = Robolectric.buildActivity(VipOpenActivity::class.java).setup().get()
        // The plans arrive asynchronously. Waiting for the first plan's price means later taps
        // land on a loaded page.
        until { activity.requireViewById<android.widget.TextView>(R.id.aviRadio1).text.contains("￥15.0") }
        return activity
    }

    /**
     * Copies the list under the server's lock, so callers can count and index it while the server
     * keeps adding from its own threads.
     */
    private fun orders() = synchronized(server) { server.payOrders.toList() }

    private fun VipOpenActivity.click(id: Int) = requireViewById<View>(id).performClick()

    /** Picks the plan and pay type, agrees and taps open: the order the server made for it. */
    private fun VipOpenActivity.buy(plan: Int, payType: Int): Map<String, Any?> {
        // The count is taken before any tap, so the wait below ends on a new order rather than one
        // already present.
        val before = orders().size
        click(plan)
        click(payType)
        // The box is set directly rather than tapped, so it ends up checked whatever state it had
        // before.
        requireViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        click(R.id.tvOpenVip)
        until { orders().size > before }
        // The newest order is taken as the one this tap created, which holds as long as no other
        // order arrives during the wait.
        return orders().last()
    }

    @Test
    fun alipayOrderEndsUnpaidAndTheUserStaysWithoutVip() {
        val user = vipUser()
        val order = open().buy(R.id.aviRadio1, R.id.rbAlipay)
        // Plan 1 with pay type 1 goes through the in-app method. The order stays unpaid because
        // nothing in the test completes the payment.
        assertEquals(listOf("vip", "1", "1", "app", false), listOf(order["kind"], order["vip_type"], order["pay_type"], order["method"], order["paid"]))
        until { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // A vipUntil of 0 means the server never granted this user any VIP time.
        assertEquals(0L, user.vipUntil)
        assertTrue(!LoginManager.getUserInfo()!!.isVip)
    }

    @Test
    fun wechatPayOrderGoesToWechatWhichIsNotInstalled() {
        vipUser()
        val order = open().buy(R.id.aviRadio4, R.id.rbWechat)
        // Plan 4 carries a price of 198.0 and pay type 2. All three fields come back as strings.
        assertEquals(listOf("4", "2", "198.0"), listOf(order["vip_type"], order["pay_type"], order["price"]))
        // The order is already on the server at this point; the app needed for this payment type
        // is absent under Robolectric, so the flow ends in a toast.
        until { ShadowToast.getTextOfLatestToast() == "您还未安装微信" }
    }

    @Test
    fun qrPayShowsTheCodeOfAQrOrder() {
        vipUser()
        val activity = open()
        // The agreement is checked first because choosing QR below starts the QR order by itself,
        // with no tap on tvOpenVip.
        activity.requireViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        activity.click(R.id.rbQrPay)
        until { activity.requireViewById<View>(R.id.llQrCode).visibility == View.VISIBLE }
        // method is "qr" here, where the in-app purchases above record "app".
        assertEquals("qr", orders().last()["method"])
    }

    @Test
    fun youthModeRefusesToPay() {
        vipUser()
        // Written to the default MMKV before the page opens, so the page reads it on start.
        MMKV.defaultMMKV().encode("youth_mode", true)
        val activity = open()
        val before = orders().size
        activity.click(R.id.tvOpenVip)
        // nextStartedActivity takes the intent off the queue, so the second check below sees only
        // what the QR path started.
        assertEquals(YouthModActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Paying by QR code goes through the same block.
        activity.click(R.id.aviRadio1)
        activity.click(R.id.rbQrPay)
        assertEquals(YouthModActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Neither blocked path reached the server: the order count is unchanged.
        assertEquals(before, orders().size)
    }

    @Test
    fun watchingTheRewardAdGivesOneVipDay() {
        val user = vipUser()
        val activity = open()
        // The ads SDK is started here, after the page has opened; the tap on the ad plan below
        // relies on it.
        AdsLauncher.initSdk(activity.application)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.aviRadio0).visibility)
        activity.click(R.id.aviRadio0)
        activity.click(R.id.tvOpenVip)
        // The grant happens on the server, so the test waits on the user's field rather than on
        // the UI.
        until { user.vipUntil > 0 }
        // One day is 86,400,000 ms. The window from 23 to 24 hours allows for time passing since
        // the grant: a grant made 5 s earlier leaves about 23 h 59 min 55 s.
        assertTrue(user.vipUntil - System.currentTimeMillis() in 23 * 3_600_000L..24 * 3_600_000L)
        until { ShadowToast.getTextOfLatestToast() == "领取成功，会员已到账" }
        // A paid plan after the ad option brings back the choice of in-app or QR payment.
        activity.click(R.id.aviRadio1)
        // This is checked right after the tap with no wait, so the change has to happen within the
        // click itself.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.rgPayMode).visibility)
    }

    @Test
    fun adminComplianceHidesTheAdOption() = TestServer.skippingAds {
        vipUser()
        assertEquals(View.GONE, open().requireViewById<View>(R.id.aviRadio0).visibility)
    }

    @Test
    fun policyAndAgreementLinksOpenThosePages() {
        val activity = open()
        activity.click(R.id.tvPrivacy)
        activity.click(R.id.tvUserAgreement)
        // Both started intents are drained in start order. The set comparison below ignores that
        // order.
        val pages = List(2) { shadowOf(activity).nextStartedActivity.getStringExtra("url")!! }
        // Each url is cut down to the path segment after /app/, so a url ending in
        // /app/privacy/page yields privacy.
        assertEquals(setOf("privacy", "agreement"), pages.map { it.substringAfter("/app/").substringBefore('/') }.toSet())
    }
}
