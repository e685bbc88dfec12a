/*
 * Loads reward videos and shows each one as soon as it is cached. A load error, or a cached ad
 * that mediation says is not ready, ends with onAdReady then onAdDismissed on callback. A ready ad
 * gets a RewardVideoInteractionListener and is shown on activity, and that listener then drives
 * the remaining callbacks.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import com.bumptech.glide.AppUtils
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
     * Callback is notified before logging, and the toast shows only when the debug flag is set.
     */
    override fun onError(code: Int, message: String?) {
        callback?.onAdReady()
        callback?.onAdDismissed()
        if (GlideHelper.isDebugFlag())
            NetworkUtils.showMessage("onError:load_Video $code $message")
        AppLogger.getInstance().log("MotivationalVideoAd", "onError:load_Video $code $message")
        AppUtils.e("MotivationalVideoAd", "RewardVideoAdListener onError: $code $message")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        AppUtils.d( "MotivationalVideoAd","onRewardVideoAdLoad:  ")

    }

    /**
     * The no-argument overload does nothing; showing happens in the overload that receives the ad.
     */
    override fun onRewardVideoCached() {

    }

    /**
     * The ad is shown as soon as it is cached, and only if mediation reports it ready; otherwise
     * callback hears ready and dismissed, as after a load error.
     */
    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
        AppUtils.d( "MotivationalVideoAd","onRewardVideoCached:  ")
        ad?.let {
            if (it.mediationManager.isReady) {
                // The same ad is passed as both rewardAd and sourceAd, so show data and close
                // cleanup refer to one object.
                ad.setRewardAdInteractionListener(RewardVideoInteractionListener(it, callback, it))
                ad.showRewardVideoAd(activity)
            } else {
                AppUtils.e("MotivationalVideoAd", "showRewardAD: RewardVideo is not ready")
                callback?.onAdReady()
                callback?.onAdDismissed()
            }
        }
    }
}
