/*
 * Runs post-consent startup, choosing a path by whether an OAID or Android ID is already cached in
 * MMKV. With a cached ID, it loads ad config and navigation in a child coroutine, initializes ads
 * and replaces the stored behavior config's tracks. Otherwise it waits for the OAID, caches both
 * IDs, initializes ads, and sends an ACTIVATION behavior before loading ad config and navigation.
 */
package com.dream.common.privacy

import app.emoticon.getBehaviorConfig
import app.emoticon.isDebugApp
import com.dream.baselib.utils.AppContextHolder
import com.dream.baselib.utils.DeviceIdUtils
import com.dream.baselib.utils.MmkvUtils
import com.dream.baselib.utils.OaidCallback
import com.dream.common.ads.AdManager
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.obtain
import com.dream.common.manager.BehaviorManager
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The launched blocks run in the receiver scope and are not joined here.
 */
suspend fun CoroutineScope.agreePrivacyInit() {
    var cacheOaid = MmkvUtils.getString("OAID")
    var cacheAndroidId = MmkvUtils.getString("android_id")


    // Either non-empty value counts as already set up, so ACTIVATION is sent only when both are
    // empty.
    if (cacheOaid.isNotEmpty() || cacheAndroidId.isNotEmpty()) {

        launch {
            BehaviorManager.getAdConfig()
            PrivacyManager.initNavigation()
        }
        AdManager.init(AppContextHolder.appContext, isDebugApp)

        // Replace the cached behavior tracks with freshly fetched ones
        getBehaviorConfig()?.let {
            var oldList = it.tracks
            // A null response or null tracks leaves the stored config untouched.
            BehaviorManager.fetchBehaviorResponse()?.tracks?.let { name ->
                if (oldList == null) {
                    oldList = mutableListOf()
                    it.tracks = oldList
                }
                // Clearing and refilling keeps the list object the config already holds, and then
                // the config is saved back.
                oldList.clear()
                oldList.addAll(name)
                com.bumptech.glide.AppUtils.putJson(it, "BEHAVIOR")
            }
        }

    } else {
        // Suspends until OaidCallback resumes the continuation with the OAID.
        val oaid = suspendCancellableCoroutine<String> { continuation ->
            UMConfigure.getOaid(
                AppContextHolder.appContext,
                OaidCallback(continuation)
            )
        }

        com.bumptech.glide.AppUtils.e("CommonConfig", "saveOaid---:  $oaid")
        MmkvUtils.putValue(oaid, "OAID")

        val androidId =
            DeviceIdUtils.getDeviceId(AppContextHolder.appContext)
        com.bumptech.glide.AppUtils.e("PrivacyManager", "agreePrivacyInit: deviceId $androidId")
        com.bumptech.glide.AppUtils.e("CommonConfig", "saveAndroidId---:  $androidId")
        MmkvUtils.putValue(androidId, "android_id")
        AdManager.init(AppContextHolder.appContext, isDebugApp)
        com.bumptech.glide.AppUtils.e("PrivacyManager", "agreePrivacyInit: Oaid ---------------${oaid}")

        launch {
            // The response is saved as BEHAVIOR before ad config and navigation load.
            BehaviorRequest().obtain(
                trackName = "ACTIVATION"
            ).also {
                val result = BehaviorManager.sendBehavior(it)
                result?.let { resp ->
                    com.bumptech.glide.AppUtils.putJson(resp, "BEHAVIOR")
                }
                BehaviorManager.getAdConfig()
                PrivacyManager.initNavigation()
            }

        }

        com.bumptech.glide.AppUtils.e("PrivacyManager", "agreePrivacyInit:  hhhhh")

    }

    // Returns after 100 ms, even if launched work is still running.
    delay(100)

}
