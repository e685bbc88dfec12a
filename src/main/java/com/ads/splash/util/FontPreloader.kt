/*
 * Downloads each missing font file into FontManager's cache, then parses every non-empty cached
 * file into a Typeface stored in FontManager.fontCache under its file name. Fonts are handled one
 * at a time in list order on the IO dispatcher, so the call suspends until all have been tried; a
 * failure for one font is logged or its file deleted, and the loop moves on to the next.
 */
package com.ads.splash.util

import urls.ShareUrlBuilder
import android.content.Context
import android.graphics.Typeface
import com.bumptech.glide.AppUtils
import com.dradedor.sjmfztmh.splash.data.FontPair
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 预加载字体文件到缓存。
 * 下载完成后立即将 Typeface 存入内存缓存。
 * 文件名来自 [FontPair.fileName]，下载地址由 [TextTableEntries.buildUrl] 根据 prefix 与文件名生成。
 *
 * @param fontPairs 要预加载的字体对
 * @param context   上下文
 * @param prefix    字体文件根地址
 */
suspend fun preloadFonts(
    fontPairs: List<FontPair>,
    context: Context,
    prefix: String
) {
    withContext(Dispatchers.IO) {
        for (fontPair in fontPairs) {
            val fileName = fontPair.fileName
            val cacheFile = FontManager.getFontCacheFile(context, fileName)
            // Unlike getFontFile, this checks existence rather than length, so an existing empty
            // file is not downloaded again; the length check below then skips parsing it.
            if (!cacheFile.exists()) {
                val fontUrl = ShareUrlBuilder.buildUrl(prefix, fontPair.fileName)
                withContext(Dispatchers.IO) {
                    try {
                        URL(fontUrl).openStream().use { input ->
                            FileOutputStream(cacheFile).use { output -> input.copyTo(output) }
                        }
                    } catch (e: Exception) {
                        AppUtils.e(
                            "FontDownload",
                            "下载失败",
                            e
                        )
                        // 中途失败的文件不留作缓存，下次预加载重新下载
                        cacheFile.delete()
                    }
                }
            }
            // 将已缓存的字体文件解析为 Typeface 并存入内存缓存
            if (cacheFile.exists() && cacheFile.length() > 0) {
                try {
                    val typeface = Typeface.createFromFile(cacheFile.absolutePath)
                    FontManager.fontCache.put(fileName, typeface)
                    AppUtils.d("FontManager", "预加载字体，已存入缓存：$fileName")
                } catch (e: Exception) {
                    // 无法解析的文件不留作缓存，其余字体照常预加载
                    cacheFile.delete()
                }
            }
        }
    }
}
