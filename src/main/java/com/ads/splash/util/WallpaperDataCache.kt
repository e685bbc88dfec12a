package com.ads.splash.util

import com.dradedor.sjmfztmh.splash.data.WallpaperContents

/** The wallpapers last listed, by id, for the screens opened from the list. */
object WallpaperDataCache {
    /**
     * Keyed by wallpaper id; a put with an id already present replaces that entry.
     */
    val cache: MutableMap<Int, WallpaperContents> = mutableMapOf()
}
