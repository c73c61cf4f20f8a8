/*
 * RecyclerView adapter for AdminParams rows. Each row shows the name, the description and a
 * Glide-loaded icon, plus an action button. The installed state is checked at bind time. For an
 * installed package, ApkInstaller sets up the button, and a tap goes to onActionClick together
 * with the button. Otherwise the button reads install, and a tap goes to onItemClick, which is the
 * same callback a tap on the row itself triggers. The list only grows through addData or empties
 * through clear.
 */
package com.norbelia.total.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norbelia.total.R
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.ApkInstaller
import com.norbelia.total.view.round.RoundTextView

/** The developer's other apps, each with a button by its state here: install, or open when the same version is installed. */
class MarketAdapter(private val context: Context) : RecyclerView.Adapter<MarketAdapter.Holder>() {

    /**
     * onActionClick also receives the button, so the receiver can change its text or state in
     * place.
     */
    interface OnItemClickListener {
        fun onActionClick(position: Int, item: AdminParams, roundTextView: RoundTextView)
        fun onItemClick(position: Int, item: AdminParams)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes inflation fail at once if item_market_app lacks any of these ids.
         */
        val icon = view.findViewById<ImageView>(R.id.marketIcon)!!
        val name = view.findViewById<TextView>(R.id.marketName)!!
        val desc = view.findViewById<TextView>(R.id.marketDesc)!!
        val action = view.findViewById<RoundTextView>(R.id.marketAction)!!
    }

    private val data = ArrayList<AdminParams>()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Only the appended range is announced; with 5 rows and 3 new ones, the range starts at 5 and
     * has a count of 3.
     */
    fun addData(list: ArrayList<AdminParams>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_market_app, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.name.text = item.name
        holder.desc.text = item.app_desc
        Glide.with(context).load(item.icon).into(holder.icon)
        // The stroke takes the button's current text color, so the border matches the text.
        holder.action.delegate.strokeWidth = 2
        holder.action.delegate.setStrokeColor(holder.action.currentTextColor)
        // Evaluated on each bind, so a newly installed app changes its button only when the row is
        // bound again.
        val installed = ApkInstaller.isAppInstalled(context, item.package_name)
        if (installed) {
            ApkInstaller.updateButtonState(holder.action, context, item)
        } else {
            holder.action.visibility = View.VISIBLE
            holder.action.setText(R.string.market_install)
        }
        holder.action.setOnClickListener {
            // The position is read at tap time and can be NO_POSITION (-1) if the row was removed;
            // the item is the one captured at bind.
            if (installed) listener?.onActionClick(holder.bindingAdapterPosition, item, holder.action)
            else listener?.onItemClick(holder.bindingAdapterPosition, item)
        }
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition, item) }
    }
}
