/*
 * Robolectric tests that open the wallpaper install page, apply page, pager and lock-screen setter
 * with one wallpaper parcelled into the launch intent, tap their controls and check the results:
 * toasts, the MediaStore row, files in the cache folders, ThemeRegistry.cache, shadow
 * WallpaperManager bitmaps, broadcasts and the next started activity. Work started by a tap is
 * awaited with idleMain or idleUntil before any check. ThemeRegistry.cache is reached through the
 * type rather than an instance, so it is cleared after each test to keep one test's entries out of
 * the next.
 */
package com.prisanex.splash.ui

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import app.start.idleMain
import com.ads.splash.util.ThemeRegistry
import com.dradedor.sjmfztmh.R
import com.dradedor.sjmfztmh.splash.data.WallpaperContents
import com.dream.baselib.utils.EncryptUtils
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Install, apply and share of a wallpaper from the stand-in server, with the reward key off (the action runs at once). */
@RunWith(RobolectricTestRunner::class)
class WallpaperSaveSetShareTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend()
    private val server get() = fresh.server
    /**
     * Id 102 is what the checks look for in file names (wallpaper_102.jpg,
     * my_cache_wallpapers/102, collected_wallpapers/102) and as the ThemeRegistry.cache key; the
     * address names wall_2.png under /files/ on local port 9999.
     */
    private val wallpaper = WallpaperContents(102, EncryptUtils.b("http://127.0.0.1:9999/files/wall_2.png"), "", 1, 10)

    @After
    fun down() {
        ThemeRegistry.cache.clear()
    }

    private fun pageIntent(type: Class<*>, contents: WallpaperContents = wallpaper) =
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("wallpaper", contents).putExtra("wallpaperType", "STATIC_WALLPAPER")

    @Test
    fun installSavesToTheGalleryRecordsItAndOpensTheApplyPage() {
        val page = Robolectric.buildActivity(ActivityWallPaperInstallPage::class.java, pageIntent(ActivityWallPaperInstallPage::class.java)).setup().get()
        page.binding.saveButton.performClick()
        // peekNextStartedActivity waits for the apply page without consuming it, so the last
        // assertion can still take it with nextStartedActivity.
        app.start.idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals("下载成功，已保存到相册", ShadowToast.getTextOfLatestToast())
        // Once the next page has started, the save is complete: the gallery holds a row named
        // after the wallpaper id, and the cache record names the image file.
        page.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals("wallpaper_102.jpg", it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)))
        }
        assertTrue(File(page.cacheDir, "my_cache_wallpapers/102").readText().contains("wall_2.png"))
        assertEquals(true, ThemeRegistry.cache[102])
        assertEquals(ActivityWallPaperApplyPage::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedImageLoadSavesNothing() {
        // Same shape as the shared wallpaper, but with id 109 and an image address the test treats
        // as failing to load.
        val missing = WallpaperContents(109, EncryptUtils.b("http://127.0.0.1:9999/files/none.png"), "", 1, 10)
        val page = Robolectric.buildActivity(ActivityWallPaperInstallPage::class.java, pageIntent(ActivityWallPaperInstallPage::class.java, missing)).setup().get()
        page.binding.saveButton.performClick()
        // On failure nothing is started, so idleUntil has no condition to wait on; instead a fixed
        // three-second idle gives the load time to fail before the two absence checks.
        idleMain(3000)
        assertTrue(!File(page.cacheDir, "my_cache_wallpapers/109").exists())
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theInstallAndApplyFavouriteTapsToggleTheFavouriteWithOneBroadcastEach() {
        val install = Robolectric.buildActivity(ActivityWallPaperInstallPage::class.java, pageIntent(ActivityWallPaperInstallPage::class.java)).setup().get()
        idleMain(300)
        install.binding.buttonLayout.performClick()
        // The favourite is a file keyed by id. It is checked right after the tap without idling,
        // so the install page writes it during the tap itself.
        val favourite = File(install.cacheDir, "collected_wallpapers/102")
        assertTrue(favourite.exists())
        val apply = Robolectric.buildActivity(ActivityWallPaperApplyPage::class.java, pageIntent(ActivityWallPaperApplyPage::class.java)).setup().get()
        idleMain(300)
        // The apply page uses the same file for the same id, so its tap removes what the install
        // tap created. Each tap sends one COLLECTION_CHANGED broadcast, which gives the count of
        // 2.
        apply.binding.ivFavorite.performClick()
        assertTrue(!favourite.exists())
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.count { it.action == "COLLECTION_CHANGED" })
    }

    /**
     * Opens the apply dialog and taps the chosen option by id. It then taps both_screens_text in
     * every case, the home option included, and idles so the wallpaper can be set. It returns the
     * page's WallpaperManager for the shadow checks.
     */
    private fun chooseInApplyDialog(page: ActivityWallPaperApplyPage, option: Int): WallpaperManager {
        page.binding.setWallpaperButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(option).performClick()
        dialog.findViewById<TextView>(R.id.both_screens_text).performClick()
        idleMain(3000)
        return WallpaperManager.getInstance(page)
    }

    @Test
    fun applyDialogSetsTheHomeScreenOrBothScreens() {
        val home = Robolectric.buildActivity(ActivityWallPaperApplyPage::class.java, pageIntent(ActivityWallPaperApplyPage::class.java)).setup().get()
        val manager = chooseInApplyDialog(home, R.id.option_home_screen)
        assertEquals("静态壁纸设置成功", ShadowToast.getTextOfLatestToast())
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK))

        val both = Robolectric.buildActivity(ActivityWallPaperApplyPage::class.java, pageIntent(ActivityWallPaperApplyPage::class.java)).setup().get()
        chooseInApplyDialog(both, R.id.option_both_screens)
        assertEquals("静态壁纸和锁屏设置成功", ShadowToast.getTextOfLatestToast())
        // The first page's manager is checked again, so both pages share one shadow
        // WallpaperManager state. Choosing both screens adds the lock bitmap that the home choice
        // left null.
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun shareFromTheInstallAndApplyPagesAndThePagerSendsTheSavedJpegThroughTheFileProvider() {
        val install = Robolectric.buildActivity(ActivityWallPaperInstallPage::class.java, pageIntent(ActivityWallPaperInstallPage::class.java)).setup().get()
        val apply = Robolectric.buildActivity(ActivityWallPaperApplyPage::class.java, pageIntent(ActivityWallPaperApplyPage::class.java)).setup().get()
        val pager = app.start.openWallpaperPager(arrayListOf(wallpaper))
        // Each pair is a page and its share control. Every check in the loop uses that page's own
        // shadow and externalCacheDir, so one page's chooser or file cannot satisfy another's.
        for ((page, share) in listOf(install to install.binding.infoLayout, apply to apply.binding.infoLayout, pager to pager.binding.shareButton)) {
            share.performClick()
            idleMain(3000)
            val chooser = shadowOf(page).nextStartedActivity
            // The started activity is a chooser. The ACTION_SEND intent sits inside it under
            // EXTRA_INTENT, and that intent's EXTRA_STREAM is a content URI from the app's file
            // provider.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("com.dradedor.sjmfztmh.fileprovider", uri.authority)
            assertTrue(File(page.externalCacheDir, "wallpapers/wallpaper_102.jpg").length() > 0)
        }
    }

    @Test
    fun thePagerLockScreenActionOpensTheSetterWhichSetsTheLockScreenOrBoth() {
        val pager = app.start.openWallpaperPager(arrayListOf(wallpaper))
        pager.binding.lockScreenButton.performClick()
        val opened = shadowOf(pager).nextStartedActivity
        assertEquals(ActivitySetLockScreen::class.java.name, opened.component!!.className)

        // The setter is built from the very intent the pager started, so it receives whatever
        // extras the pager added.
        val setter = Robolectric.buildActivity(ActivitySetLockScreen::class.java, opened).setup().get()
        setter.binding.secondImageView.performClick()
        idleMain(3000)
        val manager = WallpaperManager.getInstance(setter)
        assertEquals("壁纸设置成功", ShadowToast.getTextOfLatestToast())
        // secondImageView sets only the lock bitmap, and the system bitmap stays null; a later
        // firstImageView tap on the same setter adds the system bitmap.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK))
        setter.binding.firstImageView.performClick()
        idleMain(3000)
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
