/*
 * Suspending callable that checks, through the wallpaper cache, whether the held wallpaper's id is
 * marked collected for the activity.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.ads.splash.util.WallpaperCache

/**
 * 检查指定壁纸是否已收藏。
 */
class FavoriteCheckByIdCoroutine(private val activity: ActivityWallPaperPage, private val wallpaper: WallpaperContents) {
    suspend operator fun invoke(): Boolean = WallpaperCache.isCollected(activity, wallpaper.id)
}
