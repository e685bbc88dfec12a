/*
 * Parses each non-empty file in my_cache_wallpapers as wallpaper JSON and returns them, or an
 * empty list when the scan itself throws.
 */
package com.ads.splash.util

import android.content.Context
import android.util.Log
import com.dream.baselib.utils.fromJson
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper

suspend fun loadMyCacheWallpapers(context: Context): List<CollectedWallpaper> {
    return try {
        val wallpapers = mutableListOf<CollectedWallpaper>()
        val cacheFileDir = WallpaperCache.getTypeDir(context, "my_cache_wallpapers")
        cacheFileDir.listFiles()?.forEach { file ->
            if (file.isFile && file.length() > 0) {
                try {
                    val json = file.readText()
                    val wallpaper = fromJson(json, CollectedWallpaper::class.java)
                    wallpapers.add(wallpaper)
                } catch (e: Exception) {
                    Log.e("MyCache", "解析缓存文件失败：${file.name}")
                    file.delete()
                }
            }
        }
        wallpapers
    } catch (e: Exception) {
        Log.e("MyCache", "获取我的缓存失败：${e.message}")
        emptyList()
    }
}
