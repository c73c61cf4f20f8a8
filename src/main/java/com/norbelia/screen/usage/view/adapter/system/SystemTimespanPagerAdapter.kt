/*
 * Backs a ViewPager with four pages, each a LinearLayout of usage rows wrapped in a ScrollView.
 * instantiateItem inflates a page's content, records it in pages and fills it. When this adapter
 * is also the pager's page listener, onPageSelected fills that content again, so usage is reread
 * each time a page is chosen. fill asks UsageCalculator for the period at the page's index, then
 * adds a total row, one row per app that opens AppUsageDetailActivity, and the feedback view last.
 */
package com.norbelia.screen.usage.view.adapter.system

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.feedback.FeedBackScreen
import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.activity.AppUsageDetailActivity
import stats.Period
import stats.UsageCalculator

/** A page per timespan (today, this week, month, year): a total row, then a row per app. */
class SystemTimespanPagerAdapter(
    private val activity: Activity,
    private val feedBackScreen: FeedBackScreen
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    /**
     * Period.values() is indexed by these same positions, so this order has to follow the order of
     * Period's constants.
     */
    private val titles = intArrayOf(R.string.timespan_today, R.string.timespan_week, R.string.timespan_month, R.string.timespan_year)
    /**
     * Keyed by position. destroyItem leaves the entry in place, and instantiateItem overwrites it.
     */
    private val pages = SparseArray<LinearLayout>()
    /**
     * This is 12 dp in pixels. Icons are pad * 3 square, so at density 2 pad is 24 and an icon is
     * 72 px.
     */
    private val pad = (12 * activity.resources.displayMetrics.density).toInt()

    override fun getCount() = titles.size

    override fun getPageTitle(position: Int): CharSequence = activity.getString(titles[position])

    /**
     * The object instantiateItem returns is the ScrollView it added, so identity is the test.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    // Every page is rebuilt on notifyDataSetChanged, so a refresh reads the usage again.
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val content = activity.layoutInflater.inflate(R.layout.content_timespan, container, false) as LinearLayout
        // Stored before fill runs, because fill finds the content through pages.
        pages.put(position, content)
        fill(position)
        return ScrollView(activity).apply { addView(content); container.addView(this) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun text(value: CharSequence) = TextView(activity).apply { text = value; setPadding(pad, pad, pad, pad) }

    private fun fill(position: Int) {
        val content = pages[position] ?: return
        // Clears earlier rows so that a refill does not append a second copy.
        content.removeAllViews()
        val usage = UsageCalculator(activity).getUsage(Period.values()[position])
        val total = activity.layoutInflater.inflate(R.layout.row_usage_total, content, false) as FrameLayout
        // The total is the sum of every entry's millis, and an empty usage list gives 0.
        total.addView(text(activity.getString(R.string.usage_total, UsageCalculator.format(activity, usage.sumOf { it.second }))))
        content.addView(total)
        val pm = activity.packageManager
        for ((pkg, millis) in usage) {
            // A package that is no longer installed yields null, so the label falls back to the
            // package name and no icon is drawn.
            val info = try { pm.getApplicationInfo(pkg, 0) } catch (e: PackageManager.NameNotFoundException) { null }
            val name = info?.loadLabel(pm)?.toString() ?: pkg
            val row = activity.layoutInflater.inflate(R.layout.row_usage, content, false) as LinearLayout
            row.addView(ImageView(activity).apply { setImageDrawable(info?.loadIcon(pm)) }, LinearLayout.LayoutParams(pad * 3, pad * 3))
            // Zero width with weight 1 lets the name take the leftover space, which pushes the
            // time to the end of the row.
            row.addView(text(name), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(text(UsageCalculator.format(activity, millis)))
            row.setPadding(pad, 0, 0, 0)
            row.setOnClickListener {
                activity.startActivity(Intent(activity, AppUsageDetailActivity::class.java).putExtra("package_name", pkg).putExtra("app_name", name))
            }
            content.addView(row)
        }
        content.addView(feedBackScreen.view(content))
    }

    override fun onPageSelected(position: Int) = fill(position)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
