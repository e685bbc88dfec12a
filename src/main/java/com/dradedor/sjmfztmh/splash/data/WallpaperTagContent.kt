/*
 * Serializable id and name pair, used as the element type of WallpaperTag.typeList.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WallpaperTagContent(
    val id: Int,
    val name: String
) : Serializable
