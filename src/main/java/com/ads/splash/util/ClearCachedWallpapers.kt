/*
 * For each given wallpaper, deletes its cached file, named by its id, from the my_cache_wallpapers
 * directory, and for static wallpapers also its thumbnail.
 */
package com.ads.splash.util

import android.content.Context
import android.util.Log
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import java.io.File

suspend fun clearCachedWallpapers(selectedList: List<CollectedWallpaper>, context: Context){
    selectedList.forEach { wallpaper ->
        // 1. 删除缓存中的主文件
        val cacheFile = File(WallpaperCache.getTypeDir(context, "my_cache_wallpapers"), wallpaper.id.toString())
        if (cacheFile.exists()) {
            cacheFile.delete()
            Log.d("MyCache", "删除缓存主数据：ID=${wallpaper.id}")
        }

        // 2. 删除静态缩略图
        if (wallpaper.type == WallpaperType.STATIC.apiValue) {
            val thumbFile = File(WallpaperCache.getTypeDir(context, "my_cache_thumbs"), wallpaper.id.toString())
            if (thumbFile.exists()) {
                thumbFile.delete()
                Log.d("MyCache", "删除静态缩略图：ID=${wallpaper.id}")
            }
        }
    }
}
