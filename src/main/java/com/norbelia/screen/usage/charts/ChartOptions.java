/*
 * Fixed chart menu in the order daily, weekly, monthly, yearly, each entry pairing a title string
 * with the PeriodicBarChart subclass to open.
 */
package com.norbelia.screen.usage.charts;

import com.norbelia.screen.usage.R;
import com.norbelia.screen.usage.view.adapter.ChartSelectionAdapter;

import java.util.Arrays;
import java.util.List;

public abstract class ChartOptions {

    public static List<ChartSelectionAdapter.ChartOption> getOptions() {
        // A new list is built on each call; Arrays.asList makes it fixed-size, so add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(
                new ChartSelectionAdapter.ChartOption(
                        R.string.chart_daily, PeriodicBarChart.DailyBarChart.class
                ),
                new ChartSelectionAdapter.ChartOption(
                        R.string.chart_weekly, PeriodicBarChart.WeeklyBarChart.class
                ),
                new ChartSelectionAdapter.ChartOption(
                        R.string.chart_monthly, PeriodicBarChart.MonthlyBarChart.class
                ),
                new ChartSelectionAdapter.ChartOption(
                        R.string.chart_yearly, PeriodicBarChart.YearlyBarChart.class
                )
        );
    }

}
