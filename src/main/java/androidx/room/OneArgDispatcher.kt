/*
 * Configures a single-argument callback chosen by taskId, covering network setup, privacy policy
 * links and building the home screen Intent. Branches 6 and 7 both write
 * PrivacyManager.policyLinks: 6 from a fresh response, 7 from the cached copy, so whichever runs
 * last sets the value. Only branch 9 returns something other than Unit.
 */
package androidx.room

import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import app.emoticon.getPrivacyPolicy
import app.emoticon.isDebugApp
import com.dradedor.sjmfztmh.splash.data.CollectedWallpaper


import interceptor.RequestInterceptor


/**
 * Maps taskId to a single-argument action. p1 is cast to the type that branch needs, and a wrong
 * type throws ClassCastException. Unknown ids return Unit.
 */
class OneArgDispatcher(val taskId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (taskId) {
            3 -> {
                val options = p1 as com.dream.baselib.network.NetworkConfig
                // Debug builds read the base URL from a string resource, so it can differ per
                // build without code changes.
                val targetBaseUrl = if (isDebugApp) {
                    com.dream.baselib.utils.AppContextHolder.appContext.getString(com.dradedor.sjmfztmh.R.string.debug_base_url)
                } else {
                    "https://app-v1.server.example/"
                }
                options.baseUrl = targetBaseUrl
                // The interceptor is appended to the existing list rather than replacing it, so
                // running this twice on one config adds two interceptors.
                options.okHttpInterceptors = options.okHttpInterceptors + RequestInterceptor()
                Unit
            }
            4 -> {
                p1 as Boolean
                Unit
            }
            5 -> {
                val data = p1 as String
                com.bumptech.glide.AppUtils.e("NetDataManager", "earningsInfo: ${data}")
                Unit
            }
            6 -> {
                val result = p1 as PolicyLinksResponse
                PrivacyManager.policyLinks = result
                // The in-memory links are set before the cache check, so they update even when the
                // stored copy is left alone.
                val cachedPrivacyPolicy = getPrivacyPolicy()
                // Store the links when nothing is cached yet or they changed
                if (cachedPrivacyPolicy == null) {
                    com.bumptech.glide.AppUtils.putJson(result, "PRIVACY_POLICY")
                } else if (cachedPrivacyPolicy != result) {
                    com.bumptech.glide.AppUtils.putJson(result, "PRIVACY_POLICY")
                }
                com.bumptech.glide.AppUtils.d("NetDataManager", "getPolicyLinks: ${result} ")
                Unit
            }
            7 -> {
                p1 as String
                // Use the cached links instead
                PrivacyManager.policyLinks = getPrivacyPolicy()
                Unit
            }
            8 -> {
                p1 as CollectedWallpaper
                Unit
            }
            9 -> {
                val ctx = p1 as android.content.Context
                // The Intent is built but not started here, so the caller must start it.
                android.content.Intent(ctx, com.dradedor.sjmfztmh.splash.HomeActivity::class.java)
            }
            else -> Unit
        }
    }
}
