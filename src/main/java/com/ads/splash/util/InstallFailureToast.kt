/*
 * Shows a short install-failure toast, then signals failure by invoking the completion callback
 * with false.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

class InstallFailureToast(private val activity: Activity, private val onInstallComplete: (Boolean) -> Unit) {
    fun show() {
        Toast.makeText(activity, "安装失败", Toast.LENGTH_SHORT).show()
        onInstallComplete(false)
    }
}
