/*
 * Handles the result of a half-screen ad load and shows the ad as soon as it is cached. Both
 * failure paths, a load error and an ad that is not ready, call onAdEvent on the optional
 * listener. A successful show hands the listener to LogSinkImpl instead.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.widget.Toast

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.dream.common.ads.AdEventListener

import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.AppLogger
import com.bumptech.glide.GlideHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HalfScreenVideoAdListener(val activity: Activity, val listener: AdEventListener? = null) : TTAdNative.FullScreenVideoAdListener {


    override fun onError(code: Int, message: String?) {
        listener?.onAdEvent()
        com.bumptech.glide.AppUtils.e("HalfScreenAd", "onError: ${code} ${message} ")
        AppLogger.getInstance().log("HalfScreenAd", "onError:loadhalf ${code} ${message} ")
        // The toast appears only in debug builds; it is posted to the main handler because Toast
        // must be shown on the main thread.
        if (GlideHelper.isDebugFlag()) {
            val text = "onError:loadhalf ${
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                ).format(Date())
            } ${code} ${message}"
            AppContextHolder.mainHandler.post {
                Toast.makeText(AppContextHolder.appContext, text, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Nothing happens on load; showing waits for the cached callback below.
     */
    override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
    }


    override fun onFullScreenVideoCached() {
    }

    /**
     * The ad is shown as soon as it is cached, but only if mediation reports it ready; otherwise
     * it is dropped with an error log and the listener hears that the ad is over.
     */
    override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
        com.bumptech.glide.AppUtils.d(
            "HalfScreenAd",
            "onFullScreenVideoCached: ${System.currentTimeMillis() - lastLoadTime} "
        )
        // A null ad is dropped without notifying the listener.
        if (ad != null) {
            // The show time is taken before the show call and passed to LogSinkImpl, which gets
            // the ad twice along with the listener.
            val showTime = System.currentTimeMillis()
            if (ad.mediationManager.isReady) {
                ad.setFullScreenVideoAdInteractionListener(LogSinkImpl(showTime, ad, ad, listener))
                ad.showFullScreenVideoAd(activity)
            } else {
                com.bumptech.glide.AppUtils.e("HalfScreenAd", "showInterstitialFullAd: ")
                listener?.onAdEvent()
            }
        }
    }

}
