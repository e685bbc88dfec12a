/*
 * Decides whether an ad slot may show, and forwards allowed requests to the provider held in
 * ReflectiveAdLoader.adProvider. Every show method first calls queryKeyState, which requires three
 * things: the key's opStatus in adConfig, a false riskFlag and a true gloableAd. riskFlag is
 * stored in MMKV together with a timestamp. init restores it and then subscribes to "risk_event"
 * so later events pass through updateRiskFlag. createAdvertiser sets the provider, and init,
 * preInit and the show methods skip the provider call while it is null.
 */
package com.dream.common.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.Keep
import loader.AdVendor
import app.loader.ReflectiveAdLoader
import com.bumptech.glide.AppUtils
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.LogLevel
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.manager.AdConfigManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.coroutines.EmptyCoroutineContext

@Keep
object AdManager : IAdvertising {
    /**
     * Developer switch changed only by toggleAds; while false, queryKeyState returns false for
     * every key.
     */
    private var gloableAd = true
    val TAG = AdManager::class.java.simpleName

    /**
     * configRetries counts config-wait retries in queryKeyState and is compared against maxConfigRetries.
     */
    var configRetries = 0
    var maxConfigRetries = 3
    /**
     * While null, queryKeyState returns false after its retries, queryExtInfo returns "" and
     * isReviewMode returns true.
     */
    var adConfig: AdConfigResponse? = null

    /**
     * Returns false only when a timestamp exists, falls on today, and is before that day's end per
     * isBeforeEndOfDay; so a second true event on the same day keeps the first timestamp.
     */
    private fun canSetNewTimestamp(): Boolean {
        val savedTimestamp = MmkvUtils.mmkv!!.decodeLong(SP_KEY_RISK_FLAG_TIMESTAMP, 0L)

        when {
            savedTimestamp == 0L -> {
                AppUtils.d(TAG, "从未设置过时间戳，允许设置新时间戳")
                return true
            }

            !MmkvUtils.isSameDay(savedTimestamp, System.currentTimeMillis()) -> {
                AppUtils.d(TAG, "不在同一天，允许设置新时间戳")
                return true
            }

            !MmkvUtils.isBeforeEndOfDay(savedTimestamp) -> {
                AppUtils.d(TAG, "同一天23时59分59秒之后，允许设置新时间戳")
                return true
            }

            else -> {
                AppUtils.d(TAG, "同一天23时59分59秒之前，不允许设置新时间戳")
                return false
            }
        }
    }

    /** 恢复riskFlag状态 */
    private fun restoreRiskFlagState() {
        val savedTimestamp = MmkvUtils.mmkv!!.decodeLong(SP_KEY_RISK_FLAG_TIMESTAMP, 0L)
        val savedFlag = MmkvUtils.getBoolean(SP_KEY_RISK_FLAG_VALUE, false)
        if (savedTimestamp > 0 && savedFlag) {
            // 如果是另一天,会启动就重置
            if (!MmkvUtils.isSameDay(savedTimestamp, System.currentTimeMillis())) {
                AppUtils.d(TAG, "不在同一天，重置riskFlag状态")
                MmkvUtils.mmkv?.removeValueForKey(SP_KEY_RISK_FLAG_TIMESTAMP)
                MmkvUtils.mmkv?.removeValueForKey(SP_KEY_RISK_FLAG_VALUE)
                riskFlag = false
            }
            // 是同一天,判断是否在23:59:59这个时间点前
            else {
                // 在这个时间点前，强制设置为true
                if (MmkvUtils.isBeforeEndOfDay(savedTimestamp)) {
                    // savedFlag is already true in this branch, so both same-day sub-branches
                    // leave riskFlag true.
                    riskFlag = true
                    AppUtils.d(TAG, "同一天23时59分59秒之前，riskFlag强制设置为true")
                }
                // 在这个时间点后,使用存储的值
                else {
                    riskFlag = savedFlag
                    AppUtils.d(TAG, "同一天23时59分59秒之后，riskFlag使用存储值: $savedFlag")
                }
            }
        } else {
            riskFlag = savedFlag
            AppUtils.d(TAG, "使用存储的riskFlag值: $savedFlag")
        }
    }

