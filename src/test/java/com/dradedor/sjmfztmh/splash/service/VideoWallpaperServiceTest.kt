/*
 * Checks which source the video wallpaper engine's MediaPlayer is given and that it loops. The
 * play helper keeps the order the code needs: the service is created and started with the intent,
 * then the engine is created, then its onCreate and onSurfaceCreated run on the holder below, and
 * only then is the main looper idled and the player read. One test puts a file in the cache first
 * and expects that file to play, with a foreground notification; the other writes nothing and
 * expects the URL.
 */
package com.dradedor.sjmfztmh.splash.service

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.view.Surface
import android.view.SurfaceHolder
import app.start.idleMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The live wallpaper as the system runs it: started with its extras, then its engine's surface comes up. */
@RunWith(RobolectricTestRunner::class)
class VideoWallpaperServiceTest {
    private val videoUrl = "http://127.0.0.1:9999/files/clip.mp4"

    @Before
    fun fresh() {
        app.start.startAsAFreshProcess()
    }

    /**
     * SurfaceHolder whose methods do nothing except report a 1080 by 1920 frame; both lockCanvas
     * calls and getSurface return null.
     */
    private val holder = object : SurfaceHolder {
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas?) {}
        override fun getSurfaceFrame(): Rect = Rect(0, 0, 1080, 1920)
        override fun getSurface(): Surface? = null
    }

    /** Starts the service, lets its engine's surface come up, and returns what the player plays. */
    private fun play(): Pair<VideoWallpaperService, android.media.MediaPlayer> {
        val intent = Intent().putExtra("wallpaper_id", 7).putExtra("video_url", videoUrl)
        // startCommand runs after create, so the extras reach the service before onCreateEngine is
        // called below.
        val service = Robolectric.buildService(VideoWallpaperService::class.java, intent).create().startCommand(0, 1).get()
        val engine = service.onCreateEngine() as VideoWallpaperService.VideoWallpaperEngine
        engine.onCreate(holder)
        engine.onSurfaceCreated(holder)
        idleMain(300)
        // The !! fails the test outright if the surface callbacks left the engine without a
        // player.
        return service to engine.mediaPlayer!!
    }

    @Test
    fun theCachedVideoPlaysInALoopWithItsNotification() {
        // The name is the wallpaper id, an underscore, the URL's last path segment and .temp: id 7
        // and clip.mp4 give 7_clip.mp4.temp.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "dynamic_wallpaper_data/7_clip.mp4.temp")
        cached.parentFile!!.mkdirs()
        cached.writeBytes(ByteArray(16))
        // ShadowMediaPlayer rejects a data source with no registered info; this gives the file a
        // 1000 ms length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val (service, player) = play()
        assertEquals(DataSource.toDataSource(cached.absolutePath), shadowOf(player).dataSource)
        assertTrue(player.isLooping)
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }

    @Test
    fun withoutACachedFileTheVideoUrlPlays() {
        // Nothing is written to the cache here, so only the URL itself needs media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoUrl), ShadowMediaPlayer.MediaInfo(1000, 0))
        val (_, player) = play()
        assertEquals(DataSource.toDataSource(videoUrl), shadowOf(player).dataSource)
        assertTrue(player.isLooping)
    }
}
