/*
 * Covers font search, apply, removal and start-up restore across SearchActivity, the
 * ActivityFontDetails pages and FontManager. An applied font is kept as a file under
 * filesDir/font_cache and recorded in "font_prefs" under global_font_enabled and
 * current_font_path. startAsAFreshProcess replays start-up, so the restore reads those values back
 * into FontManager. FontStateRegistry's flag maps are global, so down clears them after every
 * test. The last test turns the font-detail reward key on and feeds the ad outcomes it needs to
 * check the install gate.
 */
package com.prisanex.splash.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.start.findShown
import app.start.idleMain
import com.ads.splash.util.FontManager
import com.ads.splash.util.FontStateRegistry
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.ui.fragment.FontFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Font search, apply, remove and the global font across a restart, with the reward key off (actions run at once). */
@RunWith(RobolectricTestRunner::class)
class FontPagesTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend(consent = true)
    private val server get() = fresh.server
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun down() {
        FontStateRegistry.fileFlags.clear()
        FontStateRegistry.pendingFlags.clear()
    }

    /**
     * Builds the extras the font pages read. The URL points into the server's files folder, so a
     * file the server lacks, such as none.ttf, makes the download fail.
     */
    private fun fontIntent(type: Class<*>, file: String) = Intent(context, type)
        .putExtra("display_name", "衬线").putExtra("file_name", file).putExtra("font_url", "http://127.0.0.1:9999/files/$file")

    private fun prefs() = context.getSharedPreferences("font_prefs", Context.MODE_PRIVATE)

    @Test
    fun searchFromTheFontTabFiltersByNameAndOpensTheChosenFont() {
        val home = app.start.openHomeTab(1)
        val fonts = app.start.shownTab(home) as FontFragment
        fonts.binding.panel.performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, opened).setup().get()
        // SearchActivity receives the full list through the font_pairs extra and shows all of it
        // before any query.
        val all = (opened.getSerializableExtra("font_pairs") as List<*>).size
        assertTrue(all > 1)
        assertEquals(all, search.binding.recyclerView.adapter!!.itemCount)
        // The one-character query must narrow the list by name to a single font, font_sans.ttf.
        search.binding.searchEditText.setText("无")
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleMain(300)
        val list = search.binding.recyclerView
        assertEquals(1, list.adapter!!.itemCount)
        list.layout(0, 0, 1080, 1920)
        // Clicks the first shown view in the row that has a click listener, which may be an inner
        // view rather than the row itself.
        findShown(list.getChildAt(0), View::class.java).first { it.hasOnClickListeners() }.performClick()
        val install = shadowOf(search).nextStartedActivity
        assertEquals(ActivityFontDetailsInstall::class.java.name, install.component!!.className)
        assertEquals("font_sans.ttf", install.getStringExtra("file_name"))

        search.binding.searchEditText.setText("没有这种字体")
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query with no match hides the list and shows emptyTextView.
        assertEquals(View.VISIBLE, search.binding.emptyTextView.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun applyMakesTheFontGlobalAcrossARestartAndRemoveRestoresTheDefault() {
        val apply = Robolectric.buildActivity(ActivityFontDetailsApply::class.java, fontIntent(ActivityFontDetailsApply::class.java, "font_serif.ttf")).setup().get()
        apply.binding.textView1.performClick()
        idleMain(3000)
        assertEquals("应用成功", ShadowToast.getTextOfLatestToast())
        assertTrue(prefs().getBoolean("global_font_enabled", false))
        // A successful apply continues to the remove page; its intent is reused below.
        val removeIntent = shadowOf(apply).nextStartedActivity
        assertEquals(ActivityFontDetailsRemove::class.java.name, removeIntent.component!!.className)

        // Clearing the in-memory font first shows that the restart restores it from the saved
        // preferences and file.
        FontManager.currentTypeface = null
        FontManager.globalFontEnabled = false
        app.start.startAsAFreshProcess()
        assertTrue(FontManager.globalFontEnabled)
        assertNotNull(FontManager.currentTypeface)
        val screen = Robolectric.buildActivity(ActivityCollect::class.java).setup().get()
        idleMain(300)
        // Screens opened after the restore use the global typeface on their text.
        assertEquals(FontManager.currentTypeface, screen.binding.textView.typeface)

        val remove = Robolectric.buildActivity(ActivityFontDetailsRemove::class.java, removeIntent).setup().get()
        assertEquals(View.VISIBLE, remove.binding.textView1.visibility)
        remove.binding.textView1.performClick()
        idleMain(300)
        // Removal must empty font_cache, set both registry flags for the file to false and drop
        // the saved path.
        assertTrue(File(context.filesDir, "font_cache").listFiles().orEmpty().isEmpty())
        assertEquals(false, FontStateRegistry.fileFlags["font_serif.ttf"])
        assertEquals(false, FontStateRegistry.pendingFlags["font_serif.ttf"])
        assertFalse(prefs().contains("current_font_path"))
        // No system typeface may still be backed by a .ttf file once the default is restored.
        for (system in listOf(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.SERIF, android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.MONOSPACE))
            assertFalse(org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowTypeface>(system).fontDescription.familyName.orEmpty().endsWith(".ttf"))
        app.start.startAsAFreshProcess()
        // A later restart finds nothing to restore.
        assertNull(FontManager.currentTypeface)
    }

    @Test
    fun anEmptyCachedFontFileIsDownloadedAgain() {
        // A zero-byte file sits where the download would go.
        val empty = File(context.filesDir, "font_cache/font_serif.ttf").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(0)) }
        val apply = Robolectric.buildActivity(ActivityFontDetailsApply::class.java, fontIntent(ActivityFontDetailsApply::class.java, "font_serif.ttf")).setup().get()
        apply.binding.textView1.performClick()
        idleMain(3000)
        assertEquals("应用成功", ShadowToast.getTextOfLatestToast())
        // Apply treats the empty file as missing and downloads it again, so the file ends with the
        // served font's length.
        assertEquals(File("stubs/backend/files/font_serif.ttf").length(), empty.length())
        // Undoes the global font so later tests don't start with it.
        FontManager.resetFonts(apply)
    }

    @Test
    fun aFailedDownloadIsReportedAndAppliesNothing() {
        val apply = Robolectric.buildActivity(ActivityFontDetailsApply::class.java, fontIntent(ActivityFontDetailsApply::class.java, "none.ttf")).setup().get()
        apply.binding.textView1.performClick()
        idleMain(3000)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("字体应用失败"))
        assertFalse(prefs().getBoolean("global_font_enabled", false))
        // After a failed apply, no remove page is started.
        assertNull(shadowOf(apply).nextStartedActivity)
    }

    @Test
    fun aSavedFontFileThatFailsTheFontCheckIsNotRestoredAtStart() {
        // PNG bytes under a .ttf name fail the font check. At start the enabled flag stays, but
        // currentTypeface stays null.
        val bad = File(context.filesDir, "font_cache/bad.ttf").apply { parentFile!!.mkdirs(); writeBytes(File("stubs/backend/files/wall_1.png").readBytes()) }
        prefs().edit().putBoolean("global_font_enabled", true).putString("current_font_path", bad.path).commit()
        FontManager.currentTypeface = null
        app.start.startAsAFreshProcess()
        assertTrue(FontManager.globalFontEnabled)
        assertNull(FontManager.currentTypeface)
    }

    @Test
    fun withTheKeyOnInstallWaitsForThePopupAndItsReward() {
        // Status false with opStatus "1" turns the font-detail reward key on.
        com.dream.common.ads.AdManager.adConfig = com.dream.common.api.model.AdConfigResponse(false,
            listOf(com.dream.common.api.model.AdConfigResponse.AdOp("Incentive_video_on_the_font_detail_page", "1")))
        try {
            val install = Robolectric.buildActivity(ActivityFontDetailsInstall::class.java, fontIntent(ActivityFontDetailsInstall::class.java, "font_sans.ttf")).setup().get()
            idleMain(500)
            install.binding.textView2.performClick()
            // Closing the popup without watching must leave the page on INSTALL.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_close).performClick()
            idleMain(1000)
            assertEquals(FontAction.INSTALL, install.currentAction)

            com.bytedance.sdk.openadsdk.TTAdSdk.deliverAdsForTest(true, true)
            Thread.sleep(600)
            install.binding.textView2.performClick()
            // Watching an ad that is delivered with its reward moves the page to APPLY and leaves
            // a non-empty font file.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_look_ad).performClick()
            idleMain(3000)
            assertEquals(FontAction.APPLY, install.currentAction)
            assertTrue(File(context.filesDir, "font_cache/font_sans.ttf").length() > 0)
        } finally {
            // Restored in finally so a failed assertion can't leave ads on for other tests.
            com.bytedance.sdk.openadsdk.TTAdSdk.deliverAdsForTest(false, false)
            com.dream.common.ads.AdManager.adConfig = null
        }
    }
}
