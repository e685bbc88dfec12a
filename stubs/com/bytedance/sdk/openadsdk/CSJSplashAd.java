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
        // The ad shows once its view is on screen.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onSplashAdShow(CSJSplashAd.this);
            }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }
    public View getSplashView() { return view; }
    public MediationBaseManager getMediationManager() { return manager; }

    /** For tests only: the shown ad closes with the given type (1 skip, 2 countdown over). */
    public void closeForTest(int closeType) {
        listener.onSplashAdClose(this, closeType);
    }
}
