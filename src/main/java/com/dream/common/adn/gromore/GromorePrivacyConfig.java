/*
 * Mediation privacy settings that allow programmatic recommendation and do not limit personalized
 * ads.
 */
package com.dream.common.adn.gromore;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public final class GromorePrivacyConfig extends MediationPrivacyConfig {
    @Override
    public boolean isProgrammaticRecommend() {
        return true;
    }

    @Override
    public boolean isLimitPersonalAds() {
        return false;
    }
}
