/*
 * Exercises BehaviorManager's network calls through FreshAppWithBackend's server. The server's
 * catalog decides each answer, and its received list records each request as a path, a space and
 * then the body. Tests check the side effects: the ad config cached in "sp_preferences" under
 * SERVER_AD_CONFIG, the uninstall dynamic shortcut and PrivacyManager.policyLinks. They also check
 * the bodies that were sent. AdManager and AdConfigManager are objects that outlive a test, so
 * down clears the config and the uninstall flag after every test.
 */
package com.dream.common.manager

import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import org.robolectric.RuntimeEnvironment
import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dream.common.ads.AdManager
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.api.model.RiskRequest
import com.dream.common.privacy.PrivacyManager
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own backend calls in BehaviorManager, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BehaviorManagerTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend()
    private val server get() = fresh.server
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun down() {
        AdManager.adConfig = null
        AdConfigManager.update(false)
    }

    /**
     * Serves an adConfig whose only op is show_uninstall_entry with the given opStatus; "1" turns
     * the key and shortcut on and "0" turns them off.
     */
    private fun serveUninstallEntry(status: String) {
        server.catalog.add("adConfig", JsonParser.parseString(
            """{"status": false, "adOpVos": [{"op": "show_uninstall_entry", "opStatus": "$status"}], "adInfoVos": []}"""))
    }

    private fun cachedAdConfig() =
        context.getSharedPreferences("sp_preferences", Context.MODE_PRIVATE).getString("SERVER_AD_CONFIG", "")!!

    /**
     * Lists only the ids of the app's dynamic shortcuts, so a list of exactly uninstall_retain
     * means no other dynamic shortcut is present.
     */
    private fun shortcutIds() = ShortcutManagerCompat.getDynamicShortcuts(context).map { it.id }

    @Test
    fun adConfigIsCachedAndSwitchesTheUninstallShortcut() {
        serveUninstallEntry("1")
        runBlocking { BehaviorManager.getAdConfig() }
        assertFalse(AdManager.isReviewMode())
        assertTrue(AdManager.queryKeyState("show_uninstall_entry"))
        assertTrue(cachedAdConfig().contains("show_uninstall_entry"))
        assertEquals(listOf("uninstall_retain"), shortcutIds())

        // A second fetch with opStatus "0" must remove the shortcut and overwrite the cached JSON,
        // not keep the first answer.
        serveUninstallEntry("0")
        runBlocking { BehaviorManager.getAdConfig() }
        assertTrue(shortcutIds().isEmpty())
        assertTrue(cachedAdConfig().contains("\"0\""))
    }

    @Test
    fun errorEnvelopeKeepsTheCachedAdConfig() {
        serveUninstallEntry("1")
        runBlocking { BehaviorManager.getAdConfig() }
        val cached = cachedAdConfig()
        // Removing the entry makes the server answer with an error; safeApiCall maps it to
        // ApiResult.Error with code 404.
        server.catalog.remove("adConfig")

        val answer = runBlocking { safeApiCall { BehaviorManager.apiService.getAdConfig("x") } }
        assertEquals(404, (answer as ApiResult.Error).code)
        // Clearing the in-memory config means the key can read on after the failed fetch only if
        // getAdConfig restores it from the unchanged cache.
        AdManager.adConfig = null
        runBlocking { BehaviorManager.getAdConfig() }
        assertEquals(cached, cachedAdConfig())
        assertTrue(AdManager.queryKeyState("show_uninstall_entry"))
    }

    @Test
    fun earningsAreSentInTheServersUnitsAndTaggedOnAnUninstallEntry() {
        AdConfigManager.update(true)
        // Sends 250000.0 from platform "pangle". The body must carry 2.5 (250000 / 100000) and
        // "csj", and must carry the tag "uninstall" because AdConfigManager.update(true) ran.
        runBlocking { BehaviorManager.uploadEarningsInfo(EarningsInfoRequest("pangle", 250000.0, "Video", "", "slot")) }
        // single fails if the earnings path was hit zero times or more than once.
        val sent = server.received.single { it.startsWith("/app-centre/app/earnings ") }
        val body = JsonParser.parseString(sent.substringAfter(' ')).asJsonObject
        assertEquals("csj", body["adPlatform"].asString)
        assertEquals(2.5, body["amount"].asDouble, 0.0)
        assertEquals("uninstall", body["tag"].asString)
    }

    @Test
    fun policyLinksComeFromTheServerAndFallBackToTheirCache() {
        runBlocking { BehaviorManager.getPolicyLinks() }
        assertEquals("http://127.0.0.1:9999/files/privacy.html", PrivacyManager.policyLinks!!.privacy_policy_url)

        // With the server stopped, the second fetch fails, so the terms link can only come from
        // what the first fetch cached.
        server.stop()
        PrivacyManager.policyLinks = null
        runBlocking { BehaviorManager.getPolicyLinks() }
        assertEquals("http://127.0.0.1:9999/files/terms.html", PrivacyManager.policyLinks!!.terms_user_au_url)
    }

    @Test
    fun riskRecordAndBehaviourConfigReachTheServer() {
        assertTrue(runBlocking { BehaviorManager.shieldRecord(RiskRequest("vpn", "connected", "id-1")) })
        assertTrue(server.received.any { it.startsWith("/app-centre/app/risk ") && it.contains("id-1") })
        // The safe call makes a null response fail the assertion as well.
        assertNotNull(runBlocking { BehaviorManager.fetchBehaviorResponse() }?.tracks)
    }
}
