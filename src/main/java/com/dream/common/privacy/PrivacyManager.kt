/*
 * Gates SDK startup behind a stored privacy-consent flag and opens the policy pages in
 * WebActivity. requirePrivacyAgreement reads the flag that savePrivacyAgreed writes. If it is set,
 * it runs initAfterAgree and then the callback; otherwise it shows the consent popup.
 * initAfterAgree works out whether the current process is the app's main process, then starts the
 * tracker and the one-time risk and analytics steps only there. riskReported and GlideHelper.flag
 * are process-wide flags that keep those steps from repeating while the process lives.
 */
package com.dream.common.privacy

import app.tracker.InitConfig
import tracker.Tracker
import app.config.NavigationConfig
import serverconfig.ServerConfig
import alink.ALinkCallback
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils
import com.bytedance.applog.attribution.AttributionHelper
import com.bytedance.bdtracker.r
import app.emoticon.isDebugApp
import com.bumptech.glide.GlideHelper
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.DeviceIdUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.ads.AdManager
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.broadcast.RiskReceiver
import com.dream.common.manager.TrackerConfigListener
import com.dream.common.ui.activity.WebActivity
import com.lxj.xpopup.XPopup
import com.umeng.commonsdk.UMConfigure
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 隐私协议同意管理器（静态）
 */
object PrivacyManager {

    /**
     * MMKV key shared by savePrivacyAgreed and requirePrivacyAgreement, so both must keep using
     * this exact string.
     */
    private const val PRIVACY_AGREED_KEY = "privacy_agreed"

    /**
     * Held only in memory, so it is false again after every process restart and the block it
     * guards runs once per process.
     */
    var riskReported = false

    /**
     * Stays null until assigned elsewhere; while it is null, both open methods pass an empty url
     * to WebActivity.
     */
    var policyLinks: PolicyLinksResponse? = null


    /**
     * 保存隐私协议同意状态
     * @param agreed 是否同意
     */
    fun savePrivacyAgreed(agreed: Boolean) {
        // Until true is stored here, requirePrivacyAgreement keeps showing the popup on every
        // call.
        MmkvUtils.putValue(agreed, PRIVACY_AGREED_KEY)
        com.bumptech.glide.AppUtils.d("隐私协议同意状态: $agreed")
    }

    /**
     * 已同意隐私协议时直接初始化并回调，否则弹出不可关闭的隐私协议弹窗
     */
    fun requirePrivacyAgreement(activity: Activity?, onAgree: () -> Unit) {
        // A missing value reads as false, so a first launch always goes to the popup branch.
        val agreed = MmkvUtils.getBoolean(PRIVACY_AGREED_KEY, false)
        if (agreed) {
            initAfterAgree(activity)
            onAgree()
            return
        }
        // With a null activity and no stored consent, nothing is shown and onAgree is not called.
        activity?.let { context ->
            val customPopup = PrivacyXPopup(context, onAgree)
            // Outside taps and the back button cannot dismiss the popup.
            XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(customPopup)
                .show()
        }
    }

    /**
     * 打开用户协议页面
     * @param context Android上下文
     */
    fun openUserAgreement(context: Activity) {
        try {
            // A null policyLinks or a null field both become an empty url through orEmpty().
            val userAgreementUrl = policyLinks?.terms_user_au_url.orEmpty()
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", userAgreementUrl)
                putExtra("title", "用户协议")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            // Failures such as startActivity throwing are logged and swallowed, so the caller
            // never sees an exception.
            com.bumptech.glide.AppUtils.e("打开用户协议失败", e)
        }
    }

