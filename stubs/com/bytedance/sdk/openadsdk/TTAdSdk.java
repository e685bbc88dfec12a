// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;

import java.util.List;

public final class TTAdSdk {
    public interface Callback {
        void success();
        void fail(int code, String msg);
    }

    public static final int NO_AD_CODE = 20001;
    public static final String NO_AD_MSG = "no ad";

    static boolean deliverAds;
    static boolean rewardValid;
    static TTAdConfig config;
    static boolean started;

    static boolean videoError;
    static CSJSplashAd lastSplash;

    /** For tests only: loads deliver an ad, and a reward video closes with the given reward. */
    public static void deliverAdsForTest(boolean deliver, boolean validReward) {
        deliverAds = deliver;
        rewardValid = validReward;
        videoError = false;
    }

    /** For tests only: a delivered reward video fails while playing, then closes without a reward. */
    public static void failVideosForTest() {
        videoError = true;
        rewardValid = false;
    }

    /** For tests only: the splash ad last delivered, so a test can let the user see and close it. */
    public static CSJSplashAd splashForTest() { return lastSplash; }

    public static boolean init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        return true;
    }

    public static void start(Callback callback) {
        started = true;
        // Succeeds at once here, never failing.
        callback.success();
    }

    public static boolean isSdkReady() { return started; }

    public static TTAdManager getAdManager() { return new TTAdManager(); }

    public static MediationManager getMediationManager() { return new MediationManager(); }

    public static final class MediationManager {
        /**
         * Does nothing here; the SDK requests and caches ads for the listed slots.
         */
        public void preload(Activity activity, List<IMediationPreloadRequestInfo> requests, int parallel, int interval) {}
    }
}
