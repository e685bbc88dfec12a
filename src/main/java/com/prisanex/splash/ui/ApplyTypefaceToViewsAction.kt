/*
 * Puts the loaded typeface on the detail screen's text fields and buttons, and falls back when
 * none is loaded.
 */
package com.prisanex.splash.ui

import android.widget.Toast

fun ActivityFontDetailsApply.applyTypefaceToViewsAction() {
    currentTypeface?.let { typeface ->
        binding.editText.typeface = typeface
        binding.editText2.typeface = typeface
        binding.editText3.typeface = typeface
        binding.editText4.typeface = typeface
        binding.button.typeface = typeface
        binding.button2.typeface = typeface
        binding.button3.typeface = typeface
    } ?: run {
        Toast.makeText(this, "字体加载失败", Toast.LENGTH_SHORT).show()
        applyTypefaceToViews()
    }
}
