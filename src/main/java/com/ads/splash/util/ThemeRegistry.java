/*
 * Holds a single static, insertion-ordered map from integer keys to boolean flags.
 */
package com.ads.splash.util;

import java.util.LinkedHashMap;

public abstract class ThemeRegistry {
    public static final LinkedHashMap<Integer, Boolean> cache = new LinkedHashMap<>();
}
