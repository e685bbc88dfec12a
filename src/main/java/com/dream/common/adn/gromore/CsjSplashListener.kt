/*
 * Handles the load and render results of a CSJ splash ad request for one activity. A load success
 * only logs. The ad is shown on render success: its view is moved into the container found from
 * the activity, and a SplashAdEventListener is attached to pass show, click and close events
 * onward. Either failure reports false through the callback and logs the error code and message.
 * It also shows them on screen when the debug flag is set.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.view.ViewGroup
import com.bumptech.glide.AppUtils
import com.bumptech.glide.GlideHelper
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.dream.baselib.utils.AppLogger
import com.dream.common.ads.AdResultCallback
import com.prisanex.splash.ui.SplashAdCallback
import app.network2.NetworkUtils

/**
 * The callback is nullable and shared with the SplashAdEventListener made on render success, so
 * one caller hears about both failure and show.
 */
class CsjSplashListener(val activity: Activity, val splashCallback: AdResultCallback?) :
    TTAdNative.CSJSplashAdListener {

    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
        AppUtils.d(
            "SplashAd",
            "onSplashLoadSuccess: jcihcqiwcqwscu8as9ucas  $ad"
        )
    }

    override fun onSplashLoadFail(error: CSJAdError?) {
        AppUtils.d(
            "SplashAd",
            "onSplashLoadFail: jcihcqiwcqwscu8as9ucas  ${error?.msg} "
        )
        // When present, the callback is cast to SplashAdCallback, so the caller must pass that
        // type for the failure to be reported.
        if (splashCallback != null) {
            (splashCallback as SplashAdCallback).onAdResult(false)
        }

        AppUtils.e(
            "SplashAd",
            "onSplashLoadFail: jcihcqiwcqwscu8as9ucas  ${error?.code} ${error?.msg}"
        )
        if (GlideHelper.isDebugFlag()) {
            NetworkUtils.showMessage("onError:SplashAd ${error?.code} ${error?.msg}")
        }
        AppLogger.getInstance().loge("SplashAd", "onError:SplashAd ${error?.code} ${error?.msg}")
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        AppUtils.d(
            "SplashAd",
            "onSplashRenderSuccess: jcihcqiwcqwscu8as9ucas  $ad"
        )
        // The container is looked up on every render success rather than kept in a field.
        val splashContainer: ViewGroup = GlideHelper.activityFindView(activity)
        ad?.let {
            // The event listener is set before the view is added, so show events from this ad
            // reach SplashAdEventListener with the same callback.
            it.setSplashAdListener(SplashAdEventListener(splashCallback, it))
            val splashView = it.splashView
            // Detach the view from any previous parent before showing it
            if (splashView.parent is ViewGroup) {
                (splashView.parent as ViewGroup).removeView(splashView)
            }
            // Clearing the container first leaves only this ad's view in it, even if a render
            // success arrives more than once.
            splashContainer.removeAllViews()
            splashContainer.addView(splashView)
        }
    }

    /**
     * Follows the same failure path as onSplashLoadFail, but without the debug log before the
     * callback.
     */
    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
        if (splashCallback != null) {
            (splashCallback as SplashAdCallback).onAdResult(false)
        }
        AppUtils.e(
            "SplashAd",
            "jcihcqiwcqwscu8as9ucas  onSplashRenderFail: ${error?.code} ${error?.msg}"
        )
        if (GlideHelper.isDebugFlag()) {
            NetworkUtils.showMessage("onError:SplashAd ${error?.code} ${error?.msg}")
        }
        AppLogger.getInstance().loge("SplashAd", "onError:SplashAd ${error?.code} ${error?.msg}")
    }

}
