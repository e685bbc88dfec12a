package com.dream.common.adn.gromore

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.AppUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.BehaviorManager
import kotlinx.coroutines.CoroutineScope

/** When the last half-screen ad was asked for, to log how long it took to arrive. */
var lastLoadTime = 0L

/** The half-screen (interstitial) ad request. */
fun createHalfScreenSlot(): AdSlot = AdSlot.Builder()
    .setCodeId(GromoreAdnManager.adHalfScreenId)
    .setOrientation(TTAdConstant.VERTICAL)
    .setMediationAdSlot(MediationAdSlot.Builder().setMuted(true).build())
    .build()

/** Banner load: the first ad is rendered into the container; the callback hears whether it showed. */
class BannerAdListener(
    private val activity: Activity,
    private val container: ViewGroup,
    private val callback: ((Boolean) -> Unit)?
) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String?) {
        AppUtils.e("BannerAd", "onError: $code $message")
        callback?.invoke(false)
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // Only the first ad is used; a null or empty list counts as a failure.
        val ad = ads?.firstOrNull()
        if (ad == null) {
            callback?.invoke(false)
            return
        }
        // The listener goes on before render() so events from this render reach it, along with the
        // callback.
        ad.setExpressInteractionListener(ExpressAdListener(ad, callback))
        // The container holds one ad at a time, so older views are cleared first.
        container.removeAllViews()
        container.addView(ad.expressAdView)
        ad.render()
    }
}

/** Feed render: the rendered view goes into the container; the callback hears whether it showed. */
class ExpressRenderListener(
    private val activity: Activity,
    private val container: ViewGroup,
    private val callback: ((Boolean) -> Unit)?
) : MediationExpressRenderListener {
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        AppUtils.e("InforStreamAd", "onRenderFail: $code $msg")
        callback?.invoke(false)
    }

    override fun onAdClick() {
        AppUtils.d("InforStreamAd", "onAdClick")
    }

    override fun onAdShow() {
        AppUtils.d("InforStreamAd", "onAdShow")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
        // A view can have only one parent; addView throws IllegalStateException if it is still
        // attached elsewhere, hence the detach below.
        if (view == null) {
            callback?.invoke(false)
            return
        }
        (view.parent as? ViewGroup)?.removeView(view)
        container.removeAllViews()
        container.addView(view)
        // true is reported only once the view is inside the container.
        callback?.invoke(true)
    }
}

/** The user's "not interested" choice on a feed ad is only logged. */
class DislikeListener : TTAdDislike.DislikeInteractionCallback {
    /**
     * Showing or cancelling the dislike menu needs no action.
     */
    override fun onShow() {}

    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        AppUtils.d("InforStreamAd", "dislike: $value")
    }

    override fun onCancel() {}
}

/** Half-screen video events: the show is reported with its eCPM, the close frees the ad and tells the listener. */
class LogSinkImpl(
    private val showTime: Long,
    private val ad: TTFullScreenVideoAd,
    private val sourceAd: TTFullScreenVideoAd,
    private val listener: com.dream.common.ads.AdEventListener? = null
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    override fun onAdShow() {
        val ecpm = ad.mediationManager?.showEcpm
        // The upload is launched, not awaited, so onAdShow returns at once.
        com.dream.baselib.utils.AppContextHolder.launch {
            // Missing eCPM data gives an empty platform and slot, and a missing or non-numeric
            // eCPM gives -1.0. Example: "12.5" is sent as 12.5.
            BehaviorManager.uploadEarningsInfo(
                EarningsInfoRequest(ecpm?.sdkName ?: "", ecpm?.ecpm?.toDoubleOrNull() ?: -1.0, "Video", "", ecpm?.slotId ?: "")
            )
        }
    }

    override fun onAdVideoBarClick() {}

    override fun onAdClose() {
        // Example: shown at 1000 ms and closed at 16000 ms logs 15000 ms.
        AppUtils.d("HalfScreenAd", "onAdClose: shown ${System.currentTimeMillis() - showTime} ms")
        // The mediation resources of sourceAd, not ad, are freed, and the listener is told
        // afterwards.
        sourceAd.mediationManager?.destroy()
        listener?.onAdEvent()
    }

    override fun onVideoComplete() {}

    override fun onSkippedVideo() {}
}

/** Uploads a banner's earnings from its eCPM record. */
class EcpmEventData(
    private val sdkName: String?,
    private val ecpm: String?,
    private val slotId: String?,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Same fallbacks as the video report: null fields become empty strings and an unparsable eCPM
     * becomes -1.0, typed "Banner".
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BehaviorManager.uploadEarningsInfo(
            EarningsInfoRequest(sdkName ?: "", ecpm?.toDoubleOrNull() ?: -1.0, "Banner", "", slotId ?: "")
        )
    }
}

/** Uploads a banner shown without eCPM data. */
class BannerEarningsReportCoroutine(completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reportBannerEarnings()
}
