package com.prisanex.splash.ui

import com.dream.baselib.utils.MmkvUtils
import com.dream.common.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 广告展示协程体：延迟后尝试展示开屏广告，未展示则导航出去，并记下已非首次启动。
 */
class SplashAdCoroutine(private val activity: SplashActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This flag is written whether or not the ad was shown.
        // It comes before the wait, so the first launch is recorded even when the splash closes first.
        MmkvUtils.putValue(false, "FirstLaunch")
        // The 3000 ms wait runs before the ad request.
        delay(3000L)
        val shown = AdManager.showFullScreenAd(
            "splash_ad", activity, SplashAdCallback(activity))
        if (!shown) activity.navigateNext()
    }
}
