// Stand-in for XXPermissions (com.hjq.permissions): asks Android itself. Runtime permissions go
// through the activity's permission request, usage access is read from AppOps, install packages from
// PackageManager, notifications from NotificationManagerCompat, and what Android answers is what the
// callbacks get.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static IPermissionInterceptor globalInterceptor;
    private static boolean checkMode;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;

    private XXPermissions(Context context) { this.context = context; }
    public static XXPermissions with(Context context) { return new XXPermissions(context); }
    public static void setCheckMode(boolean enabled) { checkMode = enabled; }
    public static void setInterceptor(IPermissionInterceptor interceptor) { globalInterceptor = interceptor; }

    public XXPermissions permission(String... names) {
        for (String name : names) if (!permissions.contains(name)) permissions.add(name);
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor hooks = interceptor != null ? interceptor
                : globalInterceptor != null ? globalInterceptor : new IPermissionInterceptor() {};
        Activity activity = findActivity(context);
        // An empty permission list ends up reported as all granted here, while the library returns
        // with no callback, or throws in check mode.
        List<String> denied = getDenied(context, permissions);
        if (activity == null) {
            if (checkMode) throw new IllegalArgumentException("A permission request needs an activity context");
            // Without an activity the callback still gets an answer from the current state here,
            // while the library returns without calling back, or throws in check mode.
            if (callback == null) return;
            if (denied.isEmpty()) callback.onGranted(new ArrayList<>(permissions), true);
            else callback.onDenied(denied, false);
        } else if (denied.isEmpty()) {
            hooks.grantedPermissionRequest(activity, permissions, new ArrayList<>(permissions), true, callback);
            hooks.finishPermissionRequest(activity, permissions, true, callback);
        } else {
            hooks.launchPermissionRequest(activity, new ArrayList<>(permissions), callback);
        }
    }

    /**
     * Only these two take a settings page here, while the library also treats
     * MANAGE_EXTERNAL_STORAGE and other settings-page permissions as special; here that one goes
     * into the runtime request and is checked with checkSelfPermission.
     */
    public static boolean isSpecial(String permission) {
        return Permission.PACKAGE_USAGE_STATS.equals(permission) || Permission.REQUEST_INSTALL_PACKAGES.equals(permission);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) if (!granted(context, permission)) return false;
        return true;
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) if (!granted(context, permission)) denied.add(permission);
        return denied;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        Intent intent = pageIntent(context, Arrays.asList(permissions));
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment.forResult(activity, pageIntent(activity, permissions), () -> {
            if (callback == null) return;
            if (getDenied(activity, permissions).isEmpty()) callback.onGranted();
            else callback.onDenied();
        });
    }

    private static boolean granted(Context context, String permission) {
        switch (permission) {
            case Permission.PACKAGE_USAGE_STATS:
                AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
            case Permission.POST_NOTIFICATIONS:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.GET_INSTALLED_APPS:
                try {
                    context.getPackageManager().getPermissionInfo(permission, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return true; // not a permission on this system: the app list is visible anyway
                }
                return checkSelf(context, permission);
            default:
                return checkSelf(context, permission);
        }
    }

    private static boolean checkSelf(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static Intent pageIntent(Context context, List<String> permissions) {
        Uri pkg = Uri.fromParts("package", context.getPackageName(), null);
        String permission = permissions.size() == 1 ? permissions.get(0) : "";
        switch (permission) {
            case Permission.PACKAGE_USAGE_STATS:
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case Permission.REQUEST_INSTALL_PACKAGES:
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, pkg);
            case Permission.POST_NOTIFICATIONS:
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            default:
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
