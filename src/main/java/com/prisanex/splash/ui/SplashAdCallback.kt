/*
 * Implements AdResultCallback for SplashActivity, so each ad result either advances the splash or
 * halts its progress job.
 */
package com.prisanex.splash.ui

import com.dream.common.ads.AdResultCallback

/**
 * 开屏广告回调：未展示广告 → 进入下一屏；已展示 → 取消进度条协程。
 */
class SplashAdCallback(val activity: SplashActivity) : AdResultCallback {
    override fun onAdResult(isShow: Boolean) {
        if (!isShow) {
            activity.navigateNext()
        } else {
            activity.progressJob.cancel(null)
        }
    }
}
