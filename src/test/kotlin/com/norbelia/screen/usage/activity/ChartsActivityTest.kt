package com.norbelia.screen.usage.activity

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norbelia.screen.usage.R
import com.norbelia.screen.usage.UsageSeed
import com.norbelia.screen.usage.UsageSeed.HOUR
import im.dacer.androidcharts.bar.BarView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stats.Period
import stats.PeriodLabels
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class ChartsActivityTest {
    @Before fun setUp() { TestServer.server; UsageSeed.setUp() }
    @After fun tearDown() = UsageSeed.tearDown()

    private fun field(obj: Any, name: String): Any = obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj)

    /** Opens chart [index] of the list and waits for its worker thread; the bars drawn, as label to seconds. */
    private fun chart(index: Int): List<Pair<String, Int>> {
        val activity = Robolectric.buildActivity(ChartsActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.chart_list)
        shadowOf(Looper.getMainLooper()).idle()
        val spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bars = activity.requireViewById<BarView>(R.id.bar_view)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val drawn = field(bars, "bars") as Array<*>
            if (drawn.isNotEmpty() || ShadowToast.getLatestToast() != null) {
                return drawn.map { field(it!!, "label") as String to field(it, "value") as Int }
            }
            Thread.sleep(20)
        }
        error("chart not shown")
    }

    @Test
    fun eachChartShowsABarPerPeriodWithItsTotal() {
        val sessions = listOf(Period.DAILY.start(40) + 10 * HOUR to 2 * HOUR, UsageSeed.now - 3 * HOUR to HOUR, UsageSeed.now - HOUR to HOUR / 2)
        sessions.forEach { (start, millis) -> UsageSeed.use("org.a", start, millis) }
        Period.values().forEachIndexed { index, period ->
            val count = generateSequence(0) { it + 1 }.first { period.start(it) <= sessions[0].first } + 1
            val expected = (count - 1 downTo 0).map { ago ->
                PeriodLabels.label(period, ago) to sessions.filter { it.first >= period.start(ago) && it.first < period.start(ago - 1) }.sumOf { it.second / 1000 }.toInt()
            }
            assertEquals(period.name, expected, chart(index))
        }
    }

    @Test
    fun withoutUsageAChartSaysNoData() {
        assertEquals(emptyList<Pair<String, Int>>(), chart(0))
        assertEquals("暂无使用数据", ShadowToast.getTextOfLatestToast())
    }
}
