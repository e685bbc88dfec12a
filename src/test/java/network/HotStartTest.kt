/*
 * Robolectric tests of which activity starts when the app comes back to the foreground. Each test
 * begins as a fresh process, then sets consent through PrivacyManager and ad settings through
 * AdManager.adConfig. adConfig is a global, reset to null after each test. returnFromBackground
 * then cycles a MainActivity and reports what started.
 */
package network

import android.os.Looper
import com.dradedor.sjmfztmh.splash.HomeActivity
import com.dradedor.sjmfztmh.splash.service.SettingActivity
import com.dream.common.ads.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.privacy.PrivacyManager
import com.prisanex.splash.ui.ActivityCatMiMi
import com.prisanex.splash.ui.MainActivity
import com.prisanex.splash.ui.SplashActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Returning from the background shows the splash again (type=Foreground) when consent and bg_splash_ad allow. */
@RunWith(RobolectricTestRunner::class)
class HotStartTest {
    @Before
    fun fresh() {
        app.start.startAsAFreshProcess()
    }

    @After
    fun reset() {
        AdManager.adConfig = null
    }

    /**
     * Builds MainActivity, sends it to the background and drains the activities started so far. It
     * then brings the screen back and returns the first activity started on return, or null when
     * none was.
     */
    private fun returnFromBackground(): android.content.Intent? {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Each call removes one started intent, so this loop empties the list; nothing launched
        // during setup or stop can be mistaken for the return's launch.
        while (app.nextStartedActivity != null) Unit
        screen.start()
        shadowOf(Looper.getMainLooper()).idle()
        return app.nextStartedActivity
    }

    @Test
    fun backFromBackgroundShowsTheForegroundSplash() {
        PrivacyManager.savePrivacyAgreed(true)
        // Consent plus the bg_splash_ad entry set to "1" is the allowing case, and status false
        // does not stop the splash.
        AdManager.adConfig = AdConfigResponse(status = false, adOpVos = listOf(AdConfigResponse.AdOp("bg_splash_ad", "1")))
        val splash = returnFromBackground()!!
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("Foreground", splash.getStringExtra("type"))
    }

    @Test
    fun keyOffOrNoConsentKeepsTheScreen() {
        PrivacyManager.savePrivacyAgreed(true)
        // adConfig is still null here, so consent alone starts nothing.
        assertNull(returnFromBackground())
        AdManager.adConfig = AdConfigResponse(status = false, adOpVos = listOf(AdConfigResponse.AdOp("bg_splash_ad", "1")))
        PrivacyManager.savePrivacyAgreed(false)
        assertNull(returnFromBackground())
    }

    @Test
    fun launchAfterLeavingWithBackOpensNoForegroundSplash() {
        PrivacyManager.savePrivacyAgreed(true)
        AdManager.adConfig = AdConfigResponse(status = false, adOpVos = listOf(AdConfigResponse.AdOp("bg_splash_ad", "1")))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Two back presses and a destroy leave the app with back. The SplashActivity built next is
        // a fresh launch; every intent started is drained and filtered for type Foreground.
        home.get().onBackPressed()
        home.get().onBackPressed()
        home.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = generateSequence { app.nextStartedActivity }.toList()
        // Comparing to an empty list means a failure names the classes that were started as
        // Foreground.
        assertEquals(emptyList<String?>(), started.filter { it.getStringExtra("type") == "Foreground" }.map { it.component?.className })
    }

    @Test
    fun templateScreensOpen() {
        for (screen in listOf(MainActivity::class.java, SettingActivity::class.java, ActivityCatMiMi::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertEquals(false, activity.isFinishing)
        }
    }
}
