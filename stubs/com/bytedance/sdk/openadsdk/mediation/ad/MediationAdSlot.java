// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): the mediation part of an ad request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    public static final class Builder {
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
