/*
 * Logs the success or failure of TTAdSdk initialization under the tag supplied by the manager, and
 * takes no further action on either outcome.
 */
package com.dream.common.adn.gromore;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class GromoreInitCallback implements TTAdSdk.Callback {
    public final GromoreAdnManager manager;

    public GromoreInitCallback(GromoreAdnManager manager) {
        this.manager = manager;
    }

    @Override
    public void success() {
        Log.d(manager.getTAG(), "init success: ");
    }

    @Override
    public void fail(int code, String msg) {
        Log.e(manager.getTAG(), "init fail: ");
    }
}
