/*
 * Receives show, click and close events for one rendered CSJ splash ad and turns them into
 * bookkeeping. On show it tells the callback the ad appeared and counts the show. It then records
 * the mediation ecpm and uploads an earnings record. On close it maps the SDK close type, sends
 * the caller onward and destroys the mediation manager. Clicks are only logged.
 */
package com.dream.common.adn.gromore

import android.util.Log
import com.bumptech.glide.AppUtils
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.dream.baselib.utils.AppContextHolder
import com.dream.common.ads.AdResultCallback
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.EcpmManager
import com.dream.common.manager.AdShowCountManager
import com.dream.common.manager.BehaviorManager
import com.prisanex.splash.ui.SplashAdCallback
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * splashAd is the ad that CsjSplashListener attached this listener to; its mediation manager
 * supplies the ecpm when the ad is shown.
 */
class SplashAdEventListener(val callback: AdResultCallback?, val splashAd: CSJSplashAd) :
    CSJSplashAd.SplashAdListener {


        override fun onSplashAdShow(ad: CSJSplashAd?) {
            callback?.also {
                (it as SplashAdCallback).onAdResult(true)
            }

            // The show is counted before any ecpm lookup, so it is recorded even when no ecpm data
            // exists.
            AdShowCountManager.recordAdShow(AdEnums.AdMaterialType.SPLASH)

            val mManager: MediationBaseManager? = splashAd.mediationManager
            // Ecpm data is read only when both the mediation manager and its show ecpm exist.
            // Otherwise the else branch still uploads a Splash record with -1.0, so both paths
            // make one upload per show.
            if (mManager != null && mManager.showEcpm != null) {
                val ecpm = mManager.showEcpm.ecpm  // 获取Ecpm
                val sdkName = mManager.showEcpm.sdkName
                val slotId = mManager.showEcpm.slotId
                // A null ecpm skips the local ecpm record, but the upload below still runs with
                // -1.0 in its place.
                ecpm?.let {
                    EcpmManager.recordEcpm(AdEnums.AdMaterialType.SPLASH, ecpm.toDouble())
                }

                // The earnings record carries the show ecpm's sdkName and slotId along with the
                // converted ecpm, under the type "Splash".
                AppContextHolder.runOnUiWithTips {
                    val splashEarningsInfo = EarningsInfoRequest(
                        sdkName!!,
                        ecpm?.toDouble() ?: -1.0,
                        "Splash",
                        "",
                        slotId!!,
                    )
                    BehaviorManager.uploadEarningsInfo(splashEarningsInfo)
                }

                AppUtils.logEcpmInfo("SplashAd", mManager.showEcpm)
            } else {
                AppContextHolder.runOnUiWithTips {
                    val bannerEarningsInfo = EarningsInfoRequest(
                        "",
                        -1.0,
                        "Splash",
                        "",
                        "",
                    )
                    BehaviorManager.uploadEarningsInfo(bannerEarningsInfo)
                }
                AppUtils.d("SplashAd", "onAdShow: Splash无数据 ")
            }
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            AppUtils.d(
                "SplashAd",
                "onSplashAdClick:  "
            )

        }

        override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
            // SDK close types: 1 skip, 2 countdown over, 3 click jump
            when (type) {
                1 -> {
                    Log.d("SplashAd", "开屏广告点击跳过")
                }

                2 -> {
                    Log.d("SplashAd", "开屏广告点击倒计时结束")
                }

                3 -> {
                    Log.d("SplashAd", "点击跳转")
                }

                else -> {}
            }

            // Types 1 to 4 map to close types. Any other value throws IllegalArgumentException
            // here, before the callback and destroy steps below can run. Type 4 is mapped but gets
            // no log line above.
            val closeType: AdEnums.SplashCloseType = when (type) {
                1 -> AdEnums.SplashCloseType.CLICK_SKIP
                2 -> AdEnums.SplashCloseType.COUNT_DOWN_OVER
                3 -> AdEnums.SplashCloseType.CLICK_JUMP
                4 -> AdEnums.SplashCloseType.VIDEO_PLAYER_COMPLETE
                else -> throw IllegalArgumentException("Unknown CSJSplashCloseType value: $type")
            }

            // With no callback, nothing is posted and no navigation happens; only the mediation
            // manager is destroyed.
            callback?.also {
                (it as SplashAdCallback).apply {
                    // Posts "4" on the "toFragment" channel, then goes on as the splash does without
                    // an ad: home on a cold start, back to the app on a hot start.
                    LiveEventBus.get<String>("toFragment").post("4")
                    activity.navigateNext()
                }
            }

            // Destroy runs last, so the manager is released only after the close has been handed
            // on. It uses the ad passed in, not the stored splashAd.
            ad?.mediationManager?.destroy()
        }
    }
