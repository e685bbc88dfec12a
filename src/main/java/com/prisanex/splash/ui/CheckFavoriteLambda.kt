/*
 * Reports whether the held wallpaper's id is collected, asking WallpaperCache with the page as
 * context each time it is invoked.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.ads.splash.util.WallpaperCache
import kotlinx.coroutines.CoroutineScope

class CheckFavoriteLambda(
    private val page: ActivityWallPaperPage,
    private val wallpaper: WallpaperContents
) {
    suspend operator fun invoke(scope: CoroutineScope) : Boolean {
        return WallpaperCache.isCollected(page,wallpaper.id)
    }
}