    /**
     * 打开隐私政策页面
     * @param context Android上下文
     */
    fun openPrivacyPolicy(context: Activity) {
        try {
            val privacyPolicyUrl = policyLinks?.privacy_policy_url.orEmpty()
            val intent = Intent(context, WebActivity::class.java).apply {
                putExtra("url", privacyPolicyUrl)
                putExtra("title", "隐私政策")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            com.bumptech.glide.AppUtils.e("打开隐私政策失败", e)
        }
    }

    /**
     * 初始化导航管理器
     */
    fun initNavigation() {
        // 通过广告管理器查询Amap密钥配置
        val amapKey = AdManager.queryExtInfo("amap_key")

        // 只有在配置了Amap密钥时才初始化导航管理器
        if (amapKey.isNotEmpty()) {
            // Exceptions from building NavigationConfig are logged as warnings and not rethrown.
            try {
                // 创建导航配置
                val navigationConfig = NavigationConfig(amapKey)

                // No navigation provider is part of this app, so none can be chosen.
                com.bumptech.glide.AppUtils.w("MyApplication", "导航管理器初始化失败")
            } catch (e: Exception) {
                com.bumptech.glide.AppUtils.w("MyApplication", "初始化导航管理器时发生异常: ${e.message}")
            }
        }
    }

    /**
     * 同意隐私协议后初始化各SDK（仅主进程）
     */
    fun initAfterAgree(activity: Activity?) {
        // The application context is used for the process check and the analytics setup, so those
        // steps work even when activity is null.
        val app = AppContextHolder.getContext()
        // This is true only when a running-process entry has both this pid and the manifest's
        // default process name. For example, pid 1234 running a ":push" process is not counted as
        // main.
        val isMain = try {
            val myPid = Process.myPid()
            val activityManager = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val runningAppProcesses = activityManager?.runningAppProcesses
            if (runningAppProcesses != null) {
                val packageName = app.packageName
                // For the app's own package, applicationInfo.processName is the process name from
                // the manifest, which is the name the main process runs under.
                val applicationInfo = app.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                val processName = applicationInfo.processName
                val processNames = runningAppProcesses.map { it.processName }
                val pids = runningAppProcesses.map { it.pid }
                com.bumptech.glide.AppUtils.d("AppUtils", "isMainProcess:  $processNames  $pids   $processName $myPid")
                // 进程号与主进程名同时匹配才视为主进程
                val result = runningAppProcesses.any { it.pid == myPid && it.processName == processName }
                com.bumptech.glide.AppUtils.d("AppUtils", "isMainProcess: $result ")
                result
            } else {
                // When the running-process list is null, the process is treated as not main and no
                // SDK is started.
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 回退：从 /proc/<pid>/cmdline 读取当前进程名
            val cmdlineName = try {
                BufferedReader(FileReader("/proc/" + Process.myPid() + "/cmdline")).use { reader ->
                    reader.readLine()?.trim { it <= ' ' }
                }
            } catch (ioe: IOException) {
                ioe.printStackTrace()
                null
            }
            val packageName = app.packageName
            com.bumptech.glide.AppUtils.d("AppUtils", "isMainProcessLow: $cmdlineName ")
            // The fallback only counts a process named exactly the package name as main, so
            // processes with a suffix such as ":remote" fail here.
            packageName == cmdlineName
        }
        com.bumptech.glide.AppUtils.d("PrivacyManager", "agreePrivacyInit: $isMain ")
        // Starting the tracker needs both an activity and the main process; the risk block below
        // needs only the main process.
        if (activity != null && isMain) {
            val debugMode = isDebugApp
            val context = AppContextHolder.getContext()
            val adSparkId = GlideHelper.getMetaData(context, "AD_SPARK")
            // GlideHelper.flag stops a second initialization in this process, and a missing
            // AD_SPARK meta-data value skips tracker setup altogether.
            if (!GlideHelper.flag && adSparkId.isNotEmpty()) {
                com.bumptech.glide.AppUtils.d("AdSparkManager", "init:  adSparkId:$adSparkId")
                val channel = GlideHelper.getChannel(AppContextHolder.getContext())
                val initConfig = InitConfig(adSparkId, channel)
                initConfig.serverConfig = ServerConfig.DEFAULT
                val appLog = Tracker.instance
                // Encryption and compression are off only with the debug flag, and are set both on the
                // instance and in the config passed to init.
                appLog.setEncryptAndCompress(!debugMode)
                initConfig.encryptAndCompress = !debugMode
                appLog.setALinkListener(ALinkCallback())
                appLog.addDataObserver(TrackerConfigListener())
                initConfig.autoStart = true
                initConfig.abEnabled = false
                initConfig.deferredALinkEnabled = true
                AttributionHelper.INSTANCE.init()
                val appContext = AppContextHolder.getContext()
                // The flag is checked and set inside a lock on the Tracker class, so two
                // concurrent calls cannot both reach init.
                synchronized(Tracker::class.java) {
                    // 默认实例只允许初始化一次
                    if (!r.a(
                            Tracker.defaultInitialized,
                            "Default AppLog is initialized, please create another instance by `new AppLogInstance()`"
                        )
                    ) {
                        // The flag is set before init runs, so a later call sees it even if init
                        // throws.
                        Tracker.defaultInitialized = true
                        if (TextUtils.isEmpty(initConfig.spName) && !TextUtils.isEmpty("applog_stats")) {
                            initConfig.spName = "applog_stats"
                        }
                        appLog.init(appContext, initConfig, activity)
                    }
                }
                // These steps run after the synchronized block whether or not init ran inside it.
                appLog.setHeaderInfo("csj_attribution", 1)
                initConfig.debugLogEnabled = false
                GlideHelper.flag = true
            }
        }
        // This runs once per process after consent, even when activity is null or tracker setup
        // was skipped.
        if (!riskReported && isMain) {
            val context = AppContextHolder.getContext()
            val intent = Intent(context, RiskReceiver::class.java)
            context.sendBroadcast(intent)
            // UMConfigure.init is skipped whenever DeviceIdUtils.isPrivacyFlagSet() returns true.
            if (!DeviceIdUtils.isPrivacyFlagSet()) {
                UMConfigure.init(
                    app,
                    GlideHelper.getMetaData(app, "UMENG_KEY"),
                    GlideHelper.getChannel(app),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    "",
                )
            }
            AppContextHolder.launchTask(false, { agreePrivacyInit() }, 3)
            // The flag is set last, so an exception in the steps above would let a later call run
            // the block again.
            riskReported = true
        }
    }

}
