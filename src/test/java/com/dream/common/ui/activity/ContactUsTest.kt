/*
 * Drives ContactUsActivity's submit button with typed feedback and reads the latest toast to see
 * which branch ran. submit fills the feedback and email fields, clears toasts, clicks, and then
 * gives background work time to reach the server and post its result. server.received shows
 * whether the feedback endpoint was called at all.
 */
package com.dream.common.ui.activity

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Contact us: feedback is checked, then submitted to the backend. */
@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @get:Rule
    val fresh = app.start.FreshAppWithBackend()
    private val server get() = fresh.server

    private fun submit(screen: ContactUsActivity, feedback: String): String? {
        screen.binding.editTextText2.setText(feedback)
        screen.binding.editTextTextEmailAddress.setText("user@example.com")
        ShadowToast.reset()
        screen.binding.button.performClick()
        // Thirty rounds of 100 ms looper idling plus 10 ms real sleep give 3 s of looper time and
        // about 0.3 s of wall time for the request thread.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun emptyAndShortFeedbackAreRefused() {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        // Whitespace-only input gets the empty-input toast, and a three-character text gets the
        // too-short toast.
        assertEquals("请输入您的反馈内容", submit(screen, "  "))
        assertEquals("至少输入五个字", submit(screen, "太短了"))
        // Neither refusal may send a request.
        assertTrue(server.received.none { it.startsWith("/app-centre/app/feedback ") })
    }

    @Test
    fun validFeedbackReachesTheServerAndCloses() {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        assertEquals("反馈提交成功，我们会尽快处理！", submit(screen, "壁纸分类可以再多一些"))
        // A successful submit also finishes the screen.
        assertTrue(screen.isFinishing)
        val feedback = server.received.single { it.startsWith("/app-centre/app/feedback ") }
        assertTrue(feedback.contains("壁纸分类可以再多一些"))
    }
}
