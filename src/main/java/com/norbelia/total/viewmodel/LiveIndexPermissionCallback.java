/*
 * Forwards a permission grant to AGLiveIndexViewModel's static handler. It passes the captured
 * view model, the granted permission list and whether every requested permission was granted.
 */
package com.norbelia.total.viewmodel;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class LiveIndexPermissionCallback implements OnPermissionCallback {
    public final AGLiveIndexViewModel viewModel;

    public LiveIndexPermissionCallback(AGLiveIndexViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        AGLiveIndexViewModel.onLiveIndexPermissionGranted(viewModel, permissions, all);
    }
}
