package com.dream.common.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * 广告提供类型
 */
interface IAdvertising {

    /**
     * 广告初始化
     */
    fun init(context: Context, isDebug: Boolean)

    /**
     * 广告预初始化
     */
    fun preInit(context: Context)

    /**
     * 展示横幅广告
     * @param key 广告key
     * @param act act
     * @param container 容器
     */
    fun showBannerAd(
        key: String, act: Activity, container: ViewGroup? = null, callback: ((Boolean) -> Unit)? = null
    ): Boolean

    /**
     * 显示半屏广告
     */
    fun showHalfScreenAd(
        key: String, act: Activity, listener: AdEventListener? = null
    ): Boolean

    /**
     * 显示全屏广告
     */
    fun showFullScreenAd(
        key: String, act: Activity, callback: AdResultCallback?
    ): Boolean

    /**
     * 展示激励视频广告
     */
    fun showMotivationalVideoAd(
        key: String, act: Activity, callback: AdCallback?
    ): Boolean

    /**
     * 显示信息流广告
     * @param key 广告key
     * @param act act
     * @param container 容器
     */
    fun showInforStreamAd(
        key: String, act: Activity, container: ViewGroup? = null, callback: ((Boolean) -> Unit)? = null
    ): Boolean
}
