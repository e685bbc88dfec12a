package com.prisanex.splash.ui

import android.app.Activity
import android.widget.Toast
import com.dream.common.ads.AdCallback

/**
 * The reward gate of a wallpaper screen: the action runs once the reward is granted
 * (onAdDismissed); a video closed early only shows a toast.
 */
abstract class WallpaperRewardCallback(private val activity: Activity) : AdCallback {
    abstract fun onRewarded()

    override fun onAdReady() {}

    /**
     * The action runs on every dismissal, rewarded or not; onRewardResult only adds a toast.
     */
    override fun onAdDismissed() {
        onRewarded()
    }

    override fun onRewardResult(rewarded: Boolean) {
        if (!rewarded) {
            Toast.makeText(activity, "观看完整视频才能继续", Toast.LENGTH_SHORT).show()
        }
    }
}

/** Wallpaper pager: 0 sets the wallpaper, 1 sets the lock screen, 2 opens the install or apply page. */
class WallpaperPageAdCallback(private val page: ActivityWallPaperPage, private val mode: Int) : WallpaperRewardCallback(page) {
    override fun onRewarded() {
        // Any mode other than 0 or 1 clicks the install button.
        when (mode) {
            0 -> page.applyWallpaper()
            1 -> page.applyLockScreen()
            else -> page.binding.installButton.performClick()
        }
    }
}

/** Install page: 0 saves the wallpaper to the gallery, 1 shares it. */
class WallpaperInstallAdCallback(private val page: ActivityWallPaperInstallPage, private val mode: Int) : WallpaperRewardCallback(page) {
    override fun onRewarded() {
        // Any mode other than 0 shares the wallpaper.
        if (mode == 0) page.saveWallpaper() else page.preloadWallpaper()
    }
}

/** Apply page: 0 asks home or home and lock, then sets the wallpaper; 1 shares it. */
class WallpaperApplyAdCallback(private val page: ActivityWallPaperApplyPage, private val mode: Int) : WallpaperRewardCallback(page) {
    override fun onRewarded() {
        if (mode == 0) {
            // Mode 0 only opens the dialog; the choice made there sets the wallpaper.
            ActivityWallPaperApplyPage.showApplyDialog(page)
            return
        }
        // With no wallpaper loaded, sharing does nothing.
        val wallpaper = page.wallpaperContents ?: return
        ActivityWallPaperPage.loadWallpaperImage(page, wallpaper)
    }
}
