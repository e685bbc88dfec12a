package com.dream.common.ads;

// 广告回调接口
public interface AdCallback {
    void onAdReady();

    void onAdDismissed();

    /**
     * The flag tells whether the video was watched to its reward.
     */
    void onRewardResult(boolean rewarded);
}
