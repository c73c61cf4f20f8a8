/*
 * Stores the data a later step needs when a permission request succeeds: an
 * AGPersonalInformationActivity, an int request code, a raw ActivityResultLauncher and a
 * permission string. onGranted passes all four, plus the granted list and the all-granted flag, to
 * AGUserViewModel's static onChangeAvatarClickCallback.
 */
package com.norbelia.total.viewmodel;

import androidx.activity.result.ActivityResultLauncher;

import com.norbelia.total.activity.AGPersonalInformationActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class UserPermissionCallback implements OnPermissionCallback {
    public final AGPersonalInformationActivity activity;
    public final int requestCode;
    public final ActivityResultLauncher launcher;
    public final String permission;

    public UserPermissionCallback(AGPersonalInformationActivity activity, int requestCode, ActivityResultLauncher launcher, String permission) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.launcher = launcher;
        this.permission = permission;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        AGUserViewModel.onChangeAvatarClickCallback(activity, requestCode, launcher, permission, permissions, all);
    }
}
