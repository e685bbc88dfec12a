/*
 * Shows a short toast with the exception's message, then reports failure by passing false to the
 * completion callback.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

class ExceptionToast(
    private val activity: Activity,
    private val e: Exception,
    private val onInstallComplete: (Boolean) -> Unit
) {
    fun show() {
        Toast.makeText(activity, "操作异常: ${e.message}", Toast.LENGTH_SHORT).show()
        onInstallComplete(false)
    }
}
