/*
 * Implements ExoMediaDrm.Provider by passing each requested UUID to a static FrameworkMediaDrm
 * method and returning its result.
 */
package com.google.android.exoplayer2.drm;

import java.util.UUID;

public final class O0OOou168O0OOoua9au168_2 implements ExoMediaDrm.Provider {
    @Override // com.google.android.exoplayer2.drm.ExoMediaDrm.Provider
    public final ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        return FrameworkMediaDrm.oOoooĚoOoooюĚ(uuid);
    }
}
