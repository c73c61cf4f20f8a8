/*
 * Follows an order from the order list to its detail page and then to the express tracking page.
 * It checks that the tracking page shows the order's tracking number and one row per trace the
 * server has seeded for that number. Robolectric does not start activities by itself, so next()
 * builds each screen from the intent the previous one started.
 */
package com.norbelia.total.activity.express

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.activity.integral.awaitUntil
import com.norbelia.total.activity.integral.next
import com.norbelia.total.activity.integral.pointsUser
import com.norbelia.total.activity.order.AGOrderListActivity
import com.norbelia.total.activity.order.OrderDetailActivity
import com.norbelia.total.activity.order.shippedOrder
import com.norbelia.total.activity.integral.tapRow
import com.norbelia.total.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class ExpressActivityTest {

    @Test
    fun expressPageShowsTheTimeline() {
        // The order's tracking number is read from this map after shipOrder has run; the seed's
        // express data is keyed by that number.
        val order = shippedOrder(pointsUser())
        val orders = Robolectric.buildActivity(AGOrderListActivity::class.java).setup().get()
        // Row 0 is this order, because pointsUser signs in a user with a random id and no other
        // orders.
        orders.requireViewById<RecyclerView>(R.id.recyclerView).tapRow(0)
        val detail = next<OrderDetailActivity>(orders)
        detail.binding.viewExpress.performClick()
        val express = next<ExpressActivity>(detail)
        // endsWith is used because other text comes before the tracking number in the same view.
        assertTrue(express.binding.tvCompany.text.endsWith(order["tracking_number"].toString()))
        awaitUntil { (express.binding.rv.adapter?.itemCount ?: 0) > 0 }
        // Two waits are needed: one for the adapter to receive items, and one for layout to bind a
        // holder at position 0.
        awaitUntil { express.binding.rv.findViewHolderForAdapterPosition(0) != null }
        val first = express.binding.rv.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // The expected rows come from the server's seed: seed.express maps each tracking number to
        // an entry holding a traces list.
        val traces = ((TestServer.server.seed["express"] as Map<*, *>)[order["tracking_number"]] as Map<*, *>)["traces"] as List<*>
        // The first row shows the first trace's context after a bullet and a space.
        assertEquals("● " + (traces[0] as Map<*, *>)["context"], (first.getChildAt(0) as TextView).text)
        assertEquals(traces.size, express.binding.rv.adapter!!.itemCount)
    }
}
