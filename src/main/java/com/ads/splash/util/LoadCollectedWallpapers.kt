/*
 * Reads every non-empty file in the collected_wallpapers directory as JSON and returns the parsed
 * wallpapers, or an empty list when the whole scan throws.
 */
package com.ads.splash.util

import android.content.Context
import android.util.Log
import com.dream.baselib.utils.fromJson
import com.google.gson.JsonSyntaxException
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper

suspend fun loadCollectedWallpapers(context: Context): List<CollectedWallpaper>{
    return try {
        val wallpapers = mutableListOf<CollectedWallpaper>()
        val collectedDir = WallpaperCache.getTypeDir(context, "collected_wallpapers")
        // listFiles gives null when the directory cannot be listed, and then the result stays
        // empty; the order follows the file system's listing.
        collectedDir.listFiles()?.forEach { file ->
            if (file.isFile && file.length() > 0) {
                try {
                    val json = file.readText()
                    val wallpaper = fromJson(json, CollectedWallpaper::class.java)
                    wallpapers.add(wallpaper)
                } catch (e: JsonSyntaxException) {
                    Log.e("Cache", "解析收藏缓存失败（文件: ${file.name}）: ${e.message}")
                    file.delete() // 删除无效文件
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Log.d("Cache", "获取所有收藏: 共${wallpapers.size}项")
        wallpapers
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("Cache", "获取所有收藏失败: ${e.message}")
        emptyList()
    }
}
