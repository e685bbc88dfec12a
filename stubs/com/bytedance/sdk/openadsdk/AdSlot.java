// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    private String codeId;
    private int width;
    private int height;

    public String getCodeId() { return codeId; }
    public int getImgAcceptedWidth() { return width; }
    public int getImgAcceptedHeight() { return height; }

    public static final class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String value) { slot.codeId = value; return this; }
        public Builder setImageAcceptedSize(int width, int height) { slot.width = width; slot.height = height; return this; }
        /**
         * Ignored here; the SDK caps ads per load with it.
         */
        public Builder setAdCount(int count) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot value) { return this; }
        public AdSlot build() { return slot; }
    }
}
