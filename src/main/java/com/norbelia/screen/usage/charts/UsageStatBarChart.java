/*
 * Base fragment for a bar chart with a title. onCreateView inflates getLayoutRes and keeps its
 * title and bar views. onViewCreated sets the title and starts a worker thread that opens
 * UsageDatabase, calls loadData and closes the database. The thread then posts showChart to the
 * main looper. setupAxis places labelled hour lines over the bars.
 */
package com.norbelia.screen.usage.charts;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.norbelia.screen.usage.R;

import database.UsageDatabase;
import im.dacer.androidcharts.bar.BarView;
import im.dacer.androidcharts.bar.Line;

public abstract class UsageStatBarChart extends Fragment {

    private TextView titleView;
    protected BarView barView;
    /**
     * Set in onViewCreated before the worker thread starts, so loadData can use it.
     */
    protected Context appContext;

    protected void setupAxis(int maxSeconds) {
        // The integer divisions drop partial hours: 30000 seconds gives 8 full hours, so maxHours
        // is 9.
        int fullHours = maxSeconds / 60 / 60;
        int maxHours = fullHours + 1; // full hours plus one
        int factor = 1;
        // factor steps through 1, 2, 5, 10, 20, 50, 100 until at most 10 lines remain: for
        // maxHours 26 it goes 1, 2, 5 and stops since 26 / 5 is 5.
        while (maxHours / factor > 10) {
            if (Math.log10(factor) % 1 == 0) {
                factor *= 2;
            } else {
                int halfFactor = factor / 2;
                if (Math.log10(halfFactor) % 1 == 0) { // is a power of ten
                    factor = halfFactor * 5; // 2 => 5, 20 => 50, 200 => 500
                } else {
                    factor *= 2;
                }
            }
        }

        // One line per multiple of factor below maxHours: maxHours 26 with factor 5 gives 25 / 5 =
        // 5 lines, at 5, 10, 15, 20 and 25 hours.
        Line[] xAxis = new Line[(maxHours - 1) / factor];
        for (int i = factor, j = 0; i < maxHours; i += factor, j++) {
            xAxis[j] = new Line(i * 3600, String.valueOf(i));
        }
        barView.setHorizontalLines(xAxis, maxSeconds);

        TypedValue windowBackground = new TypedValue();
        Context context = getContext();
        context.getTheme().resolveAttribute(android.R.attr.windowBackground, windowBackground, true);
        // The first argument is true only when the theme's windowBackground resolves to a color
        // int, whose value is passed as the second; a drawable background gives false.
        barView.setScrollHorizontalLines(windowBackground.type >= TypedValue.TYPE_FIRST_COLOR_INT && windowBackground.type <= TypedValue.TYPE_LAST_COLOR_INT, windowBackground.data);
    }

    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.content_bar_view;
    }

    @StringRes
    protected abstract int getTitleRes();

    protected void setTitle(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutRes(), container, false);
        titleView = root.findViewById(R.id.title);
        barView = root.findViewById(R.id.bar_view);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setTitle(getTitleRes());
        // Database work runs off the main thread, with the application's context, which stays
        // when the user leaves. showChart is then posted back to the main looper, and skipped
        // once the view is gone.
        appContext = requireContext().getApplicationContext();
        new Thread(
                () -> {
                    UsageDatabase stats = UsageDatabase.open(appContext);
                    loadData(stats);
                    // If loadData throws, the close and the post are both skipped and the thread
                    // ends.
                    stats.close();
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (getView() != null) showChart();
                    });
                }
        ).start();
    }

    /**
     * Runs on the worker thread, so it must not touch views; results go in fields for showChart.
     */
    protected abstract void loadData(UsageDatabase db); // called from non-ui-thread

    protected abstract void showChart(); // called from ui-thread

}
