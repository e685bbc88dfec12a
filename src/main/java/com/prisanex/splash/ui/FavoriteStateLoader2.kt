/*
 * Reads the collected state on the IO dispatcher and stores it in isFavorite, then shows it on
 * ivFavorite back in the caller's coroutine context.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteStateLoader2(
    private val activity: ActivityWallPaperPage,
    private val contents: WallpaperContents
) {
    suspend fun load() {
        activity.apply {
            // Null counts as not favorite.
            isFavorite =
                withContext(Dispatchers.IO) { wallpaperCollectDao.isCollected(contents.getId()) } == true
            showFavoriteState(this, isFavorite, binding.ivFavorite)
        }
    }

}
