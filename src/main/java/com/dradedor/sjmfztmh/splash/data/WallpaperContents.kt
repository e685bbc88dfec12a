/*
 * Serializable wallpaper entry whose id is fixed, while url, screenshotUrl, page and size can be
 * reassigned.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WallpaperContents(
    val id: Int,
    var url: String,
    var screenshotUrl: String,
    var page: Int,
    var size: Int
) : Serializable
