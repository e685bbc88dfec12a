/*
 * Takes a loaded Bitmap and scales it to the screen with ActivityWallPaperApplyPage.scaleBitmap.
 * On an IO coroutine tied to the page's lifecycle, it then sets the result as the home wallpaper,
 * and also as the lock wallpaper when isMainAndLock is true on API 26 or later. Results and errors
 * go back to the page as toasts on the main thread. The scaled Bitmap is recycled there after
 * either success or failure.
 */
package com.prisanex.splash.ui

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 静态壁纸加载Target
 */

class StaticWallpaperLoadTarget constructor(private val page: ActivityWallPaperApplyPage,
                                            private val isMainAndLock: Boolean) : GlideTargets.ResultTarget<Bitmap>() {
    override fun onLoaded(resource: Bitmap) {
        // A Bitmap that is already recycled cannot be scaled or drawn, so the load is rejected
        // before any work is done.
        if (resource.isRecycled) {
            page.showToast("图片资源已失效，无法设置壁纸")
            return
        }

        try {
            // 按屏幕尺寸适配壁纸
            val scaledBitmap = ActivityWallPaperApplyPage.scaleBitmap(page, resource)
            
            // 检查缩放后的Bitmap是否有效
            if (scaledBitmap.isRecycled) {
                page.showToast("图片资源已失效，无法设置壁纸")
                return
            }

            // 在IO线程设置壁纸
            page.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val wallpaperManager = WallpaperManager.getInstance(page)

                    // 设置主屏壁纸
                    wallpaperManager.setBitmap(
                        scaledBitmap,
                        null,
                        true,
                        WallpaperManager.FLAG_SYSTEM
                    )

                    // 如果需要同时设置锁屏
                    var isLockScreen = false
                    // Below API 26 only the home wallpaper is set, even when isMainAndLock is
                    // true, and isLockScreen stays false so the toast names only the home
                    // wallpaper.
                    if (isMainAndLock && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        wallpaperManager.setBitmap(
                            scaledBitmap,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        )
                        isLockScreen = true
                    }

                    // 回到主线程提示设置成功
                    withContext(Dispatchers.Main) {
                        val successMessage = if (isLockScreen) {
                            "静态壁纸和锁屏设置成功"
                        } else {
                            "静态壁纸设置成功"
                        }
                        page.showToast(successMessage)
                        // 安全回收缩放后的Bitmap
                        if (!scaledBitmap.isRecycled) {
                            // Recycling happens only after both setBitmap calls have finished,
                            // because they still read the pixels.
                            scaledBitmap.recycle()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        page.showToast("静态壁纸设置失败：${e.message ?: "系统设置异常"}")
                        // 出错时也要回收Bitmap
                        if (!scaledBitmap.isRecycled) {
                            scaledBitmap.recycle()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catches failures from scaling and from launching the coroutine. Errors inside
            // the coroutine are handled by its own catch above.
            e.printStackTrace()
            page.showToast("静态壁纸设置失败：${e.message ?: "图片处理异常"}")
        }
    }

    override fun onFailed(errorDrawable: Drawable?) {
        // On this path no wallpaper is changed; only a toast is shown.
        page.showToast("静态壁纸加载失败：无法获取图片资源")
    }
}
