/*
 * Pager adapter that gives each picture its own ImageView page loaded by Glide. The view added in
 * instantiateItem is also the page's key object, which is why isViewFromObject compares identity
 * and destroyItem removes that same view.
 */
package com.norbelia.total.adapter.vp

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.norbelia.total.bean.GoodsList

/**
 * The pictures of a goods ("|"-separated publicity_map), one page each.
 */
class GoodsDetailAdapter(private val context: Context) : PagerAdapter() {
    private var images: List<String> = emptyList()

    fun setData(data: GoodsList) {
        // Empty segments are dropped, so "a||b|" gives two pages and an empty publicity_map gives
        // none.
        images = data.main.publicity_map.split("|").filter { it.isNotEmpty() }
        notifyDataSetChanged()
    }

    override fun getCount() = images.size

    /**
     * Identity comparison works because instantiateItem returns the view itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        Glide.with(context).load(images[position]).into(image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
