/*
 * Runs process startup: it restores the saved font, then performs one-time setup of preferences,
 * MMKV, logging, network monitoring, the HTTP client, Umeng pre-init and ad pre-init. The one-time
 * block is guarded by isAppInitialized, which is set only at its end. The font restore, the
 * privacy check and the two LiveEventBus observers sit outside that guard, so they run on every
 * call.
 */
package com.dradedor.sjmfztmh

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.constraintlayout.core.motion.utils.TextAndFontUtils
import androidx.room.OneArgDispatcher
import androidx.room.EventLogDispatcher
import com.bumptech.glide.AppUtils
import com.bumptech.glide.GlideHelper
import com.dream.baselib.base.BaseApplication
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.MmkvUtils
import com.dream.baselib.utils.ObserverAction
import com.dream.common.AdLibConfigLoader
import com.dream.common.ads.AdManager
import com.dream.common.api.ApiService
import com.dream.common.manager.BehaviorManager
import com.dream.common.privacy.PrivacyManager
import com.ads.splash.util.FontManager
import app.emoticon.isAppInitialized
import app.emoticon.isDebugApp
import androidx.room.ZeroArgDispatcher
import network.ActivityLifecycleTracker
import app.network3.NetworkMonitor
import network.NetworkStateCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // 字体初始化（无论是否初始化AdManager都要运行）
        val fontPrefs = getSharedPreferences("font_prefs", Context.MODE_PRIVATE)
        // Font restore reads three keys from font_prefs, and nothing is applied unless
        // global_font_enabled is true, which defaults to false.
        FontManager.globalFontEnabled = fontPrefs.getBoolean("global_font_enabled", false)
        // 启动时加载当前字体信息
        FontManager.currentFontName = fontPrefs.getString("current_font", null)
        val fontPath = fontPrefs.getString("current_font_path", null)

        if (FontManager.globalFontEnabled) {
            // The saved path wins when it passes the usability check; otherwise the cache file for
            // the saved name is tried, and if neither exists currentTypeface is left untouched.
            if (fontPath != null && TextAndFontUtils.isUsableFontFile(fontPath)) {
                val typeface = Typeface.createFromFile(fontPath)
                FontManager.currentTypeface = typeface
                // 同时存入缓存
                val fontName = FontManager.currentFontName
                // A cache entry is added only when a name was saved; a path with no name still
                // sets the typeface but caches nothing.
                if (fontName != null) {
                    FontManager.fontCache[fontName] = typeface
                    AppUtils.d("FontManager", "初始化恢复字体，已存入缓存：$fontName")
                }
            } else if (FontManager.currentFontName != null) {
                val cacheFile = FontManager.getFontCacheFile(this, FontManager.currentFontName!!)
                if(cacheFile.exists()) FontManager.currentTypeface = Typeface.createFromFile(cacheFile)
            }
        }
        // 获取配置开关流程
        val isDebug = resources.getBoolean(R.bool.debug_app)
        // The boolean resource drives the disk log adapter, AppUtils logging, NetworkClient's
        // debug flag and Umeng log output below.
        isDebugApp = isDebug
        Log.i("ConfigInit", "commonlib-version: ${resources.getString(R.string.commonlib_version)} debug:$isDebug")
        if (!isAppInitialized) {
            AppContextHolder.context = this
            AppUtils.sharedPreferences = getSharedPreferences("sp_preferences", Context.MODE_PRIVATE)
            AppUtils.d("SpUtil初始化完成")
            // MMKV is initialized only when MmkvUtils holds no instance yet, so a setup done
            // earlier is not repeated.
            if (MmkvUtils.mmkv == null) {
                MMKV.initialize(this)
                MmkvUtils.mmkv = MMKV.defaultMMKV()
            }

            Logger.addLogAdapter(AndroidLogAdapter())
            if (isDebug) {
                Logger.addLogAdapter(DiskLogAdapter())
            }
            // 日志调试模式设置
            AppUtils.logEnabled = isDebug
            AppLogger.setSink(AppLogger.createSink())
            // 初始化网络监听
            NetworkMonitor.connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            NetworkMonitor.listener = NetworkStateCallback()
            // The callback is registered only for networks that have internet capability and are
            // validated. checkNetwork runs once right away, before the log line reads
            // NetworkMonitor.connected.
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            NetworkMonitor.connectivityManager?.registerNetworkCallback(request, NetworkMonitor.listener!!)
            NetworkMonitor.checkNetwork()
            AppUtils.d("NetworkManager初始化完成，网络状态: ${NetworkMonitor.connected.get()}")

            // 注册Activity生命周期监听
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
            AppUtils.d("AppManager初始化完成")

            NetworkClient.init(
                isDebugApp,
                { OneArgDispatcher(3).invoke(it) }
            )
            // Must follow NetworkClient.init, because the ApiService is created from the retrofit
            // instance that init sets up.
            BehaviorManager.apiService = NetworkClient.retrofit.create(ApiService::class.java)
            AppContextHolder.startInit(
                false,
                AdLibConfigLoader(), 3
            )

            // 友盟预初始化
            UMConfigure.setLogEnabled(isDebug)
            UMConfigure.preInit(this, GlideHelper.getMetaData(this, "UMENG_KEY"), GlideHelper.getChannel(this));

            AdManager.createAdvertiser()
            AdManager.preInit(this)

            // Reached only after every step above has returned, so later calls skip the whole
            // block.
            isAppInitialized = true
        }

        // The privacy check and observers run on every onCreate, whatever the flag says.
        // observeForever is not tied to a lifecycle owner, so the observers stay registered.
        PrivacyManager.requirePrivacyAgreement(null, EventLogDispatcher(11))

            // 应用从后台切换到前台
            val appForeground = ZeroArgDispatcher(this, 5)

            // 应用从前台进入后台
            val appBackground = EventLogDispatcher(12)

            // Foreground events go to ObserverAction index 0 with the ZeroArgDispatcher;
            // background events go to index 1 with EventLogDispatcher(12).
            LiveEventBus.get<Any>("app_foreground")
                .observeForever(ObserverAction(appForeground, 0))

            // 监听应用从前台到后台事件
            LiveEventBus.get<Any>("app_background")
                .observeForever(ObserverAction(appBackground, 1))
    }
}
