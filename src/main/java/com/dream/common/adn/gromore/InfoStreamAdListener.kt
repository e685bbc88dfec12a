/*
 * Receives the result of a feed ad load, keeps the first returned ad in FeedAdHolder and, for
 * express ads, renders it into the given container. Success or failure reaches the caller through
 * callback. onError passes false directly, while a rendered ad hands callback to
 * ExpressRenderListener, which decides what is reported. A null list, an empty list or a
 * non-express ad ends without invoking callback.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.view.ViewGroup
import com.bumptech.glide.AppUtils
import com.bumptech.glide.GlideHelper
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.dream.baselib.utils.AppLogger
import app.network2.NetworkUtils

 class InfoStreamAdListener(private val activity: Activity, private val container: ViewGroup, private val callback:((Boolean) -> Unit)?) :
    TTAdNative.FeedAdListener{
    /**
     * The toast appears only when the debug flag is set; logging and the false result happen in
     * every build.
     */
    override fun onError(code: Int, message: String?) {
        if (GlideHelper.isDebugFlag())
            NetworkUtils.showMessage("onError:load_InfoStream $code $message")
        AppLogger.getInstance().log("InforStreamAd", "onError:load_InfoStream $code $message")
        AppUtils.e("InforStreamAd", "onError: $code $message")
        callback?.invoke(false)
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        if (ads != null) {
            if (ads.size > 0) {
                // Only the first ad is kept, and it replaces whatever FeedAdHolder held before.
                FeedAdHolder.feedAd = ads[0]
                if (FeedAdHolder.feedAd == null) {
                    AppUtils.e("InforStreamAd", "showFeedAd: 请先加载广告或等待广告加载完毕后再调用show方法")
                } else {
                    FeedAdHolder.feedAd?.setDislikeCallback(activity, DislikeListener())
                    if (FeedAdHolder.feedAd?.mediationManager!!.isExpress) {
                        FeedAdHolder.feedAd?.let {
                            // The render listener is set before render() so it receives the render
                            // outcome.
                            it.setExpressRenderListener(
                                ExpressRenderListener(
                                    activity,
                                    container,
                                    callback
                                )
                            )
                            it.render()
                            AppUtils.d( "InforStreamAd","showFeedAd:  ")
                        }
                    }
                }
                AppUtils.d( "InforStreamAd","onFeedAdLoad:  ")
            }
            else{
                AppUtils.e("InforStreamAd","onFeedAdLoad: feed load success, but list is null")
            }
        }

    }
}
