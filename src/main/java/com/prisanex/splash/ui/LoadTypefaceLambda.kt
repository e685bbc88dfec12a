/*
 * Loads the install screen's typeface only from an already cached font file, storing it on the
 * activity and posting a UI-thread task with it. Nothing is downloaded here.
 */
package com.prisanex.splash.ui

import android.graphics.Typeface
import androidx.constraintlayout.motion.widget.TwoArgDispatcher
import com.ads.splash.util.FontManager
import kotlinx.coroutines.CoroutineScope

class LoadTypefaceLambda(private val install: ActivityFontDetailsInstall) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val fontFile = FontManager.getFontCacheFile(install, install.fileName)
            // A missing cache file or any exception leaves the activity's typeface unchanged.
            if (fontFile.exists()) {
                val typeface = Typeface.createFromFile(fontFile)
                install.typeface = typeface
                install.runOnUiThread(TwoArgDispatcher(23, install, typeface))
            }
        } catch (e: Exception) {
        }
    }
}
