package com.dream.common.ads;

// 广告回调接口
public interface AdCallback {
    void onAdReady();

    void onAdDismissed();

    /**
     * The flag tells the implementation whether privacy consent was granted.
     */
    void onPrivacyResult(boolean isGranted);
}
