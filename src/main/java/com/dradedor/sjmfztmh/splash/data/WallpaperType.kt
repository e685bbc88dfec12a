/*
 * Enum with a single constant that pairs an API string with a display label.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep

@Keep
enum class WallpaperType(val apiValue: String, val displayName: String) {
    STATIC("STATIC_WALLPAPER", "静态壁纸");

    // 核心：用 API 返回的 apiValue 反向查找 WallpaperType
    companion object {
        fun getByApiValue(apiValue: String?): WallpaperType {
            // Matching, unknown and null inputs all resolve to STATIC, so the result is never
            // null.
            return when (apiValue) {
                "STATIC_WALLPAPER" -> STATIC
                else -> STATIC // 兜底值
            }
        }

    }
}
