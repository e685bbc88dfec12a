/*
 * Records the applied font in FontStateRegistry, shows a success toast, then opens
 * ActivityFontDetailsRemove for the same font.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.widget.Toast
import com.ads.splash.util.FontStateRegistry

fun ActivityFontDetailsApply.applySuccessAction() {
    // 应用成功：先设置待确认标记
    FontStateRegistry.pendingFlags[fileName] = true

    // 设置文件标记
    FontStateRegistry.setFileFlag(fileName, true)
    Toast.makeText(this, "应用成功", Toast.LENGTH_SHORT).show()

    // 跳转到删除页面
    val intent = Intent(this, ActivityFontDetailsRemove::class.java)
    // These extras pass the same font identity on to the remove screen.
    intent.putExtra("display_name", displayName)
    intent.putExtra("file_name", fileName)
    intent.putExtra("font_url", fontUrl)
    startActivity(intent)
}
