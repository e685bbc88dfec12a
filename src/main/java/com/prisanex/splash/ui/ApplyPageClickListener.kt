/*
 * Routes a click on the wallpaper apply page by the action code fixed at construction. Code 0
 * posts "4" on the "toFragment" event bus channel and closes the page. Code 1 and any unlisted
 * code show the same rewarded video ad, with a WallpaperApplyAdCallback tagged 0 or 1
 * respectively. Code 2 toggles the favorite state of the page's current wallpaper.
 */
package com.prisanex.splash.ui

import android.view.View
import android.widget.Toast
import com.bumptech.glide.AppUtils
import com.bumptech.glide.GlideHelper
import com.dream.common.ads.AdManager
import com.jeremyliao.liveeventbus.LiveEventBus

class ApplyPageClickListener(private val page: ActivityWallPaperApplyPage, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                LiveEventBus.get<String>("toFragment")
                    .post("4")
                page.finish()
            }
            1 -> AdManager.showMotivationalVideoAd("wallpaper_settings_page_inspirational_video",page,
                WallpaperApplyAdCallback(page, 0)
            )

            2 -> {
                page.let {
                    val wallpaperContents = it.wallpaperContents
                    // When the page has no wallpaper contents, the click does nothing: there is no
                    // toast and no state change.
                    if (wallpaperContents != null) {
                        // The returned value is the new collected state; the toast,
                        // field and icon all use it.
                        val collected = GlideHelper.collectWallpaper(
                            it,
                            wallpaperContents,
                            it.wallpaperType
                        )
                        Toast.makeText(
                            it,
                            if (collected) "收藏成功" else "已取消收藏",
                            Toast.LENGTH_SHORT
                        ).show()
                        // isCollected is taken from the helper's result rather than flipped
                        // locally, so the page field follows what GlideHelper reports.
                        it.isCollected = collected
                        AppUtils.updateFavoriteIcon(it, collected, it.binding.ivFavorite)
                    }
                }
            }
            else -> AdManager.showMotivationalVideoAd("wallpaper_settings_page_inspirational_video",page,
                WallpaperApplyAdCallback(page, 1)
            )
        }
    }
}
