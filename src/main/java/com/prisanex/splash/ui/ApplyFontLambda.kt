/*
 * Launches a font load-and-apply job for the install screen's file name and URL, running a
 * prepared callback when that job completes.
 */
package com.prisanex.splash.ui

import androidx.room.ZeroArgDispatcher
import com.ads.splash.util.FontLoadAndApply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyFontLambda(private val install: ActivityFontDetailsInstall) : suspend () -> Unit {

    override suspend fun invoke() {
        val fileName = install.fileName
        val fontUrl = install.fontUrl

        val onApplyComplete = ZeroArgDispatcher(install, 6)

        // invoke returns as soon as this is launched, because the fresh IO scope is never awaited.
        CoroutineScope(Dispatchers.IO).launch { FontLoadAndApply(install, fontUrl, fileName) { onApplyComplete() }.run() }
    }
}
