/*
 * Loads the font file as a Typeface, registers it with FontManager as the global and current font,
 * then reports the outcome on the main thread.
 */
package com.prisanex.splash.ui

import android.graphics.Typeface
import com.ads.splash.util.FontManager
import com.ads.splash.util.getFontFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ActivityFontDetailsApply.loadFontCoroutine() {
    try {
        val cacheFile = FontManager.getFontCacheFile(this, fileName)
        // A zero-length cache file, including a missing one, is treated as absent and downloaded
        // again.
        val file = if (cacheFile.length() > 0) {
            cacheFile
        } else {
            // 缓存不存在时在 IO 线程下载
            val finalFontUrl = fontUrl
            val downloaded = withContext(Dispatchers.IO) { getFontFile(this@loadFontCoroutine, fileName, finalFontUrl) }
            // A null download becomes an exception, so the catch block reports it.
            downloaded ?: throw Exception("下载失败")
        }
        val typeface = Typeface.createFromFile(file)
        FontManager.enableGlobalFont(this)
        FontManager.applySystemTypeface(this, typeface)
        FontManager.setCurrentFont(this, fileName, fontUrl, typeface)
        withContext(Dispatchers.Main) { applySuccessAction() }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showApplyFailureAction(e) }
    }
}