    /**
     * Outside restoreRiskFlagState it can only go from false to true, and once true, queryKeyState
     * returns false for all keys.
     */
    var riskFlag: Boolean = false
        private set


    /**
     * 更新riskFlag并记录时间戳
     */
    private fun updateRiskFlag(value: Boolean) {
        if (value) {
            if (canSetNewTimestamp()) {
                // 只有满足条件时才设置新的时间戳和设置riskFlag为true
                val currentTime = System.currentTimeMillis()
                MmkvUtils.putValue(currentTime, SP_KEY_RISK_FLAG_TIMESTAMP)
                MmkvUtils.putValue(true, SP_KEY_RISK_FLAG_VALUE)
                riskFlag = true
                AppUtils.d(
                    TAG,
                    "riskFlag设置为true，记录新时间: ${MmkvUtils.formatTimestamp(currentTime)}"
                )
            } else {
                // 不满足条件时，不修改时间戳
                AppUtils.d(TAG, "当前时间不允许设置新的时间戳，保持原有状态")
            }
        }
    }

    /**
     * MMKV keys shared by canSetNewTimestamp, restoreRiskFlagState and updateRiskFlag; renaming
     * them would drop stored state.
     */
    private const val SP_KEY_RISK_FLAG_TIMESTAMP = "risk_flag_timestamp"
    private const val SP_KEY_RISK_FLAG_VALUE = "risk_flag_value"

    /**
     * 根据传递过来的类型,创建带有不同实现的广告实例
     */
    fun createAdvertiser(type: AdVendor = AdVendor.VENDOR_GRO) {
        ReflectiveAdLoader.prepare()
        val advertising = when (type) {
            AdVendor.VENDOR_GRO -> ReflectiveAdLoader.loadAdvertising("com.dream.common.adn.gromore.GromoreAdnManager")

            AdVendor.VENDOR_GOOGLE -> ReflectiveAdLoader.loadAdvertising("")
        }
        // Replaces the provider used by init, preInit and every show method.
        ReflectiveAdLoader.adProvider = advertising
        // 没有可用实现时直接报错
        advertising!!
    }

    override fun init(context: Context, isDebug: Boolean) {
        // 恢复riskFlag状态
        restoreRiskFlagState()
        // observeForever keeps this subscription for the process lifetime; each value goes to
        // updateRiskFlag, which acts only on true.
        LiveEventBus.get<Boolean>("risk_event")
            .observeForever {
                AppUtils.d(TAG, "LiveEventBus收到riskFlag更新: $it")
                updateRiskFlag(it!!)
            }
        ReflectiveAdLoader.prepare()
        // With no provider set yet, init restores state and subscribes but skips provider
        // initialisation.
        ReflectiveAdLoader.adProvider?.init(context, isDebug)
    }


    // 为true时为审核模式
    fun isReviewMode(): Boolean = adConfig?.status ?: true

    override fun preInit(context: Context) {
        ReflectiveAdLoader.prepare()
        ReflectiveAdLoader.adProvider?.preInit(context)
    }

    /**
     * 直接读取扩展字段,不会进行状态判断
     * 如需判断状态调用queryKeyState(key: String)
     */
    @SuppressLint("LongLogTag")
    fun queryExtInfo(key: String): String {
        // Stays "" when config is null, its list is empty or no opKey matches; with duplicate keys
        // the first match wins.
        var value = ""
        adConfig?.let {
            if (it.adInfoVos.isNotEmpty()) {
                value = it.adInfoVos.firstOrNull {
                    it.opKey == key
                }?.opValue ?: ""
            } else {
                AppUtils.e(TAG, "queryExtInfo: $key 额外信息列表无数据,请检查配置 ")
            }
        }
        AppUtils.d(TAG, "queryExtInfo: key=$key value=$value ")
        return value
    }

