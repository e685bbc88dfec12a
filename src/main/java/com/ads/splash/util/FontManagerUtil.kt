/*
 * Returns a font file for fileName, reusing FontManager's cache file when it already has content
 * and otherwise downloading fontUrl into it on the IO dispatcher. A null result means the lookup
 * or download failed or wrote nothing, so callers must handle a missing font.
 */
package com.ads.splash.util

import android.content.Context
import com.bumptech.glide.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getFontFile(
    context: Context,
    fileName: String,
    fontUrl: String
): File? = withContext(Dispatchers.IO) {
    try {
        val cacheFile = FontManager.getFontCacheFile(context, fileName)

        // A cache file with content is returned with no download; an empty one is downloaded again.
        if (cacheFile.length() > 0) {
            return@withContext cacheFile
        }

        // 下载失败或下载后文件为空时返回 null
        withContext(Dispatchers.IO) {
            try {
                URL(fontUrl).openStream().use { input ->
                    FileOutputStream(cacheFile).use { output ->
                        input.copyTo(output)
                    }
                }
                // A download that completes but writes zero bytes also yields null; that empty
                // file stays on disk and is downloaded into again on the next call.
                if (cacheFile.length() > 0) cacheFile else null
            } catch (e: Exception) {
                AppUtils.e("FontDownload", "下载失败", e)
                // 中途失败的文件不留作缓存
                cacheFile.delete()
                null
            }
        }
    } catch (e: Exception) {
        AppUtils.e("FontManagerUtil", "下载字体失败", e)
        null
    }
}
