// Stand-in for MMKV (the served one needs an Android native library that does not load on the
// JVM): the same key-value calls, kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Unlike MMKV's memory-mapped files, values go to the SharedPreferences file mmkv.default and each
 * encode commits synchronously; initialize only returns the usual root path without creating it.
 */
public class MMKV {
    private static Context appContext;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) { return preferences.edit().putString(key, value).commit(); }
    public boolean encode(String key, int value) { return preferences.edit().putInt(key, value).commit(); }
    public boolean encode(String key, boolean value) { return preferences.edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, float value) { return preferences.edit().putFloat(key, value).commit(); }
    public boolean encode(String key, long value) { return preferences.edit().putLong(key, value).commit(); }
    public boolean encode(String key, double value) { return preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).commit(); }
    public boolean encode(String key, byte[] value) { return preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).commit(); }

    public boolean decodeBool(String key, boolean defaultValue) { return preferences.getBoolean(key, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return preferences.getInt(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return preferences.getLong(key, defaultValue); }
    public String decodeString(String key, String defaultValue) { return preferences.getString(key, defaultValue); }

    public void removeValueForKey(String key) { preferences.edit().remove(key).commit(); }
}