    /**
     * Result is true only when the first adOpVos entry whose op equals key has opStatus "1",
     * riskFlag is false and gloableAd is true; e.g. opStatus "1" with riskFlag true gives false.
     */
    @SuppressLint("LongLogTag")
    fun queryKeyState(key: String): Boolean {

        // The retry block runs while configRetries is 0 through 3, so at most four times before the config
        // arrives.
        if (adConfig == null && configRetries <= maxConfigRetries) {
            Log.d(TAG, "queryKeyState:Config==null ")
            // configRetries is incremented inside the block passed to awaitBlocking; once it
            // exceeds maxConfigRetries the wait is skipped and a null config gives false at once.
            AppUtils.awaitBlocking(EmptyCoroutineContext) {
                configRetries++
            }
        }
        AppLogger.instance.log(LogLevel.DEBUG, TAG, "queryKeyState $key")
        // Reading adConfig once into a local allows the smart cast and keeps one consistent config
        // for this check.
        val config = adConfig
        val value = if (config != null) {
            config.adOpVos.firstOrNull {
                it.op == key
            }?.opStatus == "1"
        } else {
            Log.e(TAG, "queryKeyState: 未获取到列表,请检查配置 ")
            false
        }
        Log.e(
            TAG,
            "queryKeyState: $key : $value  如果riskFlag为true则不显示riskFlag:$riskFlag  开发控制开关gloableAd为false不显示gloableAd:$gloableAd"
        )
        return value && !riskFlag && gloableAd
    }

    override fun showBannerAd(
        key: String, act: Activity, container: ViewGroup?, callback: ((Boolean) -> Unit)?
    ): Boolean {
        // Every show method returns the gate result, even if the provider is null and nothing is
        // actually shown.
        val isShown = queryKeyState(key)
        if (isShown) {
            ReflectiveAdLoader.prepare()
            ReflectiveAdLoader.adProvider?.showBannerAd(key, act, container, callback)
        }
        return isShown
    }

    override fun showFullScreenAd(
        key: String, act: Activity, callback: AdResultCallback?
    ): Boolean {
        var isShown = queryKeyState(key)
        // With uninstallSplashEnabled the uninstall key's state replaces the result for key, yet
        // the provider still receives the original key.
        if (AdConfigManager.uninstallSplashEnabled) {
            isShown = queryKeyState("show_splash_ad_from_uninstall")
        }
        if (isShown) {
            ReflectiveAdLoader.prepare()
            ReflectiveAdLoader.adProvider?.showFullScreenAd(key, act, callback)
        }
        return isShown
    }

    override fun showHalfScreenAd(
        key: String, act: Activity, listener: AdEventListener?
    ): Boolean {
        val isShown = queryKeyState(key)
        if (isShown) {
            ReflectiveAdLoader.prepare()
            ReflectiveAdLoader.adProvider?.showHalfScreenAd(key, act, listener)
        } else {
            // When denied, the listener still receives onAdEvent; banner and info-stream callbacks
            // get no call in that case.
            listener?.onAdEvent()
        }
        return isShown
    }

    override fun showInforStreamAd(
        key: String, act: Activity, container: ViewGroup?, callback: ((Boolean) -> Unit)?
    ): Boolean {
        val isShown = queryKeyState(key)
        if (isShown) {
            ReflectiveAdLoader.prepare()
            ReflectiveAdLoader.adProvider?.showInforStreamAd(key, act, container, callback)
        }
        return isShown
    }

    override fun showMotivationalVideoAd(
        key: String, act: Activity, callback: AdCallback?
    ): Boolean {
        val isShown = queryKeyState(key)
        if (isShown) {
            ReflectiveAdLoader.prepare()
            ReflectiveAdLoader.adProvider?.showMotivationalVideoAd(key, act, callback)
        } else {
            callback?.onAdDismissed()//没拉广告直接返回
        }
        return isShown
    }

    /**
     * Takes effect on the next queryKeyState call and is kept only in memory, not in MMKV.
     */
    fun toggleAds(globalAd: Boolean) {
        gloableAd = globalAd
    }
}
