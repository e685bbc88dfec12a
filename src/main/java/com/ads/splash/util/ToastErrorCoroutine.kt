/*
 * Shows a short toast with the exception's message added; a null message shows as "null".
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

// 异常情况
suspend fun showOperationError(activity: Activity, e: Exception) {
    Toast.makeText(activity, "操作异常: ${e.message}", Toast.LENGTH_SHORT).show()
}
