/*
 * Defers one of three static OfflineLicenseHelper callbacks, each given the same DRM session,
 * helper and SettableFuture. The int type picks which callback runs, and the future is passed
 * along so the chosen callback can complete it.
 */
package com.google.android.exoplayer2.drm;

import com.google.common.util.concurrent.SettableFuture;

public final class O0Ooou16bO0Ooou6d0u16b_2 implements Runnable {
    // Selects which OfflineLicenseHelper callback run() invokes
    public final int oOOooşoOOooವş;
    public final SettableFuture O00ooťO00ooӂť;
    public final OfflineLicenseHelper O000oŠO000o͗Š;
    public final DrmSession O0O0oŦO0O0oࢼŦ;

    /**
     * Three-argument form that always fixes the type at 0, i.e. the first callback.
     */
    public O0Ooou16bO0Ooou6d0u16b_2(DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture) {
        this.oOOooşoOOooವş = 0;
        this.O000oŠO000o͗Š = offlineLicenseHelper;
        this.O0O0oŦO0O0oࢼŦ = drmSession;
        this.O00ooťO00ooӂť = settableFuture;
    }

    /**
     * Note the different argument order from the other constructor: helper, future, session, then
     * the type.
     */
    public O0Ooou16bO0Ooou6d0u16b_2(OfflineLicenseHelper offlineLicenseHelper, SettableFuture settableFuture, DrmSession drmSession, int type) {
        this.oOOooşoOOooವş = type;
        this.O000oŠO000o͗Š = offlineLicenseHelper;
        this.O00ooťO00ooӂť = settableFuture;
        this.O0O0oŦO0O0oࢼŦ = drmSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.oOOooşoOOooವş;
        OfflineLicenseHelper offlineLicenseHelper = this.O000oŠO000o͗Š;
        DrmSession drmSession = this.O0O0oŦO0O0oࢼŦ;
        SettableFuture settableFuture = this.O00ooťO00ooӂť;
        // 0 and 1 pick the first two callbacks; every other value falls to the third. All three
        // receive the arguments in the same order: session, helper, future.
        switch (type) {
            case 0:
                OfflineLicenseHelper.oOOooşoOOooವş(drmSession, offlineLicenseHelper, settableFuture);
                return;
            case 1:
                OfflineLicenseHelper.O000oŠO000o͗Š(drmSession, offlineLicenseHelper, settableFuture);
                return;
            default:
                OfflineLicenseHelper.oOoOŞoOoO๓Ş(drmSession, offlineLicenseHelper, settableFuture);
                return;
        }
    }
}
