/*
 * Fetches a font file on the IO dispatcher, builds a Typeface from it, registers it with
 * FontManager and FontStateRegistry, and then reports the result on the main thread through one of
 * four toast builders, each given onInstallComplete.
 */
package com.ads.splash.util

import android.app.Activity
import android.graphics.Typeface
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun FontInstallCoroutine(
    activity: Activity,
    fontUrl: String,
    fileName: String,
    onInstallComplete: (Boolean) -> Unit
) {
    try {
        val file = withContext(Dispatchers.IO) {
            getFontFile(activity, fileName, fontUrl)
        }
        // A null file skips both registries and only shows the download-failure toast.
        if (file == null) {
            withContext(Dispatchers.Main) {
                FontDownloadFailureToast(activity, onInstallComplete).show()
            }
            return
        }

        try {
            val typeface = Typeface.createFromFile(file)
            FontManager.setCurrentFont(activity, fileName, fontUrl, typeface)
            // Set true only after createFromFile and setCurrentFont both succeed; the catch below
            // sets it false.
            FontStateRegistry.setFileFlag(fileName, true)
            withContext(Dispatchers.Main) {
                InstallSuccessToast(activity, onInstallComplete).show()
            }
        } catch (e: Exception) {
            Log.e("FontManagerHelper", "安装字体失败", e)
            FontStateRegistry.setFileFlag(fileName, false)
            withContext(Dispatchers.Main) {
                InstallFailureToast(activity, onInstallComplete).show()
            }
        }
    } catch (e: Exception) {
        // The outer catch covers errors from getFontFile and anything thrown while handling the
        // other outcomes.
        Log.e("FontManagerHelper", "操作异常", e)
        withContext(Dispatchers.Main) {
            ExceptionToast(activity, e, onInstallComplete).show()
        }
    }
}
