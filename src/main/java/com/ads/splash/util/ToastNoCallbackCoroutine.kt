/*
 * Shows a short, fixed toast saying the font file does not exist.
 */
package com.ads.splash.util

import android.app.Activity
import android.widget.Toast

suspend fun showFontFileMissing(activity: Activity) {
    Toast.makeText(activity, "字体文件不存在", Toast.LENGTH_SHORT).show()
}
