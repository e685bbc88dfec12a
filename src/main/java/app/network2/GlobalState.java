/*
 * Holds shared configuration maps, an optional crash handler and two listener lists.
 * NetworkSdk.state keeps the single instance.
 */
package app.network2;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GlobalState {
    public final HashMap configMap = new HashMap();
    public final HashMap extraMap = new HashMap();

    public UncaughtHandler uncaughtHandler = null;

    /**
     * Copy-on-write lists allow iteration while other threads register listeners.
     */
    public final CopyOnWriteArrayList startListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList stopListeners = new CopyOnWriteArrayList<>();
}
