/*
 * Shows a short download-failure toast, then signals failure by invoking the completion callback
 * with false.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

class FontDownloadFailureToast(private val activity: Activity, private val onInstallComplete: (Boolean) -> Unit) {
    fun show() {
        Toast.makeText(activity, "字体下载失败", Toast.LENGTH_SHORT).show()
        onInstallComplete(false)
    }
}
