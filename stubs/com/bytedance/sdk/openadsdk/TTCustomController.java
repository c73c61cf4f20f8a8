// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): the privacy controller the app extends.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public abstract class TTCustomController {
    public MediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
