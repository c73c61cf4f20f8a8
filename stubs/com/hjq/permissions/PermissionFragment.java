// Stand-in for XXPermissions (com.hjq.permissions): runs one request through the activity's result
// registry (Android's runtime permission request, then the settings page of each special
// permission) and reports to the interceptor what Android answers afterwards.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionFragment {
    private static final AtomicInteger keys = new AtomicInteger();

    private PermissionFragment() { }

    public static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String p : permissions) {
            if (!XXPermissions.isGranted(activity, p)) (XXPermissions.isSpecial(p) ? special : runtime).add(p);
        }
        Runnable report = () -> report(activity, permissions, interceptor, callback);
        Runnable specials = () -> nextSpecial(activity, special, 0, report);
        if (runtime.isEmpty()) specials.run();
        else forResult(activity, new ActivityResultContracts.RequestMultiplePermissions(), runtime.toArray(new String[0]), specials);
    }

    private static void nextSpecial(Activity activity, List<String> special, int i, Runnable done) {
        if (i == special.size()) done.run();
        else forResult(activity, XXPermissions.pageIntent(activity, special.subList(i, i + 1)),
                () -> nextSpecial(activity, special, i + 1, done));
    }

    static void forResult(Activity activity, Intent page, Runnable then) {
        forResult(activity, new ActivityResultContracts.StartActivityForResult(), page, then);
    }

    private static <I, O> void forResult(Activity activity, ActivityResultContract<I, O> contract, I input, Runnable then) {
        // Without a ComponentActivity nothing is shown and the report runs at once on the current
        // state, while the library's fragment can prompt from any Activity.
        if (!(activity instanceof ComponentActivity)) {
            then.run();
            return;
        }
        List<ActivityResultLauncher<I>> holder = new ArrayList<>();
        holder.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "xxpermissions#" + keys.incrementAndGet(), contract, result -> {
                    holder.get(0).unregister();
                    then.run();
                }));
        holder.get(0).launch(input);
    }

    private static void report(Activity activity, List<String> all, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : all) {
            if (XXPermissions.isGranted(activity, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                doNotAskAgain |= !XXPermissions.isSpecial(p) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!denied.isEmpty()) interceptor.deniedPermissionRequest(activity, all, denied, doNotAskAgain, callback);
        if (!granted.isEmpty()) interceptor.grantedPermissionRequest(activity, all, granted, denied.isEmpty(), callback);
        interceptor.finishPermissionRequest(activity, all, false, callback);
    }
}
