package com.dream.common.adn.gromore

import android.app.Activity
import com.bumptech.glide.oOOoou15foOOooucb5u15f_2
import com.bumptech.glide.GlideHelper
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dream.baselib.utils.AppLogger
import com.dream.common.ads.AdCallback
import app.network2.NetworkUtils

/**
 * gromore
 */
class RewardVideoLoadListener (private val activity: Activity, private val callback: AdCallback?) :
    TTAdNative.RewardVideoAdListener {
    /**
     * A load error reports ready then dismissed, so the caller can allow another show and close
     * its flow with no reward.
     */
    override fun onError(code: Int, message: String?) {
        callback?.onAdReady()
        callback?.onAdDismissed()
        if (GlideHelper.isDebugFlag())
            NetworkUtils.showMessage("onError:load_Video $code $message")
        AppLogger.getInstance().log("MotivationalVideoAd", "onError:load_Video $code $message")
        oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`("MotivationalVideoAd", "RewardVideoAdListener onError: $code $message")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`( "MotivationalVideoAd","onRewardVideoAdLoad:  ")

    }

    override fun onRewardVideoCached() {

    }

    /**
     * The ad is shown as soon as it is cached, and only if mediation reports it ready; otherwise
     * callback hears ready and dismissed, as after a load error.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        oOOoou15foOOooucb5u15f_2.`O0OOoŨO0OOoચŨ`( "MotivationalVideoAd","onRewardVideoCached:  ")
        ad?.let {
            if (it.mediationManager.isReady) {
                // rewardAd and sourceAd of the listener are the same ad object here.
                ad.setRewardAdInteractionListener(ad.let { it1 ->
                    RewardVideoInteractionListener(
                        it1, callback,
                        it
                    )
                })
                ad.showRewardVideoAd(activity)
            } else {
                oOOoou15foOOooucb5u15f_2.`O0o00ŬO0o00̹Ŭ`("MotivationalVideoAd", "showRewardAD: RewardVideo is not ready")
                callback?.onAdReady()
                callback?.onAdDismissed()
            }
        }
    }
}
