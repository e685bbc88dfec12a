/*
 * Defers an exception report to one of two static callbacks on
 * AudioRendererEventListener.EventDispatcher, chosen by the int given at construction. All three
 * fields are final and set in the constructor, so the runnable can be built on one thread and
 * posted to another, where run() hands the stored dispatcher and exception to the chosen callback.
 */
package com.google.android.exoplayer2.audio;

public final class O00oou165O00oou4c2u165_2 implements Runnable {
    // Selects which dispatcher callback run() invokes
    public final int oOOooşoOOooವş;
    public final AudioRendererEventListener.EventDispatcher O000oŠO000o͗Š;
    public final Exception O00ooťO00ooӂť;

    public O00oou165O00oou4c2u165_2(AudioRendererEventListener.EventDispatcher eventDispatcher, Exception exception, int type) {
        this.oOOooşoOOooವş = type;
        this.O000oŠO000o͗Š = eventDispatcher;
        this.O00ooťO00ooӂť = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.oOOooşoOOooವş;
        Exception exception = this.O00ooťO00ooӂť;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.O000oŠO000o͗Š;
        // Only 0 selects the first callback; every other value, negatives included, falls to the
        // default branch and the second one.
        switch (type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.oOOooşoOOooವş(eventDispatcher, exception);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.oOoOŞoOoO๓Ş(eventDispatcher, exception);
                return;
        }
    }
}
