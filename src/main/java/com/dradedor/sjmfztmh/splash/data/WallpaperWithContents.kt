/*
 * Serializable page of wallpaper contents, paired with an overall total count.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class WallpaperWithContents(
    val total: Int,
    val contents: List<WallpaperContents>

) : Serializable
