package com.prisanex.splash.ui

import androidx.room.O00oou165O00oou4c2u165_2
import com.ads.splash.util.FontLoadAndApply
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyFontLambda(private val install: ActivityFontDetailsInstall) : suspend () -> Unit {

    override suspend fun invoke() {
        val fileName = install.fileName
        val fontUrl = install.fonUrl

        // Built before launch so it can be handed to the apply coroutine.
        val onApplyComplete = O00oou165O00oou4c2u165_2(install, 6)

        // Launched in its own IO scope, so invoke returns without waiting for the apply.
        CoroutineScope(Dispatchers.IO).launch(block = FontLoadAndApply(install, fontUrl, fileName, onApplyComplete))
    }
}
