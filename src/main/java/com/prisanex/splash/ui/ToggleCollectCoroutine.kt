package com.prisanex.splash.ui

import android.widget.Toast
import com.dream.baselib.utils.UrlUtils
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperContents

suspend fun ActivitySetLockScreen.toggleCollect(wallpaper: WallpaperContents) {

        // Only flips the flag and shows a toast; no storage is touched on either branch.
        if (isCollected) {
            isCollected = false
            Toast.makeText(this@toggleCollect, "已取消收藏", Toast.LENGTH_SHORT).show()
        } else {
            // 创建CollectedWallpaper对象（仅创建，未保存）
            val collectedWallpaper = CollectedWallpaper(
                id = wallpaper.id,
                url = UrlUtils.decrypt(wallpaper.url),
                type = wallpaperType.apiValue,
                screenshotUrl = UrlUtils.decrypt(wallpaper.screenshotUrl),
                page = wallpaper.page,
                size = wallpaper.size
            )
            isCollected = true
            Toast.makeText(this@toggleCollect, "已添加收藏", Toast.LENGTH_SHORT).show()
        }
        // Runs on both branches so the icon matches the new isCollected value.
        updateLockIcon()

}
