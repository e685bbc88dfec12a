/*
 * Runs the suspending action and, if it throws any Exception, shows ShowInstallErrorToast on the
 * main thread instead of rethrowing.
 */
package com.ads.splash.util

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RunWithErrorReport(action: suspend () -> Unit, activity: Activity) {
    try {
        action()
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            ShowInstallErrorToast(activity, e)
        }
    }
}
