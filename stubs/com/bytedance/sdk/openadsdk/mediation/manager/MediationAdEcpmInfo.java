// Stand-in for the ad SDK (not served): the eCPM record of a shown ad, with the getters the app reads.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

/**
 * Getters for level tag, request ID, channel and similar return fixed "" or 0 here, not per-ad
 * values.
 */
public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;
    private final Map<String, String> customData;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm, Map<String, String> customData) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.customData = customData;
    }

    public String getSdkName() { return sdkName; }
    public String getCustomSdkName() { return sdkName; }
    public String getSlotId() { return slotId; }
    public String getLevelTag() { return ""; }
    public String getEcpm() { return ecpm; }
    public int getReqBiddingType() { return 0; }
    public String getErrorMsg() { return ""; }
    public String getRequestId() { return ""; }
    public String getRitType() { return ""; }
    public String getSegmentId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public String getAbTestId() { return ""; }
    public String getScenarioId() { return ""; }
    public Map<String, String> getCustomData() { return customData; }
}
