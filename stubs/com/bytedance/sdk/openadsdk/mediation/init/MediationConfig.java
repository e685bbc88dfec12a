// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    public MediationConfigUserInfoForSegment userInfoForSegment;

    public static final class Builder {
        private final MediationConfig config = new MediationConfig();
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment value) { config.userInfoForSegment = value; return this; }
        public MediationConfig build() { return config; }
    }
}
