package com.prisanex.splash.ui

import kotlinx.coroutines.CoroutineScope

/** The Apply page's action after its reward: load the font and apply it (loadFontCoroutine). */
class FontApplyCoroutine(private val apply: ActivityFontDetailsApply, completion: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns whatever loadFontCoroutine returns; the scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = apply.loadFontCoroutine()
}
