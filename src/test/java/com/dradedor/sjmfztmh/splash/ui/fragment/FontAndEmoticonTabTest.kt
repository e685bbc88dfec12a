/*
 * Drives the font tab and the emoticon tab of the home screen against the rule's local server,
 * following each flow screen by screen. Each screen change is caught as the started intent, and
 * that same intent builds the next activity so its extras arrive. The font flow goes list, install
 * screen, install, apply, and ends in the font preferences; the emoticon flow goes type tabs,
 * package row, image grid, details screen, save toast. Other tests cover an empty type, a missing
 * file and a save held behind a reward popup.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradedor.sjmfztmh.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.start.findShown
import app.start.idleMain
import app.start.tapLabel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The font and emoticon tabs with data from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FontAndEmoticonTabTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend(consent = true)
    /**
     * A getter, so a server put into the rule later is the one this test talks to.
     */
    private val server get() = fresh.server

    private fun openTab(index: Int) = app.start.openHomeTab(index, 4000)

    /** The emoticon details screen of one image under the server's files. */
    private fun moreDetails(id: Int, file: String): com.prisanex.splash.ui.MoreDetailsActivity {
        // The prefix goes through EncryptUtils.b before it is put in; the file name is looked up
        // under the server's files, so a name it lacks, as none.png is in the failure test, ends
        // in a 404.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.prisanex.splash.ui.MoreDetailsActivity::class.java)
            .putExtra("prefix", com.dream.baselib.utils.EncryptUtils.b("http://127.0.0.1:9999/files/"))
            .putExtra("image_bean", com.dradedor.sjmfztmh.splash.data.Contents(id, 1, file))
        val detail = Robolectric.buildActivity(com.prisanex.splash.ui.MoreDetailsActivity::class.java, intent).setup().get()
        idleMain(500)
        return detail
    }

    /**
     * Depth-first search that clicks the first view with a click listener and returns what
     * performClick returned; children are looked at only when the view itself has no listener, and
     * false comes back when nothing in the tree has one.
     */
    private fun tapFirstClickable(view: View): Boolean {
        if (view.hasOnClickListeners()) return view.performClick()
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tapFirstClickable(view.getChildAt(i))) return true
        return false
    }

    @Test
    fun fontTabInstallsAndAppliesAServerFont() {
        val home = openTab(1)
        val list = findShown(home.window.decorView, RecyclerView::class.java).single()
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(findShown(list, TextView::class.java).any { it.text.toString() == "无衬线" })
        // Loading the list has already written the list cache and downloaded the serif font file,
        // before any tap.
        assertTrue(java.io.File(home.cacheDir, "font_data/font_list_cache.json").readText().contains("font_serif.ttf"))
        assertTrue(java.io.File(home.filesDir, "font_cache/font_serif.ttf").length() > 0)
        // The first row is the sans-serif font, which is why the applied path below ends in
        // font_sans.ttf.
        assertTrue(tapFirstClickable(list.getChildAt(0)))
        idleMain(300)
        // nextStartedActivity takes the intent off the shadow's queue, so each start is read once.
        val opened = shadowOf(home).nextStartedActivity
        assertEquals("com.prisanex.splash.ui.ActivityFontDetailsInstall", opened.component!!.className)

        val install = Robolectric.buildActivity(com.prisanex.splash.ui.ActivityFontDetailsInstall::class.java, opened).setup().get()
        idleMain(1000)
        // textView2 starts the install; once it finishes the screen's action becomes APPLY and
        // textView1 is shown to apply it.
        assertTrue(install.findViewById<View>(R.id.textView2).performClick())
        idleMain(3000)
        assertEquals(com.prisanex.splash.ui.FontAction.APPLY, install.currentAction)
        assertTrue(install.findViewById<View>(R.id.textView1).isShown)
        // Lets real time pass between the two taps, as the grid tap below does for its 500 ms gap.
        Thread.sleep(600)
        assertTrue(install.findViewById<View>(R.id.textView1).performClick())
        idleMain(3000)
        val prefs = install.getSharedPreferences("font_prefs", android.content.Context.MODE_PRIVATE)
        // Applying records both the global switch and the installed file's path in font_prefs, and
        // the file at that path is not empty.
        assertTrue(prefs.getBoolean("global_font_enabled", false))
        assertEquals(java.io.File(install.filesDir, "font_cache/font_sans.ttf").absolutePath, prefs.getString("current_font_path", null))
        assertTrue(java.io.File(prefs.getString("current_font_path", null)!!).length() > 0)
    }

    @Test
    fun emoticonTabShowsTypesPackagesAndOpensAPackage() {
        val home = openTab(2)
        val tabs = findShown(home.window.decorView, TabLayout::class.java).single()
        assertEquals(listOf("热门", "萌宠"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Several lists are on screen; the package row is the one showing the package name with
        // exactly one item.
        val rows = findShown(home.window.decorView, RecyclerView::class.java).first { findShown(it, TextView::class.java).any { t -> t.text.toString() == "笑脸" } && it.adapter!!.itemCount == 1 }
        assertTrue(tapFirstClickable(rows.getChildAt(0)))
        idleMain(300)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals("com.prisanex.splash.ui.MoreActivity", opened.component!!.className)

        val more = Robolectric.buildActivity(com.prisanex.splash.ui.MoreActivity::class.java, opened).setup().get()
        idleMain(1000)
        val grid = findShown(more.window.decorView, RecyclerView::class.java).single()
        assertEquals(2, grid.adapter!!.itemCount)
        // Gives the grid a size so its item views exist before getChildAt(0).
        grid.layout(0, 0, 1080, 1920)
        Thread.sleep(600) // taps closer than 500 ms are ignored (ClickUtils)
        assertTrue(tapFirstClickable(grid.getChildAt(0)))
        idleMain(300)
        val details = shadowOf(more).nextStartedActivity
        assertEquals("com.prisanex.splash.ui.MoreDetailsActivity", details.component!!.className)

        val detail = Robolectric.buildActivity(com.prisanex.splash.ui.MoreDetailsActivity::class.java, details).setup().get()
        idleMain(500)
        // Cleared so the latest toast after the tap can only come from this save.
        org.robolectric.shadows.ShadowToast.reset()
        Thread.sleep(600)
        assertTrue(detail.findViewById<View>(R.id.bntSave).performClick())
        idleMain(3000)
        assertEquals("已保存至相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Leaving the tab takes its tab layout out of TabFontApplier's shared list.
        assertTrue(com.ads.splash.util.TabFontApplier.attachedTabLayouts.contains(tabs))
        val nav = home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
        // Selecting the first bottom tab moves away from the emoticon tab.
        nav.selectedItemId = nav.menu.getItem(0).itemId
        idleMain(300)
        assertTrue(!com.ads.splash.util.TabFontApplier.attachedTabLayouts.contains(tabs))
    }

    @Test
    fun anEmptyEmoticonTypeShowsNoPackages() {
        // The type is added to the server's catalog before the tab opens, so the tab shows three
        // types and the third has no packages.
        server.catalog.getAsJsonArray("faceTypes").add(com.google.gson.JsonParser.parseString("""{"id": 3, "name": "空", "packages": []}"""))
        val home = openTab(2)
        val tabs = findShown(home.window.decorView, TabLayout::class.java).single()
        assertEquals(3, tabs.tabCount)
        tabs.getTabAt(2)!!.select()
        idleMain(2000)
        // The empty type's list fragment is picked out by its type_id argument.
        val fragments = app.start.allFragments(home.supportFragmentManager).filterIsInstance<EmoticonsListFragment>()
        val empty = fragments.single { it.arguments!!.getInt("type_id") == 3 }
        assertEquals(0, findShown(empty.requireView(), RecyclerView::class.java).single().adapter!!.itemCount)
    }

    @Test
    fun aFailedEmoticonDownloadIsReportedOnTheScreen() {
        val detail = moreDetails(199, "none.png")
        Thread.sleep(600)
        assertTrue(detail.findViewById<View>(R.id.bntSave).performClick())
        idleMain(3000)
        assertEquals("下载失败，响应码: 404", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withTheKeyOnAnEmoticonIsSavedOnlyAfterThePopupsReward() {
        // One key on, in the same AdOp shape AdsTest's keysOn uses to switch keys on.
        com.dream.common.ads.AdManager.adConfig = com.dream.common.api.model.AdConfigResponse(false,
            listOf(com.dream.common.api.model.AdConfigResponse.AdOp("expression_Page_Inspirational_Video", "1")))
        // Both delivery flags on, the setting under which reward videos complete in these tests.
        com.bytedance.sdk.openadsdk.TTAdSdk.deliverAdsForTest(true, true)
        try {
            val detail = moreDetails(111, "emo_1.png")
            org.robolectric.shadows.ShadowToast.reset()
            Thread.sleep(600)
            assertTrue(detail.findViewById<View>(R.id.bntSave).performClick())
            idleMain(1000)
            // The tap alone saves nothing; it opens a popup whose img_look_ad button starts the
            // video.
            assertTrue(!org.robolectric.shadows.ShadowToast.showedToast("已保存至相册"))
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.img_look_ad).performClick()
            idleMain(3000)
            assertEquals("已保存至相册", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        } finally {
            // Reset in finally because both are process-wide state that later tests read.
            com.bytedance.sdk.openadsdk.TTAdSdk.deliverAdsForTest(false, false)
            com.dream.common.ads.AdManager.adConfig = null
        }
    }
}
