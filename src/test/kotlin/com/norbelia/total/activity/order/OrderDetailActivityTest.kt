/*
 * Sets up a shipped order for a user and checks that confirming receipt on its detail page
 * completes it. shippedOrder builds the order map, adds it to server.orders under the lock and
 * then asks the server to ship it by id. The test opens the order list, taps the order, confirms
 * receipt on the detail page that next() builds, and then waits for the title to change and for
 * the status in the server's own map to become 3.
 */
package com.norbelia.total.activity.order

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.activity.integral.awaitUntil
import com.norbelia.total.activity.integral.next
import com.norbelia.total.activity.integral.pointsUser
import com.norbelia.total.activity.integral.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Server
import testing.TestServer

/** An order of [user] for one thermos, as a redeem leaves it, then shipped by the warehouse. */
internal fun shippedOrder(user: Server.User): MutableMap<String, Any?> {
    val server = TestServer.server
    // System.nanoTime gives an id that is unlikely to clash with other orders on the shared
    // server.
    val order = linkedMapOf<String, Any?>("id" to System.nanoTime(), "user_id" to user.id, "status" to 1, "goods_id" to "1",
        "name" to "保温杯", "sub_name" to "白色 500ml", "deal_integral" to "2000", "count" to "1", "out_trade_no" to "NO1",
        "receipt_name" to "张三", "receipt_phone" to "13900139000", "receipt_area" to "北京市东城区",
        "receipt_address" to "长安街1号", "tracking_number" to "", "courier_company" to "", "courier_company_code" to "",
        "transaction_time" to "", "develivery_time" to "", "created_time" to "2024-05-01 10:00:00")
    synchronized(server) { server.orders.add(order) }
    // shipOrder takes only the id, so the order has to be in server.orders first.
    server.shipOrder(order["id"] as Long)
    // This returns the same map the server holds, so changes the server makes later show through
    // to the caller.
    return order
}

@RunWith(RobolectricTestRunner::class)
class OrderDetailActivityTest {

    @Test
    fun confirmingReceiptCompletesTheOrder() {
        val order = shippedOrder(pointsUser())
        val orders = Robolectric.buildActivity(AGOrderListActivity::class.java).setup().get()
        orders.requireViewById<RecyclerView>(R.id.recyclerView).tapRow(0)
        val detail = next<OrderDetailActivity>(orders)
        // The toolbar title shows the order's status.
        assertEquals("已发货", detail.binding.agToolbar.title)
        detail.binding.confirmReceipt.performClick()
        awaitUntil { detail.binding.agToolbar.title == "已完成" }
        assertEquals(View.GONE, detail.binding.confirmReceipt.visibility)
        // The status is read under the lock because the server changes the map on its own thread.
        assertEquals(3, synchronized(TestServer.server) { order["status"] })
    }
}
