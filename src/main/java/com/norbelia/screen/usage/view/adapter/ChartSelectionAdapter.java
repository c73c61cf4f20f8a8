/*
 * Lists chart options in a RecyclerView, one row per entry of the list given to the constructor.
 * Each row is an inflated layout with a padded TextView added in code. Binding sets the title and
 * a click listener that builds the option's chart fragment by reflection. That fragment replaces
 * the contents of R.id.viewIdG, and the transaction goes on the back stack so Back returns to the
 * list.
 */
package com.norbelia.screen.usage.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.screen.usage.R;
import com.norbelia.screen.usage.charts.UsageStatBarChart;

import java.util.List;

/**
 * A row per chart; a tap shows that chart in place of the list.
 */
public class ChartSelectionAdapter extends RecyclerView.Adapter<ChartSelectionAdapter.Holder> {

    private final List<ChartOption> options;

    public ChartSelectionAdapter(List<ChartOption> options) {
        this.options = options;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated root is cast to ViewGroup so the title can be added to it, so a layout
        // whose root is not a ViewGroup fails here with a ClassCastException.
        ViewGroup row = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chart_selection, parent, false);
        TextView title = new TextView(parent.getContext());
        // This is 16 dp in pixels, truncated by the cast; at density 2.75 it comes to 44.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        row.addView(title);
        return new Holder(row, title);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChartOption option = options.get(position);
        holder.title.setText(option.title);
        holder.itemView.setOnClickListener(v -> {
            try {
                // newInstance needs an accessible no-argument constructor, and without one the
                // ReflectiveOperationException is rethrown unchecked below. The cast of the row's
                // context assumes the list lives in a FragmentActivity.
                Fragment chart = option.chart.newInstance();
                ((FragmentActivity) v.getContext()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.viewIdG, chart).addToBackStack(null).commit();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView, TextView title) {
            super(itemView);
            this.title = title;
        }
    }

    public static class ChartOption {
        @StringRes
        final int title;
        final Class<? extends UsageStatBarChart> chart;

        public ChartOption(@StringRes int title, Class<? extends UsageStatBarChart> chart) {
            this.title = title;
            this.chart = chart;
        }
    }
}
