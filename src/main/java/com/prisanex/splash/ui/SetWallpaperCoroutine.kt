package com.prisanex.splash.ui

import android.app.WallpaperManager
import android.widget.Toast
import com.bumptech.glide.Glide
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dream.baselib.utils.EncryptUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where a wallpaper is set from; the lock-screen page passes SETLOCKSCREEN. */
object AutoSettingsIntent {
    enum class AdType { SETLOCKSCREEN }
}

/** Tells the user that the two options below the preview set the wallpaper. */
suspend fun ActivitySetLockScreen.showSetLockGuide() {
    Toast.makeText(this, "请选择壁纸的设置方式", Toast.LENGTH_SHORT).show()
}

/**
 * Loads the wallpaper's image and sets it on the lock screen only (lockOnly) or on both screens.
 * With no wallpaper nothing is set.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
suspend fun SetWallpaperCoroutine(
    activity: ActivitySetLockScreen,
    wallpaper: WallpaperContents?,
    adType: AutoSettingsIntent.AdType,
    index: Int,
    lockOnly: Boolean,
    completion: Any?
) {
    // A null wallpaper returns before any toast is shown.
    val contents = wallpaper ?: return
    val done = withContext(Dispatchers.IO) {
        try {
            // get() blocks, hence the IO dispatcher; the url passes through EncryptUtils.ds before
            // loading.
            val bitmap = Glide.with(activity).asBitmap().load(EncryptUtils.ds(contents.url)).submit().get()
            val flags = if (lockOnly) {
                WallpaperManager.FLAG_LOCK
            } else {
                WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            }
            // A null crop hint uses the whole bitmap; any exception from loading or setting ends
            // in the failure toast.
            WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, flags)
            true
        } catch (e: Exception) {
            false
        }
    }
    // withContext has returned to the caller's context by now, so the toast is shown from there.
    Toast.makeText(activity, if (done) "壁纸设置成功" else "壁纸设置失败", Toast.LENGTH_SHORT).show()
}
