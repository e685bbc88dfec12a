/*
 * Builds the live-wallpaper notification channel through NotificationHelper's steps. It checks
 * importance, description, silence and lock-screen visibility, and that a notification built for
 * it carries the channel's id.
 */
package app.emoticon

import android.app.Application
import android.app.Notification
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so the app's startup code does not run in this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationHelperTest {
    @Test
    fun liveWallpaperChannelIsSilentAndPublic() {
        val channel = NotificationHelper.createChannel("video_wallpaper", "动态壁纸")
        NotificationHelper.setChannelDescription(channel)
        NotificationHelper.disableSound(channel)
        NotificationHelper.setLockscreenPublic(channel)

        // 3 is NotificationManager.IMPORTANCE_DEFAULT.
        assertEquals(3, channel.importance)
        assertEquals("维持动态壁纸运行，关闭后壁纸将停止", channel.description)
        assertNull(channel.sound)
        assertEquals(Notification.VISIBILITY_PUBLIC, channel.lockscreenVisibility)
        val notification = NotificationHelper.createBuilder(RuntimeEnvironment.getApplication(), channel.id).build()
        assertEquals("video_wallpaper", notification.channelId)
    }
}
