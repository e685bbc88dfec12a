/*
 * Holds one shared d instance and a volatile initialization flag; getContext forwards to it.
 */
package app.tracker;

import android.content.Context;

import com.bytedance.bdtracker.d;

public abstract class AppLogContext {

    public static final d tracker = new d();
    public static volatile boolean initialized = false;

    public static Context getContext() {
        return tracker.getContext();
    }
}
