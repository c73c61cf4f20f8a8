// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): the privacy answers the app overrides.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
}
