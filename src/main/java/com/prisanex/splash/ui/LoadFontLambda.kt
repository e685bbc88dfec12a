/*
 * Loads the preview typeface for the apply screen. It takes the cached font file, or downloads it
 * on the IO dispatcher when that file is absent. It then builds a Typeface from the file and sets
 * it on the title and preview views on the main thread.
 */
package com.prisanex.splash.ui

import android.graphics.Typeface
import android.widget.Toast
import com.ads.splash.util.FontDownloadLambda
import com.ads.splash.util.FontManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFontLambda(private val activity: ActivityFontDetailsApply) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Use the cached font file, downloading it first when it is missing
            val fontFile = FontManager.getFontCacheFile(activity, activity.fileName)
            val localFile = if (fontFile.exists()) {
                fontFile
            } else {
                // The download block's return value becomes the local file read below.
                withContext(Dispatchers.IO, FontDownloadLambda(activity, activity.fileName, activity.fontUrl))
            }

            activity.currentTypeface = Typeface.createFromFile(localFile)
            
            withContext(Dispatchers.Main) {
                activity.apply {
                    tvFontTitle.typeface = currentTypeface
                    tvFontPreview.typeface = currentTypeface
                }
            }
        } catch (e: Exception) {
            // Any failure, whether in the download or in Typeface creation, ends in a short toast
            // with the exception message instead of propagating.
            withContext(Dispatchers.Main) {
                Toast.makeText(activity, "Failed to load as Apply font: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
