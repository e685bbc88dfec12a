package com.dradedor.sjmfztmh.splash.repo

import com.dream.baselib.network.ApiResult
import com.dream.baselib.network.safeApiCall
import com.dream.baselib.utils.EncryptUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import app.start.idleMain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The content API as the screens call it: App's client, the repository, the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    /**
     * Before each test the rule restarts the app as a fresh process and starts the server, and it
     * stops the server afterwards.
     */
    @get:Rule
    val fresh = app.start.FreshAppWithBackend()
    /**
     * A getter, so each test reads the server started by its own rule run.
     */
    private val server get() = fresh.server

    @Test
    fun wallpaperPageComesThroughTheRepositoryAndDecrypts() {
        val result = runBlocking { safeApiCall { WallpaperRepository().staticWallpaperByTypesCall(1, 2, 2) } }
        val page = (result as ApiResult.Success).data
        // The total counts 3 wallpapers while this page holds only id 103. Its url arrives
        // encrypted and decrypts to the server's wall_3.png.
        assertEquals(3, page.total)
        assertEquals(listOf(103), page.contents.map { it.id })
        assertEquals("http://127.0.0.1:9999/files/wall_3.png", EncryptUtils.ds(page.contents[0].url))
    }

    @Test
    fun emoticonPackagesAreFilteredByType() {
        val result = runBlocking { safeApiCall { WallpaperRepository().emoBeanCall(2) } }
        val bean = (result as ApiResult.Success).data
        assertEquals(listOf("猫咪"), bean.packages.map { it.name })
        // The package prefix also arrives encrypted, and only the package named 猫咪 matches type 2.
        assertEquals("http://127.0.0.1:9999/files/", EncryptUtils.ds(bean.prefix))
    }

    @Test
    fun unreachableServerBecomesAnError() {
        // With the server stopped the call cannot connect, and safeApiCall returns ApiResult.Error
        // instead of throwing.
        server.stop()
        val result = runBlocking { safeApiCall { WallpaperRepository().topTypeCall() } }
        assertTrue(result is ApiResult.Error)
    }

    @Test
    fun cipherRoundTripsAndRejectsWhatItDidNotMake() {
        assertEquals("http://a/b.png", EncryptUtils.ds(EncryptUtils.b("http://a/b.png")))
        // Text that ds did not produce decrypts to an empty string instead of raising an
        // exception.
        assertEquals("", EncryptUtils.ds("not-a-cipher-text"))
    }

    @Test
    fun networkStateFollowsTheSystemAndPostsEachChange() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val posted = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner, so every posted value is collected.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Boolean>("network_changed").observeForever { posted += it }
        fun report(vararg capabilities: Int) {
            val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            capabilities.forEach { org.robolectric.Shadows.shadowOf(caps).addCapability(it) }
            org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            // Each report sets the capabilities and then invokes every registered callback by
            // hand. idleMain then lets posts queued on the main looper arrive.
            org.robolectric.Shadows.shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
            idleMain(100)
        }
        report(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The first report sets a validated baseline, and its post is discarded so only later
        // changes are checked.
        posted.clear()
        report(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        report(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        report(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Internet without validation posts false once, the repeated report posts nothing, and
        // validation returning posts true, so only changes are posted.
        assertEquals(listOf(false, true), posted)
    }
}
