/*
 * Stores objects as JSON files under the app cache directory, with one subdirectory per type
 * string and one file per key, and reads them back through JsonUtils. The collection helpers use a
 * wallpaper id as the key, so writing, checking and deleting with the same id and directory all
 * touch one file. Errors are caught and logged instead of thrown, so callers see failure only as a
 * null read or a missing file.
 */
package com.ads.splash.util

import android.content.Context
import com.bumptech.glide.AppUtils
import com.dream.baselib.utils.JsonUtils
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.dradedor.sjmfztmh.splash.service.VideoWallpaperService
import com.prisanex.splash.ui.ActivityWallPaperInstallPage
import java.io.File
import java.io.FileOutputStream

object WallpaperCache {
    fun writeCache(context: Context, key: String, type: String, data: Any?) {
        try {
            val json = JsonUtils.toJson(data)

            // Only JSON objects are stored. Arrays or bare values are refused without writing, so
            // an older file under the same key stays in place.
            if (!json.trim().startsWith("{")) {
                AppUtils.e("Cache", "缓存失败: 数据不是JSON对象格式")
                return
            }


            val cacheDir = getTypeDir(context, type)
            val file = File(cacheDir, key)
            // FileOutputStream truncates an existing file, so a second write with the same key
            // replaces the first.
            FileOutputStream(file).use { it.write(json.toByteArray()) }
            AppUtils.d("Cache", "缓存成功: $key, 类型: 对象")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T> readCache(context: Context, key: String, type: String, clazz: Class<T>): T? {
        try {
            val file = File(getTypeDir(context, type), key)

            // A missing or zero-length file reads as null, the same result as a parse or I/O
            // exception.
            return if (file.exists() && file.length() > 0) {
                val json = file.readText()


                // The result has the type of clazz.
                return JsonUtils.fromJson(json, clazz)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * getTypeDir uses the type string itself as the directory name and does not call this mapping.
     */
    fun getCacheDirName(type: String): String {
        return when (type) {
            "STATIC_WALLPAPER" -> "static_wallpaper_data"
            "DYNAMIC_WALLPAPER" -> "dynamic_wallpaper_data"
            else -> "wallpaper_data"
        }
    }

    fun getTypeDir(content: Context, type: String): File {
        val dir = File(content.cacheDir, type)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun findDynamicWallpaperPath(context: VideoWallpaperService, size: Int, url: String): String? {
        val savePath = File(context.cacheDir, "dynamic_wallpaper_data")
        // A freshly created directory cannot hold a match, so the search is skipped.
        if (!savePath.exists()) {
            savePath.mkdirs()
            return null
        }

        // Matches by prefix and suffix: size 1080 matches 1080_a.mp4.temp but not
        // 10800_a.mp4.temp. File.listFiles gives no order, so with several matches any one may be
        // returned.
        val files = savePath.listFiles { _, name ->
            name.startsWith("${size}_") && name.endsWith(".mp4.temp")
        }
        return if (files?.isNotEmpty() == true) {
            files[0].absolutePath
        } else {
            null
        }
    }

    fun cacheMyWallpaper(context: ActivityWallPaperInstallPage, collectedWallpaper: CollectedWallpaper) {
        try {
            writeCache(context, collectedWallpaper.id.toString(), "my_cache_wallpapers", collectedWallpaper)
            AppUtils.d("MyCache", "添加到我的缓存成功：ID=${collectedWallpaper.id}")
        } catch (e: Exception) {
            AppUtils.e("MyCache", "添加到我的缓存失败：${e.message}")
        }
    }

    fun isCollected(context: Context, wallpaperId: Int): Boolean {
        val idStr = wallpaperId.toString()
        val mainDir = getTypeDir(context, "collected_wallpapers")
        val mainFile = File(mainDir, idStr)
        // An empty file counts as not collected, which matches how readCache treats empty files.
        return mainFile.exists() && mainFile.length() > 0
    }

    /**
     * 取消收藏：删除收藏的主缓存（根据类型处理）
     */
    fun removeCollected(context: BaseActivityFontBeautify<*>, wallpaperId: Int, url: String, wallpaperType: String) {
        try {
            val idStr = wallpaperId.toString()
            val mainDir = getTypeDir(context, "collected_wallpapers")
            val mainFile = File(mainDir, idStr)

            // 删除主数据文件
            if (mainFile.exists()) {
                mainFile.delete()
                AppUtils.d("Cache", "删除收藏主数据：ID=$wallpaperId")
            }
            // 静态壁纸：仅删除主数据即可
            if (wallpaperType == WallpaperType.STATIC.apiValue) {
                // For static wallpapers nothing beyond the main file is removed; this branch only
                // logs.
                AppUtils.d("Cache", "静态壁纸取消收藏，仅删除主数据：ID=$wallpaperId")
            }

        } catch (e: Exception) {
            AppUtils.e("Cache", "取消收藏失败：${e.message}")
            e.printStackTrace()
        }
    }
}
