/*
 * Shows the available charts as a vertical list. onCreateView inflates the layout, and
 * onViewCreated finds chart_list in it, gives it a linear layout manager, fills it through
 * ChartSelectionAdapter with the fixed list from ChartOptions.getOptions, and draws dividers
 * between the rows.
 */
package com.norbelia.screen.usage.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.screen.usage.R;
import com.norbelia.screen.usage.charts.ChartOptions;
import com.norbelia.screen.usage.view.adapter.ChartSelectionAdapter;

public class ChartSelectionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_chart_selection, parent, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        RecyclerView recyclerView = v.findViewById(R.id.chart_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ChartSelectionAdapter(ChartOptions.getOptions()));
        recyclerView.addItemDecoration(
                new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        );
    }
}
