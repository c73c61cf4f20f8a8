// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): the shown ad's price info.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm = new MediationAdEcpmInfo();

    public MediationAdEcpmInfo getShowEcpm() { return showEcpm; }
}
