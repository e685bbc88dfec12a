/*
 * Tests the ad layer through the test hooks on TTAdSdk: the splash ad, callbacks when no ad comes,
 * the earnings and behavior reports the server receives, the show-count threshold, the risk flag,
 * and the pager's reward and half-screen ads. Keys are switched on by setting AdManager.adConfig,
 * ads are delivered or held back with deliverAdsForTest, and reports are checked in the server's
 * list of received requests. After each test the hooks, config, switch and risk flag are reset and
 * AdManager is initialised again.
 */
package com.dream.common.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.FrameLayout
import app.start.idleMain
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dradedor.sjmfztmh.splash.HomeActivity
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.broadcast.RiskReceiver
import com.dream.common.manager.AdShowCountManager
import com.prisanex.splash.ui.ActivityMyCache
import com.prisanex.splash.ui.AdRewardCallback
import com.prisanex.splash.ui.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The ad layer on the SDK stand-in: splash, banner/feed/interstitial reports, earnings and show count, the risk flag. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend(consent = true)
    private val server get() = fresh.server

    @After
    fun down() {
        TTAdSdk.deliverAdsForTest(false, false)
        AdManager.adConfig = null
        AdManager.toggleAds(true)
        MmkvUtils.mmkv?.removeValueForKey("risk_flag_value")
        AdManager.init(RuntimeEnvironment.getApplication(), false)
    }

    /**
     * Replaces the whole config, so only the given keys are on; each AdOp uses "1", the value
     * queryKeyState reads as on in these tests.
     */
    private fun keysOn(vararg keys: String) {
        AdManager.adConfig = AdConfigResponse(false, keys.map { AdConfigResponse.AdOp(it, "1") })
    }

    /** A later start, reached as a user does: a first start through the consent popup to home, that splash closed, then a new splash. */
    private fun splashNext(deliver: Boolean): Pair<Activity, String?> {
        keysOn("splash_ad")
        // Consent cleared so the first splash shows the consent popup.
        com.dream.common.privacy.PrivacyManager.savePrivacyAgreed(false)
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleMain(500)
        assertTrue(app.start.tapLabel(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "同意"))
        app.start.idleUntil { first.get().isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(first.get()).nextStartedActivity.component!!.className)
        // The first splash is taken through to destroyed before the second starts.
        first.pause().stop().destroy()
        idleMain(3500)
        // Set only now, so the delivery flag affects the second splash and not the first.
        TTAdSdk.deliverAdsForTest(deliver, false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleMain(300)
        // The class name is null when the second splash has started nothing yet.
        return splash to shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashWithNoAdGoesOnToHome() {
        assertEquals(HomeActivity::class.java.name, splashNext(deliver = false).second)
    }

    @Test
    fun splashAdHoldsTheSplashUntilClosedThenGoesHomeAndReportsItsEarnings() {
        val (splash, next) = splashNext(deliver = true)
        // With an ad delivered the splash stays put, even 2000 ms later, until the ad is closed.
        assertEquals(null, next)
        idleMain(2000)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        TTAdSdk.splashForTest().closeForTest(1)
        idleMain(300)
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        app.start.idleUntil { server.received.any { it.contains("Splash") } }
        // Closing the ad reports its earnings under "Splash".
        assertTrue(server.received.any { it.startsWith("/app-centre/app/earnings ") && it.contains("\"Splash\"") })
    }

    @Test
    fun bannerFeedAndInterstitialReportBackWhenNoAdComes() {
        // Banner and feed keys are on but no ad is delivered, so both report false.
        keysOn("banner", "feed")
        val activity = Robolectric.buildActivity(ActivityMyCache::class.java).setup().get()
        val results = mutableListOf<String>()
        AdManager.showBannerAd("banner", activity, FrameLayout(activity)) { results += "banner:$it" }
        AdManager.showInforStreamAd("feed", activity, FrameLayout(activity)) { results += "feed:$it" }
        // The "off" key is not in the config yet the listener still runs; "half" is then switched
        // on and runs it too.
        AdManager.showHalfScreenAd("off", activity, AdEventListener { results += "off" })
        keysOn("half")
        AdManager.showHalfScreenAd("half", activity, AdEventListener { results += "half" })
        idleMain(500)
        // Sorted on both sides since the callbacks need not come in call order.
        assertEquals(listOf("banner:false", "feed:false", "off", "half").sorted(), results.sorted())
    }

    /** Home's "toFragment" observer (the tab ad that other screens ask for) goes with the home screen it belongs to. */
    @Test
    fun aDestroyedHomeNoLongerObservesTheTabAdEvent() {
        val event = com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("toFragment")
        // Reflection reads the bus's LiveData and LiveData's private observer map, whose size is
        // then counted against the count before home was built.
        val liveData = event.javaClass.getDeclaredField("liveData").apply { isAccessible = true }.get(event)
        val observers = androidx.lifecycle.LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(liveData)
        fun count() = observers.javaClass.getMethod("size").invoke(observers) as Int
        val before = count()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleMain(300)
        assertEquals(before + 1, count())
        home.pause().stop().destroy()
        assertEquals(before, count())
    }

    @Test
    fun aShownRewardVideoUploadsItsEarningsAndTheShowCountSendsAdUpAtTheThreshold() {
        // Stores a behavior config where AD_UP has threshold 1 and clears the show-count manager's
        // cached threshold and commit flag, so one shown video should be enough.
        com.bumptech.glide.AppUtils.putJson(BehaviorResponse(mutableListOf(BehaviorResponse.Track("AD_UP", 1))), "BEHAVIOR")
        AdShowCountManager.threshold = null
        AdShowCountManager.isCommitted = false
        keysOn("video")
        TTAdSdk.deliverAdsForTest(true, true)
        val cache = Robolectric.buildActivity(ActivityMyCache::class.java).setup().get()
        AdManager.showMotivationalVideoAd("video", cache, AdRewardCallback(cache, 2))
        // Waits until all three have happened, in whatever order they land.
        app.start.idleUntil { server.received.any { it.contains("\"Video\"") && it.contains("earnings") } && server.received.any { it.contains("AD_UP") } && MmkvUtils.getBoolean("IS_COMMIT_AD_UP", false) }
        assertTrue(server.received.any { it.startsWith("/app-centre/app/earnings ") && it.contains("\"Video\"") })
        assertTrue(server.received.any { it.startsWith("/app-centre/app/behavior ") && it.contains("AD_UP") })
        assertTrue(MmkvUtils.getBoolean("IS_COMMIT_AD_UP", false))
    }

    @Test
    fun aVpnRaisesTheRiskFlagWhichTurnsAdsOffAndIsReported() {
        keysOn("video")
        val context = RuntimeEnvironment.getApplication()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities with VPN transport, set on the active network before AdManager.init.
        val vpn = ShadowNetworkCapabilities.newInstance()
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, vpn)
        // The android_id stored here is the one the risk report must carry.
        MmkvUtils.putValue("id-9", "android_id")
        AdManager.init(context, false)
        assertTrue(AdManager.queryKeyState("video"))
        // The receiver is called directly with a null intent; the key is still on after init, so
        // it is this call that turns ads off.
        RiskReceiver().onReceive(context, null)
        idleMain(500)
        assertFalse(AdManager.queryKeyState("video"))
        assertTrue(MmkvUtils.getBoolean("risk_flag_value", false))
        app.start.idleUntil { server.received.any { it.contains("/risk") } }
        assertTrue(server.received.any { it.startsWith("/app-centre/app/risk ") && it.contains("id-9") })
    }

    @Test
    fun thePagerApplyButtonOpensTheApplyPageOnlyThroughItsRewardVideo() {
        keysOn("wallpaper_settings_page_inspirational_video")
        val page = app.start.openWallpaperPager(app.start.serverWallpapers(1))
        idleMain(300)
        // Delivered without the second flag, the reward video does not lead to the apply page.
        TTAdSdk.deliverAdsForTest(true, false)
        page.binding.applyButton.performClick()
        idleMain(300)
        assertEquals(null, shadowOf(page).nextStartedActivity)
        TTAdSdk.deliverAdsForTest(true, true)
        page.binding.applyButton.performClick()
        idleMain(300)
        assertEquals(com.prisanex.splash.ui.ActivityWallPaperApplyPage::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // Only one activity was started by the two taps.
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun thePagerShowsItsHalfScreenAdOnStartAndAfterTwoSwipesTheSameWay() {
        keysOn("wallpaper_page_banner")
        TTAdSdk.deliverAdsForTest(true, false)
        val page = app.start.openWallpaperPager(app.start.serverWallpapers(4))
        // Each half-screen show uploads its earnings under the half-screen slot (AD_HALF_SCREEN).
        fun halfScreenShows() = server.received.count { it.startsWith("/app-centre/app/earnings ") && it.contains("100000003") }
        fun swipeTo(position: Int) { page.binding.viewPager.setCurrentItem(position, false); idleMain(200) }
        idleMain(300)
        Thread.sleep(300)
        assertEquals(1, halfScreenShows())
        swipeTo(1)
        swipeTo(0)
        swipeTo(1)
        Thread.sleep(300)
        // Swipes to 1, 0 and 1 leave the count at one; the first move to position 2 brings a
        // second show.
        assertEquals(1, halfScreenShows())
        swipeTo(2)
        Thread.sleep(300)
        idleMain(100)
        assertEquals(2, halfScreenShows())
    }
}
