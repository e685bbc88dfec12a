// Stand-in for the Pangle/GroMore ad SDK (not served; ad services are not rebuilt): init and
// start succeed and every load reports that no ad is available, unless a test asks for ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A delivered feed ad: render() hands its view to the render listener. */
public final class TTFeedAd {
    private final View view;
    private final MediationBaseManager manager;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, MediationBaseManager manager) {
        this.view = new View(context);
        this.manager = manager;
    }

    public MediationBaseManager getMediationManager() { return manager; }
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {}
    public void setExpressRenderListener(MediationExpressRenderListener listener) { renderListener = listener; }
    public View getAdView() { return view; }

    public void render() {
        // Fixed 320 by 180 here; the SDK reports the rendered size.
        renderListener.onRenderSuccess(view, 320f, 180f, true);
        renderListener.onAdShow();
    }
}
