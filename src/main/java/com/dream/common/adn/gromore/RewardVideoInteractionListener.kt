/*
 * Reacts to the lifecycle of a shown reward video and turns it into AdCallback calls and earnings
 * reporting. onAdShow counts the show, records the eCPM and schedules an earnings upload.
 * onRewardArrived stores the reward state in RewardVideoAdSlots.rewardValid, and onAdClose reads
 * that flag to choose between onAdDismissed and onRewardResult(false). The flag is shared across
 * instances, so its value at close is whatever was written to it most recently. Clicks and
 * completion only log, while reward verification and skips do nothing.
 */
package com.dream.common.adn.gromore

import android.os.Bundle
import com.bumptech.glide.AppUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.AppLogger
import com.dream.common.ads.AdCallback
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.AdShowCountManager
import com.dream.common.manager.BehaviorManager
import com.dream.common.manager.EcpmManager

/**
 * 激励视频广告互动监听器
 *
 * @param rewardAd 激励广告
 * @param callback 广告结果回调
 */
 class RewardVideoInteractionListener(
    private val rewardAd: TTRewardVideoAd, // 激励广告
    private val callback: AdCallback?, // 广告结果回调
    private val sourceAd: TTRewardVideoAd, // 广告
) : TTRewardVideoAd.RewardAdInteractionListener {

    // 广告关闭时调用
    override fun onAdClose() {
        // Destroys sourceAd's mediation resources on every close, whichever callback follows.
        sourceAd.mediationManager.destroy() // 销毁资源
        AppUtils.d("MotivationalVideoAd","onAdClose:  ")
        // rewardValid is the shared flag set by onRewardArrived and cleared before each load.
        // A valid close grants the reward once (onAdDismissed); otherwise onRewardResult(false).
        if (RewardVideoAdSlots.rewardValid)
            callback?.onAdDismissed()
        else
            callback?.onRewardResult(false) // 回调广告结果
    }

    // 广告展示时调用
    override fun onAdShow() {
        // Every show is counted, even when mediation reports no eCPM data.
        AdShowCountManager.recordAdShow(AdEnums.AdMaterialType.VIDEO)
        val mediationManager = rewardAd.mediationManager
        // With mediation data the upload carries the network name, eCPM and slot id; a missing
        // eCPM is sent as -1.0.
        if (mediationManager != null && mediationManager.showEcpm != null) {
            val ecpm = mediationManager.showEcpm.ecpm
            val sdkName = mediationManager.showEcpm.sdkName
            val slotId = mediationManager.showEcpm.slotId
            if (ecpm != null) {
                EcpmManager.recordEcpm(AdEnums.AdMaterialType.VIDEO, ecpm.toDouble())
            }
            //自身记录收益
            AppContextHolder.runTask(false,
                task = {
                    BehaviorManager.uploadEarningsInfo(
                        EarningsInfoRequest(
                            sdkName!!,
                            ecpm?.toDouble() ?: -1.0,
                            "Video",
                            "",
                            slotId!!
                        )
                    )
                }, delayInSeconds = 3)
        } else {
            // Without mediation data an upload is still scheduled, with empty names and -1.0 eCPM,
            // after the same 3-second delay.
            AppContextHolder.runTask(false,
                task = {
                    BehaviorManager.uploadEarningsInfo(
                        EarningsInfoRequest(
                            "", -1.0,
                            "Video", "", ""
                        )
                    )
                }, delayInSeconds = 3)

            AppUtils.d("MotivationalVideoAd","onAdShow: video无数据 ")
        }
        // onAdReady fires on every show, whether or not eCPM data was present, before the eCPM is
        // logged.
        callback?.onAdReady() // 可以再次show
         mediationManager?.showEcpm?.let { AppUtils.logEcpmInfo("MotivationalVideoAd", it) }
        AppUtils.d("MotivationalVideoAd","onAdShow:  ")

    }

    // 广告别跳转时调用
    override fun onAdVideoBarClick() {
        AppUtils.d("MotivationalVideoAd","onAdVideoBarClick:  ")
    }

    // 奖励发放时调用
    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle
    ) {
        // Each arrival overwrites the shared flag, so a later invalid arrival cancels an earlier
        // valid one before close.
        RewardVideoAdSlots.rewardValid = isRewardValid // 奖励状态

        AppUtils.e(
            "MotivationalVideoAd", """
                            Callback --> rewardVideoAd has onRewardArrived
                            奖励是否有效：$isRewardValid
                            奖励类型：$rewardType
                            """.trimIndent()
        )
    }

    // 视频播放完成时调用
    override fun onVideoComplete() {
        AppUtils.d("MotivationalVideoAd","onVideoComplete:  ")
    }

    // 视频播放错误时调用
    override fun onVideoError() {
        // A playback error reports ready and dismissed, like a load error, with no reward result.
        callback?.onAdReady() // 可以再次show
        AppUtils.d("MotivationalVideoAd","onVideoError:  ")

        AppLogger.getInstance().log("MotivationalVideoAd","onVideoError")
        // Ready is reported before dismissed, the same order RewardVideoLoadListener uses on
        // failure.
        callback?.onAdDismissed()
    }

    // 奖励校验时调用
    override fun onRewardVerify(
        isRewardValid: Boolean,
        rewardType: Int,
        rewardName: String,
        rewardAmount: Int,
        errorMsg: String
    ) {
    }

    // 跳过视频播放时调用
    override fun onSkippedVideo() {
    }

}
