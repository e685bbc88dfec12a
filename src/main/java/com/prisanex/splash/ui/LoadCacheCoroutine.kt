/*
 * Rebuilds the page's wallpapers list from loadMyCacheWallpapers, which is read on the IO
 * dispatcher. It keeps the first entry per id and only entries whose type equals
 * WallpaperType.STATIC.apiValue.
 */
package com.prisanex.splash.ui

import com.bumptech.glide.AppUtils
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.loadMyCacheWallpapers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityMyCache.loadCache() {
    // The list is cleared before the IO read, so the page holds no items while loading.
    wallpapers.clear()

    val collected = withContext(Dispatchers.IO) {
        loadMyCacheWallpapers(this@loadCache)
    }

    val seen = HashSet<Int>()
    val distinctCollected = ArrayList<CollectedWallpaper>().apply {
        for (wallpaper in collected) {
            // HashSet.add returns false for a repeated id, so for ids 7, 3, 7 only the first 7 and
            // the 3 are kept.
            if (seen.add(wallpaper.id)) add(wallpaper)
        }
    }

    AppUtils.d("distinctCollected",distinctCollected.toString())
    for (wallpaper in distinctCollected) {
        if (wallpaper.type != WallpaperType.STATIC.apiValue) continue
        wallpapers.add(wallpaper)
    }

    updateEmptyState()
    refreshAdapter()
}
