/*
 * Shows a short, fixed failure toast on the given activity; the function never suspends.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

// 失败情况
suspend fun showApplyFailed(activity: Activity) {
    Toast.makeText(activity, "应用失败", Toast.LENGTH_SHORT).show()
}
