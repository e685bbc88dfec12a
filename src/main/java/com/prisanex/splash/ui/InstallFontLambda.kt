/*
 * Starts font installation for the install screen's file name and URL on a fresh IO scope. The
 * value FontInstallCoroutine reports on completion is passed to a prepared callback, and invoke
 * does not wait for it.
 */
package com.prisanex.splash.ui

import androidx.room.BoundArgDispatcher
import com.ads.splash.util.FontInstallCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallFontLambda(private val install: ActivityFontDetailsInstall) : suspend () -> Unit {

    override suspend fun invoke() {
        val fileName = install.fileName
        val fontUrl = install.fontUrl

        val onInstallComplete = BoundArgDispatcher(install, 10)

        CoroutineScope(Dispatchers.IO).launch { FontInstallCoroutine(install, fontUrl, fileName) { onInstallComplete(it) } }
    }
}
