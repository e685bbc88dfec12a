/*
 * Ad callback whose reward action depends on kind: 0 loads the wallpaper image into the wallpaper
 * page, and any other value downloads the image at the string payload using the ad window's
 * context. On dismissal the action always runs; on a reward result it runs only when true,
 * otherwise a short toast is shown.
 */
package com.prisanex.splash.ui

import android.widget.Toast
import com.dream.common.ads.AdCallback
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.ads.splash.util.AdWindowsItemUtil
import com.ads.splash.util.ImageDownloader
import java.io.Serializable

/**
 * Target and payload are cast according to kind, so their types must match it or a
 * ClassCastException is thrown.
 */
class ImageRewardCallback(val target: Any, val payload: Serializable, val kind: Int) : AdCallback {
    override fun onAdReady() {}
    override fun onAdDismissed() {
        when (kind) {
            0 -> ActivityWallPaperPage.loadWallpaperImage(target as ActivityWallPaperPage, payload as WallpaperContents)
            else -> ImageDownloader.downloadImage((target as AdWindowsItemUtil).mContext!!, payload as String)
        }
    }

    override fun onRewardResult(result: Boolean) {
        when (kind) {
            0 -> if (result) ActivityWallPaperPage.loadWallpaperImage(target as ActivityWallPaperPage, payload as WallpaperContents) else Toast.makeText(target as ActivityWallPaperPage, "观看完整视频可分享", Toast.LENGTH_SHORT).show()
            else -> if (result) ImageDownloader.downloadImage((target as AdWindowsItemUtil).mContext!!, payload as String) else Toast.makeText((target as AdWindowsItemUtil).mContext, "观看完整的视频，才可以领取奖励", Toast.LENGTH_SHORT).show()
        }
    }
}
