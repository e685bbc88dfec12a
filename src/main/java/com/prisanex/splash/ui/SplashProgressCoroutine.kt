/*
 * Steps the splash progress bar up by one every progressDelay until maxProgress, then sets it to
 * full and navigates on.
 */
package com.prisanex.splash.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 进度条协程体：按固定间隔逐步推进进度，跑满后导航到下一屏。
 */
class SplashProgressCoroutine(private val activity: SplashActivity) {
    suspend fun CoroutineScope.invoke() {
        // maxProgress is truncated by toInt(), and a value of 0 or less skips the loop entirely.
        // For example, max 100 with delay 30 gives 100 waits, about 3 s.
        val max = activity.maxProgress.toInt()
        var progress = 0
        while (progress < max) {
            activity.binding.progressBar.progress = progress
            delay(activity.progressDelay)
            progress++
        }
        activity.binding.progressBar.progress = activity.maxProgress.toInt()
        activity.navigateNext()
    }
}
