package com.norbelia.total.viewmodel;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Routes a permission grant to AGWeatherViewModel.onWeatherStartPermissionGranted, a separate
 * handler from the one WeatherPermissionCallback uses. It passes along the stored view model, the
 * granted permissions and the all-granted flag.
 */
public final class WeatherStartPermissionCallback implements OnPermissionCallback {
    public final AGWeatherViewModel viewModel;

    public WeatherStartPermissionCallback(AGWeatherViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        AGWeatherViewModel.onWeatherStartPermissionGranted(viewModel, permissions, all);
    }
}
