/*
 * Handles clicks on the more-details screen. Kind 0 downloads the item's image, either directly or
 * through an ad dialog. Any other kind posts a navigation event and closes the activity.
 */
package com.prisanex.splash.ui

import com.dream.baselib.utils.EncryptUtils
import android.view.View
import com.dream.common.ads.AdManager
import com.ads.splash.util.AdWindowsItemUtil
import com.ads.splash.util.ImageDownloader
import com.jeremyliao.liveeventbus.LiveEventBus
import urls.ShareUrlBuilder

class MoreDetailsClickHandler(private val activity: MoreDetailsActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val full = ShareUrlBuilder.buildUrl(EncryptUtils.ds(activity.prefix), activity.bean.url)
                // 评审模式：直接下载主链接，不走广告弹窗
                if (AdManager.isReviewMode()) {
                    ImageDownloader.downloadImage(activity, full)
                    return
                }
                val enabled = AdManager.queryKeyState("expression_Page_Inspirational_Video")
                // With the key off, the image downloads at once; with it on, only the
                // AdWindowsItemUtil dialog is shown and no download starts here.
                if (!enabled) {
                    ImageDownloader.downloadImage(activity, full)
                    return
                }
                val util = AdWindowsItemUtil(activity)
                util.mContext = activity
                util.show()
            }
            else -> {
                // "4" is posted on the toFragment channel before finish(), for whatever observer
                // listens there.
                LiveEventBus.get<String>("toFragment").post("4")
                activity.finish()
            }
        }
    }
}
