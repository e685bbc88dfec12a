package com.dream.common.ads;

/**
 * 全屏（开屏）广告的结果回调：isShow 为 true 表示广告已展示。
 */

public interface AdResultCallback {
    /**
     * Implementations learn only whether the ad showed, not why it did not.
     */
    void onAdResult(boolean isShow);
}
