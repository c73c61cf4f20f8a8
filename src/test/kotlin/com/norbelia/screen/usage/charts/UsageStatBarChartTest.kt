/*
 * Tests the hour grid of the daily bar chart. Chart installs a BarView subclass whose
 * setHorizontalLines only stores the array it is given. It then calls setupAxis with a top value
 * in seconds and returns that array, so the test can count the lines and look for null slots.
 */
package com.norbelia.screen.usage.charts

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import im.dacer.androidcharts.bar.BarView
import im.dacer.androidcharts.bar.Line
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UsageStatBarChartTest {
    private class Lines : BarView(ApplicationProvider.getApplicationContext(), null) {
        var lines: Array<Line?> = emptyArray()
        /**
         * max is ignored and nothing is drawn; only the array is kept for counting.
         */
        override fun setHorizontalLines(lines: Array<Line?>, max: Int) { this.lines = lines }
    }

    private class Chart : PeriodicBarChart.DailyBarChart() {
        override fun getContext(): Context = ApplicationProvider.getApplicationContext()
        /**
         * barView is assigned before setupAxis runs, so the lines it produces land in this Lines
         * instance.
         */
        fun axis(maxSeconds: Int) = Lines().also { barView = it; setupAxis(maxSeconds) }.lines
    }

    /** A line per whole step below the top, and no empty slot when the hours divide by the step. */
    @Test
    fun axisHasNoEmptySlot() {
        val chart = Chart()
        // 9000 s is 2.5 h and 10799 s is just under 3 h, so both give lines at 1 and 2. 3599 s is
        // under one hour, so there is no whole step below the top.
        assertEquals(listOf(2, 2, 0), listOf(9000, 10799, 3599).map { chart.axis(it).size })  // 3 h top, step 1
        assertEquals(5, chart.axis(12 * 3600 - 1).size)  // 12 h top, step 2: 2, 4, 6, 8, 10
        assertEquals(6, chart.axis(45000).size)          // 13 h top, step 2: 2 … 12
        listOf(9000, 12 * 3600 - 1, 45000, 100 * 3600).forEach { max -> assertEquals(0, chart.axis(max).count { it == null }) }
    }
}
