/*
 * Wraps the GroMore mediation SDK behind IAdvertising as one shared singleton. preInit must run
 * first: it reads the app ID, app name, code-position IDs and screen size from manifest meta-data
 * into companion fields, and init later feeds those into TTAdConfig and starts the SDK. Each show
 * method builds a slot for one ad format and passes a format-specific listener to a fresh
 * TTAdNative. Every show method returns true as soon as the request is sent, not when the ad
 * appears. The first full-screen show also starts a one-time preload of the reward and half-screen
 * slots.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.dream.common.ads.AdCallback
import com.dream.common.ads.AdResultCallback
import com.dream.common.ads.AdEventListener
import com.dream.common.ads.IAdvertising
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.MmkvUtils
import com.bumptech.glide.GlideHelper
import com.bumptech.glide.normalizeChannel
import androidx.constraintlayout.motion.widget.TwoArgDispatcher

import org.json.JSONException
import org.json.JSONObject

class GromoreAdnManager private constructor() :IAdvertising{
    val TAG="GromoreAdnManager"
    /**
     * Stops init from running twice on the same instance; it is set only after TTAdSdk.start has
     * been called.
     */
    var isInit=false
    /**
     * Filled from MMKV in init, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var androidIdStr:String
   /**
    * Reads the lateinit companion fields adAppId and adAppName, so preInit must run before this or
    * the build throws; mediation is switched on and carries the segment config from
    * mediationConfig.
    */
   private fun buildAdConfig(isDebug:Boolean,context:Context): TTAdConfig {
     return TTAdConfig.Builder()
            .appId(adAppId)
            .appName(adAppName)
           .useMediation(true)
            .debug(isDebug)
           .themeStatus(0)
            .supportMultiProcess(false) //不支持
            .setMediationConfig(mediationConfig)
           .customController(GromoreCustomController(this))
            .build()
    }

    // 将本地配置字符串解析为 JSONObject，为空或解析失败时返回 null
    private  fun getCustomLocalConfig(localConfig:String): JSONObject? {
        if (!TextUtils.isEmpty(localConfig)) {
            try {
              return JSONObject(localConfig)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * A custom getter, so each read builds a new MediationConfig with the channel as it is at that
     * moment.
     */
    private val mediationConfig: MediationConfig
         get() {//用于配置mediation相关的配置
        return MediationConfig.Builder()
            .setMediationConfigUserInfoForSegment(mediationConfigUserInfoForSegment)
            .build()
    }

    // 流量分组信息传递
    private val mediationConfigUserInfoForSegment: MediationConfigUserInfoForSegment
         get() {
        // The channel string is normalised before it is sent as segment info, so grouping rules
        // match the normalised form.
        val userInfoForSegment = MediationConfigUserInfoForSegment()
        userInfoForSegment.setChannel(normalizeChannel(AppContextHolder.readChannelStr()) ) // 投放渠道
        return userInfoForSegment
    }

    /**
     * 激励视频与插屏广告预加载，只执行一次
     */
    private var preloadStarted: Boolean = false
    /**
     * The flag belongs to this singleton, so only the first call in the process sends the preload;
     * later calls return at once.
     */
    private fun mediationPreloadAds(act: Activity) {
        if (preloadStarted) return
        preloadStarted = true
        Log.d(TAG, "mediationPreloadAds: ")
        val rewardSlot = RewardVideoAdSlots.createRewardVideoSlot()
        val rewardIds: MutableList<String> = java.util.ArrayList()
        rewardIds.add(adMotivationalVideoId)
        // Both requests preload one code position each: ad type 7, the reward video, and ad type
        // 10, the half-screen ad.
        val rewardPreload = MediationPreloadRequestInfo(7, rewardSlot, rewardIds)

        val halfScreenSlot = createHalfScreenSlot()
        val halfScreenIds: MutableList<String> = java.util.ArrayList()
        halfScreenIds.add(adHalfScreenId)
        val halfScreenPreload = MediationPreloadRequestInfo(10, halfScreenSlot, halfScreenIds)


        val adRequestInfoList: MutableList<IMediationPreloadRequestInfo> = java.util.ArrayList()
        adRequestInfoList.add(rewardPreload)
        adRequestInfoList.add(halfScreenPreload)
        // With two parallel requests both slots load at the same time; the interval value 2 is
        // passed to the SDK unchanged.
        val parallelNum = 2
        val requestIntervalS = 2
        TTAdSdk.getMediationManager().preload(
            act,
            adRequestInfoList,
            parallelNum,
            requestIntervalS
        )
    }
    /**
     * Expected order is preInit, then init, then the show methods; showing before init calls
     * TTAdSdk without a started SDK.
     */
    override fun init(context: Context,isDebug:Boolean) {
        if(isInit)return
        androidIdStr=MmkvUtils.getString("android_id")
        com.bumptech.glide.AppUtils.d(TAG, "init: start ")
        // init is called before start; start reports its result to GromoreInitCallback, which
        // holds this manager.
        TTAdSdk.init(context, buildAdConfig(isDebug, context))
        TTAdSdk.start(GromoreInitCallback(this))
        isInit=true
    }

    override fun preInit(context:Context) {
        // All IDs come from manifest meta-data keys, so a missing key shows up here, before any ad
        // is requested.
        adAppId = GlideHelper.getMetaData(context, "AD_APP_ID")
        adAppName = GlideHelper.getMetaData(context, "AD_APP_NAME")
        adFullScreenId = GlideHelper.getMetaData(context, "AD_FULL_SCREEN")
        adMotivationalVideoId = GlideHelper.getMetaData(context, "AD_MOTIVATIONAL_VIDEO")
        adHalfScreenId = GlideHelper.getMetaData(context, "AD_HALF_SCREEN")
        adBannerId = GlideHelper.getMetaData(context, "AD_BANNER")
        adInforStreamId = GlideHelper.getMetaData(context, "AD_INFOR_STREAM")
        screenWidth = GlideHelper.getScreenWidth(context)
        // The width comes from the helper, while the height comes from the default display's
        // metrics; the logged values show which numbers later slots will use.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        com.bumptech.glide.AppUtils.d(TAG,
            "广告配置: adAppId=${adAppId}, adAppName=${adAppName}, adFullScreenId=${adFullScreenId}," +
                    " adMotivationalVideoId=${adMotivationalVideoId}, " +
                    "adHalfScreenId=${adHalfScreenId}, adBannerId=${adBannerId}, adInforStreamId=${adInforStreamId}, " +
                    "screenWidth=${screenWidth}, screenHeight=${screenHeight}")

    }


    companion object {
        // 使用volatile确保多线程环境下的可见性
        @Volatile
        private var instance: GromoreAdnManager? = null
    // 广告应用ID
         lateinit var adAppId:String
    // 广告应用名称
        lateinit var adAppName:String
    //  全屏广告代码位ID
        lateinit var adFullScreenId:String
    //  激励视频代码位ID
        lateinit var adMotivationalVideoId:String
    //  半屏广告代码位ID
        lateinit var adHalfScreenId:String
    //  横幅广告代码位ID
        lateinit var adBannerId:String
    //  信息流广告代码位ID
        lateinit var adInforStreamId:String
        var screenWidth: Int = 0
        var screenHeight: Int = 0

        fun getInstance(): GromoreAdnManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two threads from both creating one.
            return instance ?: synchronized(this) {
                instance ?: GromoreAdnManager().also { instance = it }
            }
        }

    }



    val mutableMapOf:Map<String,Any> by lazy {
        val map = mutableMapOf<String, Any>()
        map["installUninstallListen"] = "0"
        map
    }



    // 横幅广告
    override fun showBannerAd(
        key: String, act: Activity, container: ViewGroup?,
        callback: ((Boolean) -> Unit)?,

        ): Boolean {
        // With no container passed, the ad goes into the view found on the activity.
        val finalContainer = container ?: GlideHelper.activityFindView(act)
        com.bumptech.glide.AppUtils.d("BannerAd", "loadBannerAd:  ${finalContainer.height}")
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // The accepted size is the container's current size, so a container that has not been laid
        // out yet asks for 0 by 0.
        val adSlot = AdSlot.Builder()
            .setCodeId(adBannerId)
            .setImageAcceptedSize(
                finalContainer.width,
                finalContainer.height
            )
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    // 加载失败时返回具体的错误信息，以辅助排查问题
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()
        mTTAdNative.loadBannerExpressAd(
            adSlot,
            BannerAdListener(act, finalContainer, callback = callback)
        )
        return true
    }

    // 开屏广告
    override fun showFullScreenAd(key: String, act: Activity, callback: AdResultCallback?): Boolean {
        // The preload starts here, so reward and half-screen ads only begin caching after the
        // first full-screen request.
        mediationPreloadAds(act)
        com.bumptech.glide.AppUtils.d("SplashAd", "loadShowSplashAd:  ")
        // The dispatch is posted to the found view, so it runs on the main thread after the
        // current message instead of inside this call.
        GlideHelper.activityFindView(act).post {
            TwoArgDispatcher(10, act, callback).run()
        }
        return true
    }

    // 插屏全屏广告
    override fun showHalfScreenAd(key: String, act: Activity, adCallback:AdEventListener?): Boolean {
        // The timestamp is read by HalfScreenVideoAdListener to log how long the ad took to cache.
        lastLoadTime = System.currentTimeMillis()
        TTAdSdk.getAdManager().createAdNative(act).loadFullScreenVideoAd(
            createHalfScreenSlot(),
            HalfScreenVideoAdListener(act, adCallback)
        )
        return true
    }

    // 信息流广告
    override fun showInforStreamAd(
        key: String,
        act: Activity, container: ViewGroup?,
        callback: ((Boolean) -> Unit)?,
    ): Boolean {
        val finalContainer = container ?: GlideHelper.activityFindView(act)
        com.bumptech.glide.AppUtils.d("InforStreamAd", "loadNativeAd:height1: ${finalContainer.height}  ")
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // The width requested is the screen width stored in preInit, not the container width; only
        // the height follows the container.
        com.bumptech.glide.AppUtils.d("InforStreamAd", "InforStreamAd: ${finalContainer.width} ${finalContainer.height} ")
        // 创建信息流广告请求参数
        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId(adInforStreamId)
                .setImageAcceptedSize(
                    screenWidth,
                    finalContainer.height
                )
                .setAdCount(1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder() // 加载失败时返回具体的错误信息，以辅助排查问题
                        .setMuted(false)
                        .setExtraObject("show_adn_load_error_detail", true)
                        .build()
                )
                .build()
        mTTAdNative.loadFeedAd(
            adSlot,
            InfoStreamAdListener(act, finalContainer, callback = callback)
        )
        return true
    }

    // 激励视频广告
    override fun showMotivationalVideoAd(key: String, act: Activity, adCallback: AdCallback?): Boolean {
        // The reward flag is cleared before each load, so a reward from an earlier ad cannot count
        // for this one.
        RewardVideoAdSlots.rewardValid = false
        TTAdSdk.getAdManager().createAdNative(act)
            .loadRewardVideoAd(
                RewardVideoAdSlots.createRewardVideoSlot(),
                RewardVideoLoadListener(act, adCallback)
            )
        return true
    }


}
