/*
 * Shows a short toast of a fixed prefix plus e.message, rendered as "null" when the message is
 * absent.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

fun ShowInstallErrorToast(
    activity: Activity,
    e: Exception
) {
    Toast.makeText(activity, "操作失败：${e.message}", Toast.LENGTH_SHORT).show()
}
