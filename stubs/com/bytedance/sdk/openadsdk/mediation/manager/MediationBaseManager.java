// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private boolean destroyed;

    public MediationBaseManager(MediationAdEcpmInfo ecpm) { this.ecpm = ecpm; }
    /**
     * isReady tracks only destroy here, not whether an ad loaded.
     */
    public boolean isReady() { return !destroyed; }
    public boolean isExpress() { return true; }
    public MediationAdEcpmInfo getShowEcpm() { return ecpm; }
    public void destroy() { destroyed = true; }
}
