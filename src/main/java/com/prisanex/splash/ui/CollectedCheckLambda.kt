/*
 * Suspending callable that asks the wallpaper cache whether the held wallpaper's id is collected,
 * passing the activity along.
 */
package com.prisanex.splash.ui

import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.ads.splash.util.WallpaperCache

/**
 * 检查壁纸是否已收藏。
 */
class CollectedCheckLambda(private val activity: ActivityWallPaperPage, private val wallpaper: WallpaperContents) {
    suspend operator fun invoke(): Boolean = WallpaperCache.isCollected(activity, wallpaper.id)
}
