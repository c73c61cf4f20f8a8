package com.norbelia.total.activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * Captures isVideo, position and tag when permission is requested, so the grant handler sees those
 * values rather than later ones.
 */
public final class FeedBackPermissionCallback implements OnPermissionCallback {

    public final AGFeedBackActivity activity;
    public final boolean isVideo;
    public final int position;
    public final String tag;

    public FeedBackPermissionCallback(AGFeedBackActivity activity, boolean isVideo, int position, String tag) {
        this.activity = activity;
        this.isVideo = isVideo;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        // Constructor values come first in their original order, then the granted list and the all
        // flag.
        AGFeedBackActivity.forwardMediaPermissionResult(activity, isVideo, position, tag, permissions, all);
    }
}
