package com.dream.common

import com.bumptech.glide.AppUtils
import com.dream.baselib.utils.JsonUtils
import com.dream.common.ads.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.manager.BehaviorManager
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the ad config cached by the last getAdConfig into AdManager at start, so the ad switches
 * hold before the server answers again; then fetches the policy links the privacy popup opens.
 */
class AdLibConfigLoader : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cached = AppUtils.getString("SERVER_AD_CONFIG")
        // A config that is already set is never overwritten by the cached copy.
        if (cached.isNotEmpty() && AdManager.adConfig == null) {
            // A cache that fails to parse is logged, and adConfig stays null.
            try {
                AdManager.adConfig = JsonUtils.fromJson(cached, AdConfigResponse::class.java) as AdConfigResponse?
            } catch (e: Exception) {
                AppUtils.e("解析对象失败: SERVER_AD_CONFIG", e)
            }
        }
        // Runs whether or not the cached config loaded.
        BehaviorManager.getPolicyLinks()
    }
}
