// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A delivered splash ad: its view shows the ad; the listener hears show and close. */
public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final View view;
    private final MediationBaseManager manager;
    private SplashAdListener listener;

    CSJSplashAd(Context context, MediationBaseManager manager) {
        this.view = new View(context);
        this.manager = manager;
    }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
    public View getSplashView() { return view; }
    public MediationBaseManager getMediationManager() { return manager; }

    /** What the user sees happen: the ad shows, then closes with the given type (1 skip, 2 countdown over). */
    public void showAndClose(int closeType) {
        listener.onSplashAdShow(this);
        listener.onSplashAdClose(this, closeType);
    }
}
