/*
 * Re-reads the wallpaper's collected state from the cache on the main dispatcher, writes it to the
 * activity's isFavorite flag and redraws the favourite icon, then logs it with an onResume note;
 * the steps match the initial favourite load.
 */
package com.prisanex.splash.ui

import com.bumptech.glide.AppUtils
import com.dradedor.sjmfztmh.databinding.ActivityWallPaperPageBinding
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.ads.splash.util.WallpaperCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * onResume 时主动刷新一次收藏状态。
 */
class ResumeFavoriteRefreshCoroutine(private val activity: ActivityWallPaperPage, private val wallpaper: WallpaperContents) {
    suspend fun refresh() {
        val isCollected = withContext(Dispatchers.Main) {
            WallpaperCache.isCollected(activity, wallpaper.id)
        }
        activity.isFavorite = isCollected
        AppUtils.updateFavoriteIcon(activity, isCollected, (activity.binding as ActivityWallPaperPageBinding).ivFavorite)
        AppUtils.d("ActivityWallPaperPage", "onResume 主动刷新：壁纸ID: ${wallpaper.id} 收藏状态: ${if (activity.isFavorite) "已收藏" else "未收藏"}")
    }
}
