/*
 * Holds the shared reward flag and builds the AdSlot used to request a reward video.
 */
package com.dream.common.adn.gromore

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/**
 * gromore激励广告 广告位配置/奖励发放
 */
abstract class RewardVideoAdSlots {
    /**
     * rewardValid is process-wide: RewardVideoInteractionListener writes it in onRewardArrived and
     * reads it in onAdClose to pick which close callback runs.
     */
    companion object {
        /**
         * gromore激励广告奖励发放
         */
        var rewardValid:Boolean=false
        /**
         * 创建 AdSlot 并设置参数
         *
         * @return AdSlot 实例
         */
        fun createRewardVideoSlot(): AdSlot {
            // Each call builds a new slot for a vertical, unmuted video, reading the code id from
            // GromoreAdnManager at call time.
            return AdSlot.Builder()
                .setCodeId(GromoreAdnManager.adMotivationalVideoId) // 激励广告id
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot( // gm广告
                    MediationAdSlot.Builder()
                        .setMuted(false) //控制视频播放是静音还是有声，true 静音；false 有声
                        .build()
                )
                .build()
        }
    }
}
