/*
 * Room entity for the collected_wallpaper table, keyed by id and holding the wallpaper URL, type,
 * optional screenshot URL, page and size.
 */
package com.dradedor.sjmfztmh.splash.data

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity(tableName = "collected_wallpaper")
data class CollectedWallpaper(
    @PrimaryKey val id: Int,
    val url: String,
    val type: String,
    var screenshotUrl: String?,
    var page: Int,
    var size: Int
) : Serializable {
    /**
     * Java serialization skips this field, so a deserialized copy starts out unselected.
     */
    @Transient
    var isSelected: Boolean = false

    fun isStatic(): Boolean = type == WallpaperType.STATIC.apiValue
}
