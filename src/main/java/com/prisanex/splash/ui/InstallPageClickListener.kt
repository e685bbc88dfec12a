/*
 * Handles the taps on the wallpaper install page, choosing its action from the clickAction code
 * fixed at construction. Code 0 posts "4" on the "toFragment" LiveEventBus channel and closes the
 * page. Code 1 toggles the current wallpaper as a favourite, then syncs the page's isCollected
 * flag and its favourite icon. Code 2 and every other value show the same rewarded video ad and
 * differ only in the number passed to WallpaperInstallAdCallback.
 */
package com.prisanex.splash.ui

import android.view.View
import android.widget.Toast
import com.bumptech.glide.GlideHelper
import com.dream.common.ads.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus

class InstallPageClickListener(
    private val page: ActivityWallPaperInstallPage,
    private val clickAction: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickAction) {
            0 -> {
                LiveEventBus.get<String>("toFragment").post("4")
                page.finish()
            }

            1 -> {
                val wallpaper = page.wallpaperContents
                // While the page has no wallpaper loaded, a tap only shows a toast and nothing is
                // collected.
                if (wallpaper == null) {
                    Toast.makeText(page, "壁纸数据未加载完成", Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val isCollected = GlideHelper.collectWallpaper(
                            page,
                            wallpaper,
                            page.wallpaperType
                        )
                        Toast.makeText(
                            page,
                            if (isCollected) "收藏成功" else "已取消收藏",
                            Toast.LENGTH_SHORT
                        ).show()

                        // The flag and the icon change only after collectWallpaper returns, so on
                        // an exception both keep their previous state.
                        page.isCollected = isCollected
                        com.bumptech.glide.AppUtils.updateFavoriteIcon(page, isCollected, page.binding.ivFavorite)
                    } catch (e: Exception) {
                        com.bumptech.glide.AppUtils.e("InstallPage", "收藏点击异常", e)
                        Toast.makeText(page, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            2 -> {
                AdManager.showMotivationalVideoAd(
                    "wallpaper_settings_page_inspirational_video",
                    page, WallpaperInstallAdCallback(page, 0))
            }

            else -> {
                AdManager.showMotivationalVideoAd(
                    "wallpaper_settings_page_inspirational_video",
                    page, WallpaperInstallAdCallback(page, 1))
            }
        }
    }
}
