/*
 * Shows a short install-success toast, then signals success by invoking the completion callback
 * with true.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

class InstallSuccessToast(private val activity: Activity, private val onInstallComplete: (Boolean) -> Unit) {
    fun show() {
        Toast.makeText(activity, "安装成功", Toast.LENGTH_SHORT).show()
        onInstallComplete(true)
    }
}
