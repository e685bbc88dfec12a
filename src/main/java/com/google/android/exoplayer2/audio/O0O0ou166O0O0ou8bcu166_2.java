/*
 * Carries a decoder name and two long values to the decoder-initialized callback of either the
 * audio or the video EventDispatcher. The target is held as a plain Object so that one class
 * serves both listener types, and the int event type decides how run() casts it and which static
 * method gets it.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class O0O0ou166O0O0ou8bcu166_2 implements Runnable {
    // 0 dispatches to the audio dispatcher, anything else to the video dispatcher
    public final int oOOooşoOOooವş;
    public final String O000oŠO000o͗Š;
    public final long O0O0oŦO0O0oࢼŦ;
    public final long O00ooťO00ooӂť;
    public final Object O0OOoŨO0OOoચŨ;

    /**
     * The two longs are stored in fields whose order differs from the parameters, but run() passes
     * them back in parameter order: timestamp, then duration.
     */
    public O0O0ou166O0O0ou8bcu166_2(Object target, String decoderName, long initializedTimestampMs, long initializationDurationMs, int eventType) {
        this.oOOooşoOOooವş = eventType;
        this.O0OOoŨO0OOoચŨ = target;
        this.O000oŠO000o͗Š = decoderName;
        this.O00ooťO00ooӂť = initializedTimestampMs;
        this.O0O0oŦO0O0oࢼŦ = initializationDurationMs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int eventType = this.oOOooşoOOooವş;
        Object target = this.O0OOoŨO0OOoચŨ;
        // The target's class must match the event type: 0 with a video dispatcher, or any other
        // value with an audio one, throws ClassCastException when run.
        switch (eventType) {
            case 0:
                AudioRendererEventListener.EventDispatcher.O00ooťO00ooӂť((AudioRendererEventListener.EventDispatcher) target, this.O000oŠO000o͗Š, this.O00ooťO00ooӂť, this.O0O0oŦO0O0oࢼŦ);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.O0O0oŦO0O0oࢼŦ((VideoRendererEventListener.EventDispatcher) target, this.O000oŠO000o͗Š, this.O00ooťO00ooӂť, this.O0O0oŦO0O0oࢼŦ);
                return;
        }
    }
}
