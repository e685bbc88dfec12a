/*
 * Returns, on each get call, whatever a static DefaultPlaybackSessionManager method produces;
 * nothing is cached here.
 */
package com.google.android.exoplayer2.analytics;

import com.google.common.base.Supplier;

public final class PlaybackSessionSupplier implements Supplier {
    @Override
    public final Object get() {
        return DefaultPlaybackSessionManager.oOooOęoOooOၑę();
    }
}
