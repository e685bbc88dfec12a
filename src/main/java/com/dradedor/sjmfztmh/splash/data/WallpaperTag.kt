/*
 * Serializable bundle of WallpaperTagContent entries in typeList alongside a list of
 * WallpaperContents.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WallpaperTag(
    val typeList: List<WallpaperTagContent>,
    val contents: List<WallpaperContents>
) : Serializable
