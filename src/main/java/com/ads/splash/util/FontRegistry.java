/*
 * Holds a single static, insertion-ordered raw map shared across the process.
 */
package com.ads.splash.util;

import java.util.LinkedHashMap;

public abstract class FontRegistry {
    public static final LinkedHashMap cache = new LinkedHashMap<>();
}
