/*
 * Tests the address list through a full cycle of add, edit, set default and delete. Robolectric
 * does not run one activity for another's result, so save() does it by hand. It takes the started
 * intent, pauses the list, builds AddConsigneeActivity with that intent, fills it in and saves,
 * tears it down, and hands its result code and intent back to the list before resuming it. rows()
 * reads the first text of each row that is laid out. action() picks a button from each row's third
 * child, where index 1 edits and index 2 deletes.
 */
package com.norbelia.total.activity.receipt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelia.total.R
import com.norbelia.total.activity.integral.awaitUntil
import com.norbelia.total.activity.integral.pointsUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class ReceiptListActivityTest {
    private val server = TestServer.server
    /**
     * Kept as a field so save() can pause and resume the list around the edit screen.
     */
    private lateinit var controller: ActivityController<ReceiptListActivity>
    private val list get() = controller.get()

    @Test
    fun addressesAreAddedEditedSetDefaultAndDeleted() {
        val user = pointsUser()
        controller = Robolectric.buildActivity(ReceiptListActivity::class.java).setup()
        // The first address added is shown as the default without the box being ticked.
        save(null, "张三", pickArea = true)
        awaitUntil { rows() == listOf("张三  13900139000 [默认]") }
        save(0, "李四")
        awaitUntil { rows() == listOf("李四  13900139000 [默认]") }
        save(null, "王五", pickArea = true)
        awaitUntil { rows() == listOf("李四  13900139000 [默认]", "王五  13900139000") }
        save(1, "王五", default = true)
        awaitUntil { rows() == listOf("李四  13900139000", "王五  13900139000 [默认]") }
        // The second address keeps the area picked when it was added, even after the edit that set
        // it as default.
        assertEquals("北京市东城区", synchronized(server) { user.receipts[1]["province_city_district"] })
        // Index 2 of row 0's buttons deletes the address, and a confirm dialog with an OK button
        // follows.
        action(0, 2).performClick()
        // The OK button is found by walking the window's views for a shown TextView with the
        // platform's OK text.
        awaitUntil { button(list.window.decorView, list.getString(android.R.string.ok)) != null }
        button(list.window.decorView, list.getString(android.R.string.ok))!!.performClick()
        awaitUntil { rows() == listOf("王五  13900139000 [默认]") }
        assertEquals(listOf("王五"), synchronized(server) { user.receipts.map { it["name"] } })
    }

    /** Adds an address (row null) or edits one through AddConsigneeActivity, as the user fills it in. */
    private fun save(row: Int?, name: String, pickArea: Boolean = false, default: Boolean = false) {
        if (row == null) shadowOf(list).clickMenuItem(R.id.action_add) else action(row, 1).performClick()
        // The request intent is what receiveResult later matches to find the request code.
        val request = shadowOf(list).nextStartedActivityForResult
        // The list is paused, as Android would pause it while another screen is in front.
        controller.pause()
        val screen = Robolectric.buildActivity(AddConsigneeActivity::class.java, request.intent).setup()
        val add = screen.get()
        add.binding.etName.setText(name)
        if (pickArea) {
            add.binding.etPhone.setText("13900139000")
            add.binding.etAddress.setText("长安街1号")
            add.binding.tvArea.performClick()
            // Three list dialogs follow in turn, and picking the first item of each builds the
            // area text checked below.
            repeat(3) { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0) }
            assertEquals("北京市东城区", add.binding.tvArea.text.toString())
        }
        if (default) add.binding.checkDefault.isChecked = true
        add.binding.btnSave.performClick()
        awaitUntil { add.isFinishing }
        // The edit screen is torn down before its result code and intent are read from its shadow
        // and handed to the list.
        screen.pause().stop().destroy()
        shadowOf(list).receiveResult(request.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        controller.resume()
    }

    private fun rows(): List<String> {
        val recycler = list.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Only rows laid out as children are read. Each row's first child is expected to be a
        // TextView holding the name, the phone and the default mark.
        return (0 until recycler.childCount).map { ((recycler.getChildAt(it) as ViewGroup).getChildAt(0) as TextView).text.toString() }
    }

    private fun action(row: Int, index: Int): View {
        val recycler = list.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        return ((recycler.findViewHolderForAdapterPosition(row)!!.itemView as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(index)
    }

    /**
     * A depth-first search that returns the first shown TextView with the given text, or null if
     * there is none.
     */
    private fun button(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }
}
