// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A delivered reward video: showing it plays through and closes, with the reward the test set. */
public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    private final MediationBaseManager manager;
    private final boolean rewardValid;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(MediationBaseManager manager, boolean rewardValid) {
        this.manager = manager;
        this.rewardValid = rewardValid;
    }

    public MediationBaseManager getMediationManager() { return manager; }
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    /**
     * All callbacks run at once, type 0, no extras; the SDK reports as the user watches.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        if (TTAdSdk.videoError) {
            listener.onVideoError();
            listener.onAdClose();
            return;
        }
        listener.onVideoComplete();
        listener.onRewardArrived(rewardValid, 0, new Bundle());
        listener.onAdClose();
    }
}
