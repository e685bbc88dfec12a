/*
 * Shows a short success toast on the activity, then runs onApplyComplete as soon as show()
 * returns.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

// 成功情况（带回调）
suspend fun showApplySuccess(activity: Activity, onApplyComplete: () -> Unit) {
    Toast.makeText(activity, "应用成功", Toast.LENGTH_SHORT).show()
    onApplyComplete()
}
