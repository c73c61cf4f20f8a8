/*
 * Bar chart with one bar per day, week, month or year of usage. On the worker thread, loadData
 * asks UsageCalculator for the per-period totals of the subclass's Period and keeps them in
 * entries. On the UI thread, showChart then shows a toast when there are none, or draws the bars,
 * sizes the axis and scrolls to the end. Each nested subclass only fixes a title and a Period.
 */
package com.norbelia.screen.usage.charts;

import android.widget.Toast;

import com.norbelia.screen.usage.R;

import database.UsageDatabase;
import im.dacer.androidcharts.bar.Value;

import java.util.Collections;
import java.util.List;

import stats.Period;
import stats.PeriodLabels;
import stats.UsageCalculator;

/**
 * Bar chart of the usage per day, week, month or year.
 */
public abstract class PeriodicBarChart extends UsageStatBarChart {

    protected abstract Period getPeriod();

    /**
     * Written by loadData off the UI thread and read by showChart after the post; each value is a
     * usage in seconds, as setupAxis reads it.
     */
    private List<Integer> entries;

    private void drawBars(List<Integer> entries, Period period) {
        Value[] bars = new Value[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            // Labels count back from the last bar: with 5 entries, bar 0 gets label index 4 and
            // bar 4 gets index 0.
            bars[i] = new Value(
                    entries.get(i),
                    PeriodLabels.label(period, entries.size() - 1 - i));
        }
        // Headroom of 1800 seconds, half an hour: a top entry of 7000 gives maxUsable 8800, which
        // also sets the axis lines.
        int maxUsable = Collections.max(entries) + 1800; // a little more to see the top bar
        barView.setData(bars, maxUsable);
        setupAxis(maxUsable);
    }

    @Override
    protected void loadData(UsageDatabase db) {
        UsageCalculator calculator = new UsageCalculator(appContext);
        Period period = getPeriod();
        entries = calculator.getUsagePerPeriod(period, calculator.countPeriods(period) - 1);
    }

    @Override
    protected void showChart() {
        // Returning here also keeps Collections.max in drawBars from throwing
        // NoSuchElementException on an empty list.
        if (entries.isEmpty()) {
            Toast.makeText(getContext(), R.string.no_data, Toast.LENGTH_LONG).show();
            return;
        }
        drawBars(entries, getPeriod());
        barView.scrollToEnd();
    }

    /**
     * Listed in ChartOptions; each subclass pairs the matching title with its Period.
     */
    public static class DailyBarChart extends PeriodicBarChart {

        @Override
        protected int getTitleRes() {
            return R.string.chart_daily;
        }

        @Override
        protected Period getPeriod() {
            return Period.DAILY;
        }
    }

    public static class WeeklyBarChart extends PeriodicBarChart {

        @Override
        protected int getTitleRes() {
            return R.string.chart_weekly;
        }

        @Override
        protected Period getPeriod() {
            return Period.WEEKLY;
        }
    }

    public static class MonthlyBarChart extends PeriodicBarChart {

        @Override
        protected int getTitleRes() {
            return R.string.chart_monthly;
        }

        @Override
        protected Period getPeriod() {
            return Period.MONTHLY;
        }
    }

    public static class YearlyBarChart extends PeriodicBarChart {

        @Override
        protected int getTitleRes() {
            return R.string.chart_yearly;
        }

        @Override
        protected Period getPeriod() {
            return Period.YEARLY;
        }
    }

}
