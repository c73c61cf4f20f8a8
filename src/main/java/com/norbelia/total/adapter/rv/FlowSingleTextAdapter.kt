/*
 * Shows each SubGoods name as a padded TextView built in code and keeps one selected index.
 * Tapping a chip stores its current position and redraws every row so that only that chip is
 * highlighted. It then reports the index and the spec to the listener.
 */
package com.norbelia.total.adapter.rv

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.bean.SubGoods

/**
 * The specs of a goods as chips; one can be chosen at a time.
 */
class FlowSingleTextAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<SubGoods> = emptyList()
    /**
     * -1 means nothing is selected; setData resets it to that so a new list starts unselected.
     */
    private var selected = -1
    private var onItemClick: (Int, SubGoods) -> Unit = { _, _ -> }

    fun setData(data: List<SubGoods>) {
        this.data = data
        selected = -1
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int, SubGoods) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 8dp in pixels; at a density of 3 that gives 24 px vertically and 48 px horizontally.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(padding * 2, padding, padding * 2, padding) }) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder.itemView as TextView).apply {
            text = item.name
            setTextColor(if (position == selected) Color.WHITE else Color.DKGRAY)
            setBackgroundColor(if (position == selected) Color.parseColor("#FF7043") else Color.parseColor("#EEEEEE"))
            setOnClickListener {
                // The position is read at tap time; the full redraw is needed to clear the
                // highlight on the chip chosen before.
                selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
                onItemClick(selected, item)
            }
        }
    }
}
