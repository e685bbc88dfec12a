/*
 * Rebuilds ActivityCollect's wallpaper list from stored collections. The list is cleared first,
 * then stored entries are read on the IO dispatcher, deduplicated by id and filtered to static
 * wallpapers. Only then are the empty state and adapter refreshed, back on the caller's
 * dispatcher.
 */
package com.prisanex.splash.ui

import android.util.Log
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.ads.splash.util.ReadCollectedWallpapers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCollectedWallpapersLambda(
    private val collect: ActivityCollect
)  {
    suspend fun run() {
        collect.collectedWallpapers.clear()

        val allCollected = withContext(Dispatchers.IO){ReadCollectedWallpapers(collect)()}

        // distinctBy keeps the first entry met for each id, so later duplicates are ignored
        // whatever their type.
        val distinctCollected = allCollected.distinctBy { it.id }
        Log.d("distinctCollected",distinctCollected.toString())
        distinctCollected.forEach { wallpaper ->
            if (wallpaper.type == WallpaperType.STATIC.apiValue) {
                collect.collectedWallpapers.add(wallpaper)
            }
        }
        ActivityCollect.updateEmptyState(collect)
        collect.refreshAdapter()

    }
}
