package com.norbelia.total.viewmodel;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Relays a permission grant to AGWeatherViewModel.onWeatherPermissionGranted. It passes the
 * captured view model, the list of granted permissions and whether all requested permissions were
 * granted.
 */
public final class WeatherPermissionCallback implements OnPermissionCallback {
    public final AGWeatherViewModel viewModel;

    public WeatherPermissionCallback(AGWeatherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        AGWeatherViewModel.onWeatherPermissionGranted(viewModel, permissions, all);
    }
}
