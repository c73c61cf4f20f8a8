// Stand-in for XXPermissions (com.hjq.permissions): the callback of a return from a settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() { }
}
