/*
 * Relays a network type change from NetworkTypeObserver to a bandwidth meter, with the id fixing
 * whether the target is a DefaultBandwidthMeter or an ExperimentalBandwidthMeter.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.upstream.experimental.ExperimentalBandwidthMeter;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class NetworkTypeChangeListener implements NetworkTypeObserver.Listener {
    // Selects which bandwidth meter type receives the change.
    public final int id;
    public final Object target;

    public NetworkTypeChangeListener(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override // com.google.android.exoplayer2.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int i) {
        int i2 = this.id;
        // Id 0 casts to the default meter and any other id to the experimental one, so a target of
        // the wrong type throws on the first change.
        if (i2 == 0) {
            DefaultBandwidthMeter.oOooOęoOooOၑę((DefaultBandwidthMeter) this.target, i);
        } else {
            ExperimentalBandwidthMeter.oOooOęoOooOၑę((ExperimentalBandwidthMeter) this.target, i);
        }
    }
}
