/*
 * Reads the wallpaper's collected state from the cache on the main dispatcher, stores it in the
 * activity's isFavorite flag, then redraws the favourite icon and logs the state, which the log
 * reads back from that flag.
 */
package com.prisanex.splash.ui

import com.bumptech.glide.AppUtils
import com.dradedor.sjmfztmh.databinding.ActivityWallPaperPageBinding
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.ads.splash.util.WallpaperCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteStateLoader(private val activity: ActivityWallPaperPage, private val wallpaper: WallpaperContents) {
    suspend fun load() {
        val isCollected = withContext(Dispatchers.Main) {
            WallpaperCache.isCollected(activity, wallpaper.id)
        }
        activity.isFavorite = isCollected
        // The activity's binding is cast to the wallpaper page binding, so any other binding type
        // throws ClassCastException.
        AppUtils.updateFavoriteIcon(activity, isCollected, (activity.binding as ActivityWallPaperPageBinding).ivFavorite)
        AppUtils.d("ActivityWallPaperPage", "壁纸ID: ${wallpaper.id} 收藏状态: ${if (activity.isFavorite) "已收藏" else "未收藏"}")
    }
}
