/*
 * Fills the favourites and cache stores through the screens a user uses, the pager's favourite
 * button and the install page's save button. It then checks that ActivityCollect and
 * ActivityMyCache list, open, select, delete and share them. Both stores live as files under
 * cacheDir, so a change made in one activity shows up in the other. idleMain after each tap lets
 * posted work finish. items lays a list out at a fixed size so its rows exist as child views to
 * click.
 */
package com.prisanex.splash.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.idleMain
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dream.baselib.utils.EncryptUtils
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** My Favourites and My Cache, filled as a user fills them (pager favourite button, install page save), with the reward key off. */
@RunWith(RobolectricTestRunner::class)
class FavouritesAndCacheTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend()
    private val server get() = fresh.server
    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Three wallpapers from the server's catalog, shared by every test in the class.
     */
    private val wallpapers = app.start.serverWallpapers(3)

    private fun pager(): ActivityWallPaperPage {
        val page = app.start.openWallpaperPager(wallpapers)
        idleMain(300)
        return page
    }

    private fun favourite(page: ActivityWallPaperPage, position: Int) {
        // Switching without smooth scroll makes the favourite button act on the new position at
        // once.
        page.binding.viewPager.setCurrentItem(position, false)
        idleMain(300)
        page.binding.ivFavorite.performClick()
        idleMain(300)
    }

    /**
     * Measures and lays the list out at 1080 by 1920, then returns only the rows attached after
     * that layout.
     */
    private fun items(list: RecyclerView): List<View> {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Clicks the view with the given id in the newest dialog. The favourites delete dialog uses
     * R.id.sure and the cache delete dialog uses R.id.confirm.
     */
    private fun confirm(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<TextView>(id).performClick()
        idleMain(500)
    }

    @Test
    fun favouritesListOpenDeleteAndShare() {
        val page = pager()
        favourite(page, 0)
        favourite(page, 1)
        val collect = Robolectric.buildActivity(ActivityCollect::class.java).setup().get()
        idleMain(500)
        assertEquals(2, collect.binding.recyclerView.adapter!!.itemCount)

        val first = collect.collectAdapter.items[0]
        items(collect.binding.recyclerView)[0].performClick()
        val apply = shadowOf(collect).nextStartedActivity
        assertEquals(ActivityWallPaperApplyPage::class.java.name, apply.component!!.className)
        val opened = apply.getSerializableExtra("wallpaper") as WallpaperContents
        assertEquals(first.id, opened.id)
        // The opened item's url passes through EncryptUtils.ds before it matches the list item's
        // url.
        assertEquals(first.url, EncryptUtils.ds(opened.url))

        favourite(page, 2)
        idleMain(300)
        // Favouriting from the pager while the list is open must grow collectedWallpapers to 3.
        assertEquals(3, collect.collectedWallpapers.size)

        // textView, a row tap, linearLayout4 and the dialog's confirm button must delete that
        // favourite's file and leave 2 entries.
        collect.binding.textView.performClick()
        items(collect.binding.recyclerView)[0].performClick()
        collect.binding.linearLayout4.performClick()
        confirm(R.id.sure)
        assertEquals(2, collect.collectedWallpapers.size)
        assertFalse(File(collect.cacheDir, "collected_wallpapers/${first.id}").exists())
        // The pager must not still show the deleted wallpaper as a favourite.
        assertFalse(page.isFavorite && page.currentContents?.id == first.id)

        items(collect.binding.recyclerView)[0].performClick()
        collect.binding.linearLayout3.performClick()
        idleMain(3000)
        // The started activity carries the real ACTION_SEND in EXTRA_INTENT, and its stream Uri
        // uses the app's FileProvider authority.
        val send = shadowOf(collect).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.dradedor.sjmfztmh.fileprovider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        // Two selected go out together; the download pool's threads end once the share is ready.
        fun pools() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("pool-") }.toSet()
        // Snapshots the existing pool threads so that only threads started by this share are
        // compared.
        val before = pools()
        items(collect.binding.recyclerView)[1].performClick()
        collect.binding.linearLayout3.performClick()
        var chooser: Intent? = null
        // Polls until the share for the two selected rows starts an activity.
        app.start.idleUntil { chooser = shadowOf(collect).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Waits up to 3000 ms for every pool thread the share started to end.
        app.start.idleUntil(3000) { (pools() - before).isEmpty() }
        assertEquals(emptySet<Thread>(), pools() - before)
    }

    @Test
    fun nothingSelectedIsRefusedAndAnEmptyStoreShowsTheEmptyState() {
        val collect = Robolectric.buildActivity(ActivityCollect::class.java).setup().get()
        idleMain(500)
        // With an empty store, imageView is shown on both screens.
        assertEquals(View.VISIBLE, collect.binding.imageView.visibility)
        collect.binding.textView.performClick()
        collect.binding.linearLayout3.performClick()
        assertEquals("请先选中要分享的壁纸", ShadowToast.getTextOfLatestToast())

        val cache = Robolectric.buildActivity(ActivityMyCache::class.java).setup().get()
        idleMain(500)
        assertEquals(View.VISIBLE, cache.binding.imageView.visibility)
        cache.binding.textView.performClick()
        // Asking to delete with nothing selected only toasts.
        cache.binding.fourthLayout.performClick()
        assertEquals("请先选择要删除的壁纸缓存", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun savedWallpapersAreListedInMyCacheAndDeletedAfterTheConfirmation() {
        // Saves two of the three wallpapers through the install page, idling 2000 ms each so the
        // save can finish.
        for (wallpaper in wallpapers.take(2)) {
            val intent = Intent(application, ActivityWallPaperInstallPage::class.java).putExtra("wallpaper", wallpaper).putExtra("wallpaperType", "STATIC_WALLPAPER")
            Robolectric.buildActivity(ActivityWallPaperInstallPage::class.java, intent).setup().get().binding.saveButton.performClick()
            idleMain(2000)
        }
        val cache = Robolectric.buildActivity(ActivityMyCache::class.java).setup().get()
        idleMain(500)
        assertEquals(2, cache.binding.recyclerView.adapter!!.itemCount)
        cache.binding.textView.performClick()
        cache.binding.secondLayout.performClick()
        // secondLayout selects every listed wallpaper.
        assertTrue(cache.wallpapers.all { it.isSelected })
        cache.binding.fourthLayout.performClick()
        confirm(R.id.confirm)
        idleMain(500)
        assertEquals(0, cache.wallpapers.size)
        assertEquals(View.VISIBLE, cache.binding.imageView.visibility)
        // orEmpty also accepts a cache folder that no longer exists.
        assertTrue(File(cache.cacheDir, "my_cache_wallpapers").listFiles().orEmpty().isEmpty())
    }
}
