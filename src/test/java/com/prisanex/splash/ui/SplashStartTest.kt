/*
 * Follows the start from SplashActivity through the privacy popup to HomeActivity. startSplash
 * builds the splash and idles so the popup can show. popup returns the latest dialog only while it
 * is showing, and nextScreen polls what the splash started. Consent is kept in MmkvUtils under
 * privacy_agreed. Calling PrivacyManager.savePrivacyAgreed(true) before the splash starts makes it
 * skip the popup.
 */
package com.prisanex.splash.ui

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.HomeActivity
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.MmkvUtils
import com.dream.common.privacy.PrivacyManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import app.start.findShown
import app.start.idleMain
import app.start.tapLabel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start as a user meets it: App, the splash with its consent popup, then home. */
@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Before
    fun fresh() {
        app.start.startAsAFreshProcess()
    }


    /**
     * A dismissed dialog stays the latest one, so isShowing separates a visible popup from an old
     * one.
     */
    private fun popup(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }


    private fun startSplash(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleMain(500)
        return splash
    }

    /** The activity the splash opens within the given time, or null. */
    private fun nextScreen(from: Activity, millis: Long): String? {
        // Polls in 100 ms steps, so 10_000 gives 100 polls, and returns the first started
        // activity's class name.
        repeat((millis / 100).toInt()) {
            idleMain(100)
            shadowOf(from).nextStartedActivity?.let { return it.component?.className }
        }
        return null
    }

    @Test
    fun appStartSetsUpTheClientFromItsSetting() {
        val app = RuntimeEnvironment.getApplication()
        // Retrofit's base URL must equal the debug_base_url string resource.
        assertEquals(app.getString(R.string.debug_base_url), NetworkClient.retrofit.baseUrl().toString())
    }

    @Test
    fun firstStartAsksConsentAndAgreeSavesItAndGoesHome() {
        // As on a device, the app runs in the process named after its package (its main process).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.processName = app.packageName
        val splash = startSplash()
        val dialog = popup()
        assertNotNull("the privacy popup shows on the first start", dialog)
        assertTrue(tapLabel(dialog!!.window!!.decorView, "同意"))
        // Agreeing must store privacy_agreed as true before home opens.
        assertTrue(MmkvUtils.getBoolean("privacy_agreed", false))
        assertEquals(HomeActivity::class.java.name, nextScreen(splash, 10_000))
        // Consent starts the tracker, whose data is encrypted and compressed except in a debug build.
        val encrypted = !app.resources.getBoolean(R.bool.debug_app)
        // The tracker's encryptAndCompress must match on both the instance and its config.
        assertNotNull(tracker.Tracker.instance.config)
        assertEquals(encrypted, tracker.Tracker.instance.encryptAndCompress)
        assertEquals(encrypted, tracker.Tracker.instance.config.encryptAndCompress)
    }

    @Test
    fun laterStartSkipsThePopup() {
        PrivacyManager.savePrivacyAgreed(true)
        val splash = startSplash()
        assertNull(popup())
        assertEquals(HomeActivity::class.java.name, nextScreen(splash, 10_000))
    }

    @Test
    fun refusingExits() {
        val splash = startSplash()
        assertTrue(tapLabel(popup()!!.window!!.decorView, "不同意"))
        // Refusing finishes the splash and leaves consent unsaved.
        assertTrue(splash.isFinishing)
        assertFalse(MmkvUtils.getBoolean("privacy_agreed", false))
    }

    @Test
    fun homeShowsTheFourTabs() {
        PrivacyManager.savePrivacyAgreed(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(500)
        val nav = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The four tab titles in their menu order.
        assertEquals(listOf("壁纸", "字体", "表情", "我的"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        nav.selectedItemId = nav.menu.getItem(1).itemId
        idleMain(300)
        // The shown tab is the last child fragment of the primary navigation fragment.
        val shown = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        assertEquals("FontFragment", shown.last().javaClass.simpleName)
    }

    @Test
    fun privacyLinkOpensTheWebPage() {
        val splash = startSplash()
        val text = findShown(popup()!!.window!!.decorView, TextView::class.java).first { it.text.contains("《隐私政策》") }
        // The policy link is a ClickableSpan in the popup text, and clicking the first span opens
        // WebActivity with the policy title.
        val spans = (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java)
        spans.first().onClick(text)
        val web = shadowOf(splash).nextStartedActivity
        assertEquals("com.dream.common.ui.activity.WebActivity", web.component!!.className)
        assertEquals("隐私政策", web.getStringExtra("title"))
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesHome() {
        PrivacyManager.savePrivacyAgreed(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(300)
        // The first back press only shows the exit toast. A second press 100 ms later, inside the
        // window, finishes home.
        home.onBackPressed()
        idleMain(100)
        assertFalse(home.isFinishing)
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("再按一次退出"))
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
