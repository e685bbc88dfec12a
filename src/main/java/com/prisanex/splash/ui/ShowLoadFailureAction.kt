/*
 * Toasts the load error's message, then still calls applyTypefaceToViews.
 */
package com.prisanex.splash.ui

import android.widget.Toast

fun ActivityFontDetailsApply.showLoadFailureAction(e: Exception) {
    Toast.makeText(this, "字体加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
    applyTypefaceToViews()
}
