// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A delivered banner: render() reports its view rendered and shown. */
public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private final MediationBaseManager manager;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, MediationBaseManager manager) {
        this.view = new View(context);
        this.manager = manager;
    }

    public MediationBaseManager getMediationManager() { return manager; }
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }
    public View getExpressAdView() { return view; }
    public void destroy() { manager.destroy(); }

    public void render() {
        // Fixed size and type here; the SDK reports the banner's real ones.
        listener.onRenderSuccess(view, 320f, 50f);
        listener.onAdShow(view, 1);
    }
}
