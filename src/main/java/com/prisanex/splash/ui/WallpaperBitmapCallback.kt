/*
 * Adapts a bitmap load callback into a save or share action on the screen that requested it,
 * passing the wallpaper's id along with the bitmap.
 */
package com.prisanex.splash.ui

import android.graphics.Bitmap
import com.dradedor.sjmfztmh.splash.base.BaseActivityFontBeautify
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper
import imageload.LoadCallback

// Hands a loaded bitmap to ActivityCollect (type 0) or ActivityMyCache (any other type).
class WallpaperBitmapCallback(
    val activity: BaseActivityFontBeautify<*>,
    val wallpaper: CollectedWallpaper,
    val type: Int
) : LoadCallback<Bitmap>() {
    fun handleBitmap(bitmap: Bitmap) {
        when (type) {
            // The cast throws ClassCastException if type and the activity's actual class disagree.
            0 -> (activity as ActivityCollect).saveBitmap(bitmap, wallpaper.id)
            else -> (activity as ActivityMyCache).shareBitmap(bitmap, wallpaper.id)
        }
    }
    override fun accept(bitmap: Bitmap) {
        handleBitmap(bitmap)
    }
}
