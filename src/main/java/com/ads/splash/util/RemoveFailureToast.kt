/*
 * Shows a fixed short toast on the given activity; it does nothing else.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

fun RemoveFailureToast(activity: Activity) {
    Toast.makeText(activity, "移除失败", Toast.LENGTH_SHORT).show()
}
