// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public TTCustomController customController;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();
        public Builder appId(String value) { config.appId = value; return this; }
        public Builder appName(String value) { config.appName = value; return this; }
        /**
         * These settings are dropped here; the SDK applies them at init.
         */
        public Builder useMediation(boolean value) { return this; }
        public Builder debug(boolean value) { config.debug = value; return this; }
        public Builder themeStatus(int value) { return this; }
        public Builder supportMultiProcess(boolean value) { return this; }
        public Builder setMediationConfig(MediationConfig value) { return this; }
        public Builder customController(TTCustomController value) { config.customController = value; return this; }
        public TTAdConfig build() { return config; }
    }
}
