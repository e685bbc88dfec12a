/*
 * Defers the delivery of a DecoderCounters object to one of two static callbacks on
 * AudioRendererEventListener.EventDispatcher. The int passed at construction picks the callback,
 * and the dispatcher and counters are captured in final fields.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class oOOoou15foOOooucb5u15f_2 implements Runnable {
    // Selects which dispatcher callback run() invokes
    public final int oOOooşoOOooವş;
    public final AudioRendererEventListener.EventDispatcher O000oŠO000o͗Š;
    public final DecoderCounters O00ooťO00ooӂť;

    public oOOoou15foOOooucb5u15f_2(AudioRendererEventListener.EventDispatcher eventDispatcher, DecoderCounters decoderCounters, int eventType) {
        this.oOOooşoOOooವş = eventType;
        this.O000oŠO000o͗Š = eventDispatcher;
        this.O00ooťO00ooӂť = decoderCounters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int eventType = this.oOOooşoOOooವş;
        DecoderCounters decoderCounters = this.O00ooťO00ooӂť;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.O000oŠO000o͗Š;
        // Only 0 selects the first callback; any other value goes to the second.
        switch (eventType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.oOoooĚoOoooюĚ(eventDispatcher, decoderCounters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.O0OooūO0Oooېū(eventDispatcher, decoderCounters);
                return;
        }
    }
}
