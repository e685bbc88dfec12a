/*
 * Executor that posts every submitted Runnable to a fixed android.os.Handler, so tasks run later
 * on that handler's looper thread in post order.
 */
package com.google.android.exoplayer2.audio;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class O0Ooou16bO0Ooou6d0u16b_2 implements Executor {
    public final int oOOooşoOOooವş;
    public final Handler O000oŠO000o͗Š;

    public O0Ooou16bO0Ooou6d0u16b_2(int type, Handler handler) {
        this.oOOooşoOOooವş = type;
        this.O000oŠO000o͗Š = handler;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int type = this.oOOooşoOOooವş;
        this.O000oŠO000o͗Š.post(runnable);
    }
}
