/*
 * Holds static state shared across callers: weak references to activities, a pending list, a
 * counter and an enabled flag.
 */
package app.network3;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/** @noinspection unused*/
public abstract class CallbackRegistry {
    public static final CopyOnWriteArrayList<java.lang.ref.WeakReference<android.app.Activity>> listeners = new CopyOnWriteArrayList<>();

    public static final ArrayList pendingCallbacks = new ArrayList<>();

    public static int count = 0;

    public static boolean enabled;

}
