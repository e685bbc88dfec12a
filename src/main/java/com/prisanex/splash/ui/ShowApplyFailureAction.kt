/*
 * Shows a toast with the exception message when applying a font fails.
 */
package com.prisanex.splash.ui

import android.widget.Toast

fun ActivityFontDetailsApply.showApplyFailureAction(e: Exception) {
    Toast.makeText(this, "字体应用失败: ${e.message}", Toast.LENGTH_SHORT).show()
}
