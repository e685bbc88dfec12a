// Stand-in for the AppLog tracker SDK (not served): its small checks.
package com.bytedance.bdtracker;

public final class r {
    /** Reports whether a misuse happened, logging the message when it did. */
    public static boolean a(boolean misuse, String message) {
        if (misuse) android.util.Log.w("AppLog", message);
        return misuse;
    }

    /** The text form of a value, "" for null. */
    public static String a(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
