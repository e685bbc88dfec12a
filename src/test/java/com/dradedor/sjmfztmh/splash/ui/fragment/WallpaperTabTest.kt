/*
 * Tests the wallpaper tab against the rule's local server, whose catalog has two categories, the
 * first holding three wallpapers with ids 101 to 103. Categories become tabs, each with a
 * WallpaperListFragment whose grid holds an inner thumbnail list; a tap there opens the pager at
 * that position. Other tests cover an empty category, the disk cache that answers when the server
 * is down, per-page caching in WallpaperViewModel, and the pager's favourite and install buttons.
 */
package com.dradedor.sjmfztmh.splash.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.StandInServer
import com.dradedor.sjmfztmh.splash.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.prisanex.splash.ui.ActivityWallPaperPage
import com.prisanex.splash.ui.ActivityWallPaperApplyPage
import com.prisanex.splash.ui.ActivityWallPaperInstallPage
import com.ads.splash.util.ThemeRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.ads.splash.util.WallpaperCache
import com.google.gson.JsonParser
import java.io.File
import app.start.findShown
import app.start.idleMain
import app.start.tapLabel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper tab with data from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WallpaperTabTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend(consent = true)
    /**
     * A getter, so after fresh.server is replaced below this names the new server.
     */
    private val server get() = fresh.server


    @Test
    fun tabsComeFromTheServerAndATapOpensThePager() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(3000)
        val tabs = findShown(home.window.decorView, TabLayout::class.java).first()
        assertEquals(listOf("风景", "色彩"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val list = listFragments(home).first()
        val grid = list.binding.recyclerView
        // The grid's own list is skipped; the thumbnails are the last other list found inside it.
        val thumbs = findShown(grid, RecyclerView::class.java).last { it !== grid }
        assertEquals(3, thumbs.adapter!!.itemCount)
        // Laid out so the view holder for position 1 exists.
        thumbs.layout(0, 0, 1080, 1920)
        val second = thumbs.findViewHolderForAdapterPosition(1)!!.itemView
        findShown(second, View::class.java).firstOrNull { it.hasOnClickListeners() }!!.performClick()
        idleMain(300)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ActivityWallPaperPage::class.java.name, opened.component!!.className)
        // Position 1 travels as initial_position, and the pager opens on it: the second wallpaper,
        // id 102.
        assertEquals(1, opened.getIntExtra("initial_position", -1))
        val page = Robolectric.buildActivity(ActivityWallPaperPage::class.java, opened).setup().get()
        idleMain(1000)
        assertEquals(3, page.binding.viewPager.adapter!!.itemCount)
        assertEquals(1, page.binding.viewPager.currentItem)
        assertEquals(102, page.currentContents?.id)
    }

    /**
     * All WallpaperListFragments known to the home screen's fragment managers.
     */
    private fun listFragments(home: HomeActivity) =
        app.start.allFragments(home.supportFragmentManager).filterIsInstance<WallpaperListFragment>()

    @Test
    fun anEmptyCategoryShowsAnEmptyGrid() {
        // A third category with no wallpapers, added before the home screen loads.
        server.catalog.getAsJsonArray("wallpaperTypes").add(JsonParser.parseString("""{"id": 3, "name": "空", "type": "STATIC_WALLPAPER"}"""))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(2000)
        val tabs = findShown(home.window.decorView, TabLayout::class.java).first()
        assertEquals(3, tabs.tabCount)
        tabs.getTabAt(2)!!.select()
        idleMain(2000)
        val empty = listFragments(home).first { it.arguments!!.getInt("type_id") == 3 }
        val grid = empty.binding.recyclerView
        grid.layout(0, 0, 1080, 1920)
        val thumbs = findShown(grid, RecyclerView::class.java).filter { it !== grid }
        assertTrue(thumbs.all { it.adapter!!.itemCount == 0 })
    }

    @Test
    fun aFailedFetchShowsNoTabsAndAnEarlierAnswerComesFromItsDiskCache() {
        // With the server down and nothing cached, the tab layout is shown with no tabs.
        server.stop()
        val offline = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(2000)
        assertEquals(0, findShown(offline.window.decorView, TabLayout::class.java).first().tabCount)

        // Replaced on the rule, so the server getter above returns the new one.
        fresh.server = StandInServer.startFromSettings()
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleMain(2000)
        // The successful load wrote the category list to a file named after the wallpaper type.
        assertTrue(File(offline.cacheDir, "static_wallpaper_data/wallpaper_type_cache_STATIC_WALLPAPER").isFile)
        server.stop()
        val cached = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleMain(2000)
        // The server is down again, yet both categories come back from that file.
        assertEquals(2, findShown(cached.window.decorView, TabLayout::class.java).first().tabCount)
    }

    @Test
    fun eachPageOfACategoryIsFetchedAndCachedOnItsOwn() {
        val model = com.dradedor.sjmfztmh.splash.model.WallpaperViewModel()
        // Asks the view model for one page and idles until its LiveData answers, then returns the
        // ids.
        fun page(number: Int): List<Int> {
            var got: com.dradedor.sjmfztmh.splash.data.WallpaperWithContents? = null
            model.getWallpapersList(org.robolectric.RuntimeEnvironment.getApplication(), "STATIC_WALLPAPER", 1, number, 2).observeForever { got = it }
            app.start.idleUntil { got != null }
            return got!!.contents.map { it.id }
        }
        // At two per page, the three wallpapers split into 101 and 102, then 103.
        assertEquals(listOf(101, 102), page(1))
        assertEquals(listOf(103), page(2))
        server.stop()
        // With the server stopped, page 2 still comes back from its own cache entry.
        assertEquals(listOf(103), page(2))
    }

    @Test
    fun swipingShowsEachPagesFavouriteStateAndTheFavouriteButtonTogglesIt() {
        val page = app.start.openWallpaperPager(app.start.serverWallpapers(3))
        idleMain(500)
        assertFalse(page.isFavorite)
        page.binding.ivFavorite.performClick()
        idleMain(300)
        assertTrue(WallpaperCache.isCollected(page, 101))
        // The filter the favourite icon carries when on, built from the color
        // ContextCompat.getColor returns for that id.
        val on = PorterDuffColorFilter(ContextCompat.getColor(page, 2131100492), PorterDuff.Mode.SRC_ATOP)
        assertEquals(on, page.binding.ivFavorite.colorFilter)

        page.binding.viewPager.setCurrentItem(1, false)
        idleMain(300)
        assertFalse(page.isFavorite)
        // Swiping starts no activity.
        assertTrue(shadowOf(page).nextStartedActivity == null)
        page.binding.viewPager.setCurrentItem(0, false)
        idleMain(300)
        assertTrue(page.isFavorite)
        assertEquals(on, page.binding.ivFavorite.colorFilter)

        page.binding.installButton.performClick()
        assertEquals(ActivityWallPaperInstallPage::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // Marking 101 in ThemeRegistry.cache turns the install button into a way to the apply
        // page; the entry is removed afterward since the cache is shared.
        ThemeRegistry.cache[101] = true
        page.binding.installButton.performClick()
        assertEquals(ActivityWallPaperApplyPage::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        ThemeRegistry.cache.remove(101)
    }
}
