/*
 * Bundles a state object with three raw Function3 callbacks in public final fields, set once by
 * the constructor and never changed afterwards.
 */
package ralnelin;

import kotlin.jvm.functions.Function3;

/**
 * Holds a state object together with three callbacks.
 */
public final class StateCallbacks implements Marker {
    public final Object state;

    public final Function3 onResume;

    public final Function3 onSuspend;

    public final Function3 onCancel;

    /**
     * Stores each argument exactly as passed, with no null checks.
     */
    public StateCallbacks(Object state, Function3 onResume, Function3 onSuspend, Function3 onCancel) {
        this.state = state;
        this.onResume = onResume;
        this.onSuspend = onSuspend;
        this.onCancel = onCancel;
    }
}
