/*
 * Hands the install screen to FontInstaller.removeFontSuspend with a prepared completion callback,
 * suspending until that call returns.
 */
package com.prisanex.splash.ui

import androidx.room.EventLogDispatcher
import com.ads.splash.util.FontInstaller

class RemoveFontLambda(private val install: ActivityFontDetailsInstall) : suspend () -> Unit {

    override suspend fun invoke() {
        val onRemoveComplete = EventLogDispatcher(14)

        FontInstaller.removeFontSuspend(install, onRemoveComplete)
    }
}
