/*
 * Flips the lock screen page's isCollected flag, shows a matching toast, and then refreshes the
 * icon.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.widget.Toast
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperContents

suspend fun ActivitySetLockScreen.toggleCollect(wallpaper: WallpaperContents) {

        if (isCollected) {
            isCollected = false
            Toast.makeText(this@toggleCollect, "已取消收藏", Toast.LENGTH_SHORT).show()
        } else {
            // 创建CollectedWallpaper对象（仅创建，未保存）
            val collectedWallpaper = CollectedWallpaper(
                id = wallpaper.id,
                url = EncryptUtils.ds(wallpaper.url),
                type = wallpaperType.apiValue,
                screenshotUrl = EncryptUtils.ds(wallpaper.screenshotUrl),
                page = wallpaper.page,
                size = wallpaper.size
            )
            isCollected = true
            Toast.makeText(this@toggleCollect, "已添加收藏", Toast.LENGTH_SHORT).show()
        }
        // This call runs on both branches, after isCollected already holds the new value, so the
        // icon shows the new state.
        updateLockIcon()

}
