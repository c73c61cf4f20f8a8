// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): an ad request (slot id and size).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    float expressWidth;
    float expressHeight;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * The code id is dropped in this stub, unlike the SDK, whose AdSlot keeps it for the
         * request.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public AdSlot build() { return slot; }
    }
}
