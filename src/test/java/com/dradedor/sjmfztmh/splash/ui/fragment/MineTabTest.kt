/*
 * Tests the Mine tab's rows and the common screens reached from it or from the start: the privacy
 * list with its policy links and ads switch, the web page, and the uninstall retention dialog. Row
 * tests tap a view and read the next started intent from the shadow activity; the retention tests
 * reach the dialog as the uninstall shortcut does, through the splash screen. The ad config and
 * switches changed here are put back after each test.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import app.start.idleMain
import com.dradedor.sjmfztmh.R
import com.dream.common.ads.AdManager
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.manager.AdConfigManager
import com.dream.common.manager.BehaviorManager
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.GatheInformationActivity
import com.dream.common.ui.activity.SdkListActivity
import com.dream.common.ui.activity.UninstallRetainActivity
import com.dream.common.ui.activity.WebActivity
import com.prisanex.splash.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Mine tab and the common screens it and the start reach: privacy list, web page, uninstall retention. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend(consent = true)
    private val server get() = fresh.server

    @After
    fun down() {
        // AdManager and AdConfigManager are global objects, so a config or switch left by one test
        // would carry into the next.
        AdManager.adConfig = null
        AdManager.toggleAds(true)
        AdConfigManager.update(false)
    }

    /**
     * Reading takes the intent off the shadow's queue; a null here means nothing was started since
     * the last read.
     */
    private fun next(from: Activity) = shadowOf(from).nextStartedActivity

    @Test
    fun mineTabShowsVersionAndIdAndItsRowsDoTheirActions() {
        // Set before the tab opens so the tab has an ANDROID_ID to read.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "1a2b")
        val shown = app.start.openHomeTab(3, 300)
        val mine = app.start.shownTab(shown) as MineFragment
        val binding = mine.binding!!
        assertEquals("v1.0.0", binding.secondText.text.toString())
        assertEquals("ID:6699", binding.idText.text.toString())

        // Each row is tapped in turn and must start the named screen; reading after every tap
        // keeps one intent per row.
        val rows = listOf(binding.firstLayout to "com.prisanex.splash.ui.ActivityMyCache",
            binding.secondLayout to "com.prisanex.splash.ui.ActivityCollect",
            binding.thirdLayout to "com.dream.common.ui.activity.ContactUsActivity",
            binding.fourthLayout to CommonPrivacyListActivity::class.java.name)
        for ((row, screen) in rows) {
            row.performClick()
            assertEquals(screen, next(shown).component!!.className)
        }
        // The fifth row starts nothing; it puts the support address on the clipboard as plain
        // text.
        binding.fifthLayout.performClick()
        val clip = (shown.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("support@mail.example", clip.getItemAt(0).text.toString())
        // The sixth row runs the update check, which here ends in the no-new-version toast.
        binding.sixthLayout.performClick()
        idleMain(100)
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun privacyListOpensPoliciesAndListsAndItsSwitchTurnsAdsOff() {
        // Fetches the policy links first, so the list screen has the server's URLs when its rows
        // are tapped.
        runBlocking { BehaviorManager.getPolicyLinks() }
        AdManager.adConfig = AdConfigResponse(false, listOf(AdConfigResponse.AdOp("splash_ad", "1")))
        val list = Robolectric.buildActivity(CommonPrivacyListActivity::class.java).setup().get()
        list.binding.sectionOne.performClick()
        val policy = next(list)
        assertEquals(WebActivity::class.java.name, policy.component!!.className)
        assertEquals("http://127.0.0.1:9999/files/privacy.html", policy.getStringExtra("url"))
        list.binding.sectionThree.performClick()
        assertEquals("用户协议", next(list).getStringExtra("title"))
        list.binding.sectionFour.performClick()
        val sdk = next(list)
        assertEquals(SdkListActivity::class.java.name, sdk.component!!.className)
        // The SDK list screen shows the sdk_list string resource as is.
        val sdkText = Robolectric.buildActivity(SdkListActivity::class.java, sdk).setup().get().binding.textView.text
        assertEquals(list.getString(R.string.sdk_list), sdkText.toString())
        list.binding.sectionFive.performClick()
        val gathered = next(list)
        assertEquals(GatheInformationActivity::class.java.name, gathered.component!!.className)
        // The information screen only has to build and set up without failing.
        Robolectric.buildActivity(GatheInformationActivity::class.java, gathered).setup()

        assertTrue(AdManager.queryKeyState("splash_ad"))
        // Unchecking the switch turns ads off for keys the config had on.
        list.binding.switch13.isChecked = false
        assertFalse(AdManager.queryKeyState("splash_ad"))
    }

    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", "http://127.0.0.1:9999/files/terms.html").putExtra("title", "用户协议")
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.web_title).text.toString())
        assertEquals("http://127.0.0.1:9999/files/terms.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /**
     * Adds the uninstall shortcut, starts the splash with its intent and polls up to 40 times, 100
     * ms of main looper apart, for what the splash starts; once an intent is read the remaining
     * rounds do nothing. It then builds the retention screen from that intent, whose dialog is the
     * latest dialog.
     */
    private fun retentionFromTheShortcut(): Activity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        AdConfigManager.addUninstallShortcut(app, "卸载", "卸载")
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single().intent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shortcut).setup().get()
        var opened: Intent? = null
        repeat(40) { if (opened == null) { idleMain(100); opened = next(splash) } }
        assertEquals(UninstallRetainActivity::class.java.name, opened!!.component!!.className)
        val retain = Robolectric.buildActivity(UninstallRetainActivity::class.java, opened).setup().get()
        idleMain(300)
        return retain
    }

    @Test
    fun uninstallShortcutOpensTheRetentionDialogAndEachOfItsButtonsWorks() {
        val retain = retentionFromTheShortcut()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.img_close).performClick()
        idleMain(300)
        assertFalse(dialog.isShowing)

        val settings = retentionFromTheShortcut()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tvUninstall).performClick()
        // The uninstall button opens the system's app details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(settings).action)

        val leave = retentionFromTheShortcut()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.txt_uninstall).performClick()
        idleMain(1000)
        assertTrue(leave.isFinishing)
        // Leaving finishes the screen and posts an UNINSTALL behavior record to the server.
        assertTrue(server.received.any { it.startsWith("/app-centre/app/behavior ") && it.contains("UNINSTALL") })
    }
}
