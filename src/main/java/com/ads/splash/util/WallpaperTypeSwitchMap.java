/*
 * Lookup table indexed by WallpaperType ordinal, where STATIC maps to 1 and every other constant
 * stays 0. The caught NoSuchFieldError lets class setup finish even without a STATIC constant.
 */
package com.ads.splash.util;

import com.dradedor.sjmfztmh.splash.data.WallpaperType;

public abstract class WallpaperTypeSwitchMap {
    public static final int[] $SwitchMap$com$dradedor$sjmfztmh$splash$data$WallpaperType;

    static {
        int[] iArr = new int[WallpaperType.values().length];
        try {
            iArr[WallpaperType.STATIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dradedor$sjmfztmh$splash$data$WallpaperType = iArr;
    }
}
