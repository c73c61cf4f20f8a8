/*
 * Address list whose rows are built in code. Each row holds a name and phone line, a grey address
 * line and a row of actions: use, edit and delete, in that order. On bind, the use action is
 * hidden unless showUse is set, and each action is tied by its index to a callback from a list in
 * the same order, so the two orders must stay aligned. Taps report the current position and the
 * bound receipt.
 */
package com.norbelia.total.adapter.rv

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.R
import com.norbelia.total.bean.Receipt

/**
 * The delivery addresses, each with use (when asked for), edit and delete actions.
 */
class ReceiptAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<Receipt> = emptyList()
    /**
     * setShowUse does not notify the adapter, so a change only shows on rows bound afterwards; set
     * it before setData or refresh the list.
     */
    private var showUse = false
    private var onDelete: (Int, Receipt) -> Unit = { _, _ -> }
    private var onUse: (Int, Receipt) -> Unit = { _, _ -> }
    private var onEdit: (Int, Receipt) -> Unit = { _, _ -> }

    fun setData(data: List<Receipt>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setShowUse(showUse: Boolean) {
        this.showUse = showUse
    }

    fun setOnDeleteClickListener(listener: (Int, Receipt) -> Unit) {
        onDelete = listener
    }

    fun setOnUseClickListener(listener: (Int, Receipt) -> Unit) {
        onUse = listener
    }

    fun setOnEditClickListener(listener: (Int, Receipt) -> Unit) {
        onEdit = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val actions = LinearLayout(context)
        // This order is mirrored by the listeners list in onBindViewHolder; reordering one without
        // the other sends taps to the wrong callback.
        listOf(R.string.receipt_use, R.string.receipt_edit, R.string.receipt_delete).forEach {
            actions.addView(TextView(context).apply {
                setText(it)
                setTextColor(Color.parseColor("#1E88E5"))
                setPadding(0, padding / 2, padding * 2, 0)
            })
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context))
            addView(TextView(context).apply { setTextColor(Color.GRAY) })
            addView(actions)
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val receipt = data[position]
        val row = holder.itemView as LinearLayout
        // Only check == 1 adds the bracketed default label after the phone.
        val default = if (receipt.check == 1) " [" + context.getString(R.string.receipt_default) + "]" else ""
        (row.getChildAt(0) as TextView).text = receipt.name + "  " + receipt.phone + default
        (row.getChildAt(1) as TextView).text = receipt.province_city_district + " " + receipt.address
        val actions = row.getChildAt(2) as LinearLayout
        // GONE also removes the space the use action would take, so edit moves to the front.
        actions.getChildAt(0).visibility = if (showUse) View.VISIBLE else View.GONE
        // The callbacks are captured at bind time, so a listener set later reaches a row only
        // after that row is bound again.
        val listeners = listOf(onUse, onEdit, onDelete)
        // 0..2 is inclusive, so all three actions are covered; for example i = 1 is edit and calls
        // onEdit.
        for (i in 0..2) {
            actions.getChildAt(i).setOnClickListener { listeners[i](holder.bindingAdapterPosition, receipt) }
        }
    }
}
