/*
 * Shows a short toast, then one second later runs onRemoveComplete and recreates the activity.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

fun RemoveSuccessCoroutine(activity: Activity, onRemoveComplete: () -> Unit): Boolean {
    Toast.makeText(activity, "移除成功，应用即将重启", Toast.LENGTH_SHORT).show()
    // Returns postDelayed's result, which is false if the runnable was not queued.
    return activity.window.decorView.postDelayed({
        onRemoveComplete()
        activity.recreate()
    }, 1000)
}
