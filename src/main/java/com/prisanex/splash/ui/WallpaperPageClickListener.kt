/*
 * Handles taps on the wallpaper page, with one listener instance per button told apart by the
 * clickId given at construction. The ad branches hand control to AdManager with a
 * WallpaperPageAdCallback or ImageRewardCallback, which receives the page so the reward result can
 * act on it later. The favourite branch reads page.currentContents and asks GlideHelper to toggle
 * collection. It then writes the outcome back into page.isFavorite and the icon, so the page's
 * state and view stay in step.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.view.View
import android.widget.Toast
import com.bumptech.glide.AppUtils
import com.bumptech.glide.GlideHelper
import com.dream.common.ads.AdManager
import com.dradedor.sjmfztmh.splash.data.WallpaperType
import com.jeremyliao.liveeventbus.LiveEventBus

class WallpaperPageClickListener(
    private val page: ActivityWallPaperPage,
    private val clickId: Int
) : View.OnClickListener {
    
    /**
     * clickId selects the action: 0 posts "4" on the toFragment channel and closes the page, 1 to
     * 3 show a rewarded video with callback codes 0 to 2, 4 toggles favourite, and any other value
     * shows a video with ImageRewardCallback.
     */
    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                LiveEventBus.get<String>("toFragment").post("4")
                page.finish()
            }
            1 -> {
                AdManager.showMotivationalVideoAd(
                    "wallpaper_settings_page_inspirational_video",
                    page,
                    WallpaperPageAdCallback(page, 0)
                )
            }
            2 -> {
                AdManager.showMotivationalVideoAd(
                    "wallpaper_settings_page_inspirational_video",
                    page,
                    WallpaperPageAdCallback(page, 1)
                )
            }
            3 -> {
                AdManager.showMotivationalVideoAd(
                    "wallpaper_settings_page_inspirational_video",
                    page,
                    WallpaperPageAdCallback(page, 2)
                )
            }
            4 -> {
                // 收藏按钮点击
                val contents = page.currentContents
                // A null currentContents means no wallpaper data is available, so the tap ends
                // with a toast and the cache is not touched.
                if (contents == null) {
                    Toast.makeText(page, "数据加载失败", Toast.LENGTH_SHORT).show()
                    return
                }
                // An empty url is treated as the wallpaper still loading, and collecting is
                // refused until the url arrives.
                if (contents.url.isEmpty()) {
                    Toast.makeText(page, "壁纸加载中，请稍后再试", Toast.LENGTH_SHORT).show()
                    return
                }

                EncryptUtils.ds(contents.url)
                AppUtils.d("ActivityWallpaperPage", contents.url)
                // Favourites made from this page are always recorded as static wallpapers.
                val wallpaperType = WallpaperType.STATIC
                
                // The returned Boolean is taken as the state after the toggle: true shows the
                // success toast, false shows the cancelled one.
                val newFavoriteStatus = GlideHelper.collectWallpaper(page, contents, wallpaperType)
                Toast.makeText(page, if (newFavoriteStatus) "收藏成功" else "已取消收藏", Toast.LENGTH_SHORT).show()
                
                // The page field and the icon are both set from the same value, so the next tap
                // starts from the state just shown.
                page.isFavorite = newFavoriteStatus
                val favoriteIcon = page.binding.ivFavorite
                AppUtils.updateFavoriteIcon(page, newFavoriteStatus, favoriteIcon)
            }
            else -> {
                // This is the same null guard as the favourite branch, and here it also keeps a
                // null from reaching ImageRewardCallback.
                val contents = page.currentContents
                if (contents == null) {
                    Toast.makeText(page, "数据加载失败", Toast.LENGTH_SHORT).show()
                    return
                }
                AdManager.showMotivationalVideoAd(
                    "wallpaper_settings_page_inspirational_video",
                    page,
                    ImageRewardCallback(page, contents, 0)
                )
            }
        }
    }
}
