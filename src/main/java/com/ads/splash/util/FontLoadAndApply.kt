/*
 * Fetches a font file on the IO dispatcher, builds a Typeface from it and passes it to FontManager
 * and FontStateRegistry. Every toast and result message is shown on the main dispatcher. run must
 * be called from a coroutine, and failures are logged and toasted instead of being rethrown.
 */
package com.ads.splash.util

import android.app.Activity
import android.graphics.Typeface
import android.widget.Toast
import com.bumptech.glide.AppUtils
import kotlinx.coroutines.Dispatchers

class FontLoadAndApply(
    private val activity: Activity,
    private val fontUrl: String,
    private val fileName: String,
    private val onApplyComplete: () -> Unit,
) {
    suspend fun run() {
        try {
            val file = kotlinx.coroutines.withContext(Dispatchers.IO) {
                getFontFile(activity, fileName, fontUrl)
            }
            // A null file ends the run without applying anything or calling onApplyComplete.
            if (file == null) {
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    showFontFileMissing(activity)
                }
                return
            }
            try {
                val typeface = Typeface.createFromFile(file)
                FontManager.enableGlobalFont(activity)
                FontManager.applySystemTypeface(activity, typeface)
                FontManager.setCurrentFont(activity, fileName, fontUrl, typeface)
                // Both flags are set only after the typeface was created and applied without
                // throwing.
                FontStateRegistry.pendingFlags[fileName] = true
                FontStateRegistry.setFileFlag(fileName, true)
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    showApplySuccess(activity, onApplyComplete)
                }
            } catch (e: Exception) {
                // Errors from building or applying the typeface are caught here, so the outer
                // handler mainly sees errors from fetching the file.
                AppUtils.e("FontManagerHelper", "应用字体失败", e)
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    Toast.makeText(activity, "字体应用失败，使用默认字体", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            AppUtils.e("FontManagerHelper", "操作异常", e)
            kotlinx.coroutines.withContext(Dispatchers.Main) {
                Toast.makeText(activity, "操作异常: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
