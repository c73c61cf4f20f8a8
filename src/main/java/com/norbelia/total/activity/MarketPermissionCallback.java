/*
 * Permission callback that holds an AGMarketActivity and, when permissions are granted, passes
 * that activity, the granted permissions and the all-granted flag to
 * AGMarketActivity.handlePermissionGranted.
 */
package com.norbelia.total.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class MarketPermissionCallback implements OnPermissionCallback {

    public final AGMarketActivity activity;

    public MarketPermissionCallback(AGMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        AGMarketActivity.handlePermissionGranted(activity, permissions, all);
    }
}
