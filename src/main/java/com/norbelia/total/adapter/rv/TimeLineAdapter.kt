/*
 * Shows a fixed list of ExpressTrace given at construction; there is no method to replace it. Each
 * row is built in code as a bullet-prefixed description above the time in grey.
 */
package com.norbelia.total.adapter.rv

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.total.bean.ExpressTrace

/**
 * The courier's traces, newest first, each as its text over its time.
 */
class TimeLineAdapter(private val context: Context, private val data: List<ExpressTrace>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context))
            addView(TextView(context).apply { setTextColor(Color.GRAY) })
        }
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as LinearLayout
        (row.getChildAt(0) as TextView).apply {
            text = "● " + data[position].context
            // Only the first row is orange; the adapter does no sorting, so the caller's order
            // decides which trace that is.
            setTextColor(if (position == 0) Color.parseColor("#FF7043") else Color.DKGRAY)
        }
        (row.getChildAt(1) as TextView).text = data[position].time
    }
}
