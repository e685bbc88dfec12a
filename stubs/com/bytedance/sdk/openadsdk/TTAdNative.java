// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.Collections;
import java.util.List;

/**
 * Every load calls its listener at once on the caller's thread, where the real SDK fetches from
 * its servers and calls back later; with delivery off the listener gets error 20001 "no ad".
 */
public final class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    static MediationBaseManager manager(AdSlot slot) {
        // The eCPM record is fixed (SDK name pangle, eCPM 5000, empty custom data) rather than the
        // values of the network that served.
        return new MediationBaseManager(new MediationAdEcpmInfo("pangle", slot.getCodeId(), "5000", Collections.emptyMap()));
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (!TTAdSdk.deliverAds) {
            listener.onSplashLoadFail(new CSJAdError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(context, manager(slot));
        TTAdSdk.lastSplash = ad;
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (!TTAdSdk.deliverAds) {
            listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(manager(slot), TTAdSdk.rewardValid);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (!TTAdSdk.deliverAds) {
            listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(manager(slot));
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (!TTAdSdk.deliverAds) {
            listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
            return;
        }
        listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, manager(slot))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (!TTAdSdk.deliverAds) {
            listener.onError(TTAdSdk.NO_AD_CODE, TTAdSdk.NO_AD_MSG);
            return;
        }
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, manager(slot))));
    }
}
