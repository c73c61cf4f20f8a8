/*
 * Grid adapter for Goods whose cards are built in code rather than inflated. The bind step finds
 * the card's parts by child index, so the order added in onCreateViewHolder is the contract: 0 is
 * the image, 1 the name, 2 the price. Replacing the list through setData redraws everything; taps
 * report the current position and the bound goods.
 */
package com.norbelia.total.adapter.rv

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norbelia.total.R
import com.norbelia.total.bean.Goods
import com.norbelia.total.utils.DrawPriceUtils

/**
 * The goods of the points shop as cards: first picture, name and price in points.
 */
class GiftExchangeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<Goods> = emptyList()
    private var onItemClick: (Int, Goods) -> Unit = { _, _ -> }

    fun setData(data: List<Goods>) {
        this.data = data
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int, Goods) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Display density, used to turn the dp sizes below into pixels.
        val dp = context.resources.displayMetrics.density
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((8 * dp).toInt(), (8 * dp).toInt(), (8 * dp).toInt(), (8 * dp).toInt())
            // The image spans the card's width at a fixed height of 120dp, cropped to fill.
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, ViewGroup.LayoutParams.MATCH_PARENT, (120 * dp).toInt())
            addView(TextView(context))
            addView(TextView(context).apply { setTextColor(Color.parseColor("#FF7043")) })
        }
        return object : RecyclerView.ViewHolder(card) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val goods = data[position]
        val card = holder.itemView as LinearLayout
        // Only the first "|"-separated segment is loaded; an empty publicity_map yields a single
        // empty segment.
        Glide.with(context).load(goods.publicity_map.split("|")[0]).into(card.getChildAt(0) as ImageView)
        (card.getChildAt(1) as TextView).text = goods.name
        (card.getChildAt(2) as TextView).text =
            DrawPriceUtils.calculateAmount(goods.lowest_price, goods).toString() + context.getString(R.string.points)
        // The position is read at tap time; the goods is the one captured at bind.
        card.setOnClickListener { onItemClick(holder.bindingAdapterPosition, goods) }
    }
}
