/*
 * Tests redeeming a gift with points against the shared test server. The path runs from the points
 * page or the points hub, through the gift shop and the gift's detail page, to the order list.
 * userWithAnAddress gives a user 10000 points and one address. firstGift walks to the first gift
 * and picks its first spec, priced at 2000. redeemFirstGift submits that spec and checks the
 * balance drops to 8000. server.goods and server.orders are touched only under
 * synchronized(server), and the test that zeroes a spec's stock restores it in finally because the
 * goods list is shared by every test.
 */
package com.norbelia.total.activity.goods

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.screen.usage.activity.MainActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.activity.integral.IntegralSystemActivity
import com.norbelia.total.activity.integral.awaitUntil
import com.norbelia.total.activity.integral.next
import com.norbelia.total.activity.integral.pointsUser
import com.norbelia.total.activity.integral.tapRow
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.utils.IntegralStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Server
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class GoodsDetailActivityTest {
    private val server = TestServer.server

    private fun userWithAnAddress(): Server.User = pointsUser(points = 10_000).also { user ->
        synchronized(server) {
            // The address is added straight to the server with check set to 1. It is the address
            // the detail page later shows as the receipt address.
            user.receipts.add(linkedMapOf("id" to 1L, "name" to "张三", "phone" to "13900139000",
                "province_city_district" to "北京市东城区", "address" to "长安街1号", "check" to 1))
        }
    }

    /** 我的积分 once it shows the user's 10000 points, after a tap on its gift shop. */
    private fun pointsOpeningTheShop(): IntegralActivity {
        val points = Robolectric.buildActivity(IntegralActivity::class.java).setup().get()
        // Waiting for the balance means the points page has loaded the server's figure before the
        // shop is opened.
        awaitUntil { points.mBinding.tvTotalIntegral.text == "10000" }
        points.mBinding.tvExchangeGift.performClick()
        return points
    }

    /** In the shop that [from] opened, the first gift with its first spec chosen. */
    private fun firstGift(from: Activity): GoodsDetailActivity {
        val shop = next<GiftExchangeActivity>(from)
        shop.requireViewById<RecyclerView>(R.id.goodsCardsRv).tapRow(0)
        val detail = next<GoodsDetailActivity>(shop)
        // The detail page fetches the address on its own, so nothing is tapped until it has
        // arrived.
        awaitUntil { detail.binding.receiptAddress.text == "长安街1号" }
        detail.binding.specList.tapRow(0)
        // The first spec costs 2000, so redeeming it from 10000 leaves the 8000 asserted in
        // redeemFirstGift.
        assertEquals("2000积分 立即兑换", detail.binding.submit.text.toString())
        return detail
    }

    /** In the shop that [from] opened, redeems the first gift in its first spec. */
    private fun redeemFirstGift(from: Activity, user: Server.User): GoodsDetailActivity {
        val detail = firstGift(from)
        detail.binding.submit.performClick()
        // The order is matched by user id because server.orders holds orders from every test.
        awaitUntil { synchronized(server) { server.orders.any { it["user_id"] == user.id } } }
        assertEquals(8_000L, user.points)
        // The page stays as the user left it while the order runs: the chosen spec is still marked.
        awaitUntil { detail.binding.specList.findViewHolderForAdapterPosition(0) != null }
        // White text is what marks the selected spec.
        assertEquals(Color.WHITE, (detail.binding.specList.findViewHolderForAdapterPosition(0)!!.itemView as TextView).currentTextColor)
        return detail
    }

    @Test
    fun anOrderTheServerRefusesGivesThePointsBack() {
        val user = userWithAnAddress()
        val detail = firstGift(pointsOpeningTheShop())
        @Suppress("UNCHECKED_CAST")
        val spec = synchronized(server) { (server.goods.first { it["name"] == "保温杯" }["sub"] as List<MutableMap<String, Any?>>).first() }
        val stock = spec["stock"]
        // Sold out while the user decided.
        synchronized(server) { spec["stock"] = 0 }
        try {
            detail.binding.submit.performClick()
            // The wait ends on both the stock toast and two entries in the user's history. After
            // that, the balance is expected back at 10000.
            awaitUntil { ShadowToast.getTextOfLatestToast() == "库存不足" && synchronized(server) { user.history.size == 2 } }
        } finally {
            // The original stock is restored even if the wait times out, so later tests still find
            // the gift in stock.
            synchronized(server) { spec["stock"] = stock }
        }
        assertEquals(10_000L, user.points)
    }

    @Test
    fun redeemingAGiftLowersTheBalanceAndListsTheOrder() {
        val user = userWithAnAddress()
        val detail = redeemFirstGift(pointsOpeningTheShop(), user)
        // single() fails if this user has anything other than exactly one order.
        val order = synchronized(server) { server.orders.single { it["user_id"] == user.id } }
        assertEquals("保温杯", order["name"])
        assertEquals("长安街1号", order["receipt_address"])
        // After a redeem the detail page starts the order list itself, and next() builds it from
        // that intent.
        val orders = next<AGOrderListActivity>(detail)
        val list = orders.requireViewById<RecyclerView>(R.id.recyclerView)
        awaitUntil { list.adapter!!.itemCount == 1 }
        awaitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        // startsWith is used because the row's text continues after the gift name and spec.
        assertTrue((row.getChildAt(0) as TextView).text.startsWith("保温杯 白色 500ml"))
        assertEquals("待发货", (row.getChildAt(1) as TextView).text)
    }

    /** The shop checks the balance that the app loaded at its start, with no visit to 我的积分 first. */
    @Test
    fun theShopKnowsTheServerBalanceFromTheStart() {
        val user = userWithAnAddress()
        // Marks the privacy policy as agreed before MainActivity starts up.
        MMKV.defaultMMKV().encode("agree_privacy", true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The start's requests answer while the user finds the shop.
        awaitUntil { IntegralStore.getBalance() == 10_000L }
        val hub = Robolectric.buildActivity(IntegralSystemActivity::class.java).setup().get()
        // cvAiGift on the hub opens the gift shop that redeemFirstGift continues from.
        hub.binding.cvAiGift.performClick()
        redeemFirstGift(hub, user)
    }
}
