// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): the init settings, taken and dropped.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

public final class TTAdConfig {
    public static final class Builder {
        public Builder appId(String appId) { return this; }
        public Builder data(String data) { return this; }
        public Builder customController(TTCustomController controller) { return this; }
        public Builder appName(String appName) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder useMediation(boolean useMediation) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder setMediationConfig(IMediationConfig mediationConfig) { return this; }
        /**
         * Every setting above is ignored, so this gives an empty config, unlike the SDK, whose
         * config keeps them.
         */
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
