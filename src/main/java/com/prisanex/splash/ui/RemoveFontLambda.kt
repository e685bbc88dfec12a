package com.prisanex.splash.ui

import androidx.room.O0Oo0u169O0Oo0uc92u169_2
import com.ads.splash.util.FontInstaller

class RemoveFontLambda(private val install: ActivityFontDetailsInstall) : suspend () -> Unit {

    override suspend fun invoke() {
        val onRemoveComplete = O0Oo0u169O0Oo0uc92u169_2(14)

        // Removal is delegated to FontInstaller, which gets the callback built above.
        FontInstaller.removeFontSuspend(install, onRemoveComplete)
    }
}
